/*
 * When the show flag is true, opens the follow-guide dialog with the view model's config and loads
 * the broadcaster's card.
 */
package com.sysavik.module_av.liveroomfollowguide

import com.sysavik.lib_common.bean.response.guide.FollowGuideConfigBean
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import app.aspect.LoginChecker
import app.profile.RelationType

internal class FollowGuideShowListener(
    private val activity: LiveRoomAudienceActivity,
    private val plugin: AudienceFollowGuidePlugin
) : (Boolean) -> Unit {

    override fun invoke(shouldShow: Boolean) {
        val liveBean = activity.roomInfo?.liveShow
        // Returns when room info, live show or its user is missing, even before the flag is
        // checked.
        val broadcasterInfo = liveBean?.user ?: return

        if (shouldShow) {
            // True when the viewer is not logged in or RelationType.hasSubscript rejects the
            // broadcaster's relation type. Otherwise nothing happens.
            val blockedOrFollowed = !LoginChecker.isLoggedIn() || !RelationType.hasSubscript(broadcasterInfo.relationType)
            if (blockedOrFollowed) {
                activity.commonDialogController.showFollowGuide(
                    plugin.viewModel?.guideConfig?.value as FollowGuideConfigBean?
                )
                activity.presenter.loadAudienceCardSimple(broadcasterInfo.userId)
                // The dialog flag is posted back to false after the dialog opens.
                plugin.viewModel?.dialogVisible?.postOnMainThread(false)
            }
        }
    }
}
