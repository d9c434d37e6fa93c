package com.sysavik.module_main.home

import com.sysavik.lib_common.bean.HomeTabChildItem
import com.sysavik.lib_common.bean.request.RequestState
import kotlinx.coroutines.CoroutineScope
import ui.home.HomeTabChildListData

/**
 * Marks the requested showcase as current and replaces the home items with the loaded page.
 */
class LoadNextPageUpdater(
    private val vm: HomeFragmentVM,
    private val pageItems: List<HomeTabChildItem>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The requested id and name become current only once the page has loaded.
        vm.currentShowcaseId = vm.showcaseId
        vm.currentShowcaseName = vm.showcaseName
        // Clear and refill reuse the same list instance, which is also the one that gets
        // published.
        vm.homeItems.clear()
        vm.homeItems.addAll(pageItems)
        vm.listLiveData.postOnMainThread(RequestState.SUCCESS(HomeTabChildListData(vm.showcaseId, vm.homeItems)))
    }
}
