/*
 * A suspending task that calls the multi-link HTTP API to destroy the stored session in the Anchor
 * role. Any exception propagates to the running coroutine.
 */
package com.sysavik.module_av.multilink

import com.sysavik.lib_common.bean.SytaToEntity
import com.sysavik.module_av.multilink.http.MultiLinkHttpHolder
import kotlinx.coroutines.CoroutineScope

internal class StopSytaToCoroutine(
    private val sessionId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MultiLinkHttpHolder.getApi().destroySytaTo(sessionId, SytaToEntity.SytaToRoleType.Anchor)
    }
}
