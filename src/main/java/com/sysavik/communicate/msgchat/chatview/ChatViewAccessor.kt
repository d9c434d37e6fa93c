/*
 * Each property forwards to ChatStateStore or ChatPageController's shared instance. imageLoader
 * and logger stay null until withImageLoader or withLogger has been called on the controller.
 */
package com.sysavik.communicate.msgchat.chatview

import style.TitleBarConfig
import com.luck.picture.lib.engine.ImageEngine
import logger.ChatLogger

/**
 * Shortcuts to the shared singletons, read fresh on each access.
 */
object ChatViewAccessor {
val chatStore: ChatStateStore
    get() = ChatStateStore.instance

val imageLoader: ImageEngine?
    get() = ChatPageController.instance.imageLoader

val logger: ChatLogger?
    get() = ChatPageController.instance.logger


val titleBarConfig: TitleBarConfig
    get() = ChatPageController.instance.titleBarConfig
}
