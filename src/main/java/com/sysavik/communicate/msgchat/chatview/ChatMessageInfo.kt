package com.sysavik.communicate.msgchat.chatview

/**
 * Read-only view of one chat message handed to click and action callbacks.
 */
interface ChatMessageInfo {
    fun messageId(): String
    fun senderId(): String?
    fun isSelf(): Boolean
    fun type(): Int
    fun data(): String
    /**
     * Null means no error code is attached.
     */
    fun errorCode(): Int?
    fun status(): Int
    fun timestamp(): Long
}
