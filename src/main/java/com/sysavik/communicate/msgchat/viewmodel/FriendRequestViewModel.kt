/*
 * Backs a friend-request screen by paging stored requests from the local database, answering
 * requests and reading or setting the contact-add flag over HTTP, and relaying pushed requests
 * from EventBus, with every result published through SafeLiveData. It registers with EventBus when
 * created and unregisters in onCloseComplete. Paging keeps its cursor in lastRequestTime and
 * loadedCount across calls, so a call with loadMore false must come first to set them.
 */
package com.sysavik.communicate.msgchat.viewmodel

import app.chat.FriendRequest
import com.sysavik.communicate.msgchat.MsgChatModule
import com.sysavik.communicate.msgchat.RelationshipBus
import com.sysavik.communicate.msgchat.database.MsgChatDB
import com.sysavik.communicate.msgchat.http.MsgChatHttpHolder
import com.sysavik.lib_common.util.SafeLiveData
import chatevent.FriendRequestUpdateEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.await
import net.telrira.lib.viewModelScope
import org.greenrobot.eventbus.ThreadMode

class FriendRequestViewModel : ObservableViewModel() {

    val friendRequests by lazy { SafeLiveData<List<FriendRequest>>() }
    val updatedRequest by lazy { SafeLiveData<FriendRequest>() }
    val newRequest by lazy { SafeLiveData<FriendRequest>() }
    val contactAddStatus by lazy { SafeLiveData<Int>() }

    init {
        EventBus.getDefault().register(this)
    }

    // Paging cursor: receive time of the last loaded page and how many requests with that time are already loaded
    @Volatile
    private var lastRequestTime: Long = 0
    @Volatile
    private var loadedCount: Int = 0

    override fun onCloseComplete() {
        super.onCloseComplete()
        EventBus.getDefault().unregister(this)
    }

    fun actionFriendRequest(friendRequest: FriendRequest, status: Int) {
        val uid = friendRequest.peerUid ?: return
        viewModelScope.launch {
            val response = await(MsgChatHttpHolder.api.receiveFriendRequest(uid, status))
            response ?: return@launch
            val result = response.body() ?: return@launch
            // The request is updated and posted only on a successful response; status 1 also
            // refreshes the relationship with that peer.
            if (response.isSuccessful) {
                friendRequest.status = status
                updatedRequest.postValue(friendRequest)
                if (status == 1) {
                    RelationshipBus.refreshRelationship(uid)
                }
            }
        }
    }

    fun getContactAdd() {
        viewModelScope.launch {
            val response = await(MsgChatHttpHolder.api.getContactAdd())
            response ?: return@launch
            val result = response.body() ?: return@launch
            if (response.isSuccessful) {
                contactAddStatus.postValue(result.data)
            }
        }
    }

    /**
     * ASYNC delivery runs this off the main thread, so postValue is used.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onReceiveNewFriendRequest(event: FriendRequestUpdateEvent) {
        newRequest.postValue(event.friendRequest)
    }

    fun loadFriendRequests(loadMore: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val loadTime = if (loadMore) {
                lastRequestTime
            } else {
                // A fresh load restarts the cursor at the current server time with nothing
                // skipped.
                loadedCount = 0
                lastRequestTime = MsgChatModule.getServerTime()
                lastRequestTime
            }

            // Asks for 20 requests from loadTime on, skipping loadedCount that share that time.
            // Example: a page ending with 3 requests at time T, where T differs from loadTime,
            // sets lastRequestTime to T and loadedCount to 3, so the next page skips those 3.
            val result = MsgChatDB.loadFriendRequests(loadTime, 20, loadedCount)
            if (result.isNotEmpty()) {
                // 有加载到数据
                val loadMoreTime = result.last().receiveDate
                if (loadTime == loadMoreTime) {
                    // 没有跳过以前的时间
                    loadedCount += result.count { it.receiveDate == loadTime }
                } else {
                    loadedCount = result.count { it.receiveDate == loadMoreTime }
                    lastRequestTime = loadMoreTime
                }
            }
            // Posted even when empty, so observers also receive an empty page.
            friendRequests.postValue(result)
        }
    }

    fun setContactAdd(status: Int) {
        viewModelScope.launch {
            val response = await(MsgChatHttpHolder.api.setContactAdd(status))
            response ?: return@launch
            if (!response.isSuccessful) {
                // On failure it posts the other of 0 and 1: requesting 1 posts 0.
                contactAddStatus.postValue((status + 1) % 2)
            }
        }
    }

    companion object {
    }
}
