/*
 * Draws the top title bar of a person page in Jetpack Compose. It shows a back button, avatar,
 * nickname and action icons over a background whose opacity follows vm.toolbarAlpha. The avatar
 * and nickname fade in with that value, and each icon cross-fades from a dark drawable to the one
 * the current theme resolves. The profile from vm.profile decides the actions: an edit icon when
 * its userId equals the cached current user id, otherwise report and more icons. Clicks go to the
 * constructor callbacks, directly for close and through small action objects for the others.
 */
package com.sysavik.user.person.view

import android.util.TypedValue
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.Stable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.sysavik.lib_common.bean.ProfileInfoUserEntity
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.compose.clickableNoClickEffect
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.user.R
import com.sysavik.user.person.VMPersonCenter

/**
 * Only onClickClose is called here. The three internal callbacks are never called in this class;
 * its instance is passed to the click action objects instead.
 */
@Stable
class PersonCenterTitleBaseView(
    private val vm: VMPersonCenter,
    private val onClickClose: () -> Unit,
    internal val onClickEdit: (item: ProfileInfoUserEntity) -> Unit,
    internal val onClickReport: (item: ProfileInfoUserEntity) -> Unit,
    internal val onClickMore: (item: ProfileInfoUserEntity, offset: Rect) -> Unit,
) {
    // Cross-fades from the first icon to the second one as the toolbar becomes opaque
    @Composable
    private fun alphaChange(modifier: Modifier, fromResId: Int, toResId: Int) {
        // When the theme resolves to the same drawable as the dark one, a single image is drawn
        // and it does not change with the toolbar alpha.
        if (fromResId == toResId) {
            Image(
                modifier = modifier,
                painter = painterResource(id = fromResId),
                contentDescription = null
            )
        } else {
            // Both images fill the same box, and their alphas always add up to 1. For example, at
            // a toolbar alpha of 0.3 the first icon is drawn at 0.7 and the second at 0.3.
            Box(
                modifier = modifier,
                contentAlignment = Alignment.TopStart,
            ) {
                Image(
                    modifier = Modifier.matchParentSize(),
                    painter = painterResource(id = fromResId),
                    contentDescription = null,
                    alpha = 1 - vm.toolbarAlpha.value,
                )
                Image(
                    modifier = Modifier.matchParentSize(),
                    painter = painterResource(id = toResId),
                    contentDescription = null,
                    alpha = vm.toolbarAlpha.value,
                )
            }
        }
    }

    /**
     * Must be called from composition, because it reads the theme through LocalContext and
     * subscribes to the profile LiveData.
     */
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun mainPage(modifier: Modifier) {
        // Holds null until the LiveData emits, which is why the avatar and nickname below fall
        // back to an empty string.
        val stateUserInfo = vm.profile.observeAsState()
        val context = LocalContext.current
        val designBkColor = TypedValue()
        // With resolveRefs set to true, data holds the final ARGB color int, not a reference to
        // it.
        context.theme.resolveAttribute(R.attr.person_page_bk, designBkColor, true)
        val bk = Color(designBkColor.data)
        // Keeps the theme color's RGB but replaces its alpha with the toolbar alpha. At 0 the bar
        // is fully transparent, and at 1 it shows the opaque theme color, whatever alpha the
        // attribute had.
        Column(
            modifier = modifier.background(Color(bk.red, bk.green, bk.blue, vm.toolbarAlpha.value)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Takes the height of the status bar inset, so the 44dp row sits below the status bar
            // while the background still covers the area behind it.
            Spacer(
                modifier = Modifier
                    .windowInsetsTopHeight(WindowInsets.statusBars)
                    .fillMaxWidth()
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Padding comes before size and click handling, so the tap target is only the
                // inner 24dp square. The whole slot takes 40dp.
                val closeModifier = Modifier
                    .padding(8.dp)
                    .width(24.dp)
                    .height(24.dp)
                    .clickableNoClickEffect {
                        onClickClose()
                    }
                val designIcon = TypedValue()
                context.theme.resolveAttribute(R.attr.page_back_icon, designIcon, true)
                // At a toolbar alpha of 0 only the dark back icon shows, and at 1 only the theme's
                // back icon shows.
                alphaChange(closeModifier, R.drawable.img_title_back_dark, designIcon.resourceId)
                // The avatar's alpha follows the toolbar, so it is invisible while the bar is
                // transparent.
                GlideImage(
                    model = ImageLoadUtils.appendOssProcess(stateUserInfo.value?.avatar ?: "", "style/2x"),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    contentScale = ContentScale.Crop,
                    alpha = vm.toolbarAlpha.value,
                    requestBuilderTransform = AvatarRequestBuilder,
                )
                Spacer(modifier = Modifier.width(4.dp))
                val designSubColor = TypedValue()
                context.theme.resolveAttribute(R.attr.color_text_main, designSubColor, true)
                // weight(1f) gives the nickname all the width the fixed-size items leave over,
                // which pushes the action icons to the end of the row.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight()
                        .alpha(vm.toolbarAlpha.value),
                    text = stateUserInfo.value?.nickname ?: "",
                    color = Color(designSubColor.data),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Start,
                    fontWeight = FontWeight.Bold,
                )
                // While the profile is null, its userId is null as well, so this branch is taken
                // only if the cached user id is also null.
                if (stateUserInfo.value?.userId == UserProfileCache.getInstance().getUserId()) {
                    val editModifier = Modifier
                        .padding(start = 8.dp, top = 4.dp, end = 16.dp, bottom = 4.dp)
                        .width(24.dp)
                        .height(24.dp)
                        .clickableNoClickEffect(
                            onClick = remember(stateUserInfo, this@PersonCenterTitleBaseView) {
                                AvatarInfoClickAction(stateUserInfo, this@PersonCenterTitleBaseView)
                            }
                        )
                    val designEditIcon = TypedValue()
                    context.theme.resolveAttribute(R.attr.person_page_edit_icon, designEditIcon, true)
                    // This is the last icon in the row, so it gets a 16dp end padding to keep it
                    // off the screen edge.
                    alphaChange(editModifier, R.drawable.personpage_edit_icon_dark, designEditIcon.resourceId)
                } else {
                    // The end padding is only 8dp because the more icon follows it.
                    val reportModifier = Modifier
                        .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp)
                        .width(24.dp)
                        .height(24.dp)
                        .clickableNoClickEffect(
                            onClick = remember(stateUserInfo, this@PersonCenterTitleBaseView) {
                                AvatarSecondaryClickAction(stateUserInfo, this@PersonCenterTitleBaseView)
                            }
                        )
                    val designReportIcon = TypedValue()
                    context.theme.resolveAttribute(R.attr.person_page_report_icon, designReportIcon, true)
                    alphaChange(reportModifier, R.drawable.user_info_page_report_dark, designReportIcon.resourceId)
                    // Survives recomposition and starts as Rect.Zero. The same state object goes
                    // to both the positioning callback and the click action below, so they share
                    // it.
                    val offset = remember { mutableStateOf(Rect.Zero) }
                    // onGloballyPositioned comes after padding and size, so it receives the
                    // coordinates of the inner 24dp box, not the padded slot.
                    val moreModifier = Modifier
                        .padding(start = 8.dp, top = 4.dp, end = 16.dp, bottom = 4.dp)
                        .width(24.dp)
                        .height(24.dp)
                        .onGloballyPositioned(remember(offset) { ButtonBoundsTracker(offset) })
                        .clickableNoClickEffect(
                            onClick = remember(stateUserInfo, this@PersonCenterTitleBaseView, offset) {
                                // The key list includes offset, so the handler is rebuilt only if
                                // the remembered state object itself changes, not when its Rect
                                // value changes.
                                ButtonBoundsClickAction(stateUserInfo, this@PersonCenterTitleBaseView, offset)
                            }
                        )
                    val designMoreIcon = TypedValue()
                    context.theme.resolveAttribute(R.attr.person_page_more_icon, designMoreIcon, true)
                    // Fades from the dark more icon to the themed one, using the same rule as the
                    // back, edit and report icons.
                    alphaChange(moreModifier, R.drawable.user_info_page_more_dark, designMoreIcon.resourceId)
                }
            }
        }
    }
}
