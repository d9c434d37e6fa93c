/*
 * Binds emoji categories into category-bar rows. Each row shows the category icon and takes its
 * highlight from the entry's isSelect flag. Taps pass the row position and its current item to the
 * listener, which must flip isSelect and request a rebind for the highlight to move.
 */
package com.sysavik.lib_showme.view.widget.emoji

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.sysavik.lib_common.bean.response.emoji.ResponseEmojiInfo
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_showme.R
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

class EmojiBarAdapter : ItemBinder<ResponseEmojiInfo, ItemViewHolder<ResponseEmojiInfo>>() {
    /**
     * Null until setOnItemClickListener is called, and taps are ignored while it is null.
     */
    private var itemClickListener: ((Int, ResponseEmojiInfo) -> Unit)? = null

    // Marks the first category as selected on its first bind only
    private var autoSelectFirst = true

    override fun accepts(anyData: Any): Boolean {
        return anyData is ResponseEmojiInfo
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<ResponseEmojiInfo> {
        return ItemViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.av_item_bar_emoji,
                parent,
                false
            )
        )
    }

    override fun bindViewHolder(
        holder: ItemViewHolder<ResponseEmojiInfo>,
        data: ResponseEmojiInfo,
        position: Int
    ) {
        // Because the flag is cleared here, later binds of row 0 keep whatever isSelect the
        // listener set, so moving the selection away from the first category sticks.
        if (autoSelectFirst && position == 0) {
            data.isSelect = true
            autoSelectFirst = false
        }
        (holder.getView(R.id.iv_emoji_icon) as ImageView).apply {
            ImageLoadUtils.load(data.icon, this)
        }

        holder.getView<View>(R.id.cl_emoji_bar).apply {
            // Rows are recycled, so the selected state is set on every bind, whether true or
            // false.
            this.isSelected = data.isSelect
        }
        holder.itemView.setOnClickListener {
            (adapter.items.getOrNull(position) as? ResponseEmojiInfo)?.let {
                itemClickListener?.invoke(position, it)
            }
        }
    }

    fun setOnItemClickListener(listener: ((Int, ResponseEmojiInfo) -> Unit)?) {
        itemClickListener = listener
    }
}
