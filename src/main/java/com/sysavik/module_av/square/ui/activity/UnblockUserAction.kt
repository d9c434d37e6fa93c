/*
 * Callable that shows an unblock-success toast, then passes the user id to the view model's
 * updateFansClubsOrUnblock.
 */
package com.sysavik.module_av.square.ui.activity

import com.blankj.utilcode.util.ToastUtils
import com.sysavik.showme.av.R

internal class UnblockUserAction(
    private val activity: PostDetailActivity,
    private val userId: String,
) : () -> Unit {
    override fun invoke() {
        ToastUtils.showShort(R.string.tv_square_un_block_success_tips)
        activity.postDetailViewModel.updateFansClubsOrUnblock(userId)
    }
}
