/*
 * Sends follow and unfollow requests for a user and reports the outcome in two ways. followState
 * is true while a request runs and false once it ends. A RelationChangeEvent goes to the default
 * EventBus with the returned relationship detail, or RelationType.NotYet as a string when the
 * response or its body is null. Following runs on the main dispatcher, while unfollowing runs on
 * IO and needs a logged-in user.
 */
package com.sysavik.lib_showme.square.vm

import com.sysavik.lib_common.bean.RelationshipDetail
import com.sysavik.lib_common.bean.RelationshipFollowReq
import com.sysavik.lib_common.bean.RelationshipUnFollowReq
import com.sysavik.lib_common.http.ext.bodyOrNull
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.lib_showme.service.followservice.FollowService
import com.sysavik.lib_showme.service.profile.UserProfileCache
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.profile.RelationType
import app.event.RelationChangeEvent
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope

class UserRelationViewModel : ObservableViewModel() {


    fun followUser(sensorType: String, sourceType: String,userId :String) {
        viewModelScope.launch(Dispatchers.Main) {
            followState.postValue(true)
            val resp = FollowService.instance.loginAndFollow(
                sensorType,
               RelationshipFollowReq(userId, sourceType, UserProfileCache.getInstance().getUserId2(), UserProfileCache.getInstance().getUserId2())
            )
            val followR = resp?.bodyOrNull<RelationshipDetail>()?.detail
            // A null response still posts an event, so listeners always receive a state.
            val newStat = followR ?: RelationType.NotYet.toString()
            // Broadcast the new relationship state so other screens can refresh
            EventBus.getDefault().post(RelationChangeEvent(userId, newStat))
            followState.postValue(false)
        }
    }
    /**
     * Created lazily on first access, starting at false.
     */
    val followState: SafeLiveData<Boolean> by lazy{ SafeLiveData(false) }

    fun unfollowUser(userId: String) {
        // Returns silently: no busy state and no event.
        if (!UserProfileCache.getInstance().isLoggedIn()) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            followState.postValue(true)
            val unfollow = FollowService.instance.reqUnFollowSuspend(RelationshipUnFollowReq(userId, UserProfileCache.getInstance().getUserId2()))
            val followR = unfollow?.bodyOrNull<RelationshipDetail>()?.detail
            val newStat = followR ?: RelationType.NotYet.toString()
            EventBus.getDefault().post(RelationChangeEvent(userId, newStat))
            followState.postValue(false)
        }
    }
}
