/*
 * Binds a text row from BrameLiaTextData, showing its text and setting a top margin taken from the
 * dimension resource in topRes.
 */
package app.bramelia

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.util.setMarginTop
import com.sysavik.lib_showme.R
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

class BrameLiaTextAdapter : ItemBinder<BrameLiaTextAdapter.BrameLiaTextData, ItemViewHolder<BrameLiaTextAdapter.BrameLiaTextData>>() {
    override fun accepts(anyData: Any): Boolean {
        return anyData is BrameLiaTextData
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<out BrameLiaTextData> {
        return ItemViewHolder<BrameLiaTextData>(LayoutInflater.from(parent.context).inflate(R.layout.item_guild_ranking_text, parent, false))
    }

    override fun bindViewHolder(holder: ItemViewHolder<BrameLiaTextData>, data: BrameLiaTextData, position: Int) {
        holder.itemView.apply {
            // The margin is set again on every bind, so a recycled row never keeps the spacing of
            // the item bound to it before.
            val marginTop = ScreenUtils.getDimensionPixelSize(data.topRes)
            setMarginTop(marginTop)
        }
        holder.getView<TextView>(R.id.tv_content).text = data.text
    }

    data class BrameLiaTextData(val text:String, val topRes:Int)
}
