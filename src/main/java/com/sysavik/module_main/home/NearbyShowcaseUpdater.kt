/*
 * Switches the current showcase to the given nearby one and reposts homeItems as they are, without
 * loading anything.
 */
package com.sysavik.module_main.home

import com.sysavik.lib_common.bean.request.RequestState
import kotlinx.coroutines.CoroutineScope
import ui.home.HomeTabChildListData

/**
 * Marks the nearby showcase as current and republishes the unchanged home items.
 */
class NearbyShowcaseUpdater(
    private val vm: HomeFragmentVM,
    private val showcaseId: String,
    private val showcaseName: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        vm.currentShowcaseId = showcaseId
        vm.currentShowcaseName = showcaseName
        // The posted id is vm.showcaseId, not the showcaseId argument, so the two may differ.
        vm.listLiveData.postOnMainThread(RequestState.SUCCESS(HomeTabChildListData(vm.showcaseId, vm.homeItems)))
    }
}
