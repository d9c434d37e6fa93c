/*
 * Shows gift groups as a tab strip over a ViewPager2 of per-group fragments, keeps one selected
 * gift in sync across tabs, and reports coin type and send-bar state to its controller. Data
 * enters through setGiftPackInfo: when the controller reports a changed pack, the shared list is
 * replaced and loadGiftTabs rebuilds tabs, marks a selected gift and creates or refreshes the
 * adapter; otherwise the existing fragments are patched in place. Selections arrive as
 * GiftSelectEvent over EventBus once registerEvents has run, go to the controller, and come back
 * through selectGift or pendingGiftId. Fragments are looked up by the "f" plus item-id tag that
 * ViewPager2 fragment adapters use.
 */
package com.sysavik.lib_showme.newgift.giftlist

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.event.GiftSelectEvent
import com.sysavik.lib_common.bean.GiftGroupInfo
import com.sysavik.lib_common.bean.GiftSendInfoEntity
import com.sysavik.lib_common.util.LanguageCacheUtil
import com.sysavik.lib_common.view.widget.tablayout.ViewPager2Delegate
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.databinding.AvLiveroomFunctionGiftListV2Binding
import com.sysavik.lib_showme.newgift.adapter.GiftPanelVpAdapter
import app.dialog.BaseBindingView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.json.JsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.getMainScope
import org.greenrobot.eventbus.ThreadMode
import logging.Logger2
import logging.LoggerFactory

class GiftListV2View(context: Context, private var isDark: Boolean) :
    BaseBindingView<GiftListV2Controller, AvLiveroomFunctionGiftListV2Binding>(context) {
    private var pagerAdapter: GiftPanelVpAdapter? = null
    private var anchorId: String? = null
    /**
     * Set in setGiftPackInfo when a new pack replaces a non-empty one; it then blocks the default
     * selection in loadGiftTabs unless the controller's current gift is found in the new groups.
     */
    private var noLoadDefaultSelectGift = false
    /**
     * Gift id waiting to be selected; it is consumed and reset to 0 once a matching gift is found
     * in loadGiftTabs or setGiftPackInfo.
     */
    var pendingGiftId = 0
    /**
     * Position taken from the last GiftSelectEvent, used by setGiftPackInfo's unchanged-pack path
     * to re-bind that item in the current page.
     */
    private var pendingPos = 0
    /**
     * Set when tabs are loaded while the panel is hidden, so the next onPageSelected re-greys the
     * current tab and reports send-bar state once; every page selection clears it.
     */
    internal var suppressSelect = false
    internal val logger: Logger2 = LoggerFactory.getLogger("GiftListV2View")

    /**
     * The same list instance is handed to GiftPanelVpAdapter, so clear and addAll in
     * setGiftPackInfo change the adapter's data before notifyDataSetChanged runs.
     */
    internal var giftGroups: MutableList<GiftGroupInfo> = mutableListOf()
    /**
     * Starts true and is only updated by setAgnchorId-style calls to setAnchorId; while true, an
     * unchanged pack still refreshes every fragment.
     */
    private var anchorChanged: Boolean = true

    private var pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            logger.log("onPageScrollStateChanged_state: $state")
            // Once scrolling settles, the first gift's coin type on the shown page is reported; a
            // group with an empty gift list reports 0.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                val coinType = if (giftGroups[binding.giftPackContainer.currentItem]?.gifts?.size!! > 0) {
                    giftGroups[binding.giftPackContainer.currentItem]?.gifts?.get(0)?.coinType
                } else {
                    0
                }
                presenter.onCoinTypeChanged(coinType!!)
            }
        }

        override fun onPageSelected(position: Int) {
            logger.log("onPageSelected_position: $position")
            // Only the first selection after a hidden-panel load restyles the tab; later
            // selections fall through to the base call.
            if (suppressSelect) {
                presenter.getListener()?.onSendBarChanged(!panelVisible)
                currentTabView = binding?.vpTabIndicator?.run { getChildAt(currentItemIndex) } as? TextView
                currentTabView?.setTextColor(
                    context.resources.getColor(
                        R.color.cB2B2B2
                    )
                )
                currentTabView?.setTypeface(null, Typeface.NORMAL)
            }
            suppressSelect = false
            super.onPageSelected(position)
        }
    }

    internal var panelVisible = true
    var currentTabView: TextView? = null
    /**
     * Builds tabs from giftGroups, picks the tab and gift to select, binds the pager to the
     * indicator and jumps to the chosen tab without animation.
     */
    private fun loadGiftTabs(isUpdateCurrent: Boolean) {
        var currentTabPosition = 0
        var currentFragmentPosition = 0
        // 优先恢复选中的分类
        presenter.getCurrentGiftId()?.takeIf { it > 0 }?.let { lastSelectedId ->
            // 遍历所有分类找该礼物ID
            giftGroups.forEachIndexed { tabIndex, group ->
                group.gifts?.forEachIndexed { giftIndex, gift ->
                    if (gift.id == lastSelectedId) {
                        // If the remembered gift appears in several groups the last match wins;
                        // finding it re-enables the default selection below so that gift is marked
                        // again.
                        noLoadDefaultSelectGift = false
                        currentTabPosition = tabIndex
                        currentFragmentPosition = giftIndex
                    }
                }
            }
        }
        logger.log("noLoadDefaultSelectGift: $noLoadDefaultSelectGift")
        // 初始化标签
        binding?.vpTabIndicator?.removeAllViews()
        giftGroups.forEach { group ->
            (LayoutInflater.from(context)
                .inflate(R.layout.item_gift_panel_tabs, binding?.vpTabIndicator, false) as? TextView)?.let { tab ->
                tab.text = try {
                    // A group name is a JSON map handed to LanguageCacheUtil for translation; any
                    // parse or cast failure shows the raw name instead.
                    LanguageCacheUtil.translate(
                        JsonUtil.fromJson(
                            group.name,
                            GiftListV2ViewStringMapToken().type
                        ) as HashMap<String?, String?>
                    )
                } catch (e: Exception) {
                    group.name
                }
                binding?.vpTabIndicator?.addView(tab)
            }
        }
        // Reselecting a tab while the pager is INVISIBLE (panel hidden) restores the bold
        // highlight and reports the page's coin type, 0 for an empty group.
        binding?.vpTabIndicator?.setClickListener { reselect ->
            if (reselect && binding.giftPackContainer.visibility == View.INVISIBLE) {
                currentTabView?.setTextColor(context.resources.getColor(R.color.cF4F4F4))
                currentTabView?.setTypeface(Typeface.DEFAULT_BOLD)
                if (giftGroups[binding.giftPackContainer.currentItem].gifts?.size!! > 0) {
                    presenter.onCoinTypeChanged(
                        giftGroups[binding.giftPackContainer.currentItem].gifts?.get(
                            0
                        )?.coinType!!
                    )
                } else {
                    presenter.onCoinTypeChanged(0)
                }
            }
        }
        // Selection priority is a pending gift id, then keeping the current page when
        // isUpdateCurrent is set, then the restored or default position.
        if (pendingGiftId > 0) {
            giftGroups.forEachIndexed { tabIndex, group ->
                group.gifts?.forEachIndexed { _, gift ->
                    if (gift.id == pendingGiftId.toLong()) {
                        // pendingGiftId is cleared on the first match, so later groups compare
                        // against 0 and the tab of the first match is kept.
                        gift.selected = true
                        currentTabPosition = tabIndex
                        pendingGiftId = 0
                    }
                }
            }
        } else if (isUpdateCurrent) {
            // A currentItem outside the new tab list falls back to the restored tab position.
            val currentIndex = binding.giftPackContainer.currentItem.takeIf { it in giftGroups.indices } ?: currentTabPosition
            currentTabPosition = currentIndex
            // For example a currentItem of 5 with three groups falls back to currentTabPosition;
            // that page's first gift is marked only while the panel is visible.
            if (giftGroups[currentIndex].gifts?.size!! > 0) {
                giftGroups[currentIndex].gifts?.get(0)?.selected = panelVisible
            }
        } else {
            // With nothing restored both positions are 0, so the first gift of the first group is
            // marked; a restored gift at tab 2, index 4 marks gifts[4] of group 2.
            if (giftGroups[currentTabPosition].gifts?.size!! > currentFragmentPosition && !noLoadDefaultSelectGift) {
                giftGroups[currentTabPosition].gifts?.get(currentFragmentPosition)?.selected = panelVisible
            }
        }

        // 设置适配器
        if (pagerAdapter == null) {
            // The adapter is created once; offscreenPageLimit equal to the group count keeps every
            // page's fragment alive so getFragmentAt can find it by tag.
            pagerAdapter = GiftPanelVpAdapter(context as FragmentActivity, giftGroups, anchorId ?: "",isDark)
            binding?.giftPackContainer?.apply {
                offscreenPageLimit = giftGroups.size
                // Unregistering first keeps the callback from being registered twice.
                unregisterOnPageChangeCallback(pageChangeCallback)
                registerOnPageChangeCallback(pageChangeCallback)
                adapter = pagerAdapter
            }
        } else {
            // The existing adapter already holds the refilled shared list, so a data-set
            // notification is enough.
            pagerAdapter?.notifyDataSetChanged()
        }

        // 绑定ViewPager
        binding?.giftPackContainer?.let {
            ViewPager2Delegate.bind(it, binding?.vpTabIndicator, true)
        }
        binding?.giftPackContainer?.setCurrentItem(currentTabPosition, false)
        binding?.vpTabIndicator?.setCurrentItem(currentTabPosition)
        // When hidden, the tab is greyed in a main-scope coroutine after a 50 ms delay, so the
        // grey style is applied after the selection calls above.
        if (!panelVisible) {
            suppressSelect = true
            getMainScope().launch(Dispatchers.Main) {
                presenter.getListener()?.onSendBarChanged(!panelVisible)
                kotlinx.coroutines.delay(50)
                currentTabView = binding?.vpTabIndicator?.run { getChildAt(currentItemIndex) } as? TextView
                currentTabView?.setTextColor(
                    context.resources.getColor(
                        R.color.cB2B2B2
                    )
                )
                currentTabView?.setTypeface(null, Typeface.NORMAL)
            }
        }

        // Swaps the loading view for the content if showLoading left it visible.
        showContentIfLoaded()
    }


    /**
     * Clears the selection in the currently shown fragment only.
     */
    fun resetFragment() {
        getCurrentFragment()?.resetSelection()
    }

    fun setAnchorId(mAnchorID: String?) {
        // The change flag is read by setGiftPackInfo; the id is pushed to the adapter and to every
        // attached GiftPanelListFragment and its gift adapter.
        anchorChanged = anchorId != mAnchorID
        anchorId = mAnchorID
        pagerAdapter?.anchorId = mAnchorID!!
        // 同时更新所有Fragment
        val activity = context as FragmentActivity
        activity.supportFragmentManager.fragments.forEach { fragment ->
            (fragment as? GiftPanelListFragment)?.let {
                it.setAnchorId(mAnchorID!!)
                it.getGiftAdapter()?.anchorId = mAnchorID
            }
        }
    }

    /**
     * INVISIBLE keeps the pager's layout space; hiding also clears the current fragment's
     * selection and greys the current tab, and the tab click listener checks this state.
     */
    fun setPanelVisible(show: Boolean) {
        panelVisible = show
        binding.giftPackContainer.visibility = if (show) View.VISIBLE else View.INVISIBLE
        if (!show) {
            resetFragment()
            currentTabView = binding?.vpTabIndicator?.run { getChildAt(currentItemIndex) } as? TextView
            currentTabView?.setTextColor(
                context.resources.getColor(
                    R.color.cB2B2B2
                )
            )
            currentTabView?.setTypeface(null, Typeface.NORMAL)
        }
    }

    /**
     * Paired with showContentIfLoaded, which reverses it only while the loading view is visible.
     */
    fun showLoading() {
        binding.llGiftContainer.visibility = View.INVISIBLE
        binding.loadingView.visibility = View.VISIBLE
        binding.loadingView.startLoading()
    }

    /**
     * A changed pack reloads everything; an unchanged pack keeps the list and only refreshes
     * fragments, applies a pending gift or re-binds the pendingPos item.
     */
    fun setGiftPackInfo(giftPackInfo: List<GiftGroupInfo>, isUpdateCurrent: Boolean) {
        if (presenter.hasGiftPackChanged(giftGroups, giftPackInfo)) {
            presenter.getListener()?.onSendBarChanged(!panelVisible)
            // Only a replacement of a non-empty list suppresses the default selection; the first
            // load does not.
            noLoadDefaultSelectGift = giftGroups.size > 0
            giftGroups.clear()
            giftGroups.addAll(giftPackInfo)
            loadGiftTabs(isUpdateCurrent)
        } else {
            if (anchorChanged) {
                notifyFragmentsChanged()
            }

            // A pending gift is marked in the data and in its fragment's adapter item when that
            // adapter already holds the index, then its tab is shown without animation.
            if (pendingGiftId > 0) giftGroups.forEachIndexed { tabIndex, group ->
                group.gifts?.forEachIndexed { index, gift ->
                    if (gift.id == pendingGiftId.toLong()) {
                        gift.selected = true
                        resetFragment()
                        val fragment = getFragmentAt(tabIndex)
                        val adapter = fragment?.getAdapter()
                        if ((adapter?.items?.size ?: 0) > index) {
                            (adapter?.getItem(index) as? GiftSendInfoEntity)?.selected = true
                            adapter?.notifyItemChanged(index)
                        }
                        pagerAdapter?.giftGroups = giftGroups
                        binding?.giftPackContainer?.setCurrentItem(tabIndex, false)
                        pendingGiftId = 0
                    }
                }
            }
            else if (isUpdateCurrent) {
                notifyFragmentsChanged()
            } else { // 使用pendingPos作为定位
                // The pendingPos item of the current page is re-bound only when it is selected; a
                // Graffiti gift at that position clears the selection instead.
                giftGroups.getOrNull(
                    binding.giftPackContainer.currentItem
                )?.gifts?.takeIf { it.size > pendingPos }?.let { gifts ->
                    if (TextUtils.equals(gifts[pendingPos].type, "Graffiti")){

                        resetFragment()
                    }else{
                        getCurrentFragment()?.getAdapter()?.items?.takeIf {  it.size > pendingPos }?.let {
                            if ((getCurrentFragment()?.getAdapter()?.getItem(pendingPos) as? GiftSendInfoEntity)?.selected == true) {
                                getCurrentFragment()?.getAdapter()?.notifyItemChanged(pendingPos)
                                logger.log("notifyItemChanged")
                            }
                        }
                    }
                }
            }

            // Runs on every unchanged-pack path so the selected item is scrolled into view when
            // hidden.
            getCurrentFragment()?.scrollToSelectedIfHidden()

            showContentIfLoaded()
        }
    }

    fun refreshGift(entity: GiftSendInfoEntity?) {
        getCurrentFragment()?.replaceGift(entity)
    }

    /**
     * The current tab is searched first, so a gift present in several groups stays on the visible
     * tab; for example with the gift in groups 0 and 2 and tab 2 shown, tab 2 is kept.
     */
    fun selectGift(giftId: Int) {
        var updatedTabIndex = binding?.vpTabIndicator?.currentItemIndex ?: 0
        // 在当前tab尝试匹配
        giftGroups[updatedTabIndex].gifts?.forEachIndexed { index, gift ->
            if (gift.id == giftId.toLong()) {
                gift.selected = true
                resetFragment()

                val fragment = getFragmentAt(updatedTabIndex)
                val adapter = fragment?.getAdapter()
                if ((adapter?.items?.size ?: 0) > index) {
                    (adapter?.getItem(index) as? GiftSendInfoEntity)?.selected = true
                    adapter?.notifyItemChanged(index)
                }

                pagerAdapter?.giftGroups = giftGroups
                binding?.giftPackContainer?.setCurrentItem(
                    updatedTabIndex, false
                )
                getCurrentFragment()?.scrollToSelectedIfHidden()
                return
            }
        }

        // 跨tab匹配
        giftGroups.forEachIndexed { tabIndex, tab ->
            tab.gifts?.forEachIndexed { giftIndex, item ->
                if (item.id == giftId.toLong()) {
                    item.selected = true
                    resetFragment()
                    val fragment = getFragmentAt(tabIndex)
                    val adapter = fragment?.getAdapter()
                    if ((adapter?.items?.size ?: 0) > giftIndex) {
                        (adapter?.getItem(giftIndex) as? GiftSendInfoEntity)?.selected = true
                        adapter?.notifyItemChanged(giftIndex)
                    }
                    pagerAdapter?.giftGroups = giftGroups
                    binding?.giftPackContainer?.setCurrentItem(tabIndex, false)

                    getCurrentFragment()?.scrollToSelectedIfHidden()
                    return
                }
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.av_liveroom_function_gift_list_v2
    }


    /**
     * Unregisters from EventBus; the check makes repeated calls harmless, as in registerEvents.
     */
    override fun onRefresh() {
        if (EventBus.getDefault().isRegistered(this)) {
        EventBus.getDefault().unregister(this)
        }
    }

    fun registerEvents() {
        if (!EventBus.getDefault().isRegistered(this)) {
        EventBus.getDefault().register(this)
        }
    }

    override fun onViewCreated() {
    }

    /**
     * Delivered on the main thread; the position is kept for setGiftPackInfo before the entity
     * goes to the controller.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GiftSelectEvent?) {
        event?.let{
            logger.log("this=" + event.hashCode() + " onEvent-----name:" + event.entity.name + "_id：" + event.entity.id + "_subgiftid：" + event.entity.subGiftId)
            pendingPos = event.pos
            presenter.postSelectGift(event.entity)
        }
    }


    fun showContentIfLoaded() {
        if (binding.loadingView.visibility == View.VISIBLE) {
            binding.llGiftContainer.visibility = View.VISIBLE
            binding.loadingView.visibility = View.INVISIBLE
            binding.loadingView.stopLoading()
        }
    }

    override fun createPresenter(): GiftListV2Controller {
        return GiftListV2Controller(this)
    }

    fun getCurrentFragment(): GiftPanelListFragment? {
        // Relies on the "f" plus item-id tag ViewPager2 fragment adapters give their fragments; it
        // is null until that fragment exists.
        return (context as FragmentActivity).supportFragmentManager.findFragmentByTag("f${pagerAdapter?.getItemId(binding?.giftPackContainer?.currentItem!!)}") as? GiftPanelListFragment
    }

    // 获取指定位置的Fragment
    fun getFragmentAt(position: Int): GiftPanelListFragment? {
        return (context as FragmentActivity).supportFragmentManager.findFragmentByTag("f${pagerAdapter?.getItemId(position)}") as? GiftPanelListFragment
    }

    fun clearFragmentSelection() {
        // Turns off selection reset in the current fragment rather than clearing anything itself.
        getCurrentFragment()?.setAllowSelectReset(false)
    }


    /**
     * Refreshes every attached GiftPanelListFragment, not only the visible one.
     */
    fun notifyFragmentsChanged() {
        val activity = context as FragmentActivity
        activity.supportFragmentManager.fragments.forEach { fragment ->
            (fragment as? GiftPanelListFragment)?.getAdapter()?.notifyDataSetChanged()
        }
    }

    /**
     * Inserts or replaces a gift in the group whose id matches tabID, ordered by event time; an
     * unknown tabID falls back to group 0 and duplicate ids resolve to the last match.
     */
    fun updateGiftInTab(tabID: Int, giftSendInfoEntity: GiftSendInfoEntity?, eventTime: Long) {
        if (giftSendInfoEntity == null) return
        var group = 0
        var pos = -1
        giftGroups.forEachIndexed { groupindex, groupInfo ->
            if (groupInfo.id == tabID.toLong()) {
                group = groupindex
            }
        }
        giftGroups[group].gifts!!.forEachIndexed { index: Int, it: GiftSendInfoEntity ->
            if (it.id == giftSendInfoEntity.id) {
                pos = index
            }
        }
        if (pos > -1) {
            // Older events are ignored: with a stored time of 200, an event at 150 returns here
            // while one at 250 replaces the gift.
            if (giftGroups[group].gifts!![pos].giftImUpdateTime > eventTime) return
            giftSendInfoEntity.giftImUpdateTime = eventTime
            giftGroups[group].gifts!![pos] = giftSendInfoEntity
        } else {
            giftSendInfoEntity.giftImUpdateTime = eventTime
            giftGroups[group].gifts!!.add(giftSendInfoEntity)
        }
        pagerAdapter?.giftGroups = giftGroups
        var fragment = getFragmentAt(group)
        fragment?.setGroupInfo(giftGroups[group])
        val currentgift = presenter.getCurrentGift()
        // When the currently selected gift arrives locked, send-bar state is re-reported to the
        // listener.
        if (currentgift?.id == giftSendInfoEntity.id && giftSendInfoEntity.isLock) {
            presenter.getListener()?.onSendBarChanged(!panelVisible)
        }

    }

}
