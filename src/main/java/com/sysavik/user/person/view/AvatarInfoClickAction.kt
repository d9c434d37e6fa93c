/*
 * Click handler that passes the current profile user to the title view's onClickEdit callback.
 */
package com.sysavik.user.person.view

import androidx.compose.runtime.State
import com.sysavik.lib_common.bean.ProfileInfoUserEntity

internal class AvatarInfoClickAction(
    private val stateUserInfo: State<ProfileInfoUserEntity?>,
    private val titleView: PersonCenterTitleBaseView
) : () -> Unit {

    override fun invoke() {
        // The state is read at click time, so while the profile is still null the click is
        // ignored.
        val data = stateUserInfo.value ?: return
        titleView.onClickEdit.invoke(data)
    }

}
