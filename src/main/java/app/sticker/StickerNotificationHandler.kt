/*
 * Filters IM notification events down to live room sticker updates, re-posts them as
 * CommonInteraction events on the EventBus, and opens the sticker settings dialog for the room's
 * anchor. The private canShowSticker flag links both paths. perform clears it when the dialog
 * opens, the dialog's ON_DESTROY sets it again, and onNotificationEvent drops sticker
 * notifications while it is false. Events only arrive between register and unregister on
 * BusRegistry.
 */
package app.sticker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import rxbus.EventBus
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.StickerNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomControllerActivity
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogSettingSticker
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction
import com.sysavik.module_av.mlvb.utils.LiveRoomFlags
import listener.RoomNotificationListener as LiveRoomListener

/**
 * 处理魔法贴相关的 IM 通知事件。
 */
class StickerNotificationHandler(private val activity: LiveRoomControllerActivity) : LiveRoomListener,
    StickerAction {

    /** 为 false 时忽略贴纸通知 */
    private var canShowSticker = true

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun perform() {
        // Sticker notifications are not applied while the settings dialog is showing; closing it
        // sets this flag back to true.
        canShowSticker = false
        // Opening the dialog always writes false to the sticker first-use flag, whatever it held
        // before.
        LiveRoomFlags.setStickerFirstUse(false)

        val liveRoomDialogSettingSticker = LiveRoomDialogSettingSticker()
        // An empty string is used when roomInfo, its live show or its user is null; liveCode falls
        // back the same way.
        val targetId = activity.roomInfo?.getLiveShow()?.user?.userId ?: ""
        val liveCode = activity.roomInfo?.liveShow?.liveCode ?: ""
        liveRoomDialogSettingSticker.setAnchorInfo(targetId, liveCode)
        // Closing the dialog switches sticker notifications back on. The dialog sets its own
        // dismiss listener in initData2, replacing any set here, so its lifecycle is watched.
        liveRoomDialogSettingSticker.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) canShowSticker = true
        })
        // The dialog is shown only after the observer is attached, so the ON_DESTROY of this
        // instance is seen.
        liveRoomDialogSettingSticker.showInActivity(activity, true)
    }

    /**
     * 开始订阅 IM 通知事件。
     */
    fun register() {
        // Until this runs, onNotificationEvent receives nothing; unregister stops delivery again.
        BusRegistry.register(this)
    }

    /**
     * 取消订阅。
     */
    fun unregister() {
        BusRegistry.unregister(this)
    }

    /**
     * 接收 IM 通知事件并转发到贴纸交互，在主线程递送
     */
    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onNotificationEvent(message: AbstractNotificationEvent<*, *, *>) {
        // Only RoomInteraction group events with the LiveRoomSticker subtype are acted on; every
        // other group or subtype is ignored.
        when (message.groupType) {
            PushNotificationGroupType.RoomInteraction -> {
                when (message.subType) {
                    RoomInteractionNotificationSubType.LiveRoomSticker -> {
                        if (canShowSticker) {
                            // The cast relies on every LiveRoomSticker event being a
                            // StickerNotificationEvent; any other type throws ClassCastException
                            // here.
                            val event = message as StickerNotificationEvent
                            if (event.resource.deleteSticker == 1) { // 1: 删除贴纸
                                EventBus.getInstance().post(CommonInteraction("UpdateStickerStatus").setData(false))
                            } else {
                                // The layout event, carrying ratioX, ratioY, ratio, text colour
                                // and picture URL, is posted before the text content event.
                                EventBus.getInstance().post(CommonInteraction("ImUpdateSticker").setData(CommonInteraction.LayoutParams(event.resource.ratioX, event.resource.ratioY, event.resource.ratio, event.resource.textColor, event.resource.picUrl)))
                                EventBus.getInstance().post(CommonInteraction("StickertTextContent").setData(event.resource.textContent))
                            }
                        }
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }
}
