/*
 * Drives a seat's smile display in a coroutine. It makes the view visible, waits for the animation
 * chosen by label and code, and posts any payload to the ResultListener bus. It then shows an
 * optional image before clearing the view.
 */
package com.sysavik.module_av.lantaren

import androidx.core.view.isVisible
import com.sysavik.lib_common.coroutine.SingleCoroutineTask
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.module_av.lantaren.view.LantaRenSeatView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Plays the smile animation on a seat, then shows the optional static image
 * for [SeatState.count] seconds (3 by default) before clearing it.
 */
internal class ShowSeatSmileTask(
    private val view: LantaRenSeatView,
    private val plugin: AudienceLantaRenPlugin,
    private val state: SeatState
) : suspend (CoroutineScope, SingleCoroutineTask) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, handle: SingleCoroutineTask) {
        view.binding.seatSmile.isVisible = true
        try {
            // A null label is passed as an empty string.
            with(plugin) { view.binding.seatSmile.showWebpAndWait(state.label ?: "", state.code) }
        } finally {
            // Because this runs in finally, the payload is posted even if the animation throws or
            // the coroutine is cancelled.
            state.payload?.let {
                BusRegistry.create(ResultListener::class.java)
                    .onResult(it)
            }
        }
        state.message?.takeIf { it.isNotEmpty() }?.let { url ->
            with(plugin) { view.binding.seatSmile.loadImageAndWait(url) }
            // For example, a count of 5 waits 5000 ms, and a null count waits 3000 ms.
            delay((state.count ?: 3) * 1000L)
        }
        // With no message URL, the view is cleared right after the animation.
        view.binding.seatSmile.setImageDrawable(null)
    }
}
