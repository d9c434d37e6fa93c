/*
 * On a false value, dismisses the guide, sets a fixed label in GiftPanelState.cachedText before
 * posting a ShowFansGroup ProgressInteraction on the event bus.
 */
package com.sysavik.module_av.liveroomfollowguide

import rxbus.EventBus
import com.sysavik.lib_showme.gift.GiftPanelState
import com.sysavik.module_av.mlvb.ui.interaction.ProgressInteraction

internal class GuideShowFansGroupListener(
    private val plugin: AudienceFollowGuidePlugin
) : (Boolean) -> Unit {

    override fun invoke(shouldShow: Boolean) {
        if (!shouldShow) {
            plugin.guideView?.dismiss()
            GiftPanelState.cachedText = "聊天室弹窗"
            EventBus.getInstance().post(ProgressInteraction("ShowFansGroup"))
        }
    }
}
