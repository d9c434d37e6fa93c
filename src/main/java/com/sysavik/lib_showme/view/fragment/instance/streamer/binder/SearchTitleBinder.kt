/*
 * Shows a plain title row in the list: the binder takes only SearchTitleItem data, inflates the
 * title layout into a generic holder and writes the item's title into its text view on each bind.
 */
package com.sysavik.lib_showme.view.fragment.instance.streamer.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.sysavik.lib_showme.R
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

class SearchTitleBinder : ItemBinder<SearchTitleBinder.SearchTitleItem, ItemViewHolder<SearchTitleBinder.SearchTitleItem>>() {

    /**
     * 搜索标题数据类
     */
    class SearchTitleItem(val title: String)

    override fun accepts(data: Any): Boolean = data is SearchTitleItem

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<out SearchTitleItem> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_search_user_title, parent, false)
        return ItemViewHolder(view)
    }

    /**
     * Identity is the title text alone, so two title items with the same text count as the same
     * row when the list is diffed.
     */
    override fun areItemsTheSame(oldItem: SearchTitleItem, newItem: SearchTitleItem): Boolean {
        return oldItem.title == newItem.title
    }

    override fun bindViewHolder(holder: ItemViewHolder<SearchTitleItem>, data: SearchTitleItem, position: Int) {
        holder.getView<TextView>(R.id.tvTitle).text = data.title
    }
}
