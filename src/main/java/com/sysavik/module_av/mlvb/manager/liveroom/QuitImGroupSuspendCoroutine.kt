/*
 * Calls memberLeaveGroup on the coroutine service with groupId and the cached userId2, then
 * returns whatever handleResponse yields from the reply, which may be null. The scope argument is
 * not used.
 */
package com.sysavik.module_av.mlvb.manager.liveroom

import com.sysavik.lib_common.bean.MemberGroupReq
import com.sysavik.lib_common.http.BaseResponse2
import com.sysavik.lib_common.http.ext.handleResponse
import com.sysavik.lib_showme.service.profile.UserProfileCache
import app.video.ApiClient
import kotlinx.coroutines.CoroutineScope

internal class QuitImGroupSuspendCoroutine(private val groupId: String) :
    suspend (CoroutineScope) -> BaseResponse2? {
    override suspend fun invoke(scope: CoroutineScope): BaseResponse2? {
        val response = ApiClient.getCoroutinesService().memberLeaveGroup(
            MemberGroupReq(
                groupId,
                UserProfileCache.getInstance().userId2
            )
        )
        return response.handleResponse()
    }
}
