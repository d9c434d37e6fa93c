package com.sysavik.module_main.home

import com.sysavik.lib_common.bean.SubWindowTab
import com.sysavik.lib_common.bean.request.RequestRegionPageTab
import com.sysavik.lib_common.bean.response.home.HomeTabsResponseItem
import com.sysavik.lib_common.http.ext.getResult
import com.sysavik.lib_common.livedata.NoDropLiveData
import kotlinx.coroutines.CoroutineScope
import app.video.ApiClient

/**
 * Loads the page tabs of a country and publishes them both as sub window tabs and as raw items.
 */
class RegionTabsLoader(
    private val country: String,
    private val vm: HomeFragmentVM,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null result or a failed request publishes nothing, so both observers keep their
        // previous tabs.
        val result: List<HomeTabsResponseItem>? = runCatching {
            ApiClient.getCoroutinesService().getRegionTabs(RequestRegionPageTab(country)).getResult()
        }.getOrNull()
        if (result != null) {
            val subWindowTabs: MutableList<SubWindowTab> = mutableListOf()
            // Each item maps to one tab in the same order, so tab positions line up with the raw
            // items posted below.
            result.forEach { homeTabsResponseItem ->
                val subWindowTab = SubWindowTab()
                // A null title or image leaves the tab's default value instead of overwriting it.
                homeTabsResponseItem.title?.let { subWindowTab.title = it }
                homeTabsResponseItem.image?.let { subWindowTab.cover = it }
                subWindowTabs.add(subWindowTab)
            }
            // Sub window tabs are posted before the raw items, so observers of both see them in
            // that order.
            vm.subWindowTabsLiveData.postOnMainThread(subWindowTabs as List<SubWindowTab>)
            (vm.tabItemsLiveData as NoDropLiveData<List<HomeTabsResponseItem>>).postOnMainThread(result)
        }
    }
}
