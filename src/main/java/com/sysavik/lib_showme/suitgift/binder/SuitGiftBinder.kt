/*
 * Binds suit gift items into list rows. It inflates the row layout, loads the gift icon and suit
 * underlay images, dims inactive gifts, marks the selected row, and passes row clicks with their
 * item to the caller's callback. For diffing, items with the same gift id count as the same row,
 * and content is compared by data class equality.
 */
package com.sysavik.lib_showme.suitgift.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.util.setMarginStart
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.databinding.AvItemSuitGiftBinding
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

class SuitGiftBinder(
    private val selectBkUrl: String? = null,
    private val unSelectBkUrl: String? = null,
    private val onClickItem: (Int, SuitGiftItem) -> Unit
) : ItemBinder<SuitGiftBinder.SuitGiftItem, SuitGiftBinder.Holder>() {

    /**
     * isActive and isSelected are mutable and are changed in place, as SelectNextSuitGift does, so
     * the adapter has to be notified after a change.
     */
    data class SuitGiftItem(
        val giftId: Long,
        val giftIcon: String?,
        // 礼物_名字
        val giftName: String?,
        var isActive: Boolean,
        var isSelected: Boolean,
        val suitUnderlay: String
    ) {
        /**
         * Overridden only to label the flags active and selected; equals and hashCode still cover
         * all six properties.
         */
        override fun toString(): String {
            return "Data(giftId=$giftId, giftIcon=$giftIcon, giftName=$giftName, active=$isActive, selected=$isSelected, suitUnderlay=$suitUnderlay)"
        }
    }

    class Holder(itemView: View) : ItemViewHolder<SuitGiftItem>(itemView) {
        val binding: AvItemSuitGiftBinding = AvItemSuitGiftBinding.bind(itemView)
    }

    override fun accepts(anyData: Any): Boolean {
        return anyData is SuitGiftItem
    }

    /**
     * Compares all six properties, so a new copy with a flipped flag counts as changed content.
     */
    override fun areContentsTheSame(oldItem: SuitGiftItem, newItem: SuitGiftItem): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: SuitGiftItem, newItem: SuitGiftItem): Boolean {
        return oldItem.giftId == newItem.giftId
    }

    override fun bindViewHolder(holder: Holder, data: SuitGiftItem, position: Int) {
        // The first row has no start margin, and every later row gets the d_7_5_n margin.
        if (position == 0) holder.binding.clContainer.setMarginStart(0)
        else holder.binding.clContainer.setMarginStart(ScreenUtils.getDimensionPixelSize(R.dimen.d_7_5_n))
        // The position is read from the holder at click time, so it stays current if items move
        // without a rebind.
        holder.itemView.setOnClickListener {
            val currentPosition = holder.adapterPosition
            // adapterPosition is negative while the holder is detached or pending removal, so such
            // clicks are dropped.
            if (currentPosition >= 0) onItemClick(currentPosition, it)
        }
        // These tags let code that holds only the row view find its holder and gift id.
        holder.itemView.setTag(R.id.tag1, holder)
        holder.itemView.setTag(R.id.tag2, data.giftId)

        ImageLoadUtils.loadWithStyle(data.giftIcon, holder.binding.giftIcon, "style/2x")
        ImageLoadUtils.loadWithStyle(data.suitUnderlay, holder.binding.defBk, "style/2x")

        // Inactive gifts are drawn at half opacity.
        holder.binding.giftIcon.setAlpha(if (data.isActive) 1f else 0.5f)

        // Both branches set the same selector drawable; only the selected state differs, and the
        // selector uses that state to pick its image.
        if (data.isSelected) {
            holder.binding.selectBk.isSelected = true
            holder.binding.selectBk.setImageResource(R.drawable.selector_suit_item_bk)
        } else {
            holder.binding.selectBk.isSelected = false
            holder.binding.selectBk.setImageResource(R.drawable.selector_suit_item_bk)
        }
    }

    private fun onItemClick(i: Int, view: View) {
        // The safe cast skips positions that hold other item types.
        val data = adapter.getItem(i) as? SuitGiftItem
        data?.also { onClickItem(i, it) }
    }

    override fun createViewHolder(parent: ViewGroup): Holder {

        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        // With attachToRoot false the RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        val itemView: View = layoutInflater.inflate(R.layout.av_item_suit_gift, parent, false)
        val holder = Holder(itemView)

        return holder
    }
}
