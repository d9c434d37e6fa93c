/*
 * Shows queued welcome items one at a time, each sliding in from the right with a fade, staying
 * for two seconds, then sliding out to the left before it is removed from the list. A coroutine
 * drives the visibility flag and the current item, and AnimatedVisibility draws that item. Items
 * added while the loop is running are picked up in order, because it always reads the head of the
 * list.
 */
package com.sysavik.module_av.enterwelcome.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.sysavik.lib_common.bean.userwelcome.UserWelCome
import com.sysavik.lib_common.util.compose.ValueWrap
import kotlinx.coroutines.delay

internal class AnimatedSpanLayout(private val spans: SnapshotStateList<UserWelCome>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val moveNext = remember { ValueWrap<UserWelCome?>(null) }
        // This turns true when the list gets its first item, which restarts the LaunchedEffect
        // below; items added after that leave it true and trigger no restart.
        val hasNext by remember { derivedStateOf { spans.isNotEmpty() } }
        val visible = remember { mutableStateOf(false) }
        // When the last item is removed, hasNext turns false and the effect restarts; the new loop
        // finds the list empty, hides the view and stops.
        LaunchedEffect(hasNext) {
            // Shows each queued welcome in turn, then drops it from the queue
            while (true) {
                val move = spans.getOrNull(0)
                if (move == null) {
                    visible.value = false
                    break
                }
                moveNext.value = move
                visible.value = true
                // Each item takes 2700 ms in all: 300 ms to enter, 2000 ms on screen, 300 ms to
                // exit and a 100 ms gap.
                delay(300)
                delay(2000)
                visible.value = false
                delay(300)
                delay(100L)
                // This removes the first element equal to move, so of two equal entries the
                // earlier one goes first.
                spans.remove(move)
            }
        }
        AnimatedVisibility(
            visible = visible.value,
            enter = slideInHorizontally(tween(300)) { it } +
                    fadeIn(tween(300)),
            exit = slideOutHorizontally(tween(300)) { -it }
        ) {
            // moveNext is not cleared when visible turns false, so the exit slide still has the
            // last item to draw.
            MemberEnterWelcomeView.content(data = moveNext.value)
        }
    }
}
