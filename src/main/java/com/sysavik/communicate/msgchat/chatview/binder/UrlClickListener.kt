/*
 * Opens links clicked in message rich text through Router, using the context of the holder's
 * content view.
 */
package com.sysavik.communicate.msgchat.chatview.binder

import net.weltevo.runtime.Router
import richtext.callback.LinkClickListener

class UrlClickListener internal constructor(private val holder: ChatMessageBinder.ViewHolder) : LinkClickListener {
    override fun onLinkClicked(url: String) {
        Router(url, holder.tvMomentContent.context).open()
    }
}
