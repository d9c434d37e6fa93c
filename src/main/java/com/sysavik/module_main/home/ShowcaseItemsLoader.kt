/*
 * Fetches one page of a showcase with RequestRegionTabChild, built from the showcase id, the view
 * model's region and the page number, and flattens its components into row data for the home list
 * holders. toRows first adds a tab-title row for each component with child cases, recursing into
 * each case. It then adds a heading row and the layout rows chosen by component type, and finally
 * stamps each top-level row with the showcase id and name. The built list goes to one of two
 * updaters, run in the coroutine's own scope, and is also returned to the caller.
 */
package com.sysavik.module_main.home

import app.video.ApiClient
import com.sysavik.lib_common.bean.HomeTabChildItem
import com.sysavik.lib_common.bean.SubWindowTab
import com.sysavik.lib_common.bean.request.RequestRegionTabChild
import com.sysavik.lib_common.bean.request.RequestState
import com.sysavik.lib_common.bean.response.home.Component
import com.sysavik.lib_common.http.ext.getResult
import com.sysavik.module_main.home.holder.BannerHolder
import com.sysavik.module_main.home.holder.DoubleLineHolder
import com.sysavik.module_main.home.holder.ListTitleHolder
import com.sysavik.module_main.home.holder.LiveLineHolder
import com.sysavik.module_main.home.holder.SingleLineHolder
import com.sysavik.module_main.home.holder.SubWindowTitleHolder
import com.sysavik.module_main.home.holder.TripleLineHolder
import com.sysavik.module_main.home.holder.VideoLineHolder
import kotlinx.coroutines.coroutineScope

/**
 * Loads one page of a showcase in the view model's region and turns its components into list
 * rows; the first page replaces the list (TabChildQueryUpdater), a later page goes through
 * LoadNextPageUpdater. A failed request publishes NETWORK_ERROR and returns no rows.
 */
class ShowcaseItemsLoader(
    private val vm: HomeFragmentVM,
    private val showcaseId: String,
    private val showcaseName: String,
    private val pageType: Int,
    private val frontPage: Int,
    private val nextPage: Boolean,
) : suspend () -> List<HomeTabChildItem> {

    override suspend fun invoke(): List<HomeTabChildItem> = coroutineScope {
        // runCatching catches every Throwable, including cancellation, and getOrNull turns any
        // failure into null. A null result from getResult likewise leads to NETWORK_ERROR.
        val data = runCatching {
            ApiClient.getCoroutinesService().queryRegionTabChild(RequestRegionTabChild(showcaseId, vm.region, frontPage)).getResult()
        }.getOrNull()
        if (data == null) {
            vm.listLiveData.postOnMainThread(RequestState.NetworkError())
            return@coroutineScope emptyList()
        }
        val list = toRows(data.components, showcaseId, showcaseName)
        // The updater receives this coroutineScope, and coroutineScope waits for any child
        // coroutines started in it before the list is returned.
        if (nextPage) LoadNextPageUpdater(vm, list).invoke(this)
        else TabChildQueryUpdater(vm, list, showcaseId, showcaseName, pageType, frontPage).invoke(this)
        list
    }
}

/** Component type -> row: banner, single column (a row per item), video strip, two-up rows (three-image row first for oneAddTwoLayout). */
private fun toRows(components: List<Component>?, showcaseId: String, showcaseName: String): List<HomeTabChildItem> {
    val rows = mutableListOf<HomeTabChildItem>()
    components.orEmpty().forEach { c ->
        c.childCase?.takeIf { it.isNotEmpty() }?.let { cases ->
            rows += SubWindowTitleHolder.SubWindowTitleData().apply {
                // Nested case rows are built by the same function with the same showcase id and
                // name. A null case title or id becomes an empty string.
                subWindowTabs = cases.map { SubWindowTab(it.title ?: "", it.image, it.id ?: "", false, toRows(it.components, showcaseId, showcaseName)) }
            }
        }
        // Links each item back to its component. coverContents is copied into a new mutable list
        // for each item, so the items do not share one list.
        val items = c.items.orEmpty().onEach {
            it.parentComponent = c
            it.parentComponentId = c.id
            it.coverContents = c.coverContents?.toMutableList()
            it.roomType = c.roomType
        }
        // A component with no items adds no heading or layout row, but a child-case row added
        // above it stays.
        if (items.isEmpty()) return@forEach
        if (!c.title.isNullOrEmpty() && c.type != "banner") {
            // Banners get no heading. hasMore is true above 9 items: 10 items give true, 9 give
            // false.
            rows += ListTitleHolder.ListTitleData().apply { title = c.title; this.items = items; hasMore = items.size > 9 }
        }
        // Unknown types fall into the else branch. For example, "double_column" with 5 items gives
        // rows of 2, 2 and 1.
        when (c.type) {
            "banner" -> rows += BannerHolder.BannerData().apply { this.items = items }
            "single_column" -> items.forEach { rows += SingleLineHolder.SingleLineData().apply { item = it } }
            "video_recommend" -> rows += VideoLineHolder.VideoLineData().apply { this.items = items }
            "double_column" -> items.chunked(2).forEach { rows += DoubleLineHolder.DoubleLineData().apply { this.items = it } }
            else -> {
                // With oneAddTwoLayout 1 and 7 items, a triple row takes items 0 to 2, then live
                // rows of 2 and 2 follow. With 2 items the triple row is skipped and one live row
                // of 2 is made.
                val rest = if (c.oneAddTwoLayout == 1 && items.size >= 3) {
                    rows += TripleLineHolder.TripleLineData().apply { this.items = items.take(3) }
                    items.drop(3)
                } else items
                rest.chunked(2).forEach { rows += LiveLineHolder.LiveLineViewData().apply { this.items = it } }
            }
        }
    }
    // Stamps only this call's top-level rows; nested case rows got the same values in their own
    // recursive call.
    rows.forEach { it.showcaseId = showcaseId; it.showcaseName = showcaseName }
    return rows
}
