/*
 * Animates progress from 0 to 1. With a positive timeout, it fills once over that many
 * milliseconds and then calls onTimeOut; otherwise it repeats 2-second fills forever.
 */
package com.sysavik.lib_showme.chat.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

internal suspend fun progressAreaTimeout(
    timeOutMs: Int,
    progress: Animatable<Float, AnimationVector1D>,
    onTimeOut: () -> Unit,
) {
    if (timeOutMs > 0) {
        progress.snapTo(0f)
        progress.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = timeOutMs,
                easing = LinearEasing,
            ),
        )
        // This runs only if the fill completes; cancelling the coroutine before that skips the
        // callback.
        onTimeOut()
    } else {
        progress.snapTo(0f)
        while (true) {
            progress.animateTo(
                targetValue = 1f,
                animationSpec = tween(
                    durationMillis =2000,
                    easing = LinearEasing,
                ),
            )
            // Snapping back to 0 restarts each fill from empty, and the loop ends only on
            // cancellation.
            progress.snapTo(0f)
        }
    }
}
