/*
 * Asks the server to take a user off their seat in the current room. On success it keeps any new
 * private map key; otherwise it hands the failure message to HugDownMicToastTask on the main
 * dispatcher.
 */
package com.sysavik.module_av.lantaren

import com.sysavik.lib_common.http.ext.dataOrNull
import com.sysavik.module_av.lantaren.http.LantaRenApi
import com.sysavik.module_av.lantaren.http.data.SeatDownReq
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import room.RoomModeController
import java.util.concurrent.atomic.AtomicReference

internal class HugDownMicCoroutine(
    private val userId: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Stays null when the response has no data, so the follow-up task then gets no message at
        // all.
        val errMsg = AtomicReference<String?>()
        val response = LantaRenApi.getApi().downMic(SeatDownReq(RoomModeController.currentRoomId(), userId))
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
        withContext(Dispatchers.Main.immediate, HugDownMicToastTask(errMsg))
    }
}
