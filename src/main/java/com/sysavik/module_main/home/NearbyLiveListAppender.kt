/*
 * Applies a loaded page of nearby live items to the view model: it records the given showcase as
 * current, appends the page to homeItems and posts the whole list as a success state.
 */
package com.sysavik.module_main.home

import com.sysavik.lib_common.bean.HomeTabChildItem
import com.sysavik.lib_common.bean.request.RequestState
import com.sysavik.lib_common.bean.response.home.HomeLiveList
import com.sysavik.module_main.home.holder.NoMoreHolder
import kotlinx.coroutines.CoroutineScope
import ui.home.HomeTabChildListData

/**
 * Appends a page of nearby live items; an empty page ends paging and adds the "no more" item.
 */
class NearbyLiveListAppender(
    private val vm: HomeFragmentVM,
    private val showcaseId: String,
    private val showcaseName: String,
    private val refresh: Boolean,
    private val listTemp: List<HomeTabChildItem>,
    private val response: HomeLiveList,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        vm.currentShowcaseId = showcaseId
        vm.currentShowcaseName = showcaseName
        // On refresh the old items are cleared first, so the page replaces them; otherwise it
        // follows the earlier pages.
        if (refresh) {
            vm.homeItems.clear()
        }
        vm.homeItems.addAll(listTemp)
        // A zero count clears searchAfter and ends the list with a no-more item.
        if (response.count == 0) {
            vm.nearbyRequest.searchAfter = ""
            vm.homeItems.add(NoMoreHolder.NoMoreViewData())
        }
        vm.listLiveData.postOnMainThread(RequestState.SUCCESS(HomeTabChildListData(vm.showcaseId, vm.homeItems)))
    }
}
