/*
 * Opens the container screen for the follow list of the profile user.
 */
package com.sysavik.user.mine.metab.view

import androidx.compose.runtime.State
import com.sysavik.lib_common.bean.ProfileInfoUserEntity
import com.sysavik.lib_showme.view.activity.ContainerActivity

internal class FollowTrackAction(
    private val state: State<ProfileInfoUserEntity?>,
    private val followStr: String
) : Function0<Unit> {
    override fun invoke() {
        // If the profile has not loaded, an empty user id is sent; followStr is the label given at
        // construction.
        ContainerActivity.start(
            "streamer",
            "home_page_follow",
            state.value?.userId ?: "",
            followStr
        )
    }
}
