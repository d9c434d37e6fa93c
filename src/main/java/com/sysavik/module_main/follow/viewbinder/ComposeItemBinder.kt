/*
 * Binds Data entries to a Compose-backed row whose content is set once, when the holder is
 * created, to the shared empty-follow composable. bindViewHolder does nothing, so what a row shows
 * never depends on its data.
 */
package com.sysavik.module_main.follow.viewbinder

import android.view.ViewGroup
import com.sysavik.lib_common.util.compose.androidview.RecycleViewItemViewUseComposeView
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

class ComposeItemBinder : ItemBinder<ComposeItemBinder.Data, ItemViewHolder<ComposeItemBinder.Data>>() {
    data class Data(val id: Int = 0)

    override fun accepts(anyData: Any): Boolean {
        return anyData is Data
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<out Data> {
        return ItemViewHolder(RecycleViewItemViewUseComposeView.create(parent.context) {
            it.setContent(EmptyFollowUiItemBinderSingletons.lambda)
       })
    }

    override fun bindViewHolder(holder: ItemViewHolder<Data>, data: Data, position: Int) {
        return
    }

    /**
     * Any two Data entries count as the same item, so whether a row changes is decided only by
     * areContentsTheSame, which compares id through the data class equals.
     */
    override fun areItemsTheSame(oldItem: Data, newItem: Data): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItem: Data, newItem: Data): Boolean {
        return oldItem == newItem
    }


}
