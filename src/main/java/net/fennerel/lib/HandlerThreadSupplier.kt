/*
 * Function object that creates, starts and returns a new HandlerThread each time it is invoked.
 */
package net.fennerel.lib

import android.os.HandlerThread

internal object HandlerThreadSupplier : (() -> HandlerThread) {
    override fun invoke(): HandlerThread {
        val handlerThread = HandlerThread("MVTA")
        handlerThread.start()
        return handlerThread
    }
}
