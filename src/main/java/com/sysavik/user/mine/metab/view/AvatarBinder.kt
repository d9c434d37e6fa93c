/*
 * Binds avatar image and pendant from the observed profile into an existing avatar view.
 */
package com.sysavik.user.mine.metab.view

import androidx.compose.runtime.State
import com.sysavik.lib_common.bean.ProfileInfoUserEntity
import com.sysavik.lib_showme.view.widget.UserPendantAvatar

internal class AvatarBinder(
    private val state: State<ProfileInfoUserEntity?>,
    private val borderColor: Int,
    private val borderWidthPx: Int
) : Function1<UserPendantAvatar, Unit> {
    /**
     * Called on each view update, so it reads state.value fresh each time. A null profile gives an
     * empty avatar URL and a null pendant, with the fixed border color and width applied either
     * way.
     */
    override fun invoke(avatarView: UserPendantAvatar) {
        avatarView.setAvatarImageWithSize(
            state.value?.avatar ?: "",
            "style/2x",
            false,
            borderColor,
            borderWidthPx
        )
        avatarView.applyPendant(state.value?.userAvatarPendant)
    }
}
