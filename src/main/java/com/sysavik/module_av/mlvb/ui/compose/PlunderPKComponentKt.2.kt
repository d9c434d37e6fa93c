package com.sysavik.module_av.mlvb.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.com.yiwu.placeholder.Unused as _unused_guard
import com.sysavik.lib_common.bean.SimpleUserEntity
import com.sysavik.lib_common.util.compose.AppColors
import com.sysavik.lib_common.util.compose.clickableWithoutRipple
import com.sysavik.showme.av.R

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
    colorList: List<Color> = listOf(AppColors.BrightOrange, AppColors.WatermelonAlt),
    onClick: () -> Unit
) {
    // Colours run left to right in list order.
    val brush = Brush.horizontalGradient(colorList)
    // The background comes before wrapContentHeight, so the gradient fills the full height while
    // the text is centred vertically inside it. The click lambda is remembered per onClick, so the
    // modifier stays stable across recompositions.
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
private fun PKResultAnchor(
    entity: SimpleUserEntity?,
    isStreamer: Boolean = false,
    isWinner: Boolean = true,
    ownerAnchorId: String?
) {
    // A null entity renders nothing, and no space is taken.
    if (entity == null) return
    val avatarSize = 38
    ConstraintLayout(modifier = Modifier
        .width(80.dp)) {
        val (avatarImage, flag, label) = createRefs()
        // AndroidView invokes its factory only when the view is first created, so later changes to
        // entity or isWinner do not rebuild this avatar.
        AndroidView(
            factory = LivingAvatarFactory(entity, isWinner),
            modifier = Modifier
                .constrainAs(avatarImage, ParentFillConstraints)
                .width(avatarSize.dp)
                .height(avatarSize.dp))

        // The flag is positioned from the nickname's reference, and the nickname from the
        // avatar's, so the three elements form one chain.
        Image(
            painter = painterResource(
                id = if (isWinner) R.drawable.av_room_pk_result_victory else R.drawable.av_room_pk_result_fail
            ),
            contentDescription = "胜负图标",
            modifier = Modifier
                .constrainAs(flag, remember(label) { NicknameConstraints(label) })
                .width(34.dp)
        )

        // The nickname is limited to one line and ellipsized so it stays within the 80dp column.
        Text(
            text = entity.nickname,
            modifier = Modifier.constrainAs(label, remember(avatarImage) { AvatarBelowConstraints(avatarImage) }),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(color = AppColors.Rust, fontSize = 10.sp)
        )
    }
}
