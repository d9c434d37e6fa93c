/*
 * Registers one lazy item per user in the current list, each drawn by a FriendItemContent that
 * shares the same state and dialog.
 */
package com.sysavik.module_av.lantaren.share.dialog

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.sysavik.module_av.lantaren.share.viewmodel.LantaRenSharePluginVM

/**
 * 为 LazyColumn 注册 items(...) 的构建器
 */
internal class FriendListBuilder(
    private val state: State<List<LantaRenSharePluginVM.UserItem>>,
    private val dialog: LantaRenShareFriendDialog
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // The count is read when the list is built, so an empty list registers no items.
        lazyColumn.items(state.value.size, itemContent = FriendItemContent(state, dialog))
    }
}
