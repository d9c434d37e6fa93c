package com.sysavik.module_av.payroom.plugin.audience

import com.sysavik.lib_common.http.ext.bodyOrNull
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.payroom.http.PayRoomApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import log.Logger

/**
 * 请求房间信息的协程体: loads the room, then runs the lock, password and pay checks its type
 * asks for (payRoomType 2 pay, 3 password, 4 both) before the audience starts watching.
 */
class RequestPayRoomInfo(
    private val plugin: AudinecePayRoomPlugin,
    private val userId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // the user's own voice room, opened from the home page's menu (LiveRoomRouteBuilder.enableMyLantaRen), is
        // created by this load
        val myVoiceRoom = plugin.activity.intent?.getBooleanExtra("live_room_myvoiceroom", false) == true &&
            userId == UserProfileCache.getInstance().userId2
        val resp = try {
            PayRoomApi.api.reqPayRoomInfo(userId, if (myVoiceRoom) true else null).bodyOrNull()
        } catch (e: Exception) {
            Logger.error("AudinecePayRoomPlugin", "load room failed", e)
            null
        }
        withContext(Dispatchers.Main) {
            if (resp == null || !resp.isSuccess) {
                plugin.handleRoomError(resp, userId)
                return@withContext
            }
            val show = resp?.detail ?: return@withContext
            if (plugin.handleLockRoom(show)) return@withContext
            val type = show.payRoomType
            val entered = (type != 3 && type != 4 || plugin.goLogicPasswordRoom(show, userId))
                    && (type != 2 && type != 4 || plugin.goLogicPayRoom(show, userId))
            if (entered) plugin.goLogicBeginLookLive(show) else plugin.goLogicExitRoom()
        }
    }
}
