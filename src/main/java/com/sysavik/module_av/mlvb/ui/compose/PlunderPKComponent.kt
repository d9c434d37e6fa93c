package com.sysavik.module_av.mlvb.ui.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.sysavik.lib_common.util.compose.AppColors
import com.sysavik.showme.av.R

@Composable
fun ConstraintLayoutScope.PlunderPKBoxBg(
    selfRef: ConstrainedLayoutReference,
    topRef: ConstrainedLayoutReference,
    bottomRef: ConstrainedLayoutReference? = null,
    originHeight: Dp = 393.dp
) {
    // 箱子整体
    val brush = Brush.verticalGradient(
        // 上 --- 下
        colors = listOf(
            AppColors.pink,
            AppColors.coral,
            AppColors.orange,
            AppColors.amber,
            AppColors.tomato,
        )
    )
    // The box sits 11dp below topRef; when bottomRef is given its top also anchors the bottom, and
    // with a fixed height the layout centres the box between the two anchors rather than
    // stretching it.
    Canvas(
        modifier = Modifier
            .constrainAs(selfRef) {
                top.linkTo(topRef.bottom, 11.dp)
                bottomRef?.also {
                    bottom.linkTo(it.top)
                }
            }
            .fillMaxWidth()
            .height(originHeight)
    ) {
        // No size is passed, so the rounded rectangle fills the whole canvas, with the gradient
        // spread from pink at the top to tomato at the bottom.
        drawRoundRect(
            brush = brush, cornerRadius = CornerRadius(
                16.dp.toPx(),
                16.dp.toPx()
            )
        )
    }
}

@Composable
fun ConstraintLayoutScope.PlunderPKBoxHeader(
    selfRef: ConstrainedLayoutReference,
) {
    // ParentEdgesConstraint decides where the header sits in the parent layout.
    Image(
        painter = painterResource(id = R.drawable.icon_plunder_header),
        contentDescription = "宝箱",
        modifier = Modifier.constrainAs(selfRef, ParentEdgesConstraint)
    )
}
