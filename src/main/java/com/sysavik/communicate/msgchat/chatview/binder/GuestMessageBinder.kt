/*
 * Binds chat messages that isOwnMessage() reports as not the user's own, using the guest layout.
 * All field binding comes from ChatMessageBinder, and OwnMessageBinder takes the other half of
 * messages.
 */
package com.sysavik.communicate.msgchat.chatview.binder

import android.view.ViewGroup
import com.sysavik.communicate.R
import com.sysavik.communicate.msgchat.chatview.ChatMessageInfo
import net.fennerel.lib.ItemViewHolder

class GuestMessageBinder(onActionListener : ChatMessageBinder.ActionListener?) : ChatMessageBinder(onActionListener) {
    override fun accepts(anyData: Any): Boolean {
        return anyData is ChatMessageInfo && !anyData.isOwnMessage()
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<out ChatMessageInfo> {
        return ChatMessageBinder.ViewHolder(inflateView(parent, R.layout.communicate_item_chat_guest))
    }
}
