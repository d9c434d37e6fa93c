package com.sysavik.communicate.msgchat.chatview

import style.TitleBarConfig
import com.luck.picture.lib.engine.ImageEngine as ImageLoader
import logger.ChatLogger as RechangeDrawView

/**
 * Shortcuts to the shared singletons, read fresh on each access.
 */
object ChatViewAccessor {
val chatStore: ChatStateStore
    get() = ChatStateStore.instance

/**
 * Null until withImageLoader has been called on the shared controller.
 */
val imageLoader: ImageLoader?
    get() = ChatPageController.instance.imageLoader

val logger: RechangeDrawView?
    get() = ChatPageController.instance.logger


val titleBarConfig: TitleBarConfig
    get() = ChatPageController.instance.titleBarConfig
}
