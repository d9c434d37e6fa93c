/*
 * Suspend block that makes the plugin exit the room when password verification ends without
 * success.
 */
package com.sysavik.module_av.payroom.plugin.audience

import kotlinx.coroutines.CoroutineScope

/**
 * 密码验证未通过时执行的清理协程体
 */
class DismissCleanupCoroutine(private val plugin: AudinecePayRoomPlugin) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        plugin.goLogicExitRoom()
    }
}
