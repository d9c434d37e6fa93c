/*
 * Asks the server to seat the current user in the current room, then switches to the main thread
 * to run either the success step or the error step.
 */
package com.sysavik.module_av.lantaren

import room.RoomModeController
import com.sysavik.lib_common.http.ext.dataOrNull
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.lantaren.http.LantaRenApi
import com.sysavik.module_av.lantaren.http.data.SeatUpReq
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UpMicCoroutine(
    private val seatIndex: Int,
    private val plugin: AudienceLantaRenPlugin
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Holds the message for the error step; it stays null when the response carries no data.
        val errorMsg = AtomicReference<String?>()
        // seq is one-based, so seat index 0 is sent as seq 1.
        val req = LantaRenApi.getApi().upMic(
            SeatUpReq(roomId = RoomModeController.currentRoomId(), seq = seatIndex + 1, userId = UserProfileCache.instance.userId2)
        )
        val resData = req.dataOrNull()
        if (resData != null) {
            // Only code 1 counts as success; any other code hands the server's msg to the error
            // step.
            if (resData.code == 1) {
                withContext(Dispatchers.Main.immediate, UpMicSuccessCoroutine(resData, seatIndex, plugin))
                return
            }
            errorMsg.set(resData.msg)
        }
        withContext(Dispatchers.Main.immediate, UpMicErrorCoroutine(errorMsg))
    }
}
