/*
 * Forwards each FrameListener callback to the wrapped listener and drops the call when it is null.
 * The class is open, so subclasses can override single callbacks.
 */
package app.player

import app.push.StreamQualityData

open class FrameListenerProxy(
    private val listener: FrameListener? = null
) : FrameListener {

    override fun onFrameData(data: StreamQualityData) {
        listener?.onFrameData(data)
    }

    override fun onStart() {
        listener?.onStart()
    }

    override fun onStop() {
        listener?.onStop()

    }

    override fun onPause() {
        listener?.onPause()
    }

    override fun onEnd() {
        listener?.onEnd()
    }
}
