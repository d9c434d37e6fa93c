/*
 * Sends a forbid or unforbid request for one seat in the current room. On code 1 it stores any
 * returned privateMapKey; otherwise it shows the server message as a centered toast on the main
 * thread.
 */
package com.sysavik.module_av.lantaren

import android.view.Gravity
import com.sysavik.lib_common.http.ext.getDataOrNull
import com.sysavik.module_av.lantaren.http.LantaRenApi
import com.sysavik.module_av.lantaren.http.data.SeatForbidReq
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import room.RoomModeController
import ui.toast.ToastUtils2

/**
 * 禁言麦位
 */
internal class ForbidSeatTask(
    private val forbidden: Boolean,
    private val seatIndex: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // seq is one-based, so seatIndex 0 is sent as seq 1, and forbidden is sent as 1 or 0.
        val result = LantaRenApi.getApi().seatForbid(
            SeatForbidReq(
                forbidden = if (forbidden) 1 else 0,
                roomId = RoomModeController.currentRoomId(),
                seq = seatIndex + 1
            )
        ).getDataOrNull()
        if (result?.code == 1) {
            val privateMapKey = result.privateMapKey
            if (!privateMapKey.isNullOrEmpty()) {
                // A null or empty key leaves the stored key unchanged.
                RoomModeController.updatePrivateMapKey(privateMapKey)
            }
        } else {
            val msg = result?.msg
            if (msg?.isNotEmpty() == true) {
                // A null result also lands in this branch, but its msg is then null and no toast
                // shows.
                withContext(Dispatchers.Main.immediate) {
                    ToastUtils2.showWithGravityFlagged(msg, Gravity.CENTER, true)
                }
            }
        }
    }
}
