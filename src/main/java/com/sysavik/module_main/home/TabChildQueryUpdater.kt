/*
 * Replaces homeItems with the queried tab children, posts them as a success state, then notifies
 * ShowcaseCallback through BusRegistry of the selected showcase.
 */
package com.sysavik.module_main.home

import com.sysavik.lib_common.bean.HomeTabChildItem
import com.sysavik.lib_common.bean.request.RequestState
import com.sysavik.lib_common.ibus.BusRegistry
import kotlinx.coroutines.CoroutineScope
import showcase.callback.ShowcaseCallback
import ui.home.HomeTabChildListData

/**
 * Replaces the home items with the queried tab children and notifies the showcase listeners.
 */
class TabChildQueryUpdater(
    private val vm: HomeFragmentVM,
    private val listTemp: List<HomeTabChildItem>,
    private val showcaseId: String,
    private val showcaseName: String,
    private val pageType: Int,
    private val frontPage: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Unlike the other updaters, this one leaves currentShowcaseId and currentShowcaseName
        // unchanged.
        vm.homeItems.clear()
        vm.homeItems.addAll(listTemp)
        // The list is posted under vm.showcaseId, while the callback gets the showcaseId argument
        // and vm.region.
        vm.listLiveData.postOnMainThread(RequestState.SUCCESS(HomeTabChildListData(vm.showcaseId, vm.homeItems)))
        BusRegistry.create(ShowcaseCallback::class.java).onShowcaseSelected(
            showcaseId, showcaseName, pageType, vm.region, frontPage
        )
    }
}
