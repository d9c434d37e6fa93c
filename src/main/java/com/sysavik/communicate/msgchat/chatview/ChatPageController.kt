/*
 * Keeps one shared chat page setup: image engine, logger, title bar config, bubble styles, peer
 * info and the listener that receives page events. The with-methods set the loader, logger and
 * title bar config and return the same controller so calls can be chained. Their setters are
 * private, so only those methods change these values. The title and loading state are held in
 * SafeLiveData for observers. The single instance is built lazily through the companion object.
 */
package com.sysavik.communicate.msgchat.chatview

import androidx.lifecycle.LifecycleOwner
import app.chat.MessageType
import com.sysavik.lib_common.util.SafeLiveData
import style.BubbleStyle
import style.TitleBarConfig
import com.luck.picture.lib.engine.ImageEngine
import logger.ChatLogger

/**
 * 聊天页面配置：图片加载、日志、标题栏样式及事件回调
 */
class ChatPageController {

    interface OnChatRoomActionListener {
        fun onSendMessage(msgChatType: MessageType, data: String, peerUid: String?)
        fun onResumeChatActivity()
        fun onCustomAction(type: Int, data: String)
        fun onMessageClick(message: ChatMessageInfo)
        fun onMessageAction(owner: LifecycleOwner?, message: ChatMessageInfo, jsonContent: String)
        fun onChatLoadEarlierMessage()
        fun onDestoryChatActivity(isReallyDestory: Boolean)
    }


    var logger : ChatLogger? = null
        private set
    var imageLoader: ImageEngine? = null
        private set
    var peerInfo: Pair<String?, String?>? = null
    var onChatRoomActionListener: OnChatRoomActionListener? = null
    private val emptyText = ""
    var titleBarConfig:TitleBarConfig = TitleBarConfig()
        private set
    var leftStyle: BubbleStyle = BubbleStyle()
    var rightStyle: BubbleStyle = BubbleStyle()

    /**
     * Read from ChatStateStore's shared instance on every access rather than stored in this
     * controller.
     */
    val chatStore: ChatStateStore
        get() = ChatStateStore.instance

    fun withImageLoader(imageLoader: ImageEngine): ChatPageController {
        this.imageLoader = imageLoader
        return this
    }
    fun withLogger(logger: ChatLogger): ChatPageController {
        this.logger = logger
        return this
    }

    val titleLiveData = SafeLiveData<String>()
   /**
    * Built only on first access.
    */
   val loadingState by lazy {
       SafeLiveData<Boolean>()
   }

    fun withTitleBarConfig(titleBarConfig: TitleBarConfig): ChatPageController {
        this.titleBarConfig = titleBarConfig
        return this
    }

    fun setTitle(title: String) {
        titleLiveData.postValue(title)
    }

    /**
     * Both accessors read the same lazy value, so they always return one controller; Kotlin's
     * default lazy is synchronized.
     */
    companion object ControllerHolder {
        private val lazyInstance = lazy { ChatPageController() }
        val instance : ChatPageController get() = lazyInstance.value
        fun getLazyInstance(): ChatPageController = lazyInstance.value
    }
}
