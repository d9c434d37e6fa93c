/*
 * Fills each av_item_fun_more row from a RoomMenuEntry. The icon and label come from resource ids
 * on its menuItem, and its flags drive the indicator and the icon state. A tap on the row passes
 * the bound position and entry to the listener from setClickListener. That listener is read at tap
 * time, so while it is null, taps do nothing.
 */
package com.sysavik.module_av.mlvb.ui.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import app.view.setViewVisible as setVisibleWithDefaults

import com.sysavik.module_av.mlvb.bean.RoomMenuEntry
import com.sysavik.showme.av.R

import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

class FunMoreBinder : ItemBinder<RoomMenuEntry, ItemViewHolder<RoomMenuEntry>>() {

    private var clickListener: ((position: Int, data: RoomMenuEntry) -> Unit)? = null

    override fun accepts(anyData: Any) = anyData is RoomMenuEntry

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<RoomMenuEntry> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.av_item_fun_more, parent, false)
        return ItemViewHolder(view)
    }

    /**
     * Two distinct entries count as the same item when their menuItem values are equal, so an
     * entry rebuilt with a changed isSelected still matches its old row.
     */
    override fun areItemsTheSame(oldItem: RoomMenuEntry, newItem: RoomMenuEntry): Boolean {
        return if (oldItem === newItem) true
        else oldItem.menuItem == newItem.menuItem
    }

    override fun bindViewHolder(holder: ItemViewHolder<RoomMenuEntry>, data: RoomMenuEntry, position: Int) {
        holder.itemView.setOnClickListener { clickListener?.invoke(position, data) }
        val drawView = holder.getView<ImageView>(R.id.av_liveroom_fun_more_draw)!!
        drawView.setImageResource(data.menuItem.drawable)
        holder.getView<TextView>(R.id.av_liveroom_fun_more_str)!!.text = holder.getView<TextView>(R.id.av_liveroom_fun_more_str)!!.resources.getString(data.menuItem.string)
        holder.getView<View>(R.id.av_liveroom_fun_more_indicator)!!.setVisibleWithDefaults(data.isSelected)
        drawView.isSelected = data.isChecked
        // When isBadge is false, the icon is disabled and drawn at 40% opacity; when it is true,
        // the icon is enabled at full opacity.
        drawView.isEnabled = data.isBadge
        drawView.alpha = if(data.isBadge) 1f else 0.4f
    }

    fun setClickListener(listener: ((position: Int, data: RoomMenuEntry) -> Unit)?) {
        clickListener = listener
    }
}
