package model

/** RTMP push address and stream code shown on the OBS live page. */
data class ObsRtmpData(val rtmpUrl: String, val streamerCode: String)
