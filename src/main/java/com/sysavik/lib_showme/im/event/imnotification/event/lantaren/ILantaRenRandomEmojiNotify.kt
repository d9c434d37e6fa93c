/*
 * Callback receiving a random emoji notification event as its only argument.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

interface ILantaRenRandomEmojiNotify {
    fun onLantaRenRandomEmojiNotify(event:LantaRenRandomEmojiNotificationEvent)
}
