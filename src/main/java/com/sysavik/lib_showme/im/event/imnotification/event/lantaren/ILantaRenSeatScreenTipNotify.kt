/*
 * Callback receiving a seat screen tip notification event as its argument.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

interface ILantaRenSeatScreenTipNotify {
    fun onLantaRenSeatScreenTipNotify(event:LantaRenSeatScreenTipNotificationEvent)
}
