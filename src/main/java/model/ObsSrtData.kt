package model

/** SRT push address shown on the OBS live page. */
data class ObsSrtData(val srtUrl: String)
