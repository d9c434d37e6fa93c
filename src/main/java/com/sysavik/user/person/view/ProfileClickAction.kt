/*
 * Click handler that passes the current profile user to the foot view's onClickFollow callback and
 * skips the call while the profile is null.
 */
package com.sysavik.user.person.view

import androidx.compose.runtime.State
import com.sysavik.lib_common.bean.ProfileInfoUserEntity

internal class ProfileClickAction(
    private val stateUserInfo: State<ProfileInfoUserEntity?>,
    private val footView: PersonCenterBottomFootView
) : () -> Unit {

    override fun invoke() {
        val data = stateUserInfo.value ?: return
        footView.onClickFollow.invoke(data)
    }

}
