/*
 * Binds SkinWallCardResponseInfo items into list rows that show a name and an image. The list
 * library calls accepts to route data here, createViewHolder to inflate a row, and bindViewHolder
 * to fill every view. When an item changes, bindPayload can refresh just the name or image using
 * the same keys that getDiffScope declares. An empty skinImage shows a placeholder view and hides
 * the name, on both the full and the partial bind path.
 */
package com.sysavik.user.person.skinwall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.sysavik.lib_common.bean.response.skin.SkinWallCardResponseInfo
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.user.R

import net.fennerel.lib.DiffScope
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder
import net.fennerel.lib.PayloadList

class SkinWallCardProvider : ItemBinder<SkinWallCardResponseInfo, ItemViewHolder<SkinWallCardResponseInfo>>(){

    /**
     * Matches by runtime type only, so subclasses of SkinWallCardResponseInfo are accepted too.
     */
    override fun accepts(anyData: Any): Boolean {
        return anyData is SkinWallCardResponseInfo
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<out SkinWallCardResponseInfo> {
        // Passing parent with attachToRoot false gives the row layout params from the parent while
        // letting the list attach it.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.user_item_gift_wall_sub, parent, false)
        return ItemViewHolder(view)
    }

    override fun areContentsTheSame(oldItem: SkinWallCardResponseInfo, newItem: SkinWallCardResponseInfo): Boolean {
        // Uses ==, so the result depends on how SkinWallCardResponseInfo defines equals.
        return oldItem == newItem
    }

    // Payload keys used by onBindPayload to rebind only the changed fields.
    override fun getDiffScope(): DiffScope<SkinWallCardResponseInfo> = DiffScope {
        "name".compareProperty { name }
        "skinImage".compareProperty { skinImage }
    }

    override fun bindViewHolder(
        holder: ItemViewHolder<SkinWallCardResponseInfo>,
        data: SkinWallCardResponseInfo,
        position: Int
    ) {
        holder.getView<TextView>(R.id.tv_gift_name).text = data.name
        // The image is loaded even when skinImage is empty; the placeholder view below covers that
        // case. For example, skinImage "" shows iv_gift_empty and hides tv_gift_name.
        ImageLoadUtils.load(data.skinImage, holder.getView<ImageView>(R.id.iv_gift_icon))
        // Views are recycled, so both branches set the empty icon and name visibility.
        if (data.skinImage.isEmpty()){
            holder.getView<ImageView>(R.id.iv_gift_empty).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tv_gift_name).visibility = View.GONE
        } else {
            holder.getView<ImageView>(R.id.iv_gift_empty).visibility = View.GONE
            holder.getView<TextView>(R.id.tv_gift_name).visibility = View.VISIBLE
        }
    }

    override fun bindPayload(
        holder: ItemViewHolder<SkinWallCardResponseInfo>,
        data: SkinWallCardResponseInfo,
        position: Int,
        payload: PayloadList
    ): Boolean {
        // The returned Boolean comes from the payload run; only name and skinImage are handled
        // here, and a skinImage change also updates the empty-image visibility.
        return payload.run {
            "name".then {
                // Only the text changes here; the name's visibility stays as the last skinImage
                // bind left it.
                holder.getView<TextView>(R.id.tv_gift_name).text = data.name
            }

            "skinImage".then {
                ImageLoadUtils.load(data.skinImage, holder.getView<ImageView>(R.id.iv_gift_icon))
                // Uses the same empty-image rule as bindViewHolder, so partial and full binds
                // leave the row in the same state.
                holder.getView<ImageView>(R.id.iv_gift_empty).visibility = if (data.skinImage.isEmpty()) View.VISIBLE else View.GONE
                holder.getView<TextView>(R.id.tv_gift_name).visibility = if (data.skinImage.isEmpty()) View.GONE else View.VISIBLE
            }
        }
    }
}
