package handler

import app.sytato.SytaToInfo

/** Told when the link-mic sessions of the room change: the current map and its size before the change. */
interface LinkMicSizeHandler {
    fun onSytaToSizeChange(map: Map<String, SytaToInfo>, lastSize: Int)
}
