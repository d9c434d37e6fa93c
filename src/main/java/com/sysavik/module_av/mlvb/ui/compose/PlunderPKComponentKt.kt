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
    // wrapContentHeight after the fixed height centres the text vertically inside the 44.dp box.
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
    // The background, image and text refs are created inside the caller's ConstraintLayout scope,
    // so this must be called from within a ConstraintLayout.
    val (emptyBgRef, emptyImgRef, emptyTvRef) = createRefs()
    Box(
        modifier = Modifier
            .constrainAs(emptyBgRef) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // The background is pinned to the bottom of targetRef and takes its own height
                // upward from there, so the area above targetRef has to leave room for it.
                bottom.linkTo(targetRef.bottom)
            }
            .fillMaxWidth()
            .height(height)
            .padding(16.dp)
            .background(Color.White, RoundedCornerShape(12.dp))
    )
    // Packed(200f / height.value) sets the chain bias from the height: at the default 345.dp the
    // bias is about 0.58, while at 200.dp it is 1.0, and below 200.dp it goes past 1.0, so the
    // height should stay at least 200.dp.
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
    Text(
        text = emptyStr,
        modifier = Modifier
            .constrainAs(emptyTvRef) {
                // The text has no start or end links, so it fills the width and relies on the
                // 30.dp padding and centre alignment.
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
