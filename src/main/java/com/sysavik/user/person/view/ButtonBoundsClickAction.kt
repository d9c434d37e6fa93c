/*
 * Click handler that sends the current profile user and the button's stored window bounds to the
 * title view's onClickMore callback.
 */
package com.sysavik.user.person.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import com.sysavik.lib_common.bean.ProfileInfoUserEntity

internal class ButtonBoundsClickAction(
    private val stateUserInfo: State<ProfileInfoUserEntity?>,
    private val titleView: PersonCenterTitleBaseView,
    private val bntPosSize: MutableState<Rect>
) : () -> Unit {

    override fun invoke() {
        val data = stateUserInfo.value ?: return
        // The Rect is read at click time, so it is the latest value stored in bntPosSize.
        titleView.onClickMore.invoke(data, bntPosSize.value)
    }

}
