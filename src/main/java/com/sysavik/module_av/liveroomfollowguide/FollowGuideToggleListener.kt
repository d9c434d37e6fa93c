/*
 * Turns the guide's follow toggle into a follow request for the live room's broadcaster. On
 * success it may add the add-fans guide and dismisses the guide view.
 */
package com.sysavik.module_av.liveroomfollowguide

import androidx.compose.runtime.MutableState
import com.sysavik.lib_common.bean.RelationshipFollowReq
import com.sysavik.lib_common.http.ext.bodyOrNull
import com.sysavik.lib_showme.service.followservice.FollowService
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.getLifecycleScope

internal class FollowGuideToggleListener(
    private val plugin: AudienceFollowGuidePlugin,
    private val stateFollowed: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(shouldFollow: Boolean) {
        // Only a false value starts a follow. A missing room, live show or liveUid ends the call
        // with no change.
        if (!shouldFollow) {
            val activity = plugin.activity
            val roomInfo = activity.roomInfo ?: return
            val liveBean = roomInfo.liveShow ?: return
            val targetUid = liveBean.liveUid ?: return

            activity.lifecycle.getLifecycleScope().launch(Dispatchers.Main) {
                // The request passes liveUid as both first and third field, with the LIVE type and
                // the cached user id. It runs in the activity's lifecycle scope on the main
                // dispatcher.
                val result = FollowService.instance.loginAndFollow(
                    "直播间聊天室小弹窗",
                    RelationshipFollowReq(
                        targetUid,
                        "LIVE",
                        targetUid,
                        UserProfileCache.getInstance().userId2
                    )
                )
                val followData = result.bodyOrNull()
                if (followData != null) {
                    // The add-fans guide is added only when it is enabled and not yet shown, so it
                    // appears at most once per plugin state.
                    if (!plugin.isAddFanGuideShown() && plugin.enableShowAddFanGuide) {
                        plugin.addAddFansGuideInBottom()
                    }
                    plugin.guideView?.dismiss()
                }
            }

            // This flips right after the launch and does not wait for the result, so it changes
            // even when the follow fails.
            stateFollowed.value = !stateFollowed.value
        }
    }
}
