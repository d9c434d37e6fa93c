/*
 * Binds report list rows into the item_report layout, styling heading rows apart from reason rows.
 * Headings get smaller text, a hidden right icon and no click action; reason rows forward taps to
 * clickListener.
 */
package com.sysavik.user.setting.report

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sysavik.lib_common.bean.response.report._ItemData
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.view.widget.ItemLayout
import com.sysavik.user.R
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

class ReportAdapter : ItemBinder<_ItemData, ItemViewHolder<_ItemData>>() {

    /**
     * This is assigned by the owning screen; while it is null, taps on reason rows do nothing.
     */
    var clickListener: ((position: Int, item: _ItemData) -> Unit)? = null

    override fun accepts(anyData: Any) = anyData is _ItemData


    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<_ItemData> {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_report, parent, false)
        return ItemViewHolder(view)
    }


    override fun bindViewHolder(holder: ItemViewHolder<_ItemData>, item: _ItemData, position: Int) {
        val tvTitle = holder.getView<ItemLayout>(R.id.tl_container)
        tvTitle.setTitle(item.text)

        // Heading rows use 12 and reason rows 14. INVISIBLE keeps the icon's space so text lines
        // up across rows.
        if (item.isTitle) {
            tvTitle.titleView.setTextSize(12f)
            tvTitle.setIvRightVisibility(View.INVISIBLE)
        } else {
            tvTitle.titleView.setTextSize(14f)
            tvTitle.setIvRightVisibility(View.VISIBLE)
        }

        // A new handler is set on every bind because row views are recycled; each handler reads
        // the item bound at that moment.
        holder.itemView.clickWithTrigger {
            if (!item.isTitle)
                clickListener?.invoke(position, item)
        }
    }

    /**
     * This relies on _ItemData's own equality, so a row is only redrawn when that reports a
     * change.
     */
    override fun areContentsTheSame(oldItem: _ItemData, newItem: _ItemData): Boolean {
        return oldItem == newItem
    }

    // Any two entries count as the same item; only their contents are compared.
    override fun areItemsTheSame(oldItem: _ItemData, newItem: _ItemData): Boolean {
        return true
    }

}
