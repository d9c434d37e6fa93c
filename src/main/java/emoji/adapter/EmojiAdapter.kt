/*
 * Binds emoji items into a list and loads each item's icon into one image view. Taps go to a
 * single optional listener, along with the item's current adapter position. For diffing, items
 * with the same id count as the same row, and full equality decides whether that row changed.
 */
package emoji.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_showme.R
import app.emoji.LantaRenEmojiRespData as EmojiItem
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

class EmojiAdapter : ItemBinder<EmojiItem, ItemViewHolder<EmojiItem>>() {

    /**
     * Kept as a field so that click handlers bound earlier still call whichever listener was set
     * last; null makes taps do nothing.
     */
    private var onItemClickListener: ((Int, EmojiItem) -> Unit)? = null

    fun setOnItemClickListener(listener: ((Int, EmojiItem) -> Unit)?) {
        onItemClickListener = listener
    }

    override fun accepts(anyData: Any): Boolean {
        return anyData is EmojiItem
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<out EmojiItem> {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.av_item_emoji, parent, false)
        return ItemViewHolder<EmojiItem>(view)
    }

    override fun areContentsTheSame(oldItem: EmojiItem, newItem: EmojiItem): Boolean {
        return oldItem == newItem
    }

    /**
     * Identity is by id alone; content changes among same-id items are left to areContentsTheSame.
     */
    override fun areItemsTheSame(oldItem: EmojiItem, newItem: EmojiItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun bindViewHolder(holder: ItemViewHolder<EmojiItem>, data: EmojiItem, position: Int) {
        val emojiIcon = holder.getView(R.id.iv_emoji_icon) as ImageView
        ImageLoadUtils.load(data.icon, emojiIcon)
        holder.itemView.setOnClickListener {
            // The position is read from the holder on each click, so moves without a rebind are seen.
            val currentPosition = holder.adapterPosition
            // A negative position means the holder no longer maps to an adapter row, so such
            // clicks are dropped.
            if (currentPosition >= 0) {
                onItemClickListener?.invoke(currentPosition, data)
            }
        }
    }

}
