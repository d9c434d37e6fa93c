package com.sysavik.lib_common.util

import com.blankj.utilcode.util.ClipboardUtils

/** Puts text on the system clipboard. */
object ClipboardUtil {
    fun copy(text: CharSequence?) {
        ClipboardUtils.copyText(text)
    }

    fun copyTextToClipboard(text: CharSequence?) = copy(text)
}
