/*
 * Suspending block that follows a target user from the live room. When the call returns data, it
 * updates that person's relation in the view.
 */
package com.sysavik.module_av.mlvb.ui.presenter

import android.text.TextUtils
import com.sysavik.lib_common.bean.RelationshipDetail
import com.sysavik.lib_common.bean.RelationshipFollowReq
import com.sysavik.lib_common.http.ext.extractData
import com.sysavik.lib_showme.service.followservice.FollowService
import com.sysavik.lib_showme.service.profile.UserProfileCache
import kotlinx.coroutines.CoroutineScope

internal class RelationshipFollowCoroutine(
    private val req: RelationshipFollowReq,
    private val sensorType: String?,
    private val presenter: LiveRoomPresenter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Compares the target with the signed-in user's id. TextUtils.equals is null-safe, and two
        // null ids also count as equal, so the request is skipped.
        if (TextUtils.equals(UserProfileCache.getInstance().userId2, req.targetId)) {
            // 关注自己，无需请求
            return
        }
        // A null sensorType is sent as an empty string. A null reply ends the block without
        // touching the view.
        val it = FollowService.instance
            .loginAndFollow(sensorType ?: "", req)

        if (it == null) {
            return
        }

        // If extractData yields null, the block also ends silently.
        val result: RelationshipDetail? = it.extractData()
        if (result == null) {
            return
        }

        (presenter.mView as ILiveRoomView).updatePersonDetailRelation(req.targetId, result.detail)
    }
}
