/*
 * Wraps a Dp's raw value in a one-dimensional animation vector; it is the inverse of VectorToDp.
 */
package com.sysavik.lib_showme.chat.view

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Dp

internal object DpToVector : (Dp) -> AnimationVector1D {
    override fun invoke(dp: Dp): AnimationVector1D {
        return AnimationVector(dp.value)
    }
}
