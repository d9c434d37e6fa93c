/*
 * Provides Compose pieces for a plunder PK result screen: two pill-shaped action buttons, an
 * empty-state placeholder, a winner/loser anchor card and one row of the winner list. The buttons
 * are RowScope extensions, so they must be called inside a Row, where weight splits the width. The
 * placeholder is a ConstraintLayoutScope extension, so its refs join the caller's constraint set
 * next to the reference it is given. Avatars are the View-based AvatarWithLiving widget embedded
 * through AndroidView, and colors come from AppColors.
 */
package com.sysavik.module_av.mlvb.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.sysavik.lib_common.util.compose.AppColors
import com.sysavik.lib_common.util.compose.clickableWithoutRipple
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import com.sysavik.lib_common.bean.SimpleUserEntity
import com.sysavik.showme.av.R
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.alpha
import com.sysavik.lib_common.bean.im.pk.PKPlunderResultUser
import com.sysavik.lib_common.util.NumberFormatUtils as NumberFormatUtil
import com.sysavik.lib_showme.view.widget.AvatarWithLiving

/**
 * 白底描边的圆角按钮，按权重占据Row中的宽度
 */
@Composable
fun RowScope.BorderButton(
    text: String,
    weight: Float = 1f,
    height: Dp = 44.dp,
    onClick: () -> Unit
) {
    // Text alone would sit at the top of the fixed 44dp box, so wrapContentHeight after height
    // centers it vertically; textAlign only centers horizontally. Background is drawn before
    // border, so the theme-colored outline sits on top of the white fill.
    Text(
        text = text,
        modifier = Modifier
            .weight(weight)
            .height(height)
            .background(Color.White, RoundedCornerShape(25.dp))
            .border(1.dp, AppColors.themeColor(), RoundedCornerShape(25.dp))
            .wrapContentHeight()
            .clickableWithoutRipple { onClick() },
        textAlign = TextAlign.Center,
        style = TextStyle(
            color = AppColors.themeColor(),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
    )
}

/**
 * 空数据占位布局：白色圆角背景，内部图片和文字竖直居中排列
 */
@Composable
fun ConstraintLayoutScope.EmptyLayout(
    emptyRes: Int,
    emptyStr: String,
    targetRef: ConstrainedLayoutReference,
    height: Dp = 345.dp
) {
    // These refs are created in the caller's scope, so they are laid out together with targetRef
    // and the caller's other children.
    val (emptyBgRef, emptyImgRef, emptyTvRef) = createRefs()
    // The box has a fixed height and its bottom is pinned to targetRef.bottom, so it grows upward
    // from that edge. Padding comes before background, so with the default 345dp the white card is
    // inset 16dp on every side and is 313dp tall.
    Box(
        modifier = Modifier
            .constrainAs(emptyBgRef) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(targetRef.bottom)
            }
            .fillMaxWidth()
            .height(height)
            .padding(16.dp)
            .background(Color.White, RoundedCornerShape(12.dp))
    )
    // The image and text are tied to the full bounds of the background box, padding included, so
    // the chain spans the whole height.
    Image(
        painter = painterResource(emptyRes),
        contentDescription = "\u7a7a\u5360\u4f4d\u56fe",
        modifier = Modifier
            .constrainAs(emptyImgRef) {
                top.linkTo(emptyBgRef.top)
                bottom.linkTo(emptyTvRef.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            .width(140.dp)
            .height(140.dp)
    )
    // The chain created below uses bias 200f / height.value; with the default 345dp that is about
    // 0.58, placing the packed image and text a little below center.
    Text(
        text = emptyStr,
        modifier = Modifier
            .constrainAs(emptyTvRef) {
                bottom.linkTo(emptyBgRef.bottom)
                top.linkTo(emptyImgRef.bottom)
            }
            .fillMaxWidth()
            .padding(start = 30.dp, end = 30.dp),
        textAlign = TextAlign.Center,
        style = TextStyle(
            color = AppColors.hintTextColor(),
            fontSize = 14.sp
        )
    )
    //图片和文字打包成链，偏移量随布局高度变化
    createVerticalChain(emptyImgRef, emptyTvRef, chainStyle = ChainStyle.Packed(200f / height.value))
}

/**
 * 抢位PK对战组件。
 */

/**
 * 渐变按钮。
 */
@Composable
fun RowScope.GradientButton(
    text: String,
    weight: Float = 1f,
    height: Dp = 44.dp,
    colorList: List<Color> = listOf(AppColors.brightOrange, AppColors.watermelon),
    onClick: () -> Unit
) {
    // The gradient runs left to right across the Text's own bounds, with the first color of
    // colorList at the start.
    val brush = Brush.horizontalGradient(colorList)
    // remember(onClick) reuses the same wrapper lambda until onClick changes, so the click
    // modifier is not handed a new lambda on every recomposition.
    Text(
        text = text,
        modifier = Modifier
            .weight(weight)
            .height(height)
            .background(brush, RoundedCornerShape(25.dp))
            .wrapContentHeight()
            .clickableWithoutRipple(remember(onClick) { { onClick() } }),
        textAlign = TextAlign.Center,
        style = TextStyle(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
    )
}

/**
 * 结果展示用头像+昵称（胜/负标识）。
 */
@Composable
internal fun PKResultAnchor(
    entity: SimpleUserEntity?,
    isStreamer: Boolean = false,
    isWinner: Boolean = true,
    ownerAnchorId: String?
) {
    // With a null entity nothing is emitted, not even the 80dp container.
    if (entity == null) return
    val avatarSize = 38
    ConstraintLayout(modifier = Modifier
        .width(80.dp)) {
        val (avatarImage, flag, label) = createRefs()
        // LivingAvatarFactory is constructed on each recomposition, but AndroidView runs a factory
        // only when the view is first created, and no update lambda is given.
        AndroidView(
            factory = LivingAvatarFactory(entity, isWinner),
            modifier = Modifier
                .constrainAs(avatarImage, ParentFillConstraints)
                .width(avatarSize.dp)
                .height(avatarSize.dp))

        // isWinner picks between the victory and fail drawables. The constraints object is
        // remembered, keyed on the label ref.
        Image(
            painter = painterResource(
                id = if (isWinner) R.drawable.av_room_pk_result_victory else R.drawable.av_room_pk_result_fail
            ),
            contentDescription = "胜负图标",
            modifier = Modifier
                .constrainAs(flag, remember(label) { NicknameConstraints(label) })
                .width(34.dp)
        )

        // The nickname is kept to one line with an ellipsis, and its position under the avatar is
        // remembered, keyed on the avatarImage ref.
        Text(
            text = entity.nickname,
            modifier = Modifier.constrainAs(label, remember(avatarImage) { AvatarBelowConstraints(avatarImage) }),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(color = AppColors.rust, fontSize = 10.sp)
        )
    }
}

// One row of the winner list: avatar, nickname, awarded coins, followed by a divider.
@Composable
internal fun WinnerUserItem(entity: PKPlunderResultUser?, showBg: Boolean) {
    // A null entity skips both the row and the divider. Otherwise two siblings are emitted, the
    // Row and then the Divider, so the caller's container decides how they stack.
    if (entity == null) return
    // Background is applied before padding, so when showBg is set the half-transparent gradient
    // covers the full width, including the 16dp side insets.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .let {
                if (showBg) it.background(
                    brush = Brush.horizontalGradient(listOf(AppColors.lightOrange, AppColors.ivory)),
                    alpha = 0.5f
                ) else it
            }
            .padding(start = 16.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // loadAvatar is called inside the factory, so it runs only when the view is created.
        AndroidView(
            factory = { context ->
                AvatarWithLiving(context).apply {
                    loadAvatar(entity.avatar, "style/2x")
                }
            },
            modifier = Modifier.size(28.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // This is the only weighted child, so it takes all the width left after the fixed-size
        // items whatever the 0.5f value is, and that pushes the coin amount to the right edge. A
        // null nickname shows as an empty string.
        Text(
            text = entity.nickname ?: "",
            color = AppColors.rust,
            fontSize = 12.sp,
            modifier = Modifier.weight(0.5f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The unweighted amount is measured at its natural width and prefixed with "+".
        Text(
            text = "+${NumberFormatUtil.formatNumber(entity.awardCoin)}",
            color = AppColors.gold,
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis
        )
        Spacer(modifier = Modifier.width(2.dp))
        Image(
            painter = painterResource(R.drawable.elecoin_icon3),
            contentDescription = "象币",
            modifier = Modifier.size(14.dp)
        )
    }
    // divider
    Divider(
        modifier = Modifier
            .alpha(0.08f)
            .height(1.dp)
            .padding(start = 16.dp, end = 16.dp),
        color = AppColors.apricot
    )
}
