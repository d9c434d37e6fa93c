/*
 * Draws a tappable follow-guide banner: a background image, a two-colour title of the nickname
 * followed by a localized string, an add or followed icon, and a close icon. The nickname is
 * shortened through Compose state that the title's `onTextLayout` callback updates, so each cut
 * triggers another composition and layout pass until the text fits in two lines. `addFansed` is
 * the shared state that picks the icon and is passed to `onClickAdd`.
 */
package com.sysavik.module_av.liveroomfollowguide.composeview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.compose.clickableNoClickEffect
import com.sysavik.lib_common.util.kt.substringOrNull
import com.sysavik.showme.av.R

@Stable
class LiveRoomAddFansGuideView(
    private val nickName: String,
    private val addFansed: MutableState<Boolean>,
    private val onClickAdd: (addFansed: Boolean) -> Unit,
    internal val onClickClose: () -> Unit,
) {
    @Composable
    fun Home() {
        // Seeded once from the constructor's nickname and then cut down by the layout callback;
        // `remember` has no key, so later recompositions keep the shortened value.
        val nickNameState = remember {
            mutableStateOf(nickName)
        }
        // Once set it stays true, so the ellipsis is shown on every later pass.
        val nickNameOverflow =remember {
            mutableStateOf(false)
        }
        // Keeps the title invisible through alpha until truncation stops, so the intermediate
        // lengths never show.
        val measureFinished = remember {
            mutableStateOf(false)
        }
        // A tap anywhere on the banner reports the current `addFansed` value, so the callback can
        // tell an add from an already-followed state.
        ConstraintLayout(
            modifier =
            Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .clickableNoClickEffect(
                    onClick = {
                        onClickAdd.invoke(addFansed.value)
                    },
                ),
        ) {
            val (content, guideTitle, addIcon, closeIcon) = createRefs()
            Image(
                painter = painterResource(id = R.drawable.liveroom_add_fans_guide_bk),
                contentDescription = null,
                modifier =
                Modifier
                    .constrainAs(content) {
                        start.linkTo(parent.start)
                        // The background is inset 5dp from the parent's top and end edges.
                        top.linkTo(parent.top, margin = 5.dp)
                        end.linkTo(parent.end, margin = 5.dp)
                    }.width(242.dp)
                    .height(42.dp),
                contentScale = ContentScale.Crop,
            )
            val addFansTitle = buildAnnotatedString {
                withStyle(style = SpanStyle(color = Color(0xFFFFE200), fontSize = 14.sp)) {
                    // The nickname is yellow and the rest is light grey, both at 14sp.
                    append(if (nickNameOverflow.value) "${nickNameState.value}..." else nickNameState.value)
                }
                withStyle(style = SpanStyle(color = Color(0xFFF4F4F4), fontSize = 14.sp)) {
                    // The text is read through the application context's resources, not Compose's
                    // `stringResource`, and a leading space separates it from the nickname.
                    append(" " + AppContext.applicationContext.resources.getString(R.string.liveroom_followguide_addfans2))
                }
            }
            Text(
                text = addFansTitle,
                modifier =
                Modifier
                    .constrainAs(guideTitle) {
                        start.linkTo(parent.start, margin = 38.dp)
                        top.linkTo(content.top)
                        bottom.linkTo(content.bottom)
                        width = Dimension.fillToConstraints
                    }
                    .width(140.dp)
                    .wrapContentHeight()
                    .alpha(if (measureFinished.value) 1f else 0f),
                color = Color(0xFFF4F4F4), fontSize = 14.sp,
                softWrap = true,
                maxLines = 2,
                // Shorten the nickname one character per layout pass until the title fits
                onTextLayout = { result->
                    if (result.didOverflowHeight) {
                        // Example: "Alexander" overflows and becomes "Alexande" followed by "...".
                        // If that still overflows, it becomes "Alexand" followed by "...", and so
                        // on.
                        nickNameOverflow.value = true
                        val preNickName = nickNameState.value
                        // This drops the last character. If `substringOrNull` yields null, the
                        // previous name is kept, which the next check treats as the end of
                        // shrinking.
                        nickNameState.value = nickNameState.value.substringOrNull(0, nickNameState.value.lastIndex) ?: preNickName
                        // No change in length means the name can't be shortened further. Marking
                        // it finished stops the text from staying invisible.
                        if (preNickName == nickNameState.value) {
                            measureFinished.value = true
                        }
                    } else {
                        // The text fits, so it is made visible at its current length.
                        measureFinished.value = true
                    }
                }
            )
            Image(
                painter = painterResource(
                    id =
                    if (addFansed.value) {
                        R.drawable.liveroom_follow_guide_followed_icon
                    } else {
                        R.drawable.liveroom_add_fans_guide_add_icon
                    },
                ),
                contentDescription = null,
                modifier =
                Modifier
                    .constrainAs(addIcon, remember(content) { ReferenceConstraintsBlock(content) })
                    .width(if (addFansed.value) 36.dp else 46.dp)
                    .height(24.dp),
                contentScale = ContentScale.Crop,
            )
            Image(
                painter = painterResource(id = R.drawable.liveroom_follow_guide_close_icon),
                contentDescription = null,
                modifier =
                Modifier
                    .constrainAs(closeIcon, ParentConstraintsBlock)
                    .width(14.dp)
                    .height(14.dp)
                    .clickableNoClickEffect(
                        onClick = remember(this@LiveRoomAddFansGuideView) {
                            // The click handler is created from this instance and remembered
                            // against it, so it is rebuilt only when the instance changes.
                            InvokeCallbackBlock(this@LiveRoomAddFansGuideView)
                        },
                    ),
                contentScale = ContentScale.Crop,
            )
        }
    }
}
