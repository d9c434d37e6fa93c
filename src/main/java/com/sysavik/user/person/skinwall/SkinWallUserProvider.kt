/*
 * Binds SkinWallUserResponseInfo into a row showing an avatar, an optional head-skin frame, a
 * nickname and a count of collected suits. createViewHolder inflates the row and bindViewHolder
 * fills all of it in one pass. This class overrides no payload or diff hooks, so it handles no
 * partial rebinds itself.
 */
package com.sysavik.user.person.skinwall

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.opensource.svgaplayer.SVGAImageView
import com.sysavik.lib_common.bean.response.skin.SkinWallUserResponseInfo
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_showme.utils.SvgaUtil
import com.sysavik.lib_showme.view.widget.AvatarWithLiving
import com.sysavik.user.R

import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

class SkinWallUserProvider : ItemBinder<SkinWallUserResponseInfo, ItemViewHolder<SkinWallUserResponseInfo>>(){

    override fun accepts(anyData: Any): Boolean {
        // Matches by runtime type only, so subclasses are accepted too.
        return anyData is SkinWallUserResponseInfo
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<out SkinWallUserResponseInfo> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.user_item_skin_wall_user_info, parent, false)
        return ItemViewHolder(view)
    }

    override fun bindViewHolder(
        holder: ItemViewHolder<SkinWallUserResponseInfo>,
        data: SkinWallUserResponseInfo,
        position: Int
    ) {
        val awlAvatar = holder.getView<AvatarWithLiving>(R.id.awl_avatar)
        awlAvatar.setAvatar(data.headImage,false,"style/4x")
        // An empty headSkin loads nothing into either skin view.
        if (data.headSkin.isNotEmpty()) {
            // Chooses the view by file extension: "a/b.svga" plays as an animation in
            // user_pendant_dynamic, while "a/b.png" is cropped into awl_avatar_skin. endsWith is
            // case-sensitive, so ".SVGA" goes to the image loader.
            if (data.headSkin.endsWith(".svga")) {
                SvgaUtil.playSvga(holder.getView<SVGAImageView>(R.id.user_pendant_dynamic), data.headSkin,0,null)
            } else {
                ImageLoadUtils.loadWithCrop(holder.getView<ImageView>(R.id.awl_avatar_skin),data.headSkin,null,null)
            }
        }
        holder.getView<TextView>(R.id.tv_nickname).text = data.userName
        // skinNum is passed to the format string as text, for example 5 becomes "5". The result is
        // then parsed as HTML so that markup in the string resource shows as styled text.
        holder.getView<TextView>(R.id.tv_num).text = Html.fromHtml(holder.itemView.resources.getString(R.string.tv_collected_kinds_of_suits,"${data.skinNum}"))
    }
}
