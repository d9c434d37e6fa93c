/*
 * Removes each selected holder from the activity's adapter, clears the store's pending messages by
 * posting null, and then stops the pull-to-refresh spinner.
 */
package com.sysavik.communicate.msgchat.chatview

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sysavik.communicate.R
import com.sysavik.communicate.msgchat.MsgChatHolder

class MessageListUpdater(
    private val  selectedHolders: Collection<MsgChatHolder>,
    private val activity: ChatActivity
) : () -> Unit {
    override fun invoke() {
        for (item in selectedHolders) {
            activity.adapter.removeItem(item)
        }
        ChatViewAccessor.chatStore.pendingMessages.postValue(null)
        activity.findViewById<SwipeRefreshLayout>(R.id.refresh_view).isRefreshing =
            false
    }


}
