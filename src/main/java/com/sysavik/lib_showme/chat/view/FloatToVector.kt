/*
 * Wraps a Float unchanged in a one-dimensional animation vector; VectorToFloat reads it back.
 */
package com.sysavik.lib_showme.chat.view

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D

internal object FloatToVector : (Float) -> AnimationVector1D {
    override fun invoke(vector: Float): AnimationVector1D {
        return AnimationVector(vector)
    }
}
