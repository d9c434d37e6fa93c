/*
 * Routes a query result to the default EventBus when isHttpError is false: code 11300 posts the
 * message as a TitleEvent and 11301 as a NameEvent. Every result is logged, whether or not an
 * event was posted.
 */
package com.sysavik.module_av.mlvb.streamer.obslive

import event.NameEvent
import event.TitleEvent
import org.greenrobot.eventbus.EventBus
import log.Logger

object ObsLiveQueryCallback : (Boolean, Int, String) -> Unit {
    override fun invoke(isHttpError: Boolean, code: Int, errorMsg: String) {
        if (!isHttpError && code == 11300) {
            EventBus.getDefault().post(TitleEvent(errorMsg))
        } else if (!isHttpError && code == 11301) {
            EventBus.getDefault().post(NameEvent(errorMsg))
        }
        Logger.d("ObsLiveService", "[queryObsLiveUrl] isHttpError=${isHttpError} code=${code} ${errorMsg}")
    }
}
