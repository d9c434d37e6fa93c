/*
 * Suspend block that makes the plugin exit the room after password verification throws an
 * exception.
 */
package com.sysavik.module_av.payroom.plugin.audience

import kotlinx.coroutines.CoroutineScope

/**
 * 错误后的清理协程体
 *
 * 密码验证异常后执行的清理操作。
 */
class ErrorCleanupCoroutine(private val plugin: AudinecePayRoomPlugin) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        plugin.goLogicExitRoom()
    }
}
