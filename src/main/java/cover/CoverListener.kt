package cover

/**
 * Bus interface (BusRegistry) of the audience room's cover and loading status (NormalAudienceCoverPlugin):
 * the process plugins report the cover url, the cover's visibility and the pull's loading status.
 */
interface CoverListener {
    fun setCoverVisible(isShow: Boolean)

    fun onCoverUrlChanged(url: String)

    fun hideCover()

    fun onLoadingStatusChanged(status: Int)

    /** Bus interface: the loading status view asks the screen tagged tag to load the room again. */
    interface Action {
        fun refresh(tag: String?)
    }
}
