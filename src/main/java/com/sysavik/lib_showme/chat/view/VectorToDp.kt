/*
 * Reads a one-dimensional animation vector back as a Dp, reversing DpToVector.
 */
package com.sysavik.lib_showme.chat.view

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object VectorToDp : (AnimationVector1D) -> Dp {
    override fun invoke(vector: AnimationVector1D): Dp {
        return vector.value.dp
    }
}
