/*
 * Sends OBS live analytics events through the trace route service. Each function launches on
 * mainScope with Dispatchers.IO and builds a string map. It adds anchor_id only when the user is
 * logged in, then serializes the map with fastjson. It looks up the service at "/trace/gameunion"
 * and calls tracePendantClick with a fixed event name. Calls return at once, and the event is sent
 * later on the IO dispatcher.
 */
package com.sysavik.module_av.mlvb.streamer.obslive.trace

import app.aspect.LoginChecker
import com.alibaba.fastjson.JSON
import com.sysavik.lib_common.service.traceservice.TraceRouteService
import com.sysavik.lib_showme.service.profile.UserProfileCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.mainScope
import router.RouterHolder

class ObsLiveTrace {
    companion object {
        fun traceObsLiveEnter() {
            mainScope.launch(Dispatchers.IO) {
                val param = HashMap<String, String>()
                // When the user is not logged in, anchor_id is left out, so this event's map is
                // empty and serializes to {}.
                if (LoginChecker.isLoggedIn()) {
                    param["anchor_id"] = UserProfileCache.getInstance().uid
                }
                (RouterHolder.getInstance().build("/trace/gameunion")
                    .navigation() as TraceRouteService).tracePendantClick("OBSLive", JSON.toJSONString(param))
            }
        }

        fun traceObsGeneralLive(source: Int, enterSuccess: Boolean) {
            mainScope.launch(Dispatchers.IO) {
                val param = HashMap<String, String>()
                if (LoginChecker.isLoggedIn()) {
                    param["anchor_id"] = UserProfileCache.getInstance().uid
                }
                // The number is sent as a decimal string: for example, source 2 from the
                // enter-room call becomes "2".
                param["source"] = source.toString()
                // 1：成功，2：失败
                param["status"] = (if (enterSuccess) "1" else "2")
                (RouterHolder.getInstance().build("/trace/gameunion")
                    .navigation() as TraceRouteService).tracePendantClick("GeneralLive", JSON.toJSONString(param))
            }
        }

        /**
         * Ends the OBS live tracing: each event above is sent on its own and nothing is held
         * between them, so there is nothing left to end.
         */
        fun stop() {
        }

        fun traceObsCopy(content_type: Int) {
            mainScope.launch(Dispatchers.IO) {
                val param = HashMap<String, String>()
                if (LoginChecker.isLoggedIn()) {
                    param["anchor_id"] = UserProfileCache.getInstance().uid
                }
                // content_type is sent as a decimal string under the OBSCopy event: for example, 1
                // becomes "1".
                param["content_type"] = content_type.toString()
                (RouterHolder.getInstance().build("/trace/gameunion")
                    .navigation() as TraceRouteService).tracePendantClick("OBSCopy", JSON.toJSONString(param))
            }
        }
    }
}
