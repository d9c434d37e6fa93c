/*
 * Acts as a rich-text node callback that accepts each parsed node and performs no action on it.
 */
package com.sysavik.module_av.mlvb.ui.floatview

import richtext.RichTextCodec.RichTextNode
import richtext.RichTextCodec.ViewNode

/**
 * 节点回调，对ViewNode不做额外处理
 */
internal object DanmakuEventFilter : (RichTextNode) -> Unit {
    override fun invoke(node: RichTextNode) {
        if (node is ViewNode) {

        }
    }
}
