/*
 * Binds FeedBackResponseInfo items into rows inflated from item_feedback. Each row shows the
 * item's title in an ItemLayout, and a tap on the row is passed to an optional callback along with
 * the row's position and item. Two items count as the same only when they are equal objects, and
 * their contents are then always treated as unchanged.
 */
package com.sysavik.user.setting.feedback

import android.view.LayoutInflater
import android.view.ViewGroup

import com.sysavik.lib_common.bean.response.FeedBackResponseInfo
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.view.widget.ItemLayout
import com.sysavik.user.R

import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

class FeedbackAdapter : ItemBinder<FeedBackResponseInfo, ItemViewHolder<FeedBackResponseInfo>>() {

    /**
     * The listener is read when a row is tapped, not when it is bound, so one assigned after
     * binding still gets taps. While it is null, taps do nothing.
     */
    var onItemClickListener: ((Int, data: FeedBackResponseInfo) -> Unit)? = null
    override fun accepts(anyData: Any) = anyData is FeedBackResponseInfo


    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<FeedBackResponseInfo> {
        // Passing the parent with attachToRoot false gives the row its layout params, and the list
        // attaches the view itself.
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_feedback, parent, false)
        return ItemViewHolder(inflate)
    }

    /**
     * Identity is full object equality, so an item whose fields changed is treated as a different
     * item rather than an updated one.
     */
    override fun areItemsTheSame(oldItem: FeedBackResponseInfo, newItem: FeedBackResponseInfo) = oldItem == newItem

    /**
     * Items reach this check only after areItemsTheSame found them equal, so the fields are not
     * compared again.
     */
    override fun areContentsTheSame(
        oldItem: FeedBackResponseInfo,
        newItem: FeedBackResponseInfo
    ) = true

    override fun bindViewHolder(
        holder: ItemViewHolder<FeedBackResponseInfo>,
        data: FeedBackResponseInfo,
        position: Int
    ) {
        holder.getView<ItemLayout>(R.id.tl_container).setTitle(data.title)
        // The click handler is set again on every bind, so a recycled row reports its current
        // position and item.
        holder.itemView.clickWithTrigger {
            onItemClickListener?.invoke(position, data)
        }
    }
}
