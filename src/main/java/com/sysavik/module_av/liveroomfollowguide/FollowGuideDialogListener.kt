/*
 * Reacts to the dialog flag by showing the add-fan guide.
 */
package com.sysavik.module_av.liveroomfollowguide

import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity

internal class FollowGuideDialogListener(
    private val activity: LiveRoomAudienceActivity,
    private val plugin: AudienceFollowGuidePlugin
) : (Boolean) -> Unit {

    override fun invoke(shouldShow: Boolean) {
        // A false value does nothing. A true value shows the guide first, then posts false back to
        // guideVisible.
        if (shouldShow) {
            plugin.showAddFanGuide()
            plugin.viewModel?.guideVisible?.postOnMainThread(false)
        }
    }
}
