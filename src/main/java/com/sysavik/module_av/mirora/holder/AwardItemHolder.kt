/*
 * Binds one AwardViewData to the MiroRaAwardView found by id in its layout; AwardHistoryListHolder
 * registers it for each cell of the nested award grid.
 */
package com.sysavik.module_av.mirora.holder

import android.view.View
import com.sysavik.lib_common.view.recycleview.BaseRecycleHolder
import com.sysavik.module_av.mirora.view.MiroRaAwardView
import com.sysavik.showme.av.R

class AwardItemHolder : BaseRecycleHolder<MiroRaAwardView.AwardViewData, Any>(){
    private var awardView: MiroRaAwardView? = null
    override val layoutId = R.layout.magic_divine_award_history_item


    override fun onItemViewCreated(itemView: View) {
        awardView = itemView.findViewById(com.sysavik.showme.av.R.id.award)
    }

    /**
     * If the view lookup returned null, binding does nothing.
     */
    override fun onBind(position: Int, data: MiroRaAwardView.AwardViewData, uiData: Any) {
        awardView?.apply {
            setData(data)
        }
    }
}
