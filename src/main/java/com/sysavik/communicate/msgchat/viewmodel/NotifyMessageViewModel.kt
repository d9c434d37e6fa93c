/*
 * Feeds the notification-message screen: each public method starts a coroutine in viewModelScope
 * that loads data and posts it to a LiveData the UI observes. Friend-request changes pushed over
 * EventBus also land in friendRequestCountLiveData. Registration happens at construction and must
 * be matched by the unregister in onCloseComplete.
 */
package com.sysavik.communicate.msgchat.viewmodel

import app.chat.FriendRequest
import com.sysavik.communicate.msgchat.FriendRequestBus
import com.sysavik.lib_common.bean.NotifyMessageOverviewResponse
import com.sysavik.lib_common.http.ext.parseResponse
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.module_av.square.database.MsgSquareBus
import chatevent.FriendRequestAddedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.video.ApiClient
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import org.greenrobot.eventbus.ThreadMode
import app.session.model.SimpleSessionBean

class NotifyMessageViewModel : ObservableViewModel() {
    val overviewLiveData = SafeLiveData<NotifyMessageOverviewResponse>()

    val friendRequestCountLiveData = SafeLiveData<Pair<FriendRequest?, Int>>()

    private val squareUnreadLiveData = SafeLiveData<SimpleSessionBean>()

    init {
        // Registering in init means each instance receives FriendRequestAddedEvent from creation;
        // without the unregister below, the bus would keep holding this object after close.
        EventBus.getDefault().register(this)
    }

    override fun onCloseComplete() {
        super.onCloseComplete()
        EventBus.getDefault().unregister(this)
    }

    fun getLastFriendRequest() {
        viewModelScope.launch {
            val last = FriendRequestBus.getLastFriendRequest()
            val totalCount = FriendRequestBus.getUnActionCount()
            // Both reads finish before a single post, so observers get the latest request and its
            // count together as one pair.
            friendRequestCountLiveData.postValue(last to totalCount)
        }
    }
    fun getNotifyMessageOverView() {
        viewModelScope.launch {
            // A null service result or a null parse result skips the post, leaving the previous
            // overview in place.
            ApiClient.getCoroutinesService().getNotifyMessageOverView()?.parseResponse()?.let {
                overviewLiveData.postValue(it)
            }
        }
    }

    fun querySquareUnreadCount() {
        viewModelScope.launch {
            MsgSquareBus.instance.loadUnreadCounts()
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onFriendRequestActionCountEvent(event: FriendRequestAddedEvent) {
        // ASYNC delivery runs this off the main thread, hence the post; the event's second is the
        // request and its first the count, swapped into the pair's order.
        friendRequestCountLiveData.postValue(event.second to event.first)
    }
}
