/*
 * Click handler that asks the dialog's view model to invite one listed user into the room
 * described by the dialog's builder, unless already invited.
 */
package com.sysavik.module_av.lantaren.share.dialog

import com.sysavik.module_av.lantaren.share.viewmodel.LantaRenSharePluginVM

/**
 * 邀请按钮的点击回调。
 */
internal class InviteClickAction(
    private val data: LantaRenSharePluginVM.UserItem,
    private val dialog: LantaRenShareFriendDialog,
) : (() -> Unit) {
    override fun invoke() {
        if (!this.data.isInvited()) {
            // A null view model skips the invite, while a null builder passes null room id and
            // name.
            this.dialog.viewModel?.inviteUser(
                this.data.getUid(),
                this.dialog.getBuilder()?.roomId,
                this.dialog.getBuilder()?.roomName,
            )
        }
    }
}
