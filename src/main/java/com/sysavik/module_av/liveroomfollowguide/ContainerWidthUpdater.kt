/*
 * Stores a measured layout width, in pixels, as a Float into shared state; for example,
 * IntSize(320, 48) sets 320f.
 */
package com.sysavik.module_av.liveroomfollowguide

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

class ContainerWidthUpdater(
    private val containerWidth: MutableState<Float>
) : (IntSize) -> Unit {

    override fun invoke(size: IntSize) {
        containerWidth.value = size.width.toFloat()
    }
}
