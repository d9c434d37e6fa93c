/*
 * Function object that logs receipt and passes pull-client-log events to
 * FeedbackService.serverPullLog; any other input, null included, is silently ignored.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.backgroundtask.pulllog

import com.sysavik.lib_showme.service.feedback.FeedbackService
import log.Logger

class PullClientLogEventHandler : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        if (event !is PullClientLogEvent) {
            return
        }
        Logger.d("PullClientLogEvent", "receive PullClientLogEvent")
        FeedbackService.serverPullLog(event)
    }
}
