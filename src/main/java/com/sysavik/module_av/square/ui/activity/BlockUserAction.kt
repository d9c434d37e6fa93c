/*
 * Callable that shows a block-success toast, then asks the detail activity's view model to block
 * the given user.
 */
package com.sysavik.module_av.square.ui.activity

import com.blankj.utilcode.util.ToastUtils
import com.sysavik.showme.av.R

internal class BlockUserAction(
    val activity: PostDetailActivity,
    private val userId: String,
) : () -> Unit {
    override fun invoke() {
        ToastUtils.showShort(R.string.tv_square_block_success_tips)
        activity.postDetailViewModel.blockUser(userId)
    }
}
