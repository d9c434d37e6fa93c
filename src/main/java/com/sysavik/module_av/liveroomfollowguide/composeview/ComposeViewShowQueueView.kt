/*
 * Shows composable views from a shared snapshot list one at a time, with Home running the
 * controller and rendering the current entry. The controller loop takes the head of the list,
 * makes it visible and waits on a pending deferred that dismiss completes. It then hides and
 * removes that entry and repeats until the list is empty. The loop restarts when the list turns
 * non-empty again.
 */
package com.sysavik.module_av.liveroomfollowguide.composeview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.learn.murphy.framework.kt.awaitTimeOut
import kotlinx.coroutines.CompletableDeferred

@Stable
class ComposeViewShowQueueView(
    private val viewQueue: SnapshotStateList<@Composable () -> Unit>
) {
    /**
     * A new deferred is created for each shown view, so dismiss completes only the current one.
     * Before the first view it is null, and dismiss does nothing.
     */
    private var dismissSinc: CompletableDeferred<Boolean>? = null

    private var currentView: (@Composable () -> Unit)? = null


    /**
     * This is snapshot state, so Content recomposes when visibility flips. currentView is a plain
     * field that is picked up only on that recomposition.
     */
    private val visible = mutableStateOf(false)

    private var _view by visible

    private var isVisible: Boolean
        get() {
            return _view
        }
        set(value) {
            _view = value
        }

    @Composable
    private fun Content() {
        if (isVisible) {
            currentView?.invoke()
        }
    }

    // Shows queued views one at a time; each stays until dismissed or 5 s pass.
    @Composable
    private fun Controler() {
        val hasQueued = remember {
            derivedStateOf { viewQueue.isNotEmpty() }
        }

        LaunchedEffect(hasQueued.value) {
            while (true) {
                val firstOrNull = viewQueue.firstOrNull()

                if (firstOrNull == null) {
                    isVisible = false
                    currentView = null

                    return@LaunchedEffect
                }

                currentView = firstOrNull

                dismissSinc = CompletableDeferred()
                isVisible = true

                dismissSinc?.awaitTimeOut(5000)

                isVisible = false
                viewQueue.remove(firstOrNull)
            }
        }
    }

    @Composable
    fun Home() {
        // Content shows nothing unless the controller is also running.
        Controler()
        Content()
    }

    fun dismiss() {
        dismissSinc?.complete(true)
    }
}
