/*
 * Opens the container screen for the fans list of the profile user.
 */
package com.sysavik.user.mine.metab.view

import androidx.compose.runtime.State
import com.sysavik.lib_common.bean.ProfileInfoUserEntity
import com.sysavik.lib_showme.view.activity.ContainerActivity

internal class FansTrackAction(
    private val state: State<ProfileInfoUserEntity?>,
    private val fans: String
) : Function0<Unit> {
    override fun invoke() {
        // If the profile has not loaded, an empty user id is sent; fans is the display label given
        // at construction.
        ContainerActivity.start(
            "streamer",
            "home_page_fans",
            state.value?.userId ?: "",
            fans
        )
    }
}
