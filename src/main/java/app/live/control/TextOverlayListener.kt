/*
 * Callbacks for overlay text with an immersive flag, and for taps.
 */
package app.live.control

interface TextOverlayListener {
    fun showText(text: String?, isImmersive: Boolean)
    fun onTap()
}
