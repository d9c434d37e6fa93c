package com.sysavik.module_av.square.database

import app.event.DraftHolder
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.lib_showme.im.event.imnotification.event.square.SquareRewardNotificationEvent
import com.sysavik.lib_showme.service.profile.UserProfileCache
import kotlinx.coroutines.launch
import net.telrira.lib.getMainScope
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Square message counts for the message tab: opens the logged-in user's square message store, stores
 * the reward notices received in it and posts the number of unread praises, comments and rewards in it.
 */
object MsgSquareBus {
    @JvmField
    val instance: MsgSquareBus = this

    val allUnreadCount = SafeLiveData<Int>()
    private var uid = ""

    init {
        EventBus.getDefault().register(this)
        if (UserProfileCache.getInstance().isLoggedIn()) {
            onLogin(DraftHolder().apply { draft = UserProfileCache.getInstance().uid })
        }
    }

    /** Each user has a store of their own; the same uid logging in again keeps it open. */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onLogin(holder: DraftHolder) {
        if (holder.draft.isNotEmpty() && uid != holder.draft) {
            uid = holder.draft
            MsgSquareDB.openDb(uid) { getMainScope().launch { updateUnreadCounts() } }
        }
    }

    /** A reward on one of the user's posts, as SquareMsgHandler posts it: stored in the user's store, then counted. */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onReward(event: SquareRewardNotificationEvent) {
        getMainScope().launch(block = OnRewardEventCoroutine(event))
    }

    suspend fun updateUnreadCounts() {
        allUnreadCount.postValue(
            MsgSquareDB.getUnreadPraiseCount() + MsgSquareDB.getUnreadCommentCount() + MsgSquareDB.getUnreadRewardCount()
        )
    }

    suspend fun loadUnreadCounts() = updateUnreadCounts()

    /** Recounts after a list was marked read. */
    suspend fun markAllRead() = updateUnreadCounts()
}
