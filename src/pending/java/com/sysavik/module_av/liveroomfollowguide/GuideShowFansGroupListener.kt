package com.sysavik.module_av.liveroomfollowguide

import rxbus.EventBus as AppEventBus
import com.sysavik.lib_showme.gift.GiftPanelState
import com.sysavik.module_av.mlvb.ui.interaction.ProgressInteraction as MenuSelectEvent
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class GuideShowFansGroupListener(
    private val plugin: AudienceFollowGuidePlugin
) : Lambda<Unit>(1), Function1<Boolean, Unit> {

    /**
     * Acts only on false: closes the guide, marks the gift panel source as the chat-room popup,
     * then asks the menu to open the fans group.
     */
    override fun invoke(shouldShow: Boolean) {
        if (!shouldShow) {
            plugin.guideView?.dismiss()
            GiftPanelState.source = "聊天室弹窗"
            AppEventBus.getInstance().post(MenuSelectEvent("ShowFansGroup"))
        }
    }
}
