/*
 * Shows a fixed "no more" footer layout; the row carries no data to bind, so both the view-created
 * and bind hooks are empty.
 */
package com.sysavik.module_main.home.holder

import android.view.View

import com.sysavik.lib_common.bean.HomeTabChildItem
import com.sysavik.lib_common.view.recycleview.BaseRecycleHolder
import com.sysavik.module_main.R

class NoMoreHolder : BaseRecycleHolder<NoMoreHolder.NoMoreViewData, Any>() {

    class NoMoreViewData : HomeTabChildItem(11)

    override val layoutId = R.layout.main_home_no_more


    override fun onItemViewCreated(itemView: View) {
    }

    override fun onBind(position: Int, data: NoMoreViewData, uiData: Any) {
    }

}
