/*
 * Renders each Relationship as a friend row with avatar, nickname, ID text and a badge, and sends
 * row clicks to an optional listener. The binder accepts only Relationship items, inflates the
 * friends item layout, and fills the views on each bind. The ID shown is specialNum when present,
 * else userId. The badge is visible only in the specialNum case.
 */
package chat.adapter

import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.sysavik.communicate.R
import com.sysavik.lib_common.service.chatservice.data.Relationship
import com.sysavik.lib_common.util.ImageLoadUtils
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

class FriendsAdapter : ItemBinder<Relationship, ItemViewHolder<Relationship>>() {
    /**
     * Replaced by each setter call; passing null clears it, after which row clicks do nothing.
     */
    private var onItemClickListener: ((Int, Relationship) -> Unit)? = null
    override fun accepts(anyData: Any): Boolean {
        return anyData is Relationship
    }

    fun setOnItemClickListener(onItemClickListener: ((Int, Relationship) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<Relationship> {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.communicate_item_friends, parent, false)
        return ItemViewHolder(view)
    }

    override fun bindViewHolder(holder: ItemViewHolder<Relationship>, data: Relationship, position: Int) {
        // An empty or null specialNum falls back to userId: specialNum "" with userId "42" shows
        // "42", while specialNum "8888" shows "8888" whatever userId is.
        val userId: String? = if (TextUtils.isEmpty(data.specialNum)) data.userId else data.specialNum
        val itemView = holder.itemView
        ImageLoadUtils.loadCircle(data.image, itemView.findViewById<ImageView>(R.id.user_head))
        (itemView.findViewById<View>(R.id.peer_name) as TextView).text = Html.fromHtml(data.nickName)
        (itemView.findViewById<View>(R.id.tv_member_no) as TextView).text = Html.fromHtml(itemView.context.getString(R.string.x_id_with_desc, userId))
        // The badge visibility is set in both branches on every bind, so a recycled row never
        // keeps a badge from a previous item.
        val ivFancy = itemView.findViewById<ImageView>(R.id.iv_fancy)
        ImageLoadUtils.loadRes(R.drawable.icon_user_id_fancy, ivFancy)
        ivFancy.visibility = if (TextUtils.isEmpty(data.specialNum)) View.GONE else View.VISIBLE
        // The lambda captures position and data at bind time, so a click reports the values from
        // this view's most recent bind.
        itemView.setOnClickListener { v -> dispatchItemClick(position, data, v) }
    }

    private fun dispatchItemClick(position: Int, data: Relationship, v: View) {
        if (onItemClickListener != null) {
            onItemClickListener!!(position, data)
        }
    }
}
