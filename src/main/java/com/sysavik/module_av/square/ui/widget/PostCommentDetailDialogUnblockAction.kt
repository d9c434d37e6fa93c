/*
 * When invoked, shows a short unblock-success toast, then passes the held user id to the dialog
 * view model's updateFansClubsOrUnblock.
 */
package com.sysavik.module_av.square.ui.widget

import com.blankj.utilcode.util.ToastUtils
import com.sysavik.showme.av.R

internal class PostCommentDetailDialogUnblockAction(
    private val dialog: PostCommentDetailDialog,
    private val userId: String
) : () -> Unit {
    override fun invoke() {
        ToastUtils.showShort(R.string.tv_square_un_block_success_tips)
        dialog.vm.updateFansClubsOrUnblock(userId)
    }
}
