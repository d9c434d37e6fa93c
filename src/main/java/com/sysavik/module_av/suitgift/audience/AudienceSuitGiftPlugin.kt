/*
 * Adds suit-gift combo support to the audience live room. On create it registers itself on the
 * default EventBus, registers a SuitGiftHelper, and adds a listener to the activity's
 * giftSentListeners that writes the combo sequence into each outgoing gift request body. On
 * destroy it undoes these registrations. Each show-entity update passes the activity's roomInfo to
 * the helper.
 */
package com.sysavik.module_av.suitgift.audience

import app.event.GiftSendResultEvent
import com.sysavik.lib_common.bean.GiftContributeBody
import com.sysavik.lib_common.bean.GiftSendInfoEntity
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.functionplugin.BaseActivityPlugin
import com.sysavik.lib_common.util.kt.registerSafely
import com.sysavik.lib_common.util.kt.unregisterSafely
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewCommonDialogView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import activitybus.SuitGiftHelper
import log.Logger

class AudienceSuitGiftPlugin(activity: LiveRoomAudienceActivity) :
    BaseLiveRoomAudienceActivityPlugin(activity) {
    private val suitGiftHelper = SuitGiftHelper(activity, "AudienceSuitGiftPlugin")

    /**
     * This constant is returned by usesPluginLifecycle, so the plugin always takes part in the
     * plugin lifecycle.
     */
    private val enabled = true

    /**
     * 发送礼物前，如果连送，应该告诉后端，是第几次送
     */
    private fun modifySendGiftReqBody(gift: GiftSendInfoEntity?, body: GiftContributeBody?) {
        // A null body means there is nothing to change, so the method returns at once; a null gift
        // also leaves the body untouched.
        if (body == null) return
        if (gift == null) {
            // skip
        } else {
            try {
                // Any null link in the chain (no dialog controller, view, send service, dialog or
                // bar) yields 0, so suitGiftCombo becomes 0 whenever the suit gift bar is not
                // reachable.
                body.suitGiftCombo = ((activity as LiveRoomAudienceActivity)
                    .commonDialogController
                    ?.getView()
                    ?.sendGiftService?.giftSendV2Dialog
                    ?.suitGiftBar
                    ?.getSuitGiftSequence(gift.getId()))
                    ?:0
            } catch (e: Exception) {
                // If an exception is thrown, it is only logged, and the body keeps whatever
                // suitGiftCombo value it already had.
                Logger.error("modifySendGiftReqBody", e.message, e)
            }
        }
    }

    override fun onPluginCreate() {
        EventBus.getDefault().registerSafely(this)
        suitGiftHelper.register()
        (activity as LiveRoomAudienceActivity).giftSentListeners.add(this::modifySendGiftReqBody)
    }

    override fun onPluginDestroy() {
        EventBus.getDefault().unregisterSafely(this)
        suitGiftHelper.unregister()
        // The listener is removed only when the plugin manager or the finishing activity destroys
        // the plugin; for any other destroy reason it stays in giftSentListeners.
        if (destroyReason == BaseActivityPlugin.DestroyReason.DestroyByPluginManager || destroyReason == BaseActivityPlugin.DestroyReason.ActivityFinish) {
            (activity as LiveRoomAudienceActivity).giftSentListeners.remove(this::modifySendGiftReqBody)
        }
    }

    /**
     * The entity argument is not used; the helper always receives the activity's current roomInfo.
     */
    override fun onShowEntityUpdated(entity: LiveShowEntity) {
        suitGiftHelper.onRoomContext((activity as LiveRoomAudienceActivity).roomInfo)
    }

    /**
     * Runs on the main thread. Null events and gift ids that do not parse as a Long are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sendGiftSuccess(event: GiftSendResultEvent?) {
        if (event != null) {
            event.giftId?.toLongOrNull()?.let { giftId ->
                val bar = (activity as LiveRoomAudienceActivity)
                    .commonDialogController
                    ?.getView()
                    ?.sendGiftService?.giftSendV2Dialog?.suitGiftBar

                if ((activity as LiveRoomAudienceActivity)
                        .commonDialogController
                        ?.getView()
                        ?.sendGiftService?.giftSendV2Dialog?.isShowing == true
                ) {
                    //目前不做处理
                }
            }
        }
    }

    override fun usesPluginLifecycle() = enabled
}
