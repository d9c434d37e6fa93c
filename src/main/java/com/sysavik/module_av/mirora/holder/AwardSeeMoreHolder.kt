/*
 * Shows one award in one of two layouts chosen by altLayout. It passes the view's see-more click
 * to seeMoreListener with the bound position and data.
 */
package com.sysavik.module_av.mirora.holder

import android.view.View
import com.sysavik.lib_common.view.recycleview.BaseRecycleHolder
import com.sysavik.module_av.mirora.view.MiroRaAwardView
import com.sysavik.showme.av.R

class AwardSeeMoreHolder : BaseRecycleHolder<MiroRaAwardView.AwardViewData, Any>(){
    private var awardView: MiroRaAwardView? = null
    /**
     * Picks which layout layoutId returns, so it must be set before the item view is created.
     */
    var altLayout = true

    override val layoutId: Int
        get() = if(altLayout) R.layout.magic_divine_award_item
        else R.layout.magic_divine_award_item2

    override fun onItemViewCreated(itemView: View) {
        awardView = itemView.findViewById(com.sysavik.showme.av.R.id.award)
    }

    override fun onBind(position: Int, data: MiroRaAwardView.AwardViewData, uiData: Any) {
        awardView?.setData(data)
        // The click handler is replaced on each bind, so a recycled view reports its latest
        // position and data; if the listener is null, the click does nothing.
        awardView?.onClickSeeMore = {
            seeMoreListener?.invoke(position,data)
        }
    }

    /**
     * Read when the click happens, not at bind time, so it can be assigned after binding.
     */
    var seeMoreListener: ((position: Int,data: MiroRaAwardView.AwardViewData) -> Unit)? = null
}
