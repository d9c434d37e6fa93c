/*
 * Makes dp units scale with screen width, and converts between px, dp and sp using whatever
 * density the composition provides.
 */
package com.sysavik.lib_common.util.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Compose 屏幕适配
 * @param screenWithPx 计算dp设计图宽度
 */
@Composable
fun composeScreenFit(screenWithPx: Float = 375F, content: @Composable () -> Unit) {
    // Density is the screen pixels per design unit. For example, a 1080 px wide screen gives 1080
    // / 375 = 2.88, so 375 dp spans the full width.
    val screenDpi = LocalContext.current.resources.displayMetrics.widthPixels / screenWithPx
    CompositionLocalProvider(
        LocalDensity provides Density(screenDpi, fontScale = LocalDensity.current.fontScale),
        content = content
    )
}

@Composable
fun px2dp(px: Float): Dp {
    // Inside composeScreenFit, px means design-sheet units rather than physical pixels.
    return with(LocalDensity.current) { px.toDp() }
}

@Composable
fun px2dp(px: Int): Dp {
    return with(LocalDensity.current) { px.toDp() }
}

@Composable
fun sp2px(sp: Float): Float {
    return with(LocalDensity.current) { sp.sp.toPx() }
}

@Composable
fun sp2px(sp: Int): Float {
    return sp2px(sp.toFloat())
}

@Composable
fun toPx(dp: Dp): Float {
    return with(LocalDensity.current) { dp.toPx() }
}

@Composable
fun toSp(dp: Dp): TextUnit {
    // Going through px divides by density times fontScale, so the returned sp changes with the
    // font setting.
    return with(LocalDensity.current) { dp.toPx().toSp() }
}
