/*
 * On a link click, forwards the url to the ImageLoadListener created through the bus registry. The
 * node parameter currently held in the shared reference goes with it and may be null.
 */
package com.sysavik.module_av.mlvb.ui.floatview

import com.sysavik.lib_common.ibus.BusRegistry
import java.util.concurrent.atomic.AtomicReference
import richtext.RichTextCodec.MapNode as NodeParam
import richtext.callback.LinkClickListener

/**
 * 监听link，连同节点参数转发给ImageLoadListener
 */
class UrlLoadListener internal constructor(private val nodeRef: AtomicReference<NodeParam?>) : LinkClickListener {
    override fun onLinkClicked(url: String) {
        BusRegistry.create(FloatViewTopDanmakuView.ImageLoadListener::class.java).onImageLoad(url, nodeRef.get())
    }
}
