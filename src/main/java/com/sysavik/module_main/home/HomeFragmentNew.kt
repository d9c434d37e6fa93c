/*
 * Builds the home screen: a tab strip tied to a ViewPager2 of child pages, a pendant area,
 * server-driven popup dialogs, and a muted live-stream preview window that counts down and then
 * opens a live room. loadData attaches the view-model LiveData observers and starts tab loading.
 * Tab results rebuild the strip, refill the shared tabs list and the pager, then select a
 * deep-link, front-page or first tab. Selecting a page records tabId, which drives floating-window
 * requests through refreshFloatingInfo. Player events show, reshape or stop that window and start
 * the countdown that ends in showLiveRoom, while EventBus events switch or reload tabs, refresh
 * pendants and reset per-dialog show records kept in PrefUtils.
 */
package com.sysavik.module_main.home

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.target.ViewTarget
import android.graphics.drawable.Drawable
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.TXLivePlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import com.sysavik.lib_common.bean.request.RequestState
import com.sysavik.lib_common.bean.response.CommonListResponse
import com.sysavik.lib_common.bean.response.ResponseCommonHomeActivityDialog
import com.sysavik.lib_common.bean.response.ResponseContent
import com.sysavik.lib_common.bean.response.game.ResponseContentUnionBattlePendantV3
import com.sysavik.lib_common.bean.response.game.ResponseUnionBattlePendantV3
import com.sysavik.lib_common.bean.response.home.HomeTabsResponseItem
import com.sysavik.lib_common.bean.rxbus.RefreshHomePendantEvent
import com.sysavik.lib_common.functionplugin.BaseFragmentPluginManager
import com.sysavik.lib_common.service.CommonDialogRouteService.CommonDialogRouteService
import com.sysavik.lib_common.service.pendant.PendantViewService
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.DateUtils3
import com.sysavik.lib_common.util.PrefUtils
import com.sysavik.lib_common.util.QuartzCountdown
import com.sysavik.lib_common.util.ResourceUtils2
import com.sysavik.lib_common.util.ScreenUtil
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.util.setGone
import com.sysavik.lib_common.util.setMarginBottom
import com.sysavik.lib_common.util.setVisible
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseFragment
import com.sysavik.lib_common.view.widget.EmptyView
import com.sysavik.lib_common.view.widget.TabDrawable
import com.sysavik.lib_common.view.widget.TitleTabView
import com.sysavik.lib_common.view.widget.disableOverScroll
import com.sysavik.lib_common.view.widget.refresh.V3LoadingView
import com.sysavik.lib_common.view.widget.tablayout.ViewPager2Delegate
import com.sysavik.lib_showme.service.ServerTimeService
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.utils.VapAnimationLoader
import com.sysavik.lib_showme.view.activity.WebViewActivity
import com.sysavik.module_main.R
import com.sysavik.module_main.deeplinkad.DeepLinkAdPlugin
import com.sysavik.module_main.deeplinkad.DeepLinkTabStore
import com.sysavik.module_main.home.adapter.HomeChildVPAdapter
import com.sysavik.module_main.home.guide.plugins.MainGuidePlugin
import com.sysavik.module_main.home.openliveenter.OpenLiveEnterPlugin
import com.sysavik.module_main.home.plugins.BaseHomeFragmentNewPlugin
import com.sysavik.module_main.ranking.RankingActivity
import com.sysavik.module_main.search.SearchActivity
import com.sysavik.module_main.toptablabel.TopTabLabelPlugin
import com.sysavik.module_main.viewmodule.VMJsWhiteModule
import app.event.HomeRefreshEvent
import app.event.PendantShowOrHideEvent
import app.event.RegionChangedEvent
import app.event.TabIdEvent
import app.event.TabRefreshEvent
import app.event.TabSelectedEvent
import app.event.TextHolder
import event.RefreshEvent
import event.ResultEvent
import app.json.JsonUtil
import discover.DiscoverTabEvent
import net.weltevo.runtime.Router
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.sysavik.lib_common.util.ListUtils
import region.RegionManager
import activity.ActivityStack
import cleaner.ActivityCleaner
import memory.MemoryCleaner
import logging.Logger2
import logging.LoggerFactory

/**
 * Subscribes to EventBus, since needsEventBus returns true. Almost every call on viewModel is a
 * safe call, so those calls do nothing until initWithBundle has assigned it.
 */
class HomeFragmentNew : EmptyPresenterBaseFragment() {

    /**
     * Last pendant response that was accepted. isPendantChanged compares each new response with
     * it, so the pendant view is rebuilt only when the content differs. While it is null, any
     * response counts as changed.
     */
    private var pendant: ResponseUnionBattlePendantV3? = null
    /**
     * Links the pager with the tab strip. It is assigned once in initWithBundle and can be read
     * from outside, but only this class writes it.
     */
    var tabPagerDelegate: ViewPager2Delegate? = null
        private set
    /**
     * Player behind the floating window. Every non-null floating-window response replaces it, and
     * stopFloatingWindow stops it without clearing the reference.
     */
    private var livePlayer: TXLivePlayer? = null
    /**
     * Counts reconnect events (2103) for the current stream. It is incremented before the check
     * against 3, so only the first and second reconnects request new floating info: 1 < 3 and 2 <
     * 3 pass, 3 < 3 fails. It is reset on resume, reload, tab change and successful playback
     * start.
     */
    private var retryCount: Int = 0
    /**
     * True from onPause until onResume. refreshFloatingInfo and showLiveRoom do nothing while it
     * is set.
     */
    private var paused: Boolean = false
    /**
     * Countdown to entering the live room. cancelCountdown stops and releases it but leaves the
     * field pointing at the old instance.
     */
    private var countdown: QuartzCountdown? = null
    var viewModel: HomeFragmentVM? = null
        private set
    /**
     * Server time taken at the latest per-day dialog check. It is also stored under the dialog id
     * as the shown-day marker.
     */
    private var lastRequestTime: Long = 0
    /**
     * Copy of the "is_first_install" preference. showNoLoginDialogs clears that preference at the
     * end of every pass, so only the first pass after it was set can show showTimes 1 dialogs.
     */
    private var firstInstall: Boolean = false
    /**
     * Largest maxHigh seen in any pendant response so far; it only ever grows. onSwitchShowOrHide
     * turns it into the dimension name "d_<maxHigh>", so 40 selects d_40, which is added to the
     * floating window's bottom margin.
     */
    private var maxHigh: Int = 0
    /**
     * View model whose JS white list is written to the "js_white_list" preference each time it
     * emits.
     */
    private var jsWhiteModule: VMJsWhiteModule? = null
    /**
     * Tabs currently shown, with list index equal to pager position. The same list object is
     * handed to HomeChildVPAdapter in initWithBundle, and each change here is followed by
     * notifyDataSetChanged.
     */
    private val tabs: MutableList<HomeTabsResponseItem> = ArrayList()
    /**
     * Pager index of the last tab with discoverPage == 1 in the latest load, or -1 when none has
     * it. DiscoverTabEvent jumps to this index.
     */
    private var discoverTabIndex = -1
    private val logger: Logger2 = LoggerFactory.getLogger("HomeFragment")

    /**
     * Dialogs for logged-out users from the latest activity-dialog response. handleActivityDialog
     * replaces the list only when the response carries a non-empty one, so an empty list leaves
     * the previous entries in place.
     */
    private var noLoginContents: ArrayList<ResponseContent> = ArrayList()
    /**
     * Dialogs for logged-in users, replaced under the same non-empty rule as noLoginContents.
     */
    private var loginContents: ArrayList<ResponseContent> = ArrayList()
    /**
     * Region code read at construction and re-read by loadTabs and onRefresh. While it is empty,
     * no tabs are requested.
     */
    private var region = RegionManager.getManager().getRegion()

    /**
     * Id of the selected tab, empty until a page with an id is selected. onResume and reloadData
     * refresh the floating window only when it is non-empty.
     */
    private var tabId: String = ""
    /**
     * componentName of the stream that last started playing. showLiveRoom passes it on as the
     * entry point.
     */
    private var entryPoint: String = ""

    /**
     * Name of the pendant that last asked to show on Home. Only a hide event carrying the same
     * name restores the default margin.
     */
    private var floatingTag = ""

    /**
     * Each plugin receives this fragment. initWithBundle starts all of them through
     * forEachPlugin(PluginStarter).
     */
    private val pluginManager = BaseFragmentPluginManager<HomeFragmentNew, BaseHomeFragmentNewPlugin>(
        this,
        OpenLiveEnterPlugin(this),
        MainGuidePlugin(this),
        DeepLinkAdPlugin(this),
        TopTabLabelPlugin(this)
    )

    /**
     * Empties rl_container and then releases the service. handlePendant calls this before adding a
     * fresh view, and onDestroyView calls it during teardown. The container is skipped when there
     * is no view, but the service is released regardless.
     */
    private fun removePendantView(service: PendantViewService) {
        val container = view?.findViewById<RelativeLayout>(R.id.rl_container)
        container?.removeAllViews()
        service.release()
    }

    /**
     * Cancels the countdown, hides the window container and stops the player, in that order.
     * livePlayer is kept, so a later call stops the same player again.
     */
    private fun stopFloatingWindow() {
        cancelCountdown()
        val container = view?.findViewById<FrameLayout>(R.id.bv_living_floating_window_container)
        container?.visibility = View.GONE
        livePlayer?.stopPlay(true)
    }

    /**
     * Does not move the pager. It only calls trackPageView with the first tab's name, using tabs
     * as they stand at the time of the call, and does nothing when tabs is empty.
     */
    private fun selectFirstTab() {
        if (tabs.isNotEmpty()) {
            trackPageView(tabs[0].name)
        }
    }

    /**
     * Sets the stored day marker to 0 for every showTimes 3 or 4 entry in both lists. The next
     * dialog pass then treats those entries as not yet shown today. It is called after a
     * successful login and on RefreshEvent.
     */
    private fun clearShownRecords() {
        for (content in loginContents) {
            val (dialogId, _, _, showTimes) = content
            if ((showTimes != null && showTimes == 3) || (showTimes != null && showTimes == 4))
                PrefUtils.putLong(dialogId, 0L)
        }
        for (content in noLoginContents) {
            val (dialogId, _, _, showTimes) = content
            if ((showTimes != null && showTimes == 3) || (showTimes != null && showTimes == 4))
                PrefUtils.putLong(dialogId, 0L)
        }
    }

    /**
     * Shows logged-in dialogs, checking the login state for each entry. showTimes 2 depends on the
     * profile's isFirst flag, while showTimes 3 and 4 are shown at most once per server day. Each
     * dialog is fetched as a fresh route service and shown with its content and id.
     */
    private fun showLoginDialogs() {
        for (content in loginContents) {
            val (dialogId, content1, _, showTimes) = content
            if (UserProfileCache.getInstance().isLoggedIn()) {
                // Shown only while the cached profile has isFirst == true. Clearing the flag below
                // means the dialog appears once for that profile.
                if (showTimes != null && showTimes == 2 && UserProfileCache.getInstance().getProfileOrNull()?.isFirst == true) {
                    val dialogService: CommonDialogRouteService =
                        ARouter.getInstance().build("/common/dialog/webview")
                            .navigation() as CommonDialogRouteService

                    dialogService.showDialog(content1, requireContext(), dialogId, true)
                    // Clearing isFirst and writing the profile back to the cache keeps later
                    // passes from showing this dialog again.
                    UserProfileCache.getInstance().getProfileOrNull()?.run {
                        isFirst = false
                        UserProfileCache.getInstance().updateFromProfile(this)
                    }
                }
                // Day rule: show when no marker is stored (0) or when the marker falls on another
                // day than the current server time. For example, a marker from yesterday 23:00
                // with server time today 08:00 is shown and the marker moves to now; a second pass
                // later today finds the same day and skips it.
                if (showTimes != null && showTimes == 3) {
                    lastRequestTime = ServerTimeService.getInstance().getServerTime()
                    if (PrefUtils.getLong(dialogId, 0) == 0L ||
                        !DateUtils3.isSameDay(
                            PrefUtils.getLong(dialogId, 0),
                            lastRequestTime
                        )
                    ) {
                        // The marker is written before the dialog is shown, so any later pass on
                        // the same server day skips this entry.
                        PrefUtils.putLong(dialogId, lastRequestTime)
                        val dialogService: CommonDialogRouteService =
                            ARouter.getInstance().build("/common/dialog/webview")
                                .navigation() as CommonDialogRouteService

                        dialogService.showDialog(content1, requireContext(), dialogId, true)
                    }
                }

                // Uses the same day check as showTimes 3. The two differ in loginRefresh, where a
                // failed login resets only the showTimes 4 markers.
                if (showTimes != null && showTimes == 4) {
                    lastRequestTime = ServerTimeService.getInstance().getServerTime()
                    if (PrefUtils.getLong(dialogId, 0) == 0L ||
                        !DateUtils3.isSameDay(
                            PrefUtils.getLong(dialogId, 0),
                            lastRequestTime
                        )
                    ) {
                        PrefUtils.putLong(dialogId, lastRequestTime)
                        val dialogService: CommonDialogRouteService =
                            ARouter.getInstance().build("/common/dialog/webview")
                                .navigation() as CommonDialogRouteService

                        dialogService.showDialog(content1, requireContext(), dialogId, true)
                    }
                }
            }
        }
    }

    /**
     * Shows logged-out dialogs, checking the login state for each entry. showTimes 1 needs the
     * first-install flag, and showTimes 3 follows the same per-day marker rule as the logged-in
     * list.
     */
    private fun showNoLoginDialogs() {
        for (content in noLoginContents) {
            val (dialogId, content1, _, showTimes) = content
            if (!UserProfileCache.getInstance().isLoggedIn()) {
                if (showTimes != null && showTimes == 1) {
                    firstInstall = PrefUtils.getBoolean("is_first_install", false)
                    if (firstInstall) {
                        val dialogService: CommonDialogRouteService =
                            ARouter.getInstance().build("/common/dialog/webview")
                                .navigation() as CommonDialogRouteService

                        dialogService.showDialog(content1, requireContext(), dialogId, true)
                    }
                }
                // Same day rule as the logged-in showTimes 3: show when the marker is 0 or from
                // another server day, writing the new marker first.
                if (showTimes != null && showTimes == 3) {
                    lastRequestTime = ServerTimeService.getInstance().getServerTime()
                    if (PrefUtils.getLong(dialogId, 0) == 0L ||
                        !DateUtils3.isSameDay(
                            PrefUtils.getLong(dialogId, 0),
                            lastRequestTime
                        )
                    ) {
                        PrefUtils.putLong(dialogId, lastRequestTime)
                        val dialogService: CommonDialogRouteService =
                            ARouter.getInstance().build("/common/dialog/webview")
                                .navigation() as CommonDialogRouteService

                        dialogService.showDialog(content1, requireContext(), dialogId, true)
                    }
                }
            }
        }
        // Runs after every pass, even when the user is logged in or the list is empty. As a
        // result, showTimes 1 dialogs can only appear in the first pass after the flag was set.
        PrefUtils.putBoolean("is_first_install", false)
    }

    /**
     * Does nothing for a null response or null data. Non-empty login and noLogin lists replace the
     * stored ones, and then only the list that matches the current login state is shown. The other
     * list is kept for loginRefresh and clearShownRecords.
     */
    private fun handleActivityDialog(dialog: ResponseCommonHomeActivityDialog?) {
        dialog?.data?.apply {
            login?.takeIf { it.isNotEmpty() }?.let { commonDialogs ->
                val list = ArrayList<ResponseContent>()
                list.addAll(commonDialogs)
                loginContents = list
            }
            noLogin?.takeIf { it.isNotEmpty() }?.let { noLoginDialogs ->
                val list = ArrayList<ResponseContent>()
                list.addAll(noLoginDialogs)
                noLoginContents = list
            }

            if (UserProfileCache.getInstance().isLoggedIn()) {
                showLoginDialogs()
            } else {
                showNoLoginDialogs()
            }
        }
    }

    /**
     * Does nothing for a null response. It first raises maxHigh from every entry, whether or not
     * the pendant changed, then returns if the content is unchanged. Otherwise it records the
     * response, removes the old pendant view and adds one created by the pendant service.
     */
    private fun handlePendant(response: ResponseUnionBattlePendantV3?) {
        response?.apply {
            (this.data as List<ResponseContentUnionBattlePendantV3?>?)?.forEach { v ->
                if (v?.maxHigh?.toInt() ?: 0 > maxHigh) {
                    maxHigh = v?.maxHigh?.toInt() ?: 0
                }
            }
            // Must run before pendant is reassigned, because the comparison reads the previous
            // response.
            if (!isPendantChanged(this)) return

            pendant = this
            val service = ARouter.getInstance().build("/pendant/view")
                .navigation() as PendantViewService
            // Without a context there is nothing to inflate into, so the method returns before
            // touching any views.
            val context = this@HomeFragmentNew.context ?: return
            removePendantView(service)
            val container = requireView().findViewById<RelativeLayout>(R.id.rl_container)
            container?.addView(service.createPendantView(context, this))
        }
    }

    /**
     * Inflates one tab for the strip. Every tab gets a d_24 end margin, and only the first tab
     * (index 0) gets a d_16 start margin, which insets the start of the strip.
     */
    private fun createTabView(
        item: HomeTabsResponseItem,
        index: Int,
        parent: ViewGroup?
    ): View {
        val tabView: View =
            layoutInflater.inflate(R.layout.main_toptab_view, parent, false)

        // Turned off on the strip so that tab children may draw outside their own bounds.
        parent?.clipChildren = false
        (tabView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            marginEnd = AppContext.getContext().resources.getDimensionPixelSize(R.dimen.d_24)
            marginStart = if (index == 0) AppContext.getContext().resources.getDimensionPixelSize(R.dimen.d_16) else 0
        }

        tabView.findViewById<TextView?>(R.id.title)?.apply {
            text = item.title ?: ""
            // Titles are capped at 7 ems on a single line, with an ellipsis at the end when cut.
            maxEms = 7
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            typeface = Typeface.DEFAULT_BOLD
            gravity = Gravity.CENTER
        }


        // The corner shows labelImage only when it is non-empty and
        // TopTabLabelPlugin.shouldShowTab allows it. Glide loads the image, and optionalTransform
        // fit-centres WebP drawables as well. When either check fails, request stays null and the
        // corner is hidden.
        val cornerView = tabView.findViewById<ImageView?>(R.id.corner)
        cornerView?.run {
            var request: ViewTarget<ImageView, Drawable>? = null
            if (item.labelImage.orEmpty().isNotEmpty() && TopTabLabelPlugin.Companion.shouldShowTab(
                    item.labelImage.orEmpty()
                )
            ) {
                visibility = View.VISIBLE
                request =
                    Glide.with(this@HomeFragmentNew)
                        .load(item.labelImage.orEmpty())
                        .optionalTransform(
                            WebpDrawable::class.java,
                            WebpDrawableTransformation(FitCenter())
                        )
                        .into(cornerView)
            }
            if (request == null) {
                visibility = View.GONE
            }
        }
        return tabView
    }

    /**
     * Returns true when nothing has been accepted yet, when either data list is null, or when the
     * sizes differ. For example, 2 old entries against 3 new ones count as changed without
     * comparing contents. Only lists of equal size go on to the element check.
     */
    fun isPendantChanged(responseUnionBattlePendant: ResponseUnionBattlePendantV3): Boolean {
        if (pendant == null) return true

        if (pendant!!.data != null && responseUnionBattlePendant.data != null &&
            pendant!!.data?.size == responseUnionBattlePendant.data?.size
        ) {
            return !isPendantDataSame(responseUnionBattlePendant)
        }
        return true
    }

    /**
     * Compares each new entry's list with the old entry at the same index using ListUtils.isEqual,
     * and returns false at the first mismatch. isPendantChanged calls it only after the sizes
     * match, which keeps get(i) within range.
     */
    fun isPendantDataSame(responseUnionBattlePendant: ResponseUnionBattlePendantV3): Boolean {
        responseUnionBattlePendant.data?.forEachIndexed { i, v ->
            val oldList = pendant?.data?.get(i)?.list
            val newList = v.list
            if (!ListUtils.isEqual(newList, oldList)) {
                return false
            }
        }
        return true
    }

    /**
     * Passes each non-empty string to openUrl for animation preloading. A null response, null
     * entries and empty strings are skipped.
     */
    fun handleCommonList(commonListResponse: CommonListResponse?) {
        commonListResponse?.data?.forEach {
            if (it?.isNotEmpty() == true) {
                openUrl(it)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.main_new_home_fragment

    /**
     * On success, it refetches the marketing campaign, releases the dialog service and resets the
     * per-day markers. It then shows login dialogs unless the "is_in_room_streaming" preference is
     * true or a WebViewActivity is on the activity stack. On failure, it resets only the showTimes
     * 4 markers in both lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginRefresh(event: ResultEvent) {
        if (event.success) {
            viewModel?.fetchMarketingCampaign()
            val dialogService = ARouter.getInstance()
                .build("/common/dialog/webview")
                .navigation() as CommonDialogRouteService

            dialogService.release(false)

            // Resetting the markers first lets showTimes 3 and 4 dialogs appear right after login,
            // even if they were already shown today.
            clearShownRecords()
            if (!PrefUtils.getBoolean("is_in_room_streaming", false) && !ActivityStack.getInstance().containsActivity(
                    WebViewActivity::class.java
                )
            ) {
                showLoginDialogs()
            }
        } else {
            for (content in loginContents) {
                val (dialogId, _, _, showTimes) = content
                if (showTimes != null && showTimes == 4) {
                    PrefUtils.putLong(dialogId, 0L)
                }
            }
            for (content in noLoginContents) {
                val (dialogId, _, _, showTimes) = content
                if (showTimes != null && showTimes == 4) {
                    PrefUtils.putLong(dialogId, 0L)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshEvent?) {
        clearShownRecords()
    }

    /**
     * Releases the pendant view and its service, clears ActivityCleaner and MemoryCleaner, and
     * calls trackPendantClick on the pendant view. All of this happens before super.onDestroyView,
     * using requireView.
     */
    override fun onDestroyView() {

        val service = ARouter.getInstance().build("/pendant/view")
            .navigation() as PendantViewService
        removePendantView(service)
        ActivityCleaner.getInstance().clear()
        MemoryCleaner.getInstance().clear()

        requireView().findViewById<HomePendantView>(R.id.game_home_pendant).trackPendantClick()
        super.onDestroyView()
    }

    /**
     * Ignored when the latest tab load had no discover tab (index -1).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DiscoverTabEvent) {
        if (discoverTabIndex != -1) {
            requireView().findViewById<ViewPager2>(R.id.vp_home_content).currentItem =
                discoverTabIndex
        }
    }

    /**
     * Hiding stops the floating window, but showing again does not restart it here. The new hidden
     * state is then passed to each added child fragment.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            stopFloatingWindow()
        }
        val fragments = childFragmentManager.fragments
        for (fragment in fragments) {
            if (fragment.isAdded) {
                fragment.onHiddenChanged(hidden)
            }
        }
    }

    /**
     * Sets paused so that refreshFloatingInfo and showLiveRoom do nothing until onResume, then
     * tears the window down.
     */
    override fun onPause() {
        super.onPause()
        paused = true
        stopFloatingWindow()
    }

    /**
     * On a region change, it re-reads the region, empties tabs and the strip, gives the adapter
     * the new regionCode and notifies it so the old pages go away, then requests tabs for the new
     * region. tabs is emptied before notifyDataSetChanged is called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: RegionChangedEvent) {
        logger.log("onRefresh")
        region = RegionManager.getManager().getRegion()
        tabs.clear()
        requireView().findViewById<TitleTabView>(R.id.view_tab).removeAllTabs()
        (requireView().findViewById<ViewPager2>(R.id.vp_home_content).adapter as? HomeChildVPAdapter)?.run {
            regionCode = region
        }
        requireView().findViewById<ViewPager2>(R.id.vp_home_content).adapter?.notifyDataSetChanged()
        loadTabs()
    }

    /**
     * paused is cleared before the refresh, because refreshFloatingInfo returns early while it is
     * set. The refresh happens only once a tab has been selected.
     */
    override fun onResume() {
        super.onResume()
        paused = false
        if (tabId.isNotEmpty()) {
            retryCount = 0
            refreshFloatingInfo()
        }
    }

    /**
     * Only events targeting "Home" are handled. A show event records the pendant name and lifts
     * the window to d_92 plus d_<maxHigh>; with maxHigh 40 that is d_92 + d_40. A hide event from
     * the same pendant resets the margin to d_82, while hide events from other pendants leave it
     * unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchShowOrHide(event: PendantShowOrHideEvent) {
        logger.log("隐藏或展示挂件事件:${JSON.toJSONString(event)}")
        if (event.target == "Home") {
            if (event.show) {
                floatingTag = event.pendantName
                requireView().findViewById<CardView>(R.id.bv_living_floating_window_container)
                    .setMarginBottom(
                        ScreenUtils.dimenToPx(R.dimen.d_92) +
                                ScreenUtils.dimenToPx(
                                    ResourceUtils2.getDimenId(
                                        context,
                                        "d_$maxHigh"
                                    )
                                )
                    )
            } else if (floatingTag == event.pendantName) {
                floatingTag = ""
                requireView().findViewById<CardView>(R.id.bv_living_floating_window_container)
                    .setMarginBottom(
                        ScreenUtils.dimenToPx(R.dimen.d_82)
                    )
            }
        }
    }

    /**
     * Creates the view model and pushes the tab strip below the status bar. It gives the pager an
     * adapter built on the shared tabs list, then sets up page selection, the pager-strip delegate
     * and the two icon buttons, and finally starts the plugins.
     */
    override fun initWithBundle(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(HomeFragmentVM::class.java)
        (requireView().findViewById<TitleTabView>(R.id.view_tab).layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin = ScreenUtil.getStatusBarHeight()
        }

        requireView().findViewById<HomePendantView>(R.id.game_home_pendant).setInShowTab(true)

        requireView().findViewById<ViewPager2>(R.id.vp_home_content).adapter =
            HomeChildVPAdapter(
                childFragmentManager,
                lifecycle,
                tabs,
                fromActivity = "MainActivity"
            )
        // Both theme backgrounds are resolved once. The page callback then picks the follow
        // background for tabs of type "focus" and the normal one for every other tab.
        val topBg = TypedValue()
        context?.theme?.resolveAttribute(R.attr.v3_bg_home_top, topBg, true)

        val topFollowBg = TypedValue()
        context?.theme?.resolveAttribute(R.attr.v3_bg_home_top_follow_tabs_only, topFollowBg, true)
        requireView().findViewById<ViewPager2>(R.id.vp_home_content)
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                // Positions beyond the end of tabs are ignored. Each selection tracks the page
                // view, posts TabSelectedEvent and swaps the top background. The floating window
                // is reset and requested again only when the tab id actually changes; reselecting
                // the same tab keeps the window running.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val item = tabs.getOrNull(position) ?: return

                    trackPageView(item.name)
                    sendTabSelectedEvent()

                    requireView().findViewById<ImageView>(R.id.img_bg).setImageResource((if (item.type == "focus") topFollowBg else topBg).resourceId)
                    if (tabId != item.id) {
                        // A tab with a null id stores an empty tabId, which blocks later refreshes
                        // in onResume and reloadData.
                        tabId = item.id ?: ""
                        retryCount = 0
                        stopFloatingWindow()
                        refreshFloatingInfo()
                    }
                }


            })

        requireView().findViewById<ViewPager2>(R.id.vp_home_content).disableOverScroll()

        // Binds the pager to the strip's inner tab view, so swiping and tapping stay in step.
        tabPagerDelegate = requireView().findViewById<ViewPager2>(R.id.vp_home_content)
            .let {
                requireView().findViewById<TitleTabView>(R.id.view_tab).tab
                    .let { tab ->
                        ViewPager2Delegate.install(
                            it,
                            tab, true
                        )
                    }
            }

        // The first icon opens search and the second opens ranking.
        requireView().findViewById<TitleTabView>(R.id.view_tab).setIcon1OnClickListener {
            this@HomeFragmentNew.startActivity(Intent(context, SearchActivity::class.java))
        }
        requireView().findViewById<TitleTabView>(R.id.view_tab).setIcon2OnClickListener {
            this@HomeFragmentNew.startActivity(Intent(context, RankingActivity::class.java))
        }

        // Plugins start only after the pager, the strip and their listeners have been set up.
        pluginManager.forEachPlugin(PluginStarter)
    }

    /**
     * Returns while the fragment is hidden or paused. Otherwise it passes the current tabId to the
     * view model's selectTab.
     */
    fun refreshFloatingInfo() {
        if (isHidden || paused) return
        viewModel?.selectTab(tabId)
        logger.log("loadHomeFloatingInfo")
    }

    /**
     * Moves the pager to the tab whose id matches. If several tabs match, the last one wins; if
     * none matches, nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TabIdEvent) {
        val tabList = tabs

        tabList.forEachIndexed { i, it ->
            if (it.id == event.getTabId()) {
                requireView().findViewById<ViewPager2>(R.id.vp_home_content).currentItem = i
            }
        }
    }

    /**
     * Loads tabs only when none are loaded yet, so an existing tab set is left as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TextHolder) {
        logger.log("onEvent")
        if (tabs.isEmpty()) {
            loadTabs()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: HomeRefreshEvent?) {
        reloadTabs()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshHomePendantEvent) {
        viewModel?.fetchMarketingCampaign()
    }

    override fun needsEventBus(): Boolean {
        return true
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed. After
     * wiring them, the method requests tabs if the region is known, or shows the network error
     * otherwise.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun loadData() {
        super.loadData()
        viewModel?.getTabsLiveData()?.observe(viewLifecycleOwner) { state ->
            val phase = state.state
            when {
                phase === RequestState.State.SUCCESS -> {
                    // The deep-link tab id is read from the store's current value at the moment a
                    // tab result arrives.
                    val deepLinkTabFlow = DeepLinkTabStore.flow
                    val deepLinkTabId = deepLinkTabFlow.value
                    state.data?.apply {
                        // Old tab views are removed first, so repeated loads do not stack tabs.
                        requireView().findViewById<TitleTabView>(R.id.view_tab).removeAllTabs()
                        var deepLinkIndex: Int = -1
                        discoverTabIndex = -1
                        var frontPageIndex: Int = 0
                        val list = ArrayList<TabDrawable>()
                        // For each tab, the method records the deep-link match, the front-page tab
                        // and the discover tab, with later matches overwriting earlier ones. For
                        // example, with [A, B frontPage, C matching the deep link], index 2 is
                        // selected. Without the deep link, index 1 is selected, and with neither
                        // flag set, index 0.
                        forEachIndexed { index, it ->
                            if (deepLinkTabId.isNotEmpty() && it.id == deepLinkTabId) {
                                deepLinkIndex = index
                            }
                            if (it.frontPage == 1) {
                                frontPageIndex = index
                            }
                            if (it.discoverPage == 1) {
                                discoverTabIndex = index
                            }
                            val tabView = createTabView(
                                it,
                                index,
                                requireView().findViewById<TitleTabView>(R.id.view_tab).tab
                            )
                            requireView().findViewById<TitleTabView>(R.id.view_tab)
                                .addTab(tabView)
                            // Tab drawables are collected in the same order as the tabs, one per
                            // tab, from image.checkUrl.
                            list.add(TabDrawable(it.image?.checkUrl))
                            // A fresh uuid is given to each tab on every load, so the adapter treats
                            // reloaded tabs as new pages; the index keeps the tabs of one load apart
                            // when the clock reads the same for all of them.
                            it.uuid = SystemClock.elapsedRealtimeNanos() + index
                        }
                        requireView().findViewById<TitleTabView>(R.id.view_tab)
                            .setTabsDrawable(list)
                        // tabs is refilled only after the strip is rebuilt and before the adapter
                        // is notified and a page is selected.
                        tabs.clear()
                        tabs.addAll(this)
                        requireView().findViewById<ViewPager2>(R.id.vp_home_content).adapter?.notifyDataSetChanged()
                        // When no deep-link tab matched, the front-page index is used, which
                        // defaults to 0.
                        if (deepLinkIndex == -1) {
                            deepLinkIndex = frontPageIndex
                        }
                        // The pager and the strip are both set to the chosen index so they show
                        // the same tab.
                        requireView().findViewById<ViewPager2>(R.id.vp_home_content)
                            .setCurrentItem(deepLinkIndex)
                        requireView().findViewById<TitleTabView>(R.id.view_tab).tab?.setCurrentItem(
                            deepLinkIndex
                        )
                        // Receives the number of tabs from this load.
                        requireView().findViewById<EmptyView>(R.id.empty_view).showData(size)
                    }
                    // The loading view is hidden after success even when data is null.
                    requireView().findViewById<V3LoadingView>(R.id.v3_loading).stopLoading()
                    requireView().findViewById<V3LoadingView>(R.id.v3_loading).setGone()
                }
                phase === RequestState.State.NETWORK_ERROR -> {
                    requireView().findViewById<V3LoadingView>(R.id.v3_loading).stopLoading()
                    requireView().findViewById<V3LoadingView>(R.id.v3_loading).setGone()
                    requireView().findViewById<EmptyView>(R.id.empty_view).showNetworkError()
                }
                // The spinner appears only when no tabs are shown, so a reload keeps the old tabs
                // visible while it runs.
                phase === RequestState.State.LOADING -> {
                    if (tabs.isEmpty()) {
                        requireView().findViewById<V3LoadingView>(R.id.v3_loading).setVisible()
                    }
                }
            }
        }
        viewModel?.getUnionBattlePendantLiveData()?.observe(viewLifecycleOwner) { v ->
            handlePendant(v)
        }
        viewModel?.getActivityDialogLiveData()?.observe(viewLifecycleOwner) { dialog ->

            handleActivityDialog(dialog)
        }
        viewModel?.getPreLoadLiveData()?.observe(viewLifecycleOwner) { p ->

            handleCommonList(p)
        }
        viewModel?.fetchPreLoadAnimation()

        // Every emission of the white list is saved as JSON under "js_white_list".
        jsWhiteModule = ViewModelProvider(this)
            .get(VMJsWhiteModule::class.java).apply {
                jsWhiteListLiveData
                    ?.observe(
                        viewLifecycleOwner
                    ) {
                        PrefUtils.putString("js_white_list", JsonUtil.toJson(it))
                    }
            }

        // A second page callback, separate from the one in initWithBundle, refreshes the strip on
        // every selection.
        requireView().findViewById<ViewPager2>(R.id.vp_home_content)
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    requireView().findViewById<TitleTabView>(R.id.view_tab).refreshTabs()
                }
            })

        viewModel?.getFloatingWindowLiveData()
            ?.observe(viewLifecycleOwner) {

                // A new muted player is created for each non-null response and replaces
                // livePlayer, which is stopped first; a null response tears the window down.
                if (it != null) {
                    // The previous player is stopped before a new one is built for this response.
                    livePlayer?.stopPlay(true)
                    TXLivePlayer(context).run {
                        setPlayerView(requireView().findViewById<TXCloudVideoView?>(R.id.iv_floating_windows))
                        setMute(true)
                        startLivePlay(it.pullStreamUrl, 1)
                        setPlayListener(object : ITXLivePlayListener {
                            override fun onPlayEvent(event: Int, param: Bundle) {
                                logger.log("onPlayEvent：$event")
                                when (event) {
                                    // playback started: show the window and start the countdown
                                    2004 -> {
                                        val container =
                                            this@HomeFragmentNew.view?.findViewById<FrameLayout>(R.id.bv_living_floating_window_container)
                                                ?: return

                                        // A successful start clears the retry count and records
                                        // the entry point before the window becomes visible.
                                        retryCount = 0
                                        entryPoint = it.componentName ?: ""
                                        container.visibility = View.VISIBLE
                                        // The countdown starts only when anchorId is present.
                                        // Seconds are converted to milliseconds, so a countdown of
                                        // 5 gives 5000 and a null countdown gives 0.
                                        it.anchorId?.run {
                                            (it.countdown ?: 0).toLong()
                                                .let { it1 ->
                                                    startFloatingCountdown(
                                                        it1 * 1000, this
                                                    )
                                                }
                                        }
                                    }
                                    //改变了播放的渲染模式，自适应之前可能黑边，播放老模式会有黑边，加载播放模式为新模式。
                                    2009 -> {
                                        val width = param.getInt("EVT_PARAM1")
                                        val height = param.getInt("EVT_PARAM2")
                                        // Landscape frames use mode 1 and all others use mode 0.
                                        // For example, 1280x720 gives mode 1.
                                        if (height < width) {
                                            setRenderMode(1)
                                        } else {
                                            setRenderMode(0)
                                        }
                                    }
                                    // disconnected or playback ended
                                    -2301, 2006 -> stopFloatingWindow()
                                    // reconnecting: reload the floating info a limited number of times
                                    2103 -> {
                                        retryCount += 1
                                        if (tabId.isNotEmpty() && retryCount < 3) {
                                            refreshFloatingInfo()
                                        }
                                    }
                                }

                            }

                            override fun onNetStatus(status: Bundle?) {}
                        })

                        livePlayer = this
                    }
                    // The click handler receives this response and the fragment.
                    requireView().findViewById<CardView>(R.id.bv_living_floating_window_container)
                        .clickWithTrigger(
                            block = FloatingWindowClickHandler(it, this)
                        )
                } else {
                    stopFloatingWindow()
                }
            }

        // An empty region shows the network error, and the reconnect button retries loadTabs.
        if (!TextUtils.isEmpty(region)) {
            loadTabs()
        } else {
            requireView().findViewById<EmptyView>(R.id.empty_view).showNetworkError()
        }
        requireView().findViewById<EmptyView>(R.id.empty_view).setReconnectOnClickListener {
            loadTabs()
        }
        requireView().findViewById<HomePendantView>(R.id.game_home_pendant)
            .bindBaseView(this)
        jsWhiteModule?.getJsWhiteListInfo()
    }

    /**
     * Posts TabRefreshEvent with the current tab's id, and does nothing when there are no tabs. An
     * exception here, such as currentItem lying beyond tabs, is logged rather than thrown.
     */
    fun sendRefreshTabEvent() {
        if (tabs.isEmpty()) {
            return
        }

        try {
            EventBus.getDefault()
                .post(TabRefreshEvent(tabs[requireView().findViewById<ViewPager2>(R.id.vp_home_content).currentItem].id))
        } catch (e: java.lang.Exception) {
            logger.error("sendFreshEvent error", e)
        }
    }

    /**
     * Posts TabSelectedEvent for the pager's current item under the same empty-tabs and exception
     * rules. The page callback calls it on every selection.
     */
    fun sendTabSelectedEvent() {
        if (tabs.isEmpty()) {
            return
        }

        try {
            EventBus.getDefault()
                .post(TabSelectedEvent(tabs[requireView().findViewById<ViewPager2>(R.id.vp_home_content).currentItem].id))
        } catch (e: java.lang.Exception) {
            logger.error("sendFreshEvent error", e)
        }
    }

    /**
     * Clears the "is_in_room_streaming" flag that loginRefresh checks, refetches the activity
     * dialogs and marketing campaign, and restarts the floating-window request with a fresh retry
     * count.
     */
    override fun reloadData() {
        super.reloadData()
        PrefUtils.putBoolean("is_in_room_streaming", false)
        viewModel?.fetchHomeCommonActivityDialog()
        viewModel?.fetchMarketingCampaign()
        if (tabId.isNotEmpty()) {
            retryCount = 0
            refreshFloatingInfo()
        }
    }

    /**
     * Cancels any running countdown, then builds one of realRemainTime milliseconds that ticks
     * every 1000 ms. Each tick writes the remaining time followed by "s". When the countdown
     * stops, showLiveRoom opens the room for anchorId.
     */
    fun startFloatingCountdown(realRemainTime: Long, anchorId: String) {
        cancelCountdown()
        logger.info("startTime realRemainTime: $realRemainTime")
        countdown =
            QuartzCountdown.QuartzCountdownBuilder()
                .setTotalTime(realRemainTime).setInterval(1000)
                .setListener(object : QuartzCountdown.Listener {
                    override fun onStopped(quartzCountdown: QuartzCountdown) {
                        logger.info("onStopped")
                        showLiveRoom(anchorId)
                    }

                    override fun onTic(quartzCountdown: QuartzCountdown, remainMs: Long) {
                        requireView().findViewById<TextView>(R.id.tv_floating_windows_time).text =
                            this@HomeFragmentNew.getString(
                                R.string.home_floating_windows_entering_time,
                                DateUtils3.formatClockWithOptions(remainMs, false, false) + "s"
                            )
                        logger.info("onTic remainMs:$remainMs")
                    }
                }, false)
                .build()

        // The first tick comes one interval in, so the full time is shown at once.
        requireView().findViewById<TextView>(R.id.tv_floating_windows_time).text =
            getString(
                R.string.home_floating_windows_entering_time,
                DateUtils3.formatClockWithOptions(realRemainTime, false, false) + "s"
            )
        countdown?.start()
    }

    /**
     * Stops and then releases the countdown, doing nothing when none was ever created.
     */
    fun cancelCountdown() {
        countdown?.stop()
        countdown?.release()
    }

    /**
     * Requests tabs only when both the region and the user id are non-empty; otherwise it hides
     * the loading view and shows the network error. selectShowcase(region) is called before
     * fetchHomeTabs, and tab results are applied by the getTabsLiveData observer in loadData.
     */
    private fun loadTabs() {
        region = RegionManager.getManager().getRegion()
        if (TextUtils.isEmpty(region) || TextUtils.isEmpty(UserProfileCache.getInstance().getUserId2())) {
            requireView().findViewById<V3LoadingView>(R.id.v3_loading).stopLoading()
            requireView().findViewById<V3LoadingView>(R.id.v3_loading).setGone()
            requireView().findViewById<EmptyView>(R.id.empty_view).showNetworkError()
        } else {
            logger.log("loadTabs")
            viewModel?.selectShowcase(region)
            viewModel?.fetchHomeTabs()
        }

    }

    /**
     * Does not open the url; it hands it to VapAnimationLoader for preloading.
     */
    private fun openUrl(url: String) {
        VapAnimationLoader.getInstance().preloadAnimation(url)
    }

    /**
     * Requests tabs again, then tracks the first tab using the tabs held at this moment.
     */
    private fun reloadTabs() {
        loadTabs()
        selectFirstTab()
    }

    /**
     * Navigates only while the fragment is visible and not paused, passing the anchor id, a fixed
     * entry way and the current stream's entryPoint. The floating window is stopped in every case,
     * so an expiry while paused simply closes it.
     */
    internal fun showLiveRoom(anchorId: String) {
        if (!isHidden && !paused) {
            context?.run {
                Router("showme://live", this).withParams(
                    mapOf(
                        "anchorId" to anchorId,
                        "entryWay" to "首页推荐浮窗",
                        "entryPoint" to entryPoint
                    )
                ).navigate()
            }
        }
        stopFloatingWindow()
    }

}
