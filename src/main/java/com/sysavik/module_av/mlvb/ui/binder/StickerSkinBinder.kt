/*
 * Binds sticker skin entries into av_item_sticker_skin rows. A selected entry gets a solid
 * highlight background, the new-badge icon follows showStatus, the icon loads from its URL, and
 * the time label shows either hours or a permanent text. Each conditional view is set in both
 * branches, so a reused row keeps no state from an earlier entry. A tap anywhere on the row goes
 * to the listener from setClickListener.
 */
package com.sysavik.module_av.mlvb.ui.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.sysavik.lib_common.bean.response.sticker.ResponseStickerListResultInfo
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.view.widget.BackgroundView
import com.sysavik.lib_showme.R

import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

class StickerSkinBinder : ItemBinder<ResponseStickerListResultInfo, ItemViewHolder<ResponseStickerListResultInfo>>() {

    private var clickListener: ((position: Int, data: ResponseStickerListResultInfo) -> Unit)? = null

    override fun accepts(anyData: Any) = anyData is ResponseStickerListResultInfo

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<ResponseStickerListResultInfo> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.av_item_sticker_skin, parent, false)
        return ItemViewHolder(view)
    }

    override fun bindViewHolder(holder: ItemViewHolder<ResponseStickerListResultInfo>, data: ResponseStickerListResultInfo, position: Int) {
        // The start and end colors are equal, so the background is a flat cFD085E fill when
        // selected and fully transparent otherwise.
        if (data.isSelected) {
            holder.getView<BackgroundView>(R.id.bv).setGradient(
                holder.itemView.resources.getColor(R.color.cFD085E),
                holder.itemView.resources.getColor(R.color.cFD085E), BackgroundView.GradientDirection.RIGHT
            )
        } else {
            holder.getView<BackgroundView>(R.id.bv).setGradient(
                holder.itemView.resources.getColor(R.color.transparent),
                holder.itemView.resources.getColor(R.color.transparent), BackgroundView.GradientDirection.RIGHT
            )
        }
        if (data.showStatus == 1) {    //显示状态   1: 显示
            holder.getView<ImageView>(R.id.iv_sticker_icon_new).visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the badge's space in the layout while it is hidden.
            holder.getView<ImageView>(R.id.iv_sticker_icon_new).visibility = View.INVISIBLE
        }
        ImageLoadUtils.load(data.icon, holder.getView<ImageView>(R.id.iv_sticker_icon)!!)
        holder.getView<TextView>(R.id.tv_sticker_name).text = data.name
        // A positive validHours is shown as hours, so 24 becomes "24h"; zero or a negative value
        // shows the anchor_room_permanent string instead.
        if (data.validHours > 0) {
            holder.getView<TextView>(R.id.tv_stikcer_time).text = "${data.validHours}" + "h"
        } else {
            holder.getView<TextView>(R.id.tv_stikcer_time).text = holder.itemView.context.resources.getString(R.string.anchor_room_permanent)
        }

        holder.itemView.setOnClickListener { clickListener?.invoke(position, data) }
    }

    fun setClickListener(listener: ((position: Int, data: ResponseStickerListResultInfo) -> Unit)?) {
        clickListener = listener
    }
}
