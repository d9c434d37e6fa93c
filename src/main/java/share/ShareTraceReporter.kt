/*
 * Sends a tracking event when onPlatformShare reports a share of one specific type. The object
 * registers itself with BusRegistry on first access, so the method can be reached through that bus
 * as well as through the ShareListener interface. For a matching share it maps the current user's
 * uid, nickname and channel, serializes the map with fastjson, and hands it to a trace service
 * from ARouter.
 */
package share

import app.share.callback.ShareListener
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.service.traceservice.TraceRouteService
import com.sysavik.lib_common.view.dialog.share.ShareInfo
import com.sysavik.lib_showme.service.profile.UserProfileCache

/**
 * description： 分享回调
 */
object ShareTraceReporter : ShareListener {

    init {
        BusRegistry.register(this)
    }

    /**
     * 埋点上报
     */
    private fun reportShareChannel(channel: String) {
        val eveMap = mutableMapOf<String, String>()
        eveMap["accessor_id"] = UserProfileCache.getInstance().uid
        eveMap["accessor_nickname"] = UserProfileCache.getInstance().nickName
        eveMap["share_channel"] = channel
        val traceService =
            ARouter.getInstance().build("/trace/gameunion").navigation() as TraceRouteService
        traceService.tracePendantClick("worldCupAnswerInviteUser", JSON.toJSONString(eveMap))
    }

    @Subscribe(subscribeMode = ThreadMode2.Origin)
    override fun onPlatformShare(shareInfo: ShareInfo?, channel: String?) {
        // The share type must equal this literal exactly; a null shareInfo, or a null or empty
        // channel, skips reporting.
        if (shareInfo?.shareType == "wrold-cup-share" && !channel.isNullOrEmpty()) {
            reportShareChannel(channel)
        }
    }
}
