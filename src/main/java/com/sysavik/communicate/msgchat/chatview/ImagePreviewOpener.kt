/*
 * Opens a preview of every image message in the binder's adapter, starting at the clicked one.
 * Missing URLs become empty strings, so the URL and image indices stay aligned. A clicked image
 * not found by identity or content gives -1, which max turns into 0.
 */
package com.sysavik.communicate.msgchat.chatview

import com.sysavik.communicate.msgchat.imagemsg.ChatImageMessageBinder
import com.sysavik.communicate.msgchat.imagemsg.ImageMessage
import com.sysavik.lib_common.ibus.BusRegistry
import app.urls.UrlListCallback
import kotlin.math.max

class ImagePreviewOpener (
    private val binder: ChatImageMessageBinder
) : Function2<Int, ImageMessage, Unit> {
    override fun invoke(i: Int, data: ImageMessage) {
        val images = binder.adapter.items.filterIsInstance<ImageMessage>()
        // With no image messages, no preview is requested.
        if (images.isEmpty()) return
        val urls = images.map { it.imageData?.imgurl ?: "" }
        BusRegistry.create(UrlListCallback::class.java)
            .onUrlsLoaded(max(0, images.indexOfFirst { it === data || ChatImageMessageBinder.areContentsTheSame(it, data) }), urls)
    }
}
