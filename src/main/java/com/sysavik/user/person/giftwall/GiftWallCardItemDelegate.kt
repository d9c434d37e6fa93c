/*
 * Binds GiftWallCardResponseInfo entries of a multi-type list to rows inflated from
 * user_item_gift_wall_sub. accepts picks out the items this binder handles by their type. The diff
 * scope names the name and giftImage properties to compare, and bindPayload uses those same keys
 * to redo only the matching view, while bindViewHolder does the full bind including the
 * empty-state toggle. The key strings must stay identical in both places.
 */
package com.sysavik.user.person.giftwall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.sysavik.lib_common.bean.response.gift.GiftWallCardResponseInfo
import com.sysavik.lib_common.util.loadImage
import com.sysavik.user.R

import net.fennerel.lib.DiffScope
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder
import net.fennerel.lib.PayloadList

/**
 * 礼物墙子项
 */
class GiftWallCardItemDelegate(

) :ItemBinder<GiftWallCardResponseInfo, ItemViewHolder<GiftWallCardResponseInfo>>(){
    override fun accepts(anyData: Any): Boolean {
        return anyData is GiftWallCardResponseInfo
    }


    /**
     * Each key labels one property, so a change between the old and new item is reported under
     * that key and bindPayload can update just that view.
     */
    override fun getDiffScope()= DiffScope<GiftWallCardResponseInfo> {
        "name".compareProperty { name }
        "giftImage".compareProperty { giftImage }
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<out GiftWallCardResponseInfo> {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.user_item_gift_wall_sub,parent,false)
        return ItemViewHolder(view)
    }

    /**
     * Two items count as the same only when equals holds for the whole object.
     */
    override fun areItemsTheSame(oldItem: GiftWallCardResponseInfo, newItem: GiftWallCardResponseInfo): Boolean {
        return  oldItem == newItem
    }

    override fun bindViewHolder(
        holder: ItemViewHolder<GiftWallCardResponseInfo>,
        data: GiftWallCardResponseInfo,
        position: Int
    ) {
       holder.getView<TextView>(R.id.tv_gift_name).text = data.name
       holder.getView<ImageView>(R.id.iv_gift_icon).loadImage(data.giftImage)
        // When the image URL is empty, the placeholder is shown and the name text is hidden.
        if(data.giftImage.isEmpty()){
            holder.getView<ImageView>(R.id.iv_gift_empty).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tv_gift_name).visibility = View.GONE
        } else {
            // recycled holders may still show the empty state
            holder.getView<ImageView>(R.id.iv_gift_empty).visibility = View.GONE
            holder.getView<TextView>(R.id.tv_gift_name).visibility = View.VISIBLE
        }
    }

    override fun bindPayload(
        holder: ItemViewHolder<GiftWallCardResponseInfo>,
        data: GiftWallCardResponseInfo,
        position: Int,
        payload: PayloadList
    ) = payload.run {
        "name".then {
            holder.getView<TextView>(R.id.tv_gift_name).text = data.name
        }
        "giftImage".then {
            holder.getView<ImageView>(R.id.iv_gift_icon).loadImage(data.giftImage)
        }

    }
}
