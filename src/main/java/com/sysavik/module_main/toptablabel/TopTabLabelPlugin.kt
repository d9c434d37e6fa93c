/*
 * Tracks which tab label images the user has already seen. Each entry maps the hashCode of an
 * image URL to an expiry time, and the map is kept in SpUtil under "top_tab_dataout". Selecting a
 * tab hides that tab's corner view and records an expiry for its label. Entries are dropped once
 * server time reaches their expiry, or when their label is no longer in the latest tab data. After
 * each successful tabs result and each newly marked tab, refreshLabelDots posts a visibility flag
 * to ItemVisibilityListener through BusRegistry. The map lives in the companion object, so all
 * plugin instances share it.
 */
package com.sysavik.module_main.toptablabel

import android.view.View
import com.sysavik.lib_common.bean.request.RequestState
import com.sysavik.lib_common.bean.response.home.HomeTabsResponseItem
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.util.DateUtils
import com.sysavik.lib_common.util.ServerTimeUtil
import com.sysavik.lib_common.util.SpUtil
import com.sysavik.lib_common.view.widget.TitleTabView
import com.sysavik.module_main.R
import com.sysavik.module_main.home.HomeFragmentNew
import com.sysavik.module_main.home.plugins.BaseHomeFragmentNewPlugin
import listener.ItemVisibilityListener
import log.Logger

/**
 * 顶部标签管理插件
 * 负责管理顶部标签的显示状态和缓存逻辑
 */
class TopTabLabelPlugin(fragment: HomeFragmentNew) : BaseHomeFragmentNewPlugin(fragment) {
    companion object {
        // 标签图片 url 的 hashCode -> 过期时间
        private var tabShowTimes: MutableMap<Int, Long> = SpUtil.getMap("top_tab_dataout", mutableMapOf())

        init {
            // 静态初始化时清理过期标签
            removeExpiredEntries()
            Logger.d("TopTabLabelPlugin", "init size=${tabShowTimes.size}")
        }

        /**
         * 使用当前接口返回的标签列表清理本地缓存，保证只维护现存标签
         */
        private fun onLabelsLoaded(plugin: TopTabLabelPlugin, rs: RequestState<*>?) {
            // Loading or failed states are ignored, leaving both the cache and the dots as they
            // were.
            if (rs == null) return
            if (rs.state == RequestState.State.SUCCESS) {
                // 接口成功时无论数据是否为空都刷新小红点
                val list = (rs.data as List<HomeTabsResponseItem>?)
                if (list != null) {
                    val labels = list.mapNotNull { item -> item.labelImage.takeUnless { it.isNullOrEmpty() } }
                    retainLabels(labels.toSet())
                }
                plugin.refreshLabelDots()
            }
        }

        /**
         * An entry counts as expired when server time is greater than or equal to its stored
         * value, so entries stored as Long.MAX_VALUE never expire here. It returns true only if
         * something was removed, and it does not persist, so each caller decides whether to save.
         */
        private fun removeExpiredEntries(): Boolean {
            val now = ServerTimeUtil.getInstance().serverTime
            val it = tabShowTimes.iterator()
            var removed = 0
            while (it.hasNext()) {
                val entry = it.next()
                if (now >= entry.value) {
                    it.remove()
                    removed++
                }
            }
            return removed > 0
        }

        private fun saveTabData() {
            SpUtil.putMap("top_tab_dataout", tabShowTimes)
            Logger.d("TopTabLabelPlugin", "[save] size=${tabShowTimes.size}")
        }

        fun shouldShowTab(url: String): Boolean {
            // 先清理过期项，有变化则保存
            if (removeExpiredEntries()) {
                saveTabData()
            }
            // True when the hash is absent: the label was never marked, or its mark expired or was
            // pruned.
            return !tabShowTimes.containsKey(url.hashCode())
        }

        /**
         * Overwrites any earlier expiry for the same hash and always persists, even if only the
         * value changed.
         */
        fun markTabShown(url: String, dateOut: Long) {
            removeExpiredEntries()
            tabShowTimes[url.hashCode()] = dateOut
            saveTabData()
            Logger.d("TopTabLabelPlugin", "putShowTab url=$url ${DateUtils.formatDate(dateOut, null)}")
        }

        /**
         * 仅保留当前还存在的标签缓存，过期或已不存在的标签及时清除
         */
        fun retainLabels(validLabels: Set<String>) {
            // 先刷新一次过期数据，确保保留逻辑基于最新的时间状态
            val expiredRemoved = removeExpiredEntries()
            val validHashes = validLabels.map { it.hashCode() }
            var removed = 0
            val it = tabShowTimes.iterator()
            while (it.hasNext()) {
                val entry = it.next()
                // Drops entries whose hash is not among the current labels, so an empty set clears
                // the whole map.
                if (!validHashes.contains(entry.key)) {
                    it.remove()
                    removed++
                }
            }
            // Saves once if either the expiry pass or the prune pass removed anything.
            if (removed > 0 || expiredRemoved) {
                saveTabData()
            }
        }
    }

    /**
     * Assigned true in the init block and never changed, so isViewCreated always returns true.
     */
    private val enabled: Boolean
    private var titleTab: TitleTabView? = null

    override fun isViewCreated(): Boolean {
        return enabled
    }

    override fun onReady() {
        // May stay null if the view is missing; a tab is then still marked as shown, but no corner
        // is hidden.
        titleTab = fragment.rootView?.findViewById<TitleTabView>(R.id.view_tab)
        val delegate = fragment.tabPagerDelegate
        delegate?.tabSelectedListeners?.add(::onTabSelected)
        val vm = fragment.viewModel ?: return
        // Uses the plugin itself as the lifecycle owner for the observation.
        vm.tabsLiveData?.observe(this) { onLabelsLoaded(this@TopTabLabelPlugin, it) }
    }

    init {
        enabled = true
    }

    /**
     * Proceeds only when the tabs result is SUCCESS, the selected position exists in the list, and
     * its label image is non-empty.
     */
    private fun onTabSelected(
        previousPosition: Int,
        currentPosition: Int,
        reselected: Boolean,
        byViewPager: Boolean
    ) {
        val vm = fragment.viewModel ?: return
        val rs = vm.tabsLiveData?.value ?: return
        if (rs.state != RequestState.State.SUCCESS) return
        val tabs = rs.data as List<HomeTabsResponseItem>? ?: return
        val item = tabs.getOrNull(currentPosition) ?: return
        val labelImage = item.labelImage
        if (labelImage.isNullOrEmpty()) return
        val resItem = (rs.data as List<HomeTabsResponseItem>?)?.getOrNull(currentPosition)
        // A missing resettingDate is treated as 0, which means "never expires" below.
        val resettingDate = resItem?.resettingDate ?: 0

        // 已展示过则直接返回
        if (!shouldShowTab(labelImage)) {
            return
        }

        // 找到角标控件并隐藏，然后记录展示时间
        val tab = titleTab?.tab
        // Assumes the tab container's children are in the same order as the response list.
        val child = tab?.getChildAt(currentPosition)
        val corner = child?.findViewById<View>(R.id.corner)
        corner?.visibility = View.GONE

        // For example, resettingDate 0 gives Long.MAX_VALUE, so the label stays hidden until it
        // leaves the tab list. A positive value gives an expiry computed by
        // DateUtils.getDayCalendar from the current server time.
        val dateOut = if (resettingDate <= 0) Long.MAX_VALUE else DateUtils.getDayCalendar(
            ServerTimeUtil.getInstance().serverTime, resettingDate
        ).timeInMillis
        markTabShown(labelImage, dateOut)
        // 每次有展示就重新检查是否需要隐藏小红点
        refreshLabelDots()
    }

    /**
     * 重新确认是否还有未展示的标签：
     * 遇到未展示的标签则显示小红点并停止，之前的每个标签都会通知隐藏
     */
    private fun refreshLabelDots() {
        val vm = fragment.viewModel ?: return
        val rs = vm.tabsLiveData?.value ?: return
        if (rs.state != RequestState.State.SUCCESS) return
        // 先基于最新接口数据清理已不存在的标签缓存
        val latestTabs = rs.data as List<HomeTabsResponseItem>?
        if (latestTabs != null) {
            val labels = latestTabs.mapNotNull { item -> item.labelImage.takeUnless { it.isNullOrEmpty() } }
            retainLabels(labels.toSet())
        }

        val tabs = rs.data as List<HomeTabsResponseItem>? ?: return
        // Posts false for each tab before the first unseen label, then posts true once and stops.
        // For tabs [seen A, no label, unseen B, C] the posts are false, false, true. If every
        // label is seen, the last post is false; an empty list posts nothing.
        for (item in tabs) {
            val image = item.labelImage
            if (!image.isNullOrEmpty() && shouldShowTab(image)) {
                BusRegistry.create(ItemVisibilityListener::class.java).onItemVisibilityChanged(0, true)
                break
            } else {
                BusRegistry.create(ItemVisibilityListener::class.java).onItemVisibilityChanged(0, false)
            }
        }
    }
}
