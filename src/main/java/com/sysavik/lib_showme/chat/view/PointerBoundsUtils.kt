/*
 * Checks whether a pointer's previous position lies outside a view's bounds after they are grown
 * by a padding on every side.
 */
package com.sysavik.lib_showme.chat.view

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.IntSize

/**
 * 判断触摸点是否超出视图区域（考虑外扩padding）
 * @param size 视图本身大小（IntSize，单位像素）
 * @param extendedTouchPadding 视图外扩padding（Size，单位像素）
 */
fun PointerInputChange.isPreviousOutOfBounds(
    size: IntSize,
    extendedTouchPadding: Size
): Boolean {
    val x = this.previousPosition.x
    val y = this.previousPosition.y
    val viewMinX = -extendedTouchPadding.width
    val viewMaxX = size.width + extendedTouchPadding.width
    val viewMinY = -extendedTouchPadding.height
    val viewMaxY = size.height + extendedTouchPadding.height
    // Points on the edges count as inside. For example, width 100 with padding 20 accepts x from
    // -20 to 120, so an x of 121 is out of bounds.
    return x < viewMinX || x > viewMaxX || y < viewMinY || y > viewMaxY
}
