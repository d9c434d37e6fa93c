package com.sysavik.lib_common.ibus

import app.thread.main.MainThread2

class MainThreadDispatcher {
    fun post(block: () -> Unit) {
        MainThread2.mainPost(block)
    }
}
