/*
 * Hides a seat's smile view, stops its drawable if it is Animatable, then removes the drawable so
 * a later show starts blank.
 */
package com.sysavik.module_av.lantaren

import android.graphics.drawable.Animatable
import androidx.core.view.isGone
import com.sysavik.lib_common.coroutine.SingleCoroutineTask
import com.sysavik.module_av.lantaren.view.LantaRenSeatView
import kotlinx.coroutines.CoroutineScope

internal class HideSeatSmileTask(
    private val view: LantaRenSeatView
) : suspend (CoroutineScope, SingleCoroutineTask) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, handle: SingleCoroutineTask) {
        view.binding.seatSmile.isGone = true
        // Stopping must happen before setImageDrawable(null), because after that the drawable is
        // no longer reachable from the view.
        view.binding.seatSmile.drawable?.let { d ->
            (d as? Animatable)?.stop()
        }
        view.binding.seatSmile.setImageDrawable(null)
    }
}
