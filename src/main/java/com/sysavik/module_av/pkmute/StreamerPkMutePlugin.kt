/*
 * Connects the streamer room's plugin lifecycle to a PkMuteController built with isAudience =
 * false, and also handles the streamer's own mute requests. A request from the bus is sent to the
 * server on the IO dispatcher. A trace event with anchor and live show details is recorded only
 * when the response data is true.
 */
package com.sysavik.module_av.pkmute

import com.alibaba.fastjson.JSON
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.http.ext.parseResponse
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.service.traceservice.TraceRouteService
import com.sysavik.lib_common.service.traceservice.bean.sensor.SensorRegion
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.mlvb.streamer.BaseLiveRoomStreamerActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomStreamerActivity
import com.sysavik.module_av.pkmute.http.PkMuteHttpClient
import mute.PkMuteRequestListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.getLifecycleScope
import router.RouterHolder
import log.Logger

class StreamerPkMutePlugin(
    activity: LiveRoomStreamerActivity
) : BaseLiveRoomStreamerActivityPlugin(activity), PkMuteRequestListener {

    private val controller = PkMuteController(activity, isAudience = false)

    override fun onPluginCreate() = controller.onCreate()

    override fun onPluginDestroy() = controller.onDestroy()

    /**
     * The bound entity restores icons and stream state exactly as on the audience side.
     */
    override fun onEntityBound(entity: LiveShowEntity) {
        controller.onLiveShowEntity(entity)
    }

    @Subscribe(subscribeMode = ThreadMode2.Origin)
    override fun onReqMute(mute: Boolean) {
        // Sends 1 to mute and 0 to unmute. A null parsed response or data other than true skips
        // tracing. Icons and stream are not changed here; only PK status reaching the controller
        // changes them.
        activity.lifecycle.getLifecycleScope().launch(Dispatchers.IO) {
            val response = PkMuteHttpClient.getService().queryPkMute(if (mute) 1 else 0).parseResponse()
            if (response?.data == true) {
                traceMute(mute)
            }
        }
    }

    private fun traceMute(mute: Boolean) {
        // Any exception while building or sending the trace, including the activity cast or the
        // route lookup, is logged and swallowed.
        try {
            val audItemMap = mutableMapOf<String, String>()
            with(audItemMap) {
                put("anchor_id", UserProfileCache.getInstance().uid)
                put("anchor_nickname", UserProfileCache.getInstance().nickName)
                // When roomInfo or liveShow is null, region, association and live_code are left
                // out of the map.
                with((activity as LiveRoomStreamerActivity).roomInfo?.liveShow) {
                    this?.let {
                        put("anchor_region", SensorRegion.getSensorRegion(it.regionType))
                        with(it.association) {
                            this?.let { association ->
                                put("anchor_association", association.name)
                                put("anchor_association_id", association.associationId)
                            }
                        }
                        put("live_code", it.liveCode)
                    }
                }
            }
            // like_type is 2 for a mute and 1 for an unmute. The map is serialized to JSON and
            // sent under the PKMute key.
            audItemMap["like_type"] = (if (mute) 2 else 1).toString()

            (RouterHolder.getInstance().build("/trace/gameunion").navigation() as TraceRouteService)
                .tracePendantClick("PKMute",JSON.toJSONString(audItemMap))
        }catch (e:Exception){
            Logger.e("StreamerPkMutePlugin", "trace error", e)
        }
    }
}
