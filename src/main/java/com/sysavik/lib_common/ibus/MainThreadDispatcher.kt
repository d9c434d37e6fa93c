/*
 * Hands blocks to the app's main-thread post helper.
 */
package com.sysavik.lib_common.ibus

import app.thread.main.post as mainPost

class MainThreadDispatcher {
    fun post(block: () -> Unit) {
        mainPost(block)
    }
}
