/*
 * Shares chat state through five NoDropLiveData channels: current message, message list, pending
 * messages, a status update and an error text. Each post method wraps one channel's postValue, and
 * postStatus builds a MessageStatusInfo from the id and status. One shared instance is created
 * lazily.
 */
package com.sysavik.communicate.msgchat.chatview

import com.sysavik.communicate.msgchat.MsgChatHolder
import com.sysavik.lib_common.livedata.NoDropLiveData
import msgstatus.MessageStatusInfo

class ChatStateStore {
    val currentMessage = NoDropLiveData<MsgChatHolder>()
    val messages = NoDropLiveData<Collection<MsgChatHolder>>()
    val pendingMessages = NoDropLiveData<Collection<MsgChatHolder>>()
    val messageStatus = NoDropLiveData<MessageStatusInfo>()
    val errorMessage = NoDropLiveData<String>()


    fun postMessages(messages: Collection<MsgChatHolder>) {
        this.messages.postValue(messages)
    }
    fun postMessage(message: MsgChatHolder) {
        this.currentMessage.postValue(message)
    }
    fun postPendingMessages(messages: Collection<MsgChatHolder>) {
        this.pendingMessages.postValue(messages)
    }
    /**
     * Pending messages are reset through postOnMainThread, while the other four use postValue.
     * Every observer then receives null and must handle it.
     */
    fun clear() {
        pendingMessages.postOnMainThread(null)
        currentMessage.postValue(null)
        messages.postValue(null)
        messageStatus.postValue(null)
        errorMessage.postValue(null)
    }

    fun postError(errorMsg: String) {
        errorMessage.postValue(errorMsg)
    }

    /**
     * For example, postStatus("m1", 2) posts MessageStatusInfo("m1", 2).
     */
    fun postStatus(messageId: String, status: Int) {
        messageStatus.postValue(MessageStatusInfo(messageId, status))
    }

    companion object StoreHolder {
        private val lazyInstance = lazy { ChatStateStore() }
        val instance : ChatStateStore get() = lazyInstance.value
        fun getLazyInstance(): ChatStateStore = lazyInstance.value
    }
}
