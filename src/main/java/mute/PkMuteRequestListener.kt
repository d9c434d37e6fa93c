package mute

/**
 * Bus interface (BusRegistry): the streamer switched the PK peer's sound off (mute = true) or on in
 * the PK dialog; StreamerPkMutePlugin sends it to the server.
 */
interface PkMuteRequestListener {
    fun onReqMute(mute: Boolean)
}
