/*
 * Callbacks for showing, selecting, subtitling, tipping and hiding player controls.
 */
package app.live.control

interface PlayerControlListener {
    fun setVisible(show: Boolean)
    fun selectIndex(index: Int)
    fun showSubtitle(text: String?)
    fun showTip(text: String?)
    fun onHide()
}
