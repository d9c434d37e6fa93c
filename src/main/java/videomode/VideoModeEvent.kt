package videomode

/**
 * Bus interface (BusRegistry) told by LiveVideoModeLayout each time it lays its videos out: mode 1 while
 * the two PK videos show, 0 for one video, with the size it applies.
 */
interface VideoModeEvent {
    fun onModeChanged(mode: Int, size: VideoLayoutParams)
}
