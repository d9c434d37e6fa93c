/*
 * Binds each emoji entry into a grid cell that shows its icon and reports taps to the listener
 * registered with setOnItemClickListener. It keeps no selection state. The click handler captures
 * the bound position and item directly, so the listener receives what this cell last bound.
 */
package com.sysavik.lib_showme.view.widget.emoji

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.sysavik.lib_common.bean.response.emoji.EmojiInfo
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_showme.R
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

class EmojiGridAdapter : ItemBinder<EmojiInfo, ItemViewHolder<EmojiInfo>>() {
    /**
     * Null until set, and taps do nothing while it is null.
     */
    private var itemClickListener: ((Int, EmojiInfo) -> Unit)? = null

    override fun accepts(anyData: Any): Boolean {
        return anyData is EmojiInfo
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<EmojiInfo> {
        return ItemViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.av_item_emoji,
                parent,
                false
            )
        )
    }

    override fun bindViewHolder(
        holder: ItemViewHolder<EmojiInfo>,
        data: EmojiInfo,
        position: Int
    ) {
        (holder.getView(R.id.iv_emoji_icon) as ImageView).apply {
            ImageLoadUtils.load(data.icon, this)
        }
        holder.itemView.setOnClickListener {
            itemClickListener?.invoke(position, data)
        }
    }

    fun setOnItemClickListener(listener: ((Int, EmojiInfo) -> Unit)?) {
        itemClickListener = listener
    }
}
