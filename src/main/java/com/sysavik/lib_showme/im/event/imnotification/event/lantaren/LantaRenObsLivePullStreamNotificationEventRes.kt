/*
 * Carries the nullable pull-stream URL of a PullVideoStream event.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

data class LantaRenObsLivePullStreamNotificationEventRes(
    var pullStreamUrl: String?
)
