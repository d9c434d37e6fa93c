/*
 * Binds UserNobleInfo entries into av_item_nobility rows: the avatar gets its image and pendant,
 * the nickname is set, and two image URLs go to ImageLoadUtils for the medal and logo views. Only
 * the avatar view is clickable. Its tap passes the bound position and entry to the listener from
 * setClickListener, which is read at tap time, so a null listener makes the tap a no-op.
 */
package com.sysavik.module_av.mlvb.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.sysavik.lib_common.bean.noble.UserNobleInfo
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_showme.view.widget.UserPendantAvatar
import com.sysavik.showme.av.R

import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

/**
 * 贵族适配器
 */
class NobleBinder : ItemBinder<UserNobleInfo, ItemViewHolder<UserNobleInfo>>() {

    private var clickListener: ((position: Int, data: UserNobleInfo) -> Unit)? = null

    override fun accepts(anyData: Any) = anyData is UserNobleInfo

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<UserNobleInfo> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.av_item_nobility, parent, false)
        return ItemViewHolder(view)
    }

    override fun bindViewHolder(holder: ItemViewHolder<UserNobleInfo>, data: UserNobleInfo, position: Int) {

        holder.getView<UserPendantAvatar>(R.id.iv_avatar).setAvatarImage(data.avatar, "style/2x", false)
        holder.getView<UserPendantAvatar>(R.id.iv_avatar).applyPendant(data.getUserAvatarPendant())
        holder.getView<TextView>(R.id.tv_nickname).apply { text = data.nickname }
        // The medal URL goes to the view with id tv_nobility, and the logo URL goes to
        // iv_nobility.
        ImageLoadUtils.load(data.nobleMedalUrl, holder.getView<ImageView>(R.id.tv_nobility)!!)
        holder.getView<UserPendantAvatar>(R.id.iv_avatar).setOnClickListener { clickListener?.invoke(position, data) }
        ImageLoadUtils.load(data.logoUrl, holder.getView(R.id.iv_nobility))
    }


    fun setClickListener(listener: ((position: Int, data: UserNobleInfo) -> Unit)?) {
        clickListener = listener
    }
}
