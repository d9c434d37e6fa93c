/*
 * Binds a GiftWallResponseInfo to the user header row inflated from user_item_gift_wall_user_info,
 * filling in the avatar, the avatar skin and the nickname. Unlike the card binder, it overrides
 * only accepts, createViewHolder and bindViewHolder, with no diff or payload handling.
 */
package com.sysavik.user.person.giftwall

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.opensource.svgaplayer.SVGAImageView
import com.sysavik.lib_common.bean.response.gift.GiftWallResponseInfo
import com.sysavik.lib_common.util.loadImage
import com.sysavik.lib_showme.utils.SvgaUtil
import com.sysavik.lib_showme.view.widget.AvatarWithLiving
import com.sysavik.user.R

import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

class GiftWallUserInfoItemDelegate:ItemBinder<GiftWallResponseInfo,ItemViewHolder<GiftWallResponseInfo>>(){
    /**
     * Routing uses only the runtime type, so every GiftWallResponseInfo in the list gets this
     * layout.
     */
    override fun accepts(anyData: Any): Boolean = anyData   is GiftWallResponseInfo

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<out GiftWallResponseInfo> {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.user_item_gift_wall_user_info,parent,false)
        return ItemViewHolder(view)
    }

    override fun bindViewHolder(
        holder: ItemViewHolder<GiftWallResponseInfo>,
        data: GiftWallResponseInfo,
        position: Int
    ) {
        holder.getView<AvatarWithLiving>(R.id.awl_avatar).setAvatar(
            data.headImage,
            false,
            "style/4x"
        )
        // Both skin views are cleared first, so a recycled holder does not keep the
        // previous user's skin.
        holder.getView<SVGAImageView>(R.id.user_pendant_dynamic).stopAnimation(true)
        holder.getView<ImageView>(R.id.awl_avatar_skin).setImageDrawable(null)
        // An empty headSkin leaves both skin views cleared. A value ending in .svga plays as an
        // animation in the SVGA view, and any other value loads as a static image.
        if (data.headSkin.isNotEmpty() ) {
            if (data.headSkin.endsWith(".svga")) {
                SvgaUtil.playSvga(holder.getView<SVGAImageView>(R.id.user_pendant_dynamic),data.headSkin, 0, null)
            } else {
                holder.getView<ImageView>(R.id.awl_avatar_skin).loadImage(data.headSkin)
            }
        }
        holder.getView<TextView>(R.id.tv_nickname).text = data.userName

    }
}
