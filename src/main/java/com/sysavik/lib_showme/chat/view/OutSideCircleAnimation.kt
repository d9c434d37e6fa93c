/*
 * Drives a pulsing size animation. The Animatable first grows to maxSize, then swings between
 * minSize and maxSize forever, each leg taking 500 ms with linear easing.
 */
package com.sysavik.lib_showme.chat.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal suspend fun outSideCircleAnimation(
    animSize: Animatable<Dp, AnimationVector1D>,
    maxSize: Float,
    minSize: Float,
) {
    // This first leg starts from whatever size the Animatable already holds, so it may cover a
    // different distance than later legs in the same 500 ms.
    animSize.animateTo(
        targetValue = maxSize.dp,
        animationSpec = tween(
            durationMillis = 500,
            easing = LinearEasing,
        ),
    )
    // The loop never returns by itself; it ends only when the calling coroutine is cancelled.
    while (true) {
        animSize.animateTo(
            targetValue = minSize.dp,
            animationSpec = tween(
                durationMillis = 500,
                easing = LinearEasing,
            ),
        )
        animSize.animateTo(
            targetValue = maxSize.dp,
            animationSpec = tween(
                durationMillis = 500,
                easing = LinearEasing,
            ),
        )
    }
}
