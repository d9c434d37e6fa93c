/*
 * Forwards each PlayerListener callback to a delegate. Unlike FrameListenerProxy, this delegate
 * can be replaced or cleared at runtime through setListener.
 */
package app.player

import app.push.StreamQualityData

open class PlayerListenerProxy(
    private var listener: PlayerListener? = null
) : PlayerListener {

    override fun onFrameData(data: StreamQualityData) {
        listener?.onFrameData(data)
    }

    override fun onPrepared() {
        listener?.onPrepared()
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
        listener?.onVideoSizeChanged(width, height)
    }

    override fun onStopped() {
        listener?.onStopped()
    }

    override fun onCompletion() {
        listener?.onCompletion()
    }

    /**
     * Passing null detaches the delegate, and every later callback then does nothing until a new
     * listener is set.
     */
    fun setListener(listener: PlayerListener?) {
        this.listener = listener
    }

    override fun onError(errCode: Int, errInfo: String?) {
        listener?.onError(errCode, errInfo)
    }

    override fun onFirstFrame() {
        listener?.onFirstFrame()
    }
}
