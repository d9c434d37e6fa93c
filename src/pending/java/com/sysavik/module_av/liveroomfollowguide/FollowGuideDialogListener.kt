package com.sysavik.module_av.liveroomfollowguide

import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class FollowGuideDialogListener(
    private val activity: LiveRoomAudienceActivity,
    private val plugin: AudienceFollowGuidePlugin
) : Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(shouldShow: Boolean) {
        // Only true shows the add-fan dialog; the event is then set back to false on the main
        // thread.
        if (shouldShow) {
            activity.commonDialogController.showAddFanGuide()
            plugin.viewModel?.addFanGuideEvent?.postOnMainThread(false)
        }
    }
}
