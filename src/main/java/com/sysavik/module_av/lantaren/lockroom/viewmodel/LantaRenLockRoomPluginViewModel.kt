/*
 * Holds the current room's lock password and syncs it with the server through LantaRenApi.
 * reqCurRoomLockState reads the lock state and stores the password only for a locked room.
 * reqSetLockPassword sends a new password and caches it when a body comes back. getPassword
 * returns that cache, so its value reflects the last of these suspend calls to finish.
 */
package com.sysavik.module_av.lantaren.lockroom.viewmodel

import com.sysavik.lib_common.http.ext.bodyOrNull
import com.sysavik.module_av.lantaren.http.LantaRenApi
import com.sysavik.module_av.lantaren.http.data.CurLockStateReq
import com.sysavik.module_av.lantaren.http.data.SetLockPasswordReq
import net.telrira.lib.ObservableViewModel

class LantaRenLockRoomPluginViewModel: ObservableViewModel() {

    // 当前房间的密码
    @Volatile
    private var password_: String? = null

    public fun getPassword(): String? = password_

    // 请求当前房间锁的状态并设置到password变量上
    public suspend fun reqCurRoomLockState(ownerId: String?) {
        if (ownerId.isNullOrEmpty()) {
            return
        }

        // Cleared before the request, so a failed call, an empty body or an exception leaves null
        // rather than an earlier room's password. Exceptions are not caught here and reach the
        // caller.
        password_ = null

        val api = LantaRenApi.getApi()

        val req = CurLockStateReq(ownerId)

        api.reqCurLockState(req)
            .bodyOrNull()
            ?.data
            ?.also {
                // Only state 1 keeps the returned password; any other state stores null.
                password_ =
                    if (it.state == 1) {
                        it.password
                    } else {
                        null
                    }
            }
    }

    public suspend fun reqSetLockPassword(ownerId: String?, pw: String?): Boolean {
        return try {
            if (ownerId.isNullOrEmpty()) {
                return false
            }

            val api = LantaRenApi.getApi()

            val req = SetLockPasswordReq(pw, ownerId)

            // Any non-null body counts as success and caches pw, whatever its content. A null body
            // returns false, and an exception returns false without touching the cache.
            api.reqSetLockPassword(req)
                .bodyOrNull()
                ?.also {
                    password_ = pw
                }
                ?.let { true }
                ?: let { false }
        } catch (e: Exception) {
            false
        }
    }
}
