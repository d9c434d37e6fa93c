/*
 * Receives open, pause, close, size and position changes for the small live video window.
 */
package liveplayer

interface LivePlayerListener {
    fun onPauseChanged(isPause: Boolean)
    fun onCloseAction(action: Int)
    fun onVideoOpenChanged(isOpen: Boolean)
    fun onVideoSizeChanged(normalWidth: Int, pkWidth: Int)
    fun onVideoPosChanged(x: Int, y: Int)
}
