/*
 * When invoked, this suspend function object calls the multi-link API's destroySytaTo for its
 * session ID with the Normal role.
 */
package com.sysavik.module_av.multilink

import com.sysavik.lib_common.bean.SytaToEntity
import com.sysavik.module_av.multilink.http.MultiLinkHttpHolder
import kotlinx.coroutines.CoroutineScope

internal class DestroySytaToCoroutine(
    private val sessionId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The role is fixed here, so every caller destroys with Normal.
        MultiLinkHttpHolder.getApi().destroySytaTo(sessionId, SytaToEntity.SytaToRoleType.Normal)
    }
}
