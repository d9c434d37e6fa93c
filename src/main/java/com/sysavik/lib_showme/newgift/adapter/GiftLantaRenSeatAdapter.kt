/*
 * Binds seat entries to a recycler item that shows the avatar and seat number, and marks the
 * selected seat through the number view's selected state and an avatar border. Diffing treats
 * entries with equal userId and seq as the same item and compares their contents by equality. Taps
 * on any item go to the single listener set through setOnItemClickListener.
 */
package com.sysavik.lib_showme.newgift.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.sysavik.lib_common.bean.GiftLantaRenSeatInfo
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.view.widget.CircleImageView
import com.sysavik.lib_showme.R
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

class GiftLantaRenSeatAdapter : ItemBinder<GiftLantaRenSeatInfo, ItemViewHolder<GiftLantaRenSeatInfo>>() {

    override fun accepts(anyData: Any): Boolean = anyData is GiftLantaRenSeatInfo

    override fun areContentsTheSame(
        oldItem: GiftLantaRenSeatInfo,
        newItem: GiftLantaRenSeatInfo
    ): Boolean = oldItem == newItem

    override fun areItemsTheSame(
        oldItem: GiftLantaRenSeatInfo,
        newItem: GiftLantaRenSeatInfo
    ): Boolean = oldItem.userId == newItem.userId && oldItem.seq == newItem.seq

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<GiftLantaRenSeatInfo> {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.av_item_gift_voice_room_anchor, parent, false)
        return ItemViewHolder<GiftLantaRenSeatInfo>(root)
    }

    override fun bindViewHolder(holder: ItemViewHolder<GiftLantaRenSeatInfo>, data: GiftLantaRenSeatInfo, position: Int) {
        ImageLoadUtils.loadWithPlaceholder(data.avatar, holder.getView(R.id.av_voice_room_anchor) as ImageView, R.drawable.ic_avatar, "style/2x")
        (holder.getView(R.id.tv_seat_num) as TextView).text = data.seq.toString()
        (holder.getView(R.id.tv_seat_num) as TextView).isSelected = data.isSelected
        (holder.getView(R.id.av_voice_room_anchor) as CircleImageView).setBorderWidth(
            if (data.isSelected) AppContext.context.resources.getDimensionPixelSize(R.dimen.d_1) else 0
        )
        // A new click listener replaces the old one on every bind, so a recycled view never calls
        // back with a stale item.
        holder.itemView.setOnClickListener {
            // Reads the item at click time through the holder's current position; a missing
            // position or a non-seat item at that index is ignored.
            val currentPosition = holder.adapterPosition
            if (currentPosition < 0) return@setOnClickListener
            val info = adapter.getItem(currentPosition) as? GiftLantaRenSeatInfo
            info?.let {
                itemClickListener?.invoke(currentPosition, it)
            }
        }
    }

    /**
     * Stays null until setOnItemClickListener is called, and clicks do nothing until then.
     */
    private var itemClickListener: ((Int, GiftLantaRenSeatInfo) -> Unit)? = null

    fun setOnItemClickListener(listener: ((Int, GiftLantaRenSeatInfo) -> Unit)?) {
        itemClickListener = listener
    }
}
