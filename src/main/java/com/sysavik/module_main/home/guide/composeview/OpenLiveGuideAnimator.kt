/*
 * Animates a vertical offset for the live-start guide and hands its State<Dp> out through the
 * shared AtomicReference, so any code holding that reference reads the current offset. A
 * remembered flag picks a 10 dp or 0 dp target for each 500 ms linear tween.
 */
package com.sysavik.module_main.home.guide.composeview

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.util.concurrent.atomic.AtomicReference

/**
 *說明:开播引导动画
 */
internal class OpenLiveGuideAnimator(private val animDp: AtomicReference<State<Dp>?>) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val isAnim = remember {
            mutableStateOf(false)
        }
        // Keyed on Unit, this effect launches once when it enters composition and is not restarted
        // by recomposition.
        LaunchedEffect(Unit, remember(isAnim) { SetMoveDownEffect(isAnim) })
        // The finished listener flips the flag so the offset keeps bouncing between 0 and 10 dp
        animDp.set(
            animateDpAsState(
                targetValue = if (isAnim.value) 10.dp else 0.dp,
                animationSpec = tween(durationMillis = 500, easing = LinearEasing),
                finishedListener = remember(isAnim) { ToggleMoveDownAction(isAnim) }
            )
        )
    }
}
