/*
 * Callback receiving a live pull-stream notification event as its only argument.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

interface ILantaRenPullVideoStreamNotify {
    fun onLantaRenPullVideoStreamNotify(event: LantaRenObsLivePullStreamNotificationEvent)
}
