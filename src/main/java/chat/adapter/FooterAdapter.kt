/*
 * Binds FooterItem entries to a row inflated from the refresh-footer layout; binding sets nothing,
 * so the row shows only what the layout itself contains.
 */
package chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sysavik.communicate.R
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

/**
 * description： loading底部
 */

class FooterAdapter : ItemBinder<FooterAdapter.FooterItem, ItemViewHolder<FooterAdapter.FooterItem>>() {
    /**
     * Any FooterItem is accepted, and since it holds no fields, every footer row renders the same.
     */
    override fun accepts(anyData: Any): Boolean {
        return anyData is FooterItem
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<FooterItem> {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_refresh_footer, parent, false)
        return ItemViewHolder(view)
    }

    override fun bindViewHolder(holder: ItemViewHolder<FooterItem>, data: FooterItem, position: Int) {}

    class FooterItem
}
