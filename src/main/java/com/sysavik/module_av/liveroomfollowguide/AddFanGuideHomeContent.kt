/*
 * Drives a vertical offset that animates linearly between 0 and 10 dp from a remembered flag, and
 * stores the resulting State into the shared reference on every composition so that code outside
 * can read the current offset.
 */
package com.sysavik.module_av.liveroomfollowguide

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.util.concurrent.atomic.AtomicReference

// Publishes the animated vertical offset through animDp.
class AddFanGuideHomeContent(
    private val animDp: AtomicReference<State<Dp>?>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val shouldDown = remember { mutableStateOf(false) }

        // The key is the remembered flag holder, which keeps the same identity, so the effect
        // object is built only once.
        val moveDownAnimState = remember(shouldDown) {
            MoveDownEffect(shouldDown)
        }

        // With Unit as the key, the effect starts when this enters composition and does not
        // restart on recomposition.
        LaunchedEffect(Unit, moveDownAnimState)

        val moveOffset = if (shouldDown.value) 10.dp else 0.dp

        val anim = tween<Dp>(durationMillis = 500, delayMillis = 0, easing = LinearEasing)

        val finishedListener = remember(shouldDown) { MoveDownToggleLambda(shouldDown) }

        animDp.set(animateDpAsState(moveOffset, anim, "", finishedListener))
    }
}
