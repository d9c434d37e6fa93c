/*
 * Makes the same memberLeaveGroup call as QuitImGroupSuspendCoroutine, with groupId and the cached
 * userId2, but drops what handleResponse yields and returns Unit; the scope is unused.
 */
package com.sysavik.module_av.mlvb.manager.liveroom

import com.sysavik.lib_common.bean.MemberGroupReq
import com.sysavik.lib_common.http.ext.handleResponse
import com.sysavik.lib_showme.service.profile.UserProfileCache
import app.video.ApiClient
import kotlinx.coroutines.CoroutineScope

internal class QuitImGroupUnitCoroutine(private val groupId: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = ApiClient.getCoroutinesService().memberLeaveGroup(
            MemberGroupReq(
                groupId,
                UserProfileCache.getInstance().userId2
            )
        )
        response.handleResponse()
    }
}
