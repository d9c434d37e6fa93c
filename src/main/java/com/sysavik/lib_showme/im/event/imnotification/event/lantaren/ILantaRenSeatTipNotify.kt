/*
 * Callback receiving a seat tip notification event as its only argument.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

interface ILantaRenSeatTipNotify {
    fun onLantaRenSeatTipNotify(event:LantaRenSeatTipNotificationEvent)
}
