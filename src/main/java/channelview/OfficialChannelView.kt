package channelview

/**
 * Bus interface (BusRegistry) for the official channel room's state as the audience sees it: a
 * programme playing, the gap between programmes, or a programme whose anchor has not started pushing.
 */
interface OfficialChannelView {
    fun showPlaying()

    fun showEmpty()

    fun showWaiting(avatar: String?, nickname: String?)
}
