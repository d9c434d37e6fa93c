/*
 * Suspend block that, once run, hands the stored live show entity to the plugin so that watching
 * the live room begins.
 */
package com.sysavik.module_av.payroom.plugin.audience

import com.sysavik.lib_common.bean.LiveShowEntity
import kotlinx.coroutines.CoroutineScope

/**
 * 密码验证通过后执行的协程体
 */
class ApplyLockedEntryCoroutine(
    private val plugin: AudinecePayRoomPlugin,
    private val liveShowEntity: LiveShowEntity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        plugin.goLogicBeginLookLive(liveShowEntity)
    }
}
