package com.sysavik.communicate.msgchat.chatview

import titlebar.TitleBarConfig
import imageloader.ImageLoader
import com.learn.native_richtextpraser.RechangeDrawView

/**
 * Top-level shortcuts to the shared singletons, read fresh on each access.
 */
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
