package com.sysavik.module_main.home

import app.video.ApiClient
import com.sysavik.lib_common.bean.request.RequestRegionPageTab
import com.sysavik.lib_common.bean.request.RequestState
import com.sysavik.lib_common.http.ext.getResult
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the home tabs of the selected region: LOADING first, then SUCCESS with the tabs
 * or NETWORK_ERROR when the request fails or returns no list.
 */
class HomeTabsLoader(private val vm: HomeFragmentVM) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        vm.tabsLiveData.postOnMainThread(RequestState.Loading())
        val result = runCatching {
            ApiClient.getCoroutinesService().getRegionTabs(RequestRegionPageTab(vm.region)).getResult()
        }.getOrNull()
        vm.tabsLiveData.postOnMainThread(
            if (result != null) RequestState.SUCCESS(result) else RequestState.NetworkError()
        )
    }
}
