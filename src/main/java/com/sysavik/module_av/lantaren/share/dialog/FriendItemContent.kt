/*
 * Renders one list row by taking the user item at the given index from the current state list and
 * passing it to the dialog's userItem.
 */
package com.sysavik.module_av.lantaren.share.dialog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.sysavik.module_av.lantaren.share.viewmodel.LantaRenSharePluginVM

/**
 * LazyColumn 的内容项（列表项）渲染器
 */
internal class FriendItemContent(
    private val state: State<List<LantaRenSharePluginVM.UserItem>>,
    private val dialog: LantaRenShareFriendDialog
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // The index comes from items(size), so it stays within the list read at that time.
        dialog.userItem(state.value[index])
    }
}
