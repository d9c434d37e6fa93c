/*
 * Draws a follow prompt: a background banner with a label, a follow-or-followed icon near its
 * right edge, and a small close icon at the top-right corner. Tapping anywhere on the banner
 * passes the current followed value to onClickFollow, and tapping the close icon calls
 * onClickClose. Render reads followed to pick the icon, so when the caller changes that state the
 * banner is redrawn. The class keeps no state of its own: the caller owns followed and decides
 * what each callback does.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.compose.clickableNoClickEffect
import com.sysavik.showme.av.R

@Stable
class FollowGuideHome(
    private val followed: MutableState<Boolean>,
    private val onClickFollow: (Boolean) -> Unit,
    private val onClickClose: () -> Unit
) {
    @Composable
    fun Render() {
        val oldModifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight()
        // followed.value is read when the tap happens, not when the banner is drawn, so a tap
        // before following passes false. This class never flips followed; the callback has to
        // update it for the icon to change.
        val modifier = oldModifier.clickableNoClickEffect(onClick = { onClickFollow(followed.value)})
        ConstraintLayout(modifier = modifier ) {
            val (bk, text, icon, close) = createRefs()
            Image(
                painter = painterResource(id = R.drawable.liveroom_follow_guide_bk),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(bk) {
                        // Moving the banner 5dp down and 5dp in from the end makes the layout 5dp
                        // wider and taller than the banner. The close icon, pinned to the layout's
                        // corner, overlaps the banner's top-right corner.
                        top.linkTo(parent.top, margin = 5.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end, 5.dp)
                    }
                    .width(242.dp)
                    .height(42.dp),
                contentScale = ContentScale.Crop
            )
            val context = AppContext.applicationContext
            Text(
                text = context.resources.getString(R.string.liveroom_followguide_follow),
                modifier = Modifier
                    .constrainAs(text) {
                        top.linkTo(bk.top)
                        bottom.linkTo(bk.bottom)
                        // The label spans 38dp to 192dp. The layout is 242 + 5 = 247dp wide, so
                        // the 36dp icon, 13dp from the end, starts at 198dp. That leaves a 6dp
                        // gap, and longer text wraps to two lines and then ends with an ellipsis.
                        start.linkTo(parent.start, 38.dp)
                    }
                    .width(154.dp)
                    .wrapContentHeight(),
                color = Color(0xFFF4F4F4), fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            Image(
                painter = painterResource(id = if (followed.value) R.drawable.liveroom_follow_guide_followed_icon else R.drawable.liveroom_follow_guide_addbnt),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(icon) {
                        top.linkTo(bk.top)
                        bottom.linkTo(bk.bottom)
                        end.linkTo(parent.end, 13.dp)
                    }
                    .width(36.dp)
                    .height(24.dp),
                contentScale = ContentScale.Crop
            )
            Image(
                painter = painterResource(id = R.drawable.liveroom_follow_guide_close_icon),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(close) {
                        // The close icon is tied to the layout's edges, not the banner's, so it
                        // sits in the 5dp margin left by the banner's offsets.
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }
                    .width(14.dp)
                    .height(14.dp)
                    .clickableNoClickEffect(onClick = { onClickClose() }),
                contentScale = ContentScale.Crop
            )
        }
    }
}
