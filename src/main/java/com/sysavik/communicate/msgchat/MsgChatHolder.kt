/*
 * Base for chat display holders: it wraps a message and offers optional hooks for preparing
 * resources and notifying the UI.
 */
package com.sysavik.communicate.msgchat

import app.chat.ChatMessage

abstract class MsgChatHolder(val msgChat: ChatMessage) {
    open fun onPrepare() {}

    /**
     * 默认不做任何事，子类自行决定何时调用 notifyUi
     */
    open suspend fun notifyUiAndAwait(notifyUi: () -> Unit) {}
}
