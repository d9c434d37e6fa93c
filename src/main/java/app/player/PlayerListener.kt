/*
 * Player callbacks for frame quality data, preparation, video size changes, stopping, completion,
 * errors and the first frame.
 */
package app.player

import app.push.StreamQualityData

interface PlayerListener {

    fun onFrameData(data: StreamQualityData)

    fun onPrepared();

    fun onVideoSizeChanged(width: Int, height: Int)

    fun onStopped();

    fun onCompletion();

    fun onError(errCode: Int, errInfo: String?)

    fun onFirstFrame()
}
