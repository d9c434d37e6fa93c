/*
 * Fills a lazy list with one row per user item held in the state, and the dialog's userItem draws
 * each row.
 */
package com.sysavik.module_av.lantaren.share.dialog

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.sysavik.module_av.lantaren.share.viewmodel.LantaRenSharePluginVM

/**
 * LazyColumn 内容构建 Lambda。
 */
internal class SayHiListBuilder(
    private val state: State<List<LantaRenSharePluginVM.UserItem>>,
    private val dialog: LantaRenShareFriendDialog,
) : ((LazyListScope) -> Unit) {
    override fun invoke(scope: LazyListScope) {
        // The count and each row both read state.value, so every row index stays within 0 until
        // the list size that was read.
        scope.items(
            count = state.value.size,
            itemContent = { index ->
                val data: LantaRenSharePluginVM.UserItem = state.value[index]
                dialog.userItem(data)
            }
        )
    }
}
