package com.sysavik.communicate.msgchat.chatview

/**
 * Read-only view of one chat message handed to the chat list, click and action callbacks.
 */
interface ChatMessageInfo {
    fun getAvatarUrl(): String
    fun getSenderId(): String?
    fun isOwnMessage(): Boolean

    /**
     * 2 = sent, 1 = failed, 0 = sending
     */
    fun getSendStatus(): Int
    fun data(): String

    /**
     * Null means no style (send fail code) is attached.
     */
    fun getStyleId(): Int?
    fun getViewType(): Int
    fun getTimestamp(): Long
}
