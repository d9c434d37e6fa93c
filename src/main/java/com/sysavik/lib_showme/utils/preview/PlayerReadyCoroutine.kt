/*
 * Tells the view's player listener that the player is ready, if one is set.
 */
package com.sysavik.lib_showme.utils.preview

internal class PlayerReadyCoroutine(private val view: EleVideoPlayerView) {
    fun run() {
        view.playerListener?.onPlayerReady()
    }
}
