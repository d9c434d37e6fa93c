/*
 * Sends two official-channel tracking events: one when a viewer is moved onto or off the stage,
 * and one when the streamer's live status changes. Each event builds a field map and fills the
 * accessor or anchor fields with the user's id and cached nickname. It then looks up the trace
 * service by its route and posts the map as a JSON string. All of this runs in a coroutine on the
 * IO dispatcher, so callers return at once.
 */
package com.sysavik.module_av.officialchannel.trace

import com.alibaba.fastjson.JSON
import com.sysavik.lib_common.service.traceservice.TraceRouteService
import com.sysavik.lib_showme.service.profile.UserProfileCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.mainScope
import router.RouterHolder

class OfficialChannelTrace {
    companion object {
        /**
         * The caller supplies the anchor fields, which may be null. isSuccess is stored as
         * is_transfer_successful.
         */
        fun traceAudienceUpDownLive(anchorId: String?, anchorNickName: String?, isSuccess: Boolean) {
            mainScope.launch(Dispatchers.IO) {
                val map = HashMap<String, Any?>()
                map["anchor_id"] = anchorId
                map["anchor_nickname"] = anchorNickName
                map["accessor_id"] = UserProfileCache.instance.getUserId2()
                // With no cached profile the nickname entry is null.
                map["accessor_nickname"] = UserProfileCache.instance.getCachedProfile()?.nickname
                map["is_transfer_successful"] = isSuccess
                val service = RouterHolder.getInstance().build("/trace/gameunion")
                    .navigation() as TraceRouteService
                service.tracePendantClick("OfficialChannelUserTransferBehavior", JSON.toJSONString(map))
            }

        }

        /**
         * type goes into live_status unchanged; callers decide what each value means.
         */
        fun traceStreamerUpDownLive(type: Int) {
            mainScope.launch(Dispatchers.IO) {
                val map = HashMap<String, Any?>()
                map["anchor_id"] = UserProfileCache.instance.getUserId2()
                map["anchor_nickname"] = UserProfileCache.instance.getCachedProfile()?.nickname
                map["live_status"] = type
                val service = RouterHolder.getInstance().build("/trace/gameunion")
                    .navigation() as TraceRouteService
                service.tracePendantClick("OfficialChannelVJLiveBehavior", JSON.toJSONString(map))
            }
        }
    }
}
