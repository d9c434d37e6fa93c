/*
 * Renders each Relationship as a contact row, filling the same avatar, HTML nickname, ID text and
 * badge as FriendsAdapter but from the contacts item layout. Views are fetched through
 * holder.getView instead of findViewById. The ID shown is specialNum when non-empty, else userId,
 * and the badge shows only when specialNum is used. Row clicks go to a listener set with
 * setOnItemClickListener, and are ignored while none is set.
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

class RelationshipAdapter : ItemBinder<Relationship, ItemViewHolder<Relationship>>() {
    /**
     * Optional and replaceable at any time; null means clicks are dropped.
     */
    private var onItemClickListener: ((Int, Relationship) -> Unit)? = null
    override fun accepts(anyData: Any): Boolean {
        return anyData is Relationship
    }

    fun setOnItemClickListener(onItemClickListener: ((Int, Relationship) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<Relationship> {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.communicate_item_contacts, parent, false)
        return ItemViewHolder(view)
    }

    override fun bindViewHolder(holder: ItemViewHolder<Relationship>, data: Relationship, position: Int) {
        // For example, specialNum "8888" displays "8888", while a null or "" specialNum shows
        // userId instead.
        val userId: String? = if (TextUtils.isEmpty(data.specialNum)) data.userId else data.specialNum
        ImageLoadUtils.loadCircle(data.image, holder.getView(R.id.user_head) as ImageView)
        (holder.getView(R.id.peer_name) as TextView).text = Html.fromHtml(data.nickName)
        (holder.getView(R.id.tv_member_no) as TextView).text = Html.fromHtml(holder.itemView.context.getString(R.string.x_id_with_desc, userId))
        val ivFancy = holder.getView(R.id.iv_fancy) as ImageView
        ImageLoadUtils.loadRes(R.drawable.icon_user_id_fancy, ivFancy)
        // Set explicitly either way so a reused row never shows a stale badge.
        ivFancy.visibility = if (TextUtils.isEmpty(data.specialNum)) View.GONE else View.VISIBLE
        // Position and data are captured at bind time, so the callback receives what was last
        // bound to this view.
        holder.itemView.setOnClickListener { v: View? -> dispatchItemClick(position, data, v) }
    }

    private fun dispatchItemClick(position: Int, data: Relationship, v: View?) {
        if (onItemClickListener != null) {
            onItemClickListener!!(position, data)
        }
    }
}
