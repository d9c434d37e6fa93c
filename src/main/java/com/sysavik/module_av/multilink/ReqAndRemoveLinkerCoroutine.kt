/*
 * This suspend function object requests mix session IDs for the audience room's user over the
 * multi-link API, then passes any returned items to LinkerCleanupCoroutine on the UI thread.
 */
package com.sysavik.module_av.multilink

import com.sysavik.lib_common.http.ext.parseResponse
import com.sysavik.lib_common.util.sureCallInUI
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.multilink.http.MultiLinkHttpHolder
import com.sysavik.module_av.multilink.http.data.ReqMixSessionIdResp
import kotlinx.coroutines.CoroutineScope

/**
 * 请求混流会话ID列表，拿到后切到UI线程执行连麦者清理
 */
internal class ReqAndRemoveLinkerCoroutine(
    private val plugin: AudienceMultiLinkPlugin
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws unless the plugin's activity is a LiveRoomAudienceActivity, and a null
        // roomInfo, liveShow or user sends null as the user ID.
        val data =
            MultiLinkHttpHolder.getApi().reqMixSessionId((plugin.activity as LiveRoomAudienceActivity).roomInfo?.liveShow?.user?.userId)
                .parseResponse<ReqMixSessionIdResp>()
        // If the response parses to null or has no items, no cleanup is scheduled.
        data?.items?.let {
            sureCallInUI(LinkerCleanupCoroutine(plugin, it))
        }
    }
}
