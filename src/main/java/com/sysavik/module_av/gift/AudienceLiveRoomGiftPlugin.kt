/*
 * Shows gift bubbles in a float view placed inside the activity's bubble container. On create, the
 * plugin applies the current show entity and installs onBubbleMessage as the activity's
 * bubbleHandler. Each incoming bubble is then queued on the view's controller on the main
 * dispatcher. Every show-entity update looks the container up again, makes sure the view exists
 * and is attached, and refreshes the controller. Destroy removes the view and releases the shared
 * handler.
 */
package com.sysavik.module_av.gift

import android.view.ViewGroup
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.functionplugin.BaseActivityPlugin
import com.sysavik.lib_showme.im.process.dto.BubbleBeanDTO
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewGiftBubbleView
import com.sysavik.showme.av.R
import floatcontrol.GiftBubblePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AudienceLiveRoomGiftPlugin(activity: LiveRoomAudienceActivity) : BaseLiveRoomAudienceActivityPlugin(activity) {

    private var bubbleView: FloatViewGiftBubbleView? = null
    private var containerView: ViewGroup? = null

    override fun onPluginCreate() {
        (activity as LiveRoomAudienceActivity).roomInfo?.liveShow?.let { onShowEntityUpdated(it) }
        (activity as LiveRoomAudienceActivity).bubbleHandler = this::onBubbleMessage
    }

    override fun onPluginDestroy() {
        // The view is dropped after removal, so a later update builds a fresh one.
        bubbleView?.let { containerView?.removeView(it) }
        bubbleView = null
        // For other destroy reasons the activity keeps this handler assigned.
        if (destroyReason == BaseActivityPlugin.DestroyReason.DestroyByPluginManager || destroyReason == BaseActivityPlugin.DestroyReason.ActivityFinish) {
            // Bound references compare by receiver and function, so a handler installed by another
            // plugin is left in place.
            if ((activity as LiveRoomAudienceActivity).bubbleHandler == this::onBubbleMessage) {
                (activity as LiveRoomAudienceActivity).bubbleHandler = null
            }
        }
    }

    private var bubbleController: GiftBubblePresenter? = null

    private fun onBubbleMessage(msg: BubbleBeanDTO) {
        // The controller is read when the coroutine runs, so a message that arrives before any
        // entity update finds it null and is dropped.
        scope.launch(Dispatchers.Main.immediate) {
            bubbleController?.enqueueGift(msg)
        }
    }

    /**
     * Creates the view once; a view left detached by a missing container is attached once the
     * container exists.
     */
    private fun ensureBubbleView() {
        if (bubbleView == null) {
            val v = FloatViewGiftBubbleView(activity)
            containerView?.addView(v, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            bubbleView = v
        } else {
            bubbleView?.takeIf { it.parent == null }?.let { containerView?.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)) }
        }
    }

    override fun onShowEntityUpdated(entity: LiveShowEntity) {

        // The container may be absent; the view is then created detached and attached on a later
        // update.
        containerView = activity.findViewById(R.id.live_room_gift_bubble_float_view_container)
        ensureBubbleView()
        // The controller is refreshed on every update because the view may have been recreated.
        bubbleController = bubbleView?.controller
    }
}
