/*
 * Handles taps on images in the floating top danmaku view of a game live room. When the tapped
 * node carries an "event" parameter, it sends a pendant-click trace with viewer, anchor and region
 * fields, then opens the tapped URL through the Router. Live-room links that already have a query
 * string get entry-tracking parameters appended before navigation. register and unregister attach
 * and detach the instance from the event bus, and onImageLoad is marked as a main-thread
 * subscriber.
 */
package livegame

import com.alibaba.fastjson.JSON
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.service.traceservice.TraceRouteService
import com.sysavik.lib_common.service.traceservice.bean.sensor.SensorRegion
import com.sysavik.lib_common.util.kt.parseNumberOrString
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomGameActivity
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewTopDanmakuView
import app.aspect.LoginChecker
import net.weltevo.runtime.Router
import router.RouterHolder
import richtext.RichTextCodec

class GameDanmakuClickListener(
    private val activity: LiveRoomGameActivity,
    private val tag: String
) : FloatViewTopDanmakuView.ImageLoadListener {

    /**
     * Builds the trace parameters and sends them as JSON; if the room has no live-show data,
     * nothing is tracked. Viewer id and nickname are added only when the user is logged in.
     */
    private fun trackEvent(event: String, map: Map<String, String>) {
        val userInfo = activity.roomInfo?.liveShow ?: return
        val params = mutableMapOf<String, Any>()

        if (LoginChecker.isLoggedIn()) {
            params["accessor_id"] = UserProfileCache.getInstance().uid
            params["accessor_nickname"] = UserProfileCache.getInstance().nickName
        }
        userInfo.user?.let { params["anchor_id"] = it.userId }
        userInfo.association?.let { params["anchor_association_id"] = it.associationId }
        // 地区
        params["region"] = SensorRegion.getSensorRegion(userInfo.regionType) ?: ""
        // The caller's entries are copied after the fixed fields, so a key with the same name
        // overrides them; "event" is skipped because it is passed separately as the event name.
        map.forEach { (key, value) ->
            if (key == "event") return@forEach
            params[key] = value.parseNumberOrString()
        }

        (RouterHolder.getInstance().build("/trace/gameunion").navigation() as TraceRouteService)
            .tracePendantClick(event, JSON.toJSONString(params))
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onImageLoad(url: String, nodeParam: RichTextCodec.MapNode?) {
        // This is a mutable copy, because banner entry parameters may be appended below.
        var url2Open = url
        nodeParam?.maps?.let {
            // Tracking runs before navigation, whether or not the URL is changed later.
            if (it.containsKey("event")) {
                (it["event"] as String?)?.let { event ->
                    @Suppress("UNCHECKED_CAST")
                    trackEvent(event, it as Map<String, String>)
                }
            }
        }
        // Requiring "?" makes "&" a valid separator; for example, "...?id=7" with banner_type=top
        // becomes "...?id=7&entryWay=...&entryPoint=top&from=floating".
        if (url2Open.contains("showme://live") && "?" in url2Open && nodeParam != null) {
            nodeParam.maps?.let {
                for (entry in it.entries) {
                    if (entry.key == "banner_type") {
                        url2Open += "&entryWay=点击横幅&entryPoint=${entry.value}&from=floating"
                    }
                }
            }
        }
        // The possibly extended URL is opened with the room activity as context.
        Router(url2Open, activity).start()
    }

    /**
     * Must be paired with unregister so the bus stops delivering to this instance.
     */
    fun register() {
        BusRegistry.register(this)
    }

    fun unregister() {
        BusRegistry.unregister(this)
    }
}
