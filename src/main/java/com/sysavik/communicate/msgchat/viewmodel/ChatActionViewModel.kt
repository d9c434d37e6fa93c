/*
 * Runs relationship actions for the chat screen (blocking, deleting a friend, following,
 * unfollowing and checking relationships) as coroutines in the view model scope, and reports their
 * results through live data. Each method starts one request and posts a value only when the
 * response, or its parsed body, is present. When that is missing, observers get nothing. The
 * follow check, follow and unfollow all post to the same relationshipDetail, while the friend
 * check posts to the shared ChatPageController instead.
 */
package com.sysavik.communicate.msgchat.viewmodel

import com.sysavik.communicate.msgchat.RelationshipBus
import com.sysavik.communicate.msgchat.chatview.ChatPageController
import com.sysavik.communicate.msgchat.http.MsgChatHttpHolder
import com.sysavik.lib_common.aop.debounce.Debounce
import com.sysavik.lib_common.bean.RelationshipDetail
import com.sysavik.lib_common.bean.RelationshipFollowReq
import com.sysavik.lib_common.bean.RelationshipUnFollowReq
import com.sysavik.lib_common.http.BaseResponse2
import com.sysavik.lib_common.http.ext.parseBody
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.lib_showme.service.followservice.FollowService
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import app.video.ApiClient

class ChatActionViewModel : ObservableViewModel() {

    /**
     * Created on first access and holds the result of blockUser, which can be false when the
     * server reports failure.
     */
    val blockState by lazy { SafeLiveData<Boolean>() }
    val relationshipDetail by lazy { SafeLiveData<RelationshipDetail>() }
    val deleteFriendState by lazy { SafeLiveData<Boolean>() }

    fun blockUser(targetId: String) {
        viewModelScope.launch {
            val response = ApiClient.getCoroutinesService().addBlocking(targetId)
            response?.parseBody<BaseResponse2>()?.let {
                // A null response or parsed body posts nothing, so observers never hear about that
                // case.
                blockState.postValue(it.isSuccess())
            }
        }
    }

    fun deleteFriend(targetId: String) {
        viewModelScope.launch {
            val response = MsgChatHttpHolder.api.deleteFriend(targetId)
            // Unsuccessful responses post nothing, so deleteFriendState only ever receives true.
            if (response.isSuccessful) {
                // The shared bus is updated before the local state is posted.
                RelationshipBus.deleteRelationship(targetId)
                deleteFriendState.postValue(true)
            }
        }
    }

    fun followRelationshipCheck(targetId: String) {
        viewModelScope.launch {
            val response = ApiClient.getCoroutinesService().relationshipCheck(targetId)
            response?.parseBody<RelationshipDetail>()?.let {
                relationshipDetail.postValue(it)
            }
        }
    }

    fun friendRelationshipCheck(targetId: String) {
        viewModelScope.launch {
            val response = MsgChatHttpHolder.api.friendCheck(targetId)
            // Both the HTTP status and the body's own success flag must pass. The value posted is
            // true only when data is exactly true, so false or null data posts false.
            if (response.isSuccessful && response.body()?.isSuccess() == true) {
                ChatPageController.instance.loadingState.postValue(response.body()?.data == true)
            }
        }
    }

    @Debounce
    fun relationshipFollow(sensorType: String, req: RelationshipFollowReq) {
        viewModelScope.launch {
            // All three writers to relationshipDetail post whichever response arrives last,
            // regardless of the order the calls were made.
            val response = FollowService.instance.reqFollowSuspend(sensorType, req)
            response?.parseBody<RelationshipDetail>()?.let {
                relationshipDetail.postValue(it)
            }
        }
    }

    @Debounce
    fun relationshipUnFollow(req: RelationshipUnFollowReq) {
        viewModelScope.launch {
            val response = FollowService.instance.reqUnFollowSuspend(req)
            response?.parseBody<RelationshipDetail>()?.let {
                relationshipDetail.postValue(it)
            }
        }
    }

}
