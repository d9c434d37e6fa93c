package com.sysavik.module_av.lantaren.morefunctiondialog.viewmodel

import com.sysavik.module_av.lantaren.lockroom.viewmodel.LantaRenLockRoomPluginViewModel
import com.sysavik.module_av.lantaren.mini.LantaRenSeatServer
import java.util.concurrent.atomic.AtomicReference

/**
 * Writes the lock flag into the shared reference rather than returning it.
 */
internal class RoomLockStateCoroutine(
    private val lockRoomVM : LantaRenLockRoomPluginViewModel,
    private val isRoomLock: AtomicReference<Boolean?>
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Refresh the lock state first; the room counts as locked when a password is set
        lockRoomVM.reqCurRoomLockState(LantaRenSeatServer.roomId)
        // Must run after the request above; an empty or null password counts as unlocked.
        isRoomLock.set(!lockRoomVM.getPassword().isNullOrEmpty())
    }
}
