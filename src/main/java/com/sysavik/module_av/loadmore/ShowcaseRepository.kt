/*
 * Holds the last showcase selection received over the event bus and uses it to page a home view
 * model's showcase items. It then flattens the responses into live shows not already listed. Both
 * fetches select the region before loading, so a selection should have arrived before fetching.
 */
package com.sysavik.module_av.loadmore

import com.sysavik.lib_common.bean.HomeTabChildItem
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_showme.service.moduleprovider.homefragmentvm.HomeFragmentVmBase
import showcase.callback.ShowcaseCallback

// 全局事件监听
object ShowcaseRepository : ShowcaseCallback {
    /**
     * Volatile because the bus callback writes these fields while the fetch coroutines may read
     * them from other threads.
     */
    @Volatile private var showcaseId: String = ""
    @Volatile private var showcaseName: String = ""
    @Volatile private var pageType: Int = 0
    @Volatile private var regionCode: String = ""
    @Volatile private var frontPage: Int = 0

    init {
        // Registration happens when the object is first accessed, so selections published before
        // then are not received.
        BusRegistry.register(this)
    }

    @Subscribe(subscribeMode = ThreadMode2.Origin)
    override fun onShowcaseSelected(
        showcaseId: String,
        showcaseName: String,
        pageType: Int,
        regionCode: String,
        frontPage: Int
    ) {
        this.showcaseId = showcaseId
        this.showcaseName = showcaseName
        this.pageType = pageType
        this.regionCode = regionCode
        this.frontPage = frontPage
    }

    /**
     * 拉取首页（第一页）
     */
    suspend fun fetchFirstPage(
        vm: HomeFragmentVmBase ,
    ): List<HomeTabChildItem> {
        vm.selectShowcase(regionCode)
        return vm.loadShowcaseItems(
            showcaseId,
            showcaseName,
            pageType,
            frontPage)
    }

    /**
     * 加载下一页
     */
    suspend fun fetchNextPage(
        vm: HomeFragmentVmBase,
    ): List<HomeTabChildItem>? {
        vm.selectShowcase(regionCode)
        return vm.loadFrontPageItems(frontPage)
    }

    fun filterLiveShows(
        src: List<HomeTabChildItem>?,
        filterList: List<LiveShowEntity>?
    ): List<LiveShowEntity> {
        val resultList = mutableListOf<LiveShowEntity>()

        // 遍历 src，扁平化并收集 LiveShowEntity
        src?.forEach { child ->
            when (child.type) {
                // Only these child types are flattened, and within them only items whose action is
                // live and that carry an entity.
                1, 2, 3, 8 -> {
                    child.getAllItem().forEach { item ->
                        if (item.action == "live") {
                            item.liveShowEntity?.let {
                                resultList.add(it)
                            }
                        }
                    }
                }
                else -> Unit // 忽略其他类型
            }
        }

        // 过滤掉在 filterList 中存在的元素（按 id 比较）
        if (!filterList.isNullOrEmpty()) {
            // Ids are compared only when both are non-null, so entities without an id are never
            // dropped. Example: filterList ids {1,2} and src ids 2, 3, null give 3, null.
            val filtered = resultList.filterNot { entity ->
                filterList.any { it.id != null && entity.id != null && it.id == entity.id }
            }
            return filtered
        }

        return resultList
    }

}
