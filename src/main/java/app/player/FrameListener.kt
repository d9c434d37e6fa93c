/*
 * Callbacks for per-frame stream quality data and playback lifecycle events.
 */
package app.player

import app.push.StreamQualityData

interface FrameListener {

    fun onFrameData(data: StreamQualityData)

    fun onStart()

    fun onStop()

    fun onPause()

    fun onEnd()
}
