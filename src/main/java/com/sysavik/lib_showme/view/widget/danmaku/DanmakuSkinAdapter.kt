/*
 * Binds BulletChatInfo items into the danmaku skin grid cell. Each bind highlights the cell and
 * shows the count tags only when the item is selected, loads the skin picture, the current user's
 * cached avatar and the avatar border, and fills in the price, remaining count and noble level.
 * Clicks go to one optional callback, which the panel uses to change the selection and then rebind
 * every cell.
 */
package com.sysavik.lib_showme.view.widget.danmaku

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.sysavik.lib_common.bean.noble.BulletChatInfo
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.EnumUtils
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.view.widget.BackgroundView
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.ShowmeConstants
import com.sysavik.lib_showme.service.profile.UserProfileCache
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder
import app.view.setViewVisible

class DanmakuSkinAdapter : ItemBinder<BulletChatInfo, ItemViewHolder<BulletChatInfo>>() {

    /**
     * Receives the bound position and item; while it is null, clicks do nothing.
     */
    private var onItemClick: ((Int, BulletChatInfo) -> Unit)? = null

    /**
     * The multiple-view-type adapter asks each binder whether it handles an item, and only
     * BulletChatInfo instances come here.
     */
    override fun accepts(anyData: Any): Boolean {
        return anyData is BulletChatInfo
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<BulletChatInfo> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.av_item_danmaku_skin, parent, false)
        return ItemViewHolder(view)
    }

    override fun bindViewHolder(holder: ItemViewHolder<BulletChatInfo>, data: BulletChatInfo, position: Int) {
        holder.getView<BackgroundView>(R.id.bv).run {
            // An unselected item gets transparent on both ends, which also clears a highlight left
            // over from a recycled holder.
            if (data.isSelected) {
                setGradientColors(holder.itemView.resources.getColor(R.color.cFFE59D),
                        holder.itemView.resources.getColor(R.color.cFFC764), BackgroundView.GradientDirection.RIGHT)
            } else {
                setGradientColors(holder.itemView.resources.getColor(R.color.transparent),
                        holder.itemView.resources.getColor(R.color.transparent), BackgroundView.GradientDirection.RIGHT)
            }
        }
        // Every step below runs inside this let, so if the coin drawable cannot be resolved, this
        // holder keeps its old text, images, tags and click listener.
        ResourcesCompat.getDrawable(holder.itemView.resources, R.drawable.icon_live_gift_money, null)?.let { drawable ->
            drawable.setBounds(0, 0, AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_12),
                    AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_12))
            holder.getView<TextView>(R.id.tv_noble_coin).run {
                setCompoundDrawables(drawable, null, null, null)
            }

            holder.getView<View>(R.id.tag_danmaku_num).run {
                setViewVisible(data.isSelected)
            }
            holder.getView<View>(R.id.tag_danmaku_num_shadow).run {
                setViewVisible(data.isSelected)
            }
            holder.getView<TextView>(R.id.tv_danmaku_num).text = data.surplus.toString()
            holder.getView<TextView>(R.id.tv_noble_coin).text = data.price.toString()
            holder.getView<ImageView>(R.id.iv_danmaku_bg).run {
                ImageLoadUtils.load(data.smallPicUrl, this)
            }
            holder.getView<ImageView>(R.id.iv_danmaku_avatar).run {
                ImageLoadUtils.loadCircle(UserProfileCache.instance.cachedProfile?.avatar, this)
            }
            holder.getView<ImageView>(R.id.iv_danmaku_avatar_border).run {
                ImageLoadUtils.load(data.avatarBorder, this)
            }
            // Maps the item's nobleType value to the NobleType enum so that its string resource
            // can fill the level label.
            val nobleType = EnumUtils.find(ShowmeConstants.NobleType::class.java, data.nobleType)
            holder.getView<TextView>(R.id.tv_noble_type).text = holder.itemView.context.getString(R.string.noble_danmaku_level,
                    holder.itemView.context.getString(nobleType.nobleTypeStrRes))
            // The listener captures position and data at bind time and reports them until the
            // holder is bound again.
            holder.itemView.setOnClickListener { view ->
                onItemClick?.invoke(position, data)
            }
        }

    }

    fun setOnItemClickListener(listener: ((Int, BulletChatInfo) -> Unit)?) {
        onItemClick = listener
    }
}
