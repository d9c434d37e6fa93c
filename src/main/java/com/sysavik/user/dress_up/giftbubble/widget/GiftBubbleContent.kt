/*
 * Draws a gift banner bubble in a ConstraintLayout sized to its content: a skin background, an
 * avatar, a nickname over a fixed slogan, a fixed gift name and icon, and an Android gradient text
 * view at the end. Three State inputs drive it. The skin supplies the background URL, two colors
 * and text, while the head URL and nickname feed the avatar and first text line. The Android view
 * is created by a factory given a holder, and a LaunchedEffect keyed on the skin then pushes
 * colors and text into whatever view that holder references.
 */
package com.sysavik.user.dress_up.giftbubble.widget

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.compose.ValueWrap
import com.sysavik.lib_common.util.compose.sp2px
import com.sysavik.lib_common.view.widget.GradientTextViewInner
import com.sysavik.user.R
import log.Logger

/**
 * 送礼横幅气泡内容组件
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun GiftBubbleContent(
    stateSkin: State<GiftBubbleView.SkinData?>,
    stateHeadUrl: State<String?>,
    stateNickName: State<String?>
) {
    //Compose布局
    ConstraintLayout(modifier = Modifier.wrapContentWidth().wrapContentHeight()) {
        // Refs are bound by position, so reordering this list swaps which composable each name
        // constrains.
        val (bg, headwear, nickname, slogan, giftName, head, combo) = createRefs()

        // FillBounds stretches the background to whatever bounds its constraints give, ignoring
        // aspect ratio.
        GlideImage(
            model = stateSkin.value?.bkUrl ?: "",
            contentDescription = "",
            modifier = Modifier.constrainAs(bg, ComboTextConstraints),
            alignment = Alignment.TopStart,
            contentScale = ContentScale.FillBounds,
        )
        // 头像
        GlideImage(
            model = ImageLoadUtils.appendOssProcess(stateHeadUrl.value ?: "", "style/2x"),
            contentDescription = "",
            modifier =
            Modifier
                .constrainAs(headwear, AvatarConstraints),
            alignment = Alignment.CenterStart,
            contentScale = ContentScale.Fit,
            requestBuilderTransform = AvatarRequestTransform
        )

        //可以使用createVerticalChain给2个ref创建一个垂直链，然后应用样式
        // 垂直链
        createVerticalChain(nickname, slogan, chainStyle = ChainStyle.Packed)
        // With softWrap off and Ellipsis, a long nickname stays on one line and is cut at its
        // constrained width. Its constraint object is remembered on the three refs it uses, so it
        // is rebuilt only when those refs change.
        Text(
            text = stateNickName.value ?: "",
            color = Color(0xfff4f4f4),
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            modifier = Modifier.constrainAs(
                nickname,
                remember(headwear, head, slogan) { TextConstraints(headwear, head, slogan) }
            )
        )
        // Fixed slogan string read from application resources; it forms the lower half of the
        // packed chain with the nickname.
        Text(
            text = AppContext.applicationContext.resources.getString(R.string.av_room_im_gift_text),
            color = Color(0xfff4f4f4),
            fontSize = 10.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            softWrap = false,
            modifier = Modifier.constrainAs(slogan, remember(nickname) { NicknameConstraints(nickname) })
        )
        
        // 礼物名称
        Text(
            text = AppContext.applicationContext.resources.getString(R.string.giftname_wangzheguilai),
            color = Color(0xffffe239),
            fontSize = 10.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            softWrap = false,
            modifier = Modifier.constrainAs(giftName, remember(slogan, head) { GiftIconConstraints(slogan, head) })
        )
        // 礼物图标
        GlideImage(
            model = R.drawable.gift_icon_wangzheguilai,
            contentDescription = "",
            modifier = Modifier.constrainAs(head, HeadConstraints),
            alignment = Alignment.CenterStart,
            contentScale = ContentScale.Fit,
        )

        // 持有 AndroidView 创建的渐变文字控件，供 LaunchedEffect 更新
        val gradientTextView = remember {
            // Starts null; every call on it in the effect is a safe call, so the effect does
            // nothing until the value is set.
            ValueWrap<GradientTextViewInner?>(null)
        }
        // Computed on each recomposition and handed to the factory together with the holder and
        // skin state.
        val fontSize = sp2px(30)
        // Restarts whenever the skin value changes. A missing color falls back to 0, so a skin
        // with only color2 set gives the array [0, color2].
        LaunchedEffect(stateSkin.value) {
            Logger.d("GiftBubbleView", "color=${stateSkin.value?.color1} color2=${stateSkin.value?.color2}")
            // If the view does not exist yet when this runs, the update is dropped; the factory
            // also receives stateSkin.
            gradientTextView.value?.setGradientColors(
                intArrayOf(
                    stateSkin.value?.color1 ?: 0,
                    stateSkin.value?.color2 ?: 0
                ),
            )
            // A null skin or null text sets an empty string.
            gradientTextView.value?.text = stateSkin.value?.text ?: ""
        }

        // The factory runs when the view is first created, and later skin changes reach the view
        // only through the effect above.
        AndroidView(
            factory = GiftBubbleTextFactory(gradientTextView, fontSize, stateSkin),
            modifier = Modifier.constrainAs(combo) {
                // Sits 8dp after the background's end, so it extends past the background's width.
                start.linkTo(bg.end, margin = 8.dp)
                // Linking both top and bottom to the parent centers the view vertically.
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
        )
    }
}
