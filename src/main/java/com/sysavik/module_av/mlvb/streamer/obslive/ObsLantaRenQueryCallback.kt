/*
 * Handles a query result: when isHttpError is false and the code is 11300, the message is posted
 * as a TitleEvent on the default EventBus; every call is logged.
 */
package com.sysavik.module_av.mlvb.streamer.obslive

import event.TitleEvent
import org.greenrobot.eventbus.EventBus
import log.Logger

object ObsLantaRenQueryCallback : (Boolean, Int, String) -> Unit{
    override fun invoke(isHttpError: Boolean, code: Int, errorMsg: String) {
        if (!isHttpError && code == 11300) {
            EventBus.getDefault().post(TitleEvent(errorMsg))
        }
        Logger.d("ObsLiveService", "[queryObsUrlLantaRen] isHttpError=${isHttpError} code=${code} ${errorMsg}")
    }
}
