/*
 * Binds egg-smash tip rows. Each EggTipsResource is shown through the EggTipsView in the inflated
 * layout, and a tap on the user named in the tip sends the resource's userId to the shared
 * SpanClickListener.
 */
package com.sysavik.module_av.mlvb.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.im.comment.SpanClickListener
import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.EggTipsResource
import com.sysavik.module_av.mlvb.ui.widget.EggTipsView
import com.sysavik.showme.av.R
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

class EggTipsBinder :
    ItemBinder<EggTipsResource, ItemViewHolder<EggTipsResource>>() {

    var listener: SpanClickListener? = null

    override fun accepts(anyData: Any): Boolean {
        return anyData is EggTipsResource
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<out EggTipsResource> {

        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.av_item_im_smash_egg_tips,
            parent,
            false
        )
        return ItemViewHolder<EggTipsResource>(view)
    }

    /**
     * The last flag is true only when openCount is exactly 10, so a count of 9 or 11 passes false.
     */
    override fun bindViewHolder(
        holder: ItemViewHolder<EggTipsResource>,
        resource: EggTipsResource,
        position: Int
    ) {
        (holder.getView(R.id.egg_tips_view) as EggTipsView).showTips(
            resource.icon,
            resource.nickname,
            resource.poolName,
            resource.poolId,
            resource.openCount == 10
        ) {
            // listener is read when the click happens, so a listener set after binding still takes
            // effect; while it is null, clicks do nothing.
            listener?.onUserClick(resource.userId)
        }

    }
}
