package banner

import app.im.comment.BroadcastDanmuProvider
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomBaseActivity
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewTopBroadcastView
import com.sysavik.showme.av.R
import listener.RoomNotificationListener
import log.Logger

/**
 * The room's banner (横幅) broadcasts: while created, room-crossing broadcast events that carry a
 * banner are shown in the activity's top broadcast float view; destroying stops the banner.
 */
class HengFuHelper(private val activity: LiveRoomBaseActivity, private val tag: String) : RoomNotificationListener {

    private val broadcastView: FloatViewTopBroadcastView?
        get() = activity.findViewById(R.id.live_room_top_broadcast_float_view)

    fun onCreate() {
        BusRegistry.register(this)
    }

    fun onDestroy() {
        BusRegistry.unregister(this)
        // stopBroadcast only hides the banners; show() runs onShow, which drops them and their scheduler.
        broadcastView?.run { stopBroadcast(); show() }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onNotificationEvent(message: AbstractNotificationEvent<*, *, *>) {
        if (message.groupType != PushNotificationGroupType.RoomCrossingBroadcast) return
        val banner = message as? BroadcastDanmuProvider ?: return
        val view = broadcastView ?: return
        Logger.d(tag, "banner broadcast ${banner.javaClass.simpleName}")
        view.controller?.startBroadcast()
        view.addBroadcast(banner)
    }
}
