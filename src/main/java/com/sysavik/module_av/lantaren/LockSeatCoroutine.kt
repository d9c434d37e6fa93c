/*
 * Locks or unlocks one seat in the current room through seatLock. Success only stores any private
 * map key that comes back, while a failed reply with a non-empty message is toasted through
 * LockSeatToastCoroutine on the main dispatcher.
 */
package com.sysavik.module_av.lantaren

import com.sysavik.lib_common.http.ext.dataOrNull
import com.sysavik.module_av.lantaren.http.LantaRenApi
import com.sysavik.module_av.lantaren.http.data.SeatLockReq
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import room.RoomModeController

internal class LockSeatCoroutine(
    private val lock: Boolean,
    private val seatIndex: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var errMsg: String? = null
        val response = LantaRenApi.getApi().seatLock(SeatLockReq(
                if (lock) 1 else 0, RoomModeController.currentRoomId(), seatIndex + 1))
        response.dataOrNull()?.let { data ->
            if (data.code == 1) {
                data.privateMapKey?.let {
                    if (it.isNotEmpty()) {
                        RoomModeController.updatePrivateMapKey(it)
                    }
                }
                return
            }
            errMsg = data.msg
        }
        errMsg?.let {
            if (it.isNotEmpty()) {
                withContext(Dispatchers.Main.immediate, LockSeatToastCoroutine(it))
            }
        }
    }
}
