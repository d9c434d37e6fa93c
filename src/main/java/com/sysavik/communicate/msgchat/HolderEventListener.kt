/*
 * Callback contract through which a refreshed chat holder is reported to listeners.
 */
package com.sysavik.communicate.msgchat

interface HolderEventListener {
    fun onHolderEvent(holder: MsgChatHolder)
}
