package events

/**
 * Bus interface (BusRegistry) asking the streamer's push plugin to open the cover dialog of its
 * preview panel (PushStreamPlugin).
 */
interface LiveShowJoinPoint {
    fun onShowCoverDialog()
}
