/*
 * Draws a rounded rectangle over the whole draw area, filled with the given brush at 40% opacity.
 */
package com.sysavik.module_av.mlvb.ui.compose

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import kotlin.Unit

class RoundedBrushDrawer(val brush: Brush) : Function1<DrawScope, Unit> {
    override fun invoke(canvas: DrawScope) {
        // The radius is converted with the scope's density. For example, at density 2.0, 8dp
        // becomes 16px for both corner axes.
        canvas.drawRoundRect(brush, cornerRadius = CornerRadius(with(canvas) { 8.dp.toPx() }, with(canvas) { 8.dp.toPx() }), alpha = .4f)
    }
}
