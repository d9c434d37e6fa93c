/*
 * Binds the plain ranking rows: each BrameLiaItem fills a rank number, name, cover image and an
 * avatar-driven ring background. A tap on the row hands the item to the listener given to
 * setOnItemClickListener.
 */
package app.bramelia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.sysavik.lib_common.bean.BrameLiaItem
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_showme.R
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

class BrameLiaAdapter : ItemBinder<BrameLiaItem, ItemViewHolder<BrameLiaItem>>() {
    override fun accepts(anyData: Any): Boolean {
        return anyData is BrameLiaItem
    }

    private var onItemClick:((BrameLiaItem) -> Unit)? = null

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<out BrameLiaItem> {
        return ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_guild_ranking, parent, false))
    }

    override fun bindViewHolder(holder: ItemViewHolder<BrameLiaItem>, data: BrameLiaItem, position: Int) {
        // rank is an Int, so toString is needed; passing an Int straight to setText would be read
        // as a string resource id.
        holder.getView<TextView>(R.id.tv_no).text = data.rank.toString()
        holder.getView<TextView>(R.id.tv_guild_name).text = data.name
        // The ic_avatar placeholder stays in iv_cover until the cover image loads.
        ImageLoadUtils.loadWithPlaceholder(data.image, holder.getView<ImageView>(R.id.iv_cover), R.drawable.ic_avatar, "style/2x")
        // The ring is looked up through the holder when the load finishes, and only the load
        // started by the latest bind of the holder is applied.
        ImageLoadUtils.loadIntoTarget(holder.itemView.context, data.avatar, RingBackgroundTarget(holder))
        // The listener is read at click time, not bind time, so setting it after rows are bound
        // still works; with no listener a tap does nothing.
        holder.itemView.setOnClickListener {
            dispatchItemClick(data, it)
        }
    }

    private fun dispatchItemClick(data: BrameLiaItem, view: View) {
        onItemClick?.invoke(data)
    }

    fun setOnItemClickListener(listener: ((BrameLiaItem) -> Unit)?) {
        onItemClick = listener
    }
}
