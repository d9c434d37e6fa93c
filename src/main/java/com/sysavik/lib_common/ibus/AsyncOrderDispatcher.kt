/*
 * Runs posted blocks one at a time on a background looper thread that each instance starts in
 * init. post returns at once.
 */
package com.sysavik.lib_common.ibus

import android.os.Handler
import android.os.HandlerThread

class AsyncOrderDispatcher {

    companion object

    private val handler: Handler

    init {
        // A single background thread keeps posted blocks in order
        val handlerThread = HandlerThread("IBusAsyncOrder")
        handlerThread.start()
        handler = Handler(handlerThread.looper)
    }

    fun post(block: () -> Unit) {
        handler.post {
            block()
        }
    }

}
