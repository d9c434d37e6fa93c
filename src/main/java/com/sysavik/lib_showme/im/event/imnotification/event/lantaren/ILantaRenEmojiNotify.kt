/*
 * Callback handing an EmojiResource payload to a listener as its only argument.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

interface ILantaRenEmojiNotify {
    fun onLantaRenEmojiNotify(info: EmojiResource)
}
