/*
 * Handles the IM login result for a live room. Each outcome is logged with the current user id and
 * reported to the RoomCallback, and then the manager's lock is released.
 */
package com.sysavik.module_av.mlvb.manager.liveroom

import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager as LiveRoomMgr

import com.sysavik.lib_common.service.debugservice.DebugMgr
import com.sysavik.lib_showme.im.immgr.IMManager
import com.sysavik.lib_showme.service.profile.UserProfileCache

class LoginImCallback(
    private val callback: RoomCallback,
    private val liveRoomManager: LiveRoomMgr
) : IMManager.ResultCallback {

    override fun onSuccess(vararg args: Any) {
        DebugMgr.getInstance().log(
            "IM状态",
            "LoginIM 用户%s 登录IM成功",
            UserProfileCache.getInstance().currentUserId
        )
        callback.onSuccess()
        // The lock is released only after the caller has been notified. onError does the same, so
        // the lock is freed on either outcome.
        liveRoomManager.lock.unlock()
    }

    override fun onError(code: Int, errInfo: String) {
        DebugMgr.getInstance().log(
            "IM状态",
            "LoginIM 用户%s 登录IM失败 %s",
            UserProfileCache.getInstance().currentUserId,
            code.toString() + errInfo
        )
        // The real IM code and text are only logged; the caller always receives -1.
        callback.onError(-1)
        liveRoomManager.lock.unlock()
    }
}
