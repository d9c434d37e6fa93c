package videobus

import videomode.VideoLayoutParams

/**
 * Bus interface (BusRegistry): the audience's video area takes a new layout (size and position), e.g.
 * when the voice room shows its video (NormalAudienceProcessPlugin applies it to the video views).
 */
interface VideoLayoutBus {
    fun onVideoLayoutChanged(size: VideoLayoutParams)
}
