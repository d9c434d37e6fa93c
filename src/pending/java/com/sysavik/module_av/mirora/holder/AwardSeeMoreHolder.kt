package com.sysavik.module_av.mirora.holder

import android.view.View
import com.sysavik.lib_common.view.recycleview.BaseRecycleHolder
import com.sysavik.module_av.mirora.view.MiroRaAwardView
import com.sysavik.showme.av.R

/**
 * Award cell whose see-more tap is forwarded with the bound position and data.
 */
class AwardSeeMoreHolder : BaseRecycleHolder<MiroRaAwardView.AwardViewData, Any>(){
    private var awardView: MiroRaAwardView? = null
    private var layoutId = R.layout.magic_divine_award_item
    /**
     * Picks which layout getLayoutId2 returns, so it must be set before the item view is created;
     * layoutId is not consulted.
     */
    var altLayout = true

    override fun getLayoutId2(): Int {
        return if(altLayout) R.layout.magic_divine_award_item
        else R.layout.magic_divine_award_item2
    }

    override fun onItemViewCreated(itemView: View) {
        awardView = itemView.findViewById(com.sysavik.showme.av.R.id.award)
    }

    override fun onBind(position: Int, data: MiroRaAwardView.AwardViewData, uiData: Any) {
        awardView?.setData(data)
        // The listener is read at tap time, so assigning it after binding still works; taps do
        // nothing while it is null.
        awardView?.setOnClickSeeMore {
            seeMoreListener?.invoke(position,data)
        }
    }

    var seeMoreListener: ((position: Int,data: MiroRaAwardView.AwardViewData) -> Unit)? = null
}
