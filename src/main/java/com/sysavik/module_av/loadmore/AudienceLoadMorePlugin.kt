/*
 * Grows the audience activity's list of live shows as the user pages through rooms. On the first
 * room entry it creates a home view model through the router, copies the current list, listens for
 * page changes and fetches the first page on an IO coroutine. It then rebuilds the list as that
 * copy plus the unseen shows. A page change near the end launches one main-thread load of the next
 * page, merged the same way. An empty page sets noMoreData until the next room entry clears it.
 */
package com.sysavik.module_av.loadmore

import com.alibaba.android.arouter.launcher.ARouter
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.util.sureCallInUI
import com.sysavik.lib_common.util.sureNoCallInUI
import com.sysavik.lib_showme.service.moduleprovider.IMainModuleService
import com.sysavik.lib_showme.service.moduleprovider.homefragmentvm.HomeFragmentVmBase
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import log.Logger
import net.telrira.lib.getLifecycleScope

class AudienceLoadMorePlugin (activity: LiveRoomAudienceActivity) :
    BaseLiveRoomAudienceActivityPlugin(activity) {

    /**
     * Guards initOnce so the view model, listener and first-page fetch are set up once per plugin,
     * although onEnterRoom runs on every room entry.
     */
    private var initialized: Boolean = false
    private lateinit var vm: HomeFragmentVmBase
    private var entities = listOf<LiveShowEntity>()
    private var noMoreData: Boolean = false
    private var preLoading: Boolean = false

    private fun initOnce(){
        if (initialized){
            return
        }
        initialized = true
        vm =
            (ARouter.getInstance().build("/main/service").navigation() as IMainModuleService).createHomeViewModel(
                activity
            )
        // ✅ 保存初始数据副本
        entities = activity.liveShowEntities.toList()

        // Registered only once, because initOnce returns early on later calls; null positions are
        // ignored.
        activity.pageChangeListeners.add {
            pos ->
            pos?.let { preLoadPage(it) }
        }

        // 启动时刷新第一页，获取基础的字段
        activity.lifecycle.getLifecycleScope().launch(Dispatchers.IO) {
            val firsRespPage = ShowcaseRepository.fetchFirstPage(vm)
            Logger.d("AudienceLoadMorePlugin","refresh resp data size=${firsRespPage.size}")
            sureCallInUI {
                val newEntities = ShowcaseRepository.filterLiveShows(firsRespPage,entities)
                // 组合新的数据源
                activity.liveShowEntities.clear()
                // The list is rebuilt as the initial snapshot plus the first page; later pages
                // are appended to the shows already loaded.
                activity.liveShowEntities.addAll(entities)
                activity.liveShowEntities.addAll(newEntities)
                // 修改数据源计数
                activity.mLiveRoomContainer.setCountLimit(activity.liveShowEntities.size)
            }
        }
    }

    override fun onPluginCreate() {}

    override fun onEnterRoom() {
        initOnce()
        noMoreData = false // 每次进入直播间，允许触发一次加载
    }

    private fun preLoadPage(pos: Int){
        if (noMoreData) return

        // 只有剩余页面 <= 4 才请求下一页
        if (pos >= activity.liveShowEntities.size - 4) {
            activity.lifecycle.getLifecycleScope().launch(Dispatchers.Main) {
                // Both the check and the set run on the main dispatcher, so they cannot
                // interleave; a trigger that arrives during a load is dropped, not queued.
                if (preLoading) return@launch   // ✅ 已经在加载，直接忽略
                preLoading = true
                Logger.d("AudienceLoadMorePlugin","pre load next page")
                // loadNextPage returns false for a null or empty page, which blocks further loads
                // until onEnterRoom resets the flag.
                noMoreData =  sureNoCallInUI { !loadNextPage()}
                preLoading = false

            }
        }
    }


    private suspend fun loadNextPage(): Boolean {
        val respItems = ShowcaseRepository.fetchNextPage(vm)
        if (!respItems.isNullOrEmpty()){
            Logger.d("AudienceLoadMorePlugin","load more resp data size=${respItems.size}")
            sureCallInUI {
                // The current list is copied again so that shows added from earlier pages are
                // filtered out of this page.
                entities = activity.liveShowEntities.toList()
                val newEntities = ShowcaseRepository.filterLiveShows(respItems,entities)
                // 组合新的数据源
                activity.liveShowEntities.clear()
                activity.liveShowEntities.addAll(entities)
                activity.liveShowEntities.addAll(newEntities)
                // 修改数据源计数
                activity.mLiveRoomContainer.setCountLimit(activity.liveShowEntities.size)
            }
            return true
        }else{
            Logger.d("AudienceLoadMorePlugin","load more resp no more datas")
            return false
        }
    }

}
