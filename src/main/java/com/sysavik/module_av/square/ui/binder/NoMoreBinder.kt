/*
 * Supplies the closing row of a list from av_no_more, a fixed layout that binds no data.
 */
package com.sysavik.module_av.square.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.sysavik.showme.av.R
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

class NoMoreBinder : ItemBinder<NoMoreBinder.NoMoreItem, ItemViewHolder<NoMoreBinder.NoMoreItem>>() {

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<NoMoreItem> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.av_no_more, parent, false)
        return ItemViewHolder(view)
    }

    override fun accepts(anyData: Any): Boolean {
        return true  // 总是接受任何数据
    }

    override fun bindViewHolder(
        holder: ItemViewHolder<NoMoreItem>,
        data: NoMoreItem,
        position: Int
    ) {
        // 不需要绑定任何数据
    }

    /**
     * An empty marker class with no fields, used only as the declared item type of this row.
     */
    class NoMoreItem
}
