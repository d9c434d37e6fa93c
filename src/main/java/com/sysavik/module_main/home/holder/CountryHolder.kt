/*
 * Binds the home-feed country row, whose only job is to show the app's current region in a
 * RegionSelectionBar looked up once when the item view is created.
 */
package com.sysavik.module_main.home.holder

import android.view.View
import com.sysavik.lib_common.bean.HomeTabChildItem
import com.sysavik.lib_common.view.recycleview.BaseRecycleHolder
import com.sysavik.lib_showme.view.widget.RegionSelectionBar
import com.sysavik.module_main.R
import region.RegionManager

class CountryHolder : BaseRecycleHolder<CountryHolder.CountryData, Any>() {


    private var regionSelectionBar: RegionSelectionBar? = null

    class CountryData() : HomeTabChildItem(5) {

    }

    private var layoutRes: Int = R.layout.main_home_list_country

    override val layoutId: Int get() = layoutRes


    override fun onItemViewCreated(itemView: View) {
        regionSelectionBar = itemView.findViewById(R.id.regionSelectionBar)
    }

    override fun onBind(position: Int, data: CountryData, uiData: Any) {
        regionSelectionBar?.let {
            // The region is re-read on every bind, so a recycled row shows any change; if the bar
            // was not found, nothing happens.
            it.currentRegionCode = RegionManager.getManager().region

        }

    }


}
