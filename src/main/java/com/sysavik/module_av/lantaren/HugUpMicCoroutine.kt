/*
 * Seats a user at a given seat in the current room through the upMic call. On success it stores
 * any non-empty private map key; on failure or missing data it runs HugUpMicErrorCoroutine on the
 * main dispatcher with the server message.
 */
package com.sysavik.module_av.lantaren

import com.sysavik.lib_common.http.ext.dataOrNull
import com.sysavik.module_av.lantaren.http.LantaRenApi
import com.sysavik.module_av.lantaren.http.data.SeatUpReq
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import room.RoomModeController
import java.util.concurrent.atomic.AtomicReference

internal class HugUpMicCoroutine(
    private val seatIndex: Int,
    private val userId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val errMsg = AtomicReference<String?>()
        // The server counts seats from one, so seatIndex 2 is sent as seat 3.
        val response = LantaRenApi.getApi().upMic(SeatUpReq(RoomModeController.currentRoomId(), seatIndex + 1, userId))
        response.dataOrNull()?.let { data ->
            if (data.code == 1) {
                data.privateMapKey?.let {
                    if (it.isNotEmpty()) {
                        RoomModeController.updatePrivateMapKey(it)
                    }
                }
                return
            }
            errMsg.set(data.msg)
        }
        withContext(Dispatchers.Main.immediate, HugUpMicErrorCoroutine(errMsg))
    }
}
