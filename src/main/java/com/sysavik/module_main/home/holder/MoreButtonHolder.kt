/*
 * Shows a single "more" button row. Its click is posted as a MoreButtonClickEvent on the default
 * EventBus, so subscribers elsewhere handle it rather than the holder.
 */
package com.sysavik.module_main.home.holder

import android.view.View
import android.widget.TextView

import com.sysavik.lib_common.bean.HomeTabChildItem
import com.sysavik.lib_common.util.common.kt.setThrottledClickListener
import com.sysavik.lib_common.view.recycleview.BaseRecycleHolder
import com.sysavik.module_main.R

import org.greenrobot.eventbus.EventBus

import events.MoreButtonClickEvent

class MoreButtonHolder : BaseRecycleHolder<MoreButtonHolder.MoreButtonViewData, Any>() {
    private var jumpButton: TextView? = null
    override val layoutId = R.layout.main_home_more_vjs


    override fun onItemViewCreated(itemView: View) {
        jumpButton = itemView.findViewById(R.id.btnJump)
    }

    override fun onBind(position: Int, data: MoreButtonViewData, uiData: Any) {
        // Set again on every bind, replacing the previous listener; the posted event carries no
        // data from the row.
        jumpButton?.setThrottledClickListener {
            EventBus.getDefault().post(MoreButtonClickEvent())
        }
    }

    class MoreButtonViewData : HomeTabChildItem(10)

}
