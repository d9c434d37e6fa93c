/*
 * Animates an offset linearly between 0 dp and 10 dp over 500 ms. On every composition it stores
 * the animation's State in the shared AtomicReference, so code outside this composable can read
 * the current offset. A remembered moveDown flag chooses the target, and the finished listener is
 * remembered against that same flag.
 */
package com.sysavik.module_main.home.guide.composeview

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.util.concurrent.atomic.AtomicReference
import com.sysavik.module_main.home.guide.composeview.MainPageGuide.MoveDownCoroutine
import com.sysavik.module_main.home.guide.composeview.MainPageGuide.ToggleMoveDownBlock

internal class FollowGuideAnimContent(
    private val animDp: AtomicReference<State<Dp>?>
) : @Composable () -> Unit {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke() {
        // The flag picks the target: false aims at 0 dp and true at 10 dp. Remembering it keeps
        // each flip across recompositions.
        val moveDown = remember { mutableStateOf(false) }
        // Keyed on Unit, the effect launches once when this content enters composition and is not
        // restarted by later recompositions.
        LaunchedEffect(Unit, remember(moveDown) { MoveDownCoroutine(moveDown) })
        // 动画结束后切换方向, 形成上下往复
        animDp.set(
            animateDpAsState(
                if (moveDown.value) 10.dp else 0.dp,
                tween(500, easing = LinearEasing),
                finishedListener = remember(moveDown) { ToggleMoveDownBlock(moveDown) }
            )
        )
    }
}
