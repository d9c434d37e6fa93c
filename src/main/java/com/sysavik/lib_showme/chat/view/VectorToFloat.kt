/*
 * Reads the single value of a one-dimensional animation vector, reversing FloatToVector.
 */
package com.sysavik.lib_showme.chat.view

import androidx.compose.animation.core.AnimationVector1D

internal object VectorToFloat : (AnimationVector1D) -> Float {
    override fun invoke(vector: AnimationVector1D): Float {
        return vector.value
    }
}
