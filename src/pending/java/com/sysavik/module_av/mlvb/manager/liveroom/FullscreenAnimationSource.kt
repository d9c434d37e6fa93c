/*
 * Supplies the stored gift position string as the fullscreen animation URL.
 */
package com.sysavik.module_av.mlvb.manager.liveroom

import app.im.comment.AnimateEvent

class FullscreenAnimationSource(private val giftPosition: String) : AnimateEvent {

    override fun getFullscreenAnimationUrl(): String = giftPosition
}
