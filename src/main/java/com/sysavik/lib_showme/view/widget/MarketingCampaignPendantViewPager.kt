/*
 * Shows two carousels of campaign pendants, a large main one and a small sub one, inside one
 * layout. setPendantConfig merges server pendant entries into the full lists mainRealPages and
 * subRealPages, reusing each existing child view by pendant name. refreshPendants then drops
 * status-0 entries, sorts the rest and copies up to showNum shown entries into the lists the
 * adapters read, and it also decides which carousel layouts are visible. A single runnable
 * advances both pagers every bannerWait ms; touches, drags, pause and new configs cancel it, and
 * it is posted again afterwards. EventBus events carry show and hide requests in and group
 * visibility out, filtered by target.
 */
package com.sysavik.lib_showme.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.aspect.LoginChecker
import app.event.PendantGroupShowOrHideEvent
import app.event.PendantShowOrHideEvent
import com.alibaba.fastjson.JSON
import com.sysavik.lib_common.bean.response.game.ResponseContentUnionBattlePendantV3
import com.sysavik.lib_common.service.traceservice.TraceRouteService
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.isVisible
import com.sysavik.lib_common.util.setGone
import com.sysavik.lib_common.util.setHeight
import com.sysavik.lib_common.util.setMarginBottom
import com.sysavik.lib_common.util.setMarginTop
import com.sysavik.lib_common.util.setVisible
import com.sysavik.lib_common.util.setVisibleOrGone
import com.sysavik.lib_common.util.setWidth
import com.sysavik.lib_common.view.widget.ViewPager2LoopCallback
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.zhpan.indicator.IndicatorView
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.math.roundToInt
import org.greenrobot.eventbus.ThreadMode
import logging.Logger2
import logging.LoggerFactory

class MarketingCampaignPendantViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), LifecycleObserver {

    companion object

    /**
     * Logs lifecycle callbacks. traceLogger below is obtained under the same logger name.
     */
    val sLog: Logger2 = LoggerFactory.getLogger("MarketingCampaignPendantViewPager")

    init {
        // Only a context that is itself a LifecycleOwner gets this view as an observer. With any
        // other context, onPause, onResume and onDestroy never run.
        if (context is LifecycleOwner) {
            (context as LifecycleOwner).lifecycle.addObserver(this)
        }
    }

    /**
     * Compared with each PendantShowOrHideEvent's target and sent in every
     * PendantGroupShowOrHideEvent, so several instances can share the bus. It is also copied into
     * each newly created child view.
     */
    var target: String = ""

    /**
     * Maps each composed pendant name to an Int id. The adapter returns that id as the view type.
     */
    val pendentIdHelper = PendantHelper()

    /**
     * Each change re-applies pager sizes and re-runs refreshPendants at once through applyPadding.
     */
    var fullSize = true
        set(value) {
            field = value
            applyPadding()
        }

    /**
     * Milliseconds between slides. setPendantConfig sets it to the config rate times 1000, so a
     * rate of 4 gives 4000. At 0 the runnable stops rescheduling itself.
     */
    var bannerWait: Long = 5000
    /**
     * Stays -1 until a config arrives. trackPendantExposure maps it to a position label.
     */
    var pendantPosition = -1

    var autoSlide = false
    var autoSlide2 = false
    /**
     * Caps how many shown entries reach the main pager. At 0 nothing is shown and the main layout
     * is hidden.
     */
    private var showNum = 0
    private var subShowNum = 0
    /**
     * Used as the main indicator's bottom margin when the sub carousel is visible in full size. It
     * is also subtracted from the main height to place the sub layout.
     */
    var subPendantSpacing = 0

    /**
     * Main pager sizes. Max values apply when fullSize is true and min values otherwise.
     */
    var maxHeight = 0; var maxWidth = 0; var minHeight = 0; var minWidth = 0
    var topPadding = 0; var bottomPadding = 0; var leftPadding = 0; var rightPadding = 0

    /**
     * The same sizes for the sub pager.
     */
    var maxHeight2 = 0; var maxWidth2 = 0; var minHeight2 = 0; var minWidth2 = 0
    var topPadding2 = 0; var bottomPadding2 = 0; var leftPadding2 = 0; var rightPadding2 = 0

    private var vpPendent: ViewPager2? = null
    private var vpIndicator: IndicatorView? = null
    private var vpPendantLayout: ViewGroup? = null
    private var vpPendent2: ViewPager2? = null
    private var vpIndicator2: IndicatorView? = null
    private var vpPendantLayout2: ViewGroup? = null

    /** 监听触摸 */
    @SuppressLint("ClickableViewAccessibility")
    private val vpTouchListener = View.OnTouchListener { v: View?, event: MotionEvent ->
        when (event.action) {
            // Holding or moving a finger cancels the pending slide. Lifting or cancelling
            // schedules it again after bannerWait.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> removeCallbacks(autoSlideRunnable)
            MotionEvent.ACTION_UP -> postDelayed(autoSlideRunnable, bannerWait)
            MotionEvent.ACTION_CANCEL -> postDelayed(autoSlideRunnable, bannerWait)
        }
        // Returning false leaves the event unconsumed, so the pager still scrolls.
        false
    }

    /**
     * One instance drives both pagers, so every removeCallbacks with it cancels the pending step
     * for both. It reposts itself only while either flag is on and bannerWait is positive.
     */
    private val autoSlideRunnable = object : Runnable {
        override fun run() {
            autoSlideStep(autoSlide, vpPendent, mainPageList)
            autoSlideStep(autoSlide2, vpPendent2, subPageList)
            if (autoSlide || autoSlide2) {
                if (bannerWait > 0) {
                    postDelayed(this, bannerWait)
                    traceLogger.info("${pendantPosition}轮播postDelayed")
                }
            }
        }
    }

    private val traceLogger: Logger2 = LoggerFactory.getLogger("MarketingCampaignPendantViewPager")
    // A（大）
    private val mainPageList = CopyOnWriteArrayList<PendentData>()
    /**
     * Every merged main pendant, including hidden ones, in the order produced by the last sort.
     */
    private val mainRealPages = mutableListOf<PendentData>()
    // B（小）
    private val subPageList = CopyOnWriteArrayList<PendentData>()
    private val subRealPages = mutableListOf<PendentData>()

    @SuppressLint("SimpleDateFormat")
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply {
        timeZone = TimeZone.getTimeZone("GMT+8:00")
    }

    /**
     * Click callback given to sub child views. It reports the click once for each shown sub entry
     * with the same pendantName, passing that entry's index in subPageList. Any exception is only
     * logged.
     */
    private val smallClickHandler: (PendentData) -> Unit = { pendentData ->
        try {
            subPageList.forEachIndexed { index, pendantData ->
                // 两个名称相等
                if (pendantData.message.pendantName == pendentData.message.pendantName) {
                    trackPendantExposure(index, pendentData, "B（小）")
                }
            }
        } catch (e: Exception) {
            traceLogger.error("挂件埋点数据处理失败")
        }
    }

    /**
     * Same as the sub handler but over the shown main pages. Its tail only appears in the label
     * when the position is 3.
     */
    private val largeClickHandler: (PendentData) -> Unit = { pendentData ->
        try {
            mainPageList.forEachIndexed { index, pendantData ->
                if (pendantData.message.pendantName == pendentData.message.pendantName) {
                    trackPendantExposure(index, pendentData, "A（大）")
                }
            }
        } catch (e: Exception) {
            traceLogger.error("挂件埋点数据处理失败")
        }
    }

    init {
        initViews(context)
    }

    /**
     * Builds the click parameters and sends them as JSON under "LiveActivityPendantClick" through
     * the service found at the trace route. The entrance flag counts from 1, so index 0 gives
     * suffix 1.
     */
    private fun trackPendantExposure(viewpagerIndex: Int, data: PendentData, tail: String) {
        val paramMap = HashMap<String, Any?>()

        // The user id is added only when someone is logged in.
        if(LoginChecker.isLoggedIn()) paramMap["accessor_id"] = UserProfileCache.getInstance().userId
        // Positions 1, 3 and 4 get their own labels and any other value gets a default label. Only
        // position 3 carries the caller's tail.
        paramMap["pendant_position"] = when (pendantPosition) {
            1 -> "左上"
            3 -> "右上$tail"
            4 -> "右下"
            else -> "右中"
        }
        paramMap["entrance_flag"] = "轮播图${viewpagerIndex + 1}"
        paramMap["activity_name"] = data.message.remark
        paramMap["activity_start_time"] = timeFormat.format(data.message.startTime)
        paramMap["activity_end_time"] = timeFormat.format(data.message.endTime)

        (com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/trace/gameunion")
            .navigation() as TraceRouteService).tracePendantClick(
            "LiveActivityPendantClick",JSON.toJSONString(paramMap)
        )
    }

    /**
     * Main runs first because its result decides whether sub pendants hide their button.
     */
    private fun refreshPendants() {
        mainRealPages.forEach { it.pendantView?.setExpandedStatus(!fullSize) }
        val showMain = updatePageList(mainPageList, mainRealPages, showNum, vpIndicator, vpPendent)
        subRealPages.forEach { it.pendantView?.setButtonHidden(!showMain); it.pendantView?.setExpandedStatus(!fullSize) }
        val showSub = updatePageList(subPageList, subRealPages, subShowNum, vpIndicator2, vpPendent2)

        vpIndicator2?.setMarginBottom(
            AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_2)
        )

        // Expanded, both carousels may show. Collapsed, at most one shows and main wins: with both
        // non-empty, only the main layout is visible.
        if (fullSize) {
            vpPendantLayout?.setVisibleOrGone(showMain)
            vpPendantLayout2?.setVisibleOrGone(showSub)
            vpIndicator?.setMarginBottom(
                if (showSub) subPendantSpacing
                else AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_2)
            )
        } else {
            when {
                showMain -> {
                    vpPendantLayout?.setVisible()
                    vpPendantLayout2?.setGone()
                }
                showSub -> {
                    vpPendantLayout?.setGone()
                    vpPendantLayout2?.setVisible()
                }
                else -> {
                    vpPendantLayout?.setGone()
                    vpPendantLayout2?.setGone()
                }
            }
        }

        // Reports whether either list has content. Each updatePageList call also posts its own
        // event, so one refresh sends three events and this last one covers both lists.
        EventBus.getDefault().post(PendantGroupShowOrHideEvent(
            target, pendantPosition,
            !(mainPageList.isEmpty() && subPageList.isEmpty())
        ))
    }

    private fun scheduleRefresh() {
        // Posting defers the refresh until the current message finishes, for example until
        // setPendantConfig has returned.
        post { refreshPendants() }
    }

    /**
     * Rebuilds one shown list from its full list, restyles the indicator and notifies the pager.
     * It returns whether anything is shown.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updatePageList(
        showPageList: CopyOnWriteArrayList<PendentData>,
        realPageList: MutableList<PendentData>,
        showNum: Int,
        vpIndicator: IndicatorView?,
        vpPendent: ViewPager2?
    ): Boolean {
        showPageList.clear()
        // Removing status-0 entries first keeps them out of both the sort and the shown list.
        removeHiddenPages(realPageList)
        if (realPageList.size > 1) realPageList.sortWith(SortComparator<PendentData>())
        realPageList.filter { it.message.show }.forEach {
            // Takes the first showNum entries with show set, after sorting. For example, with 5
            // shown entries and showNum 3, the first 3 go in.
            if (showPageList.size < showNum) showPageList.add(it)
        }
        EventBus.getDefault().post(PendantGroupShowOrHideEvent(target, pendantPosition, showPageList.isNotEmpty()))
        vpIndicator?.let {
            val white: Int = ContextCompat.getColor(AppContext.instance.context, R.color.white)
            // Unselected dots are white at alpha 102 (255 times 0.4, rounded), and the selected
            // dot is full white.
            it.setSliderColor(Color.argb((255 * 0.4f).roundToInt(), Color.red(white), Color.green(white), Color.blue(white)), ContextCompat.getColor(AppContext.instance.context, R.color.white))
                ?.setSliderWidth(AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_4))
                ?.setSliderHeight(AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_4))
                ?.setSliderGap(AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_4))
                ?.setSlideMode(0)
                ?.setIndicatorStyle(0)
                ?.setPageSize(showPageList.size)
        }
        vpIndicator?.requestLayout()
        vpPendent?.adapter?.notifyDataSetChanged()
        return showPageList.isNotEmpty()
    }

    /**
     * Applies the event to the first entry with a matching name whose show flag differs, then
     * stops. It returns false when every match already has the requested state, so no refresh is
     * scheduled.
     */
    private fun updatePendantShow(
        event: PendantShowOrHideEvent,
        realPageList: List<PendentData>
    ): Boolean {
        realPageList.forEach {
            if (it.message.pendantName == event.pendantName && it.message.show != event.show) {
                it.message.show = event.show
                return true
            }
        }
        return false
    }

    /**
     * A null config or a null list does nothing. An entry whose name already exists keeps its view
     * and local show flag and takes the new bean. A new name creates a child view only when its
     * status is 1.
     */
    private fun mergeServerPendants(
        anchorId: String,
        liveCode: String,
        pendentConfig: ResponseContentUnionBattlePendantV3?,
        realPageList: MutableList<PendentData>,
        onWebViewClick: (PendentData) -> Unit,
        isSubPendant: Boolean
    ) {
        pendentConfig?.list?.forEach { bean ->
            var have = false
            realPageList.forEach {
                if (bean.pendantName == it.message.pendantName) {
                    // Keeping the local flag lets an earlier hide event survive a config refresh.
                    bean.show = it.message.show
                    it.message = bean
                    it.pendantView.setPendantData(it)
                    it.pendantView.showPendant(fullSize)
                    have = true
                }
            }
            if (!have && bean.status == 1) {
                traceLogger.log("创建挂件")
                val marketingCampaignPendantViewChild = MarketingCampaignPendantViewChild(context)
                marketingCampaignPendantViewChild.target = target
                marketingCampaignPendantViewChild.setLayoutParams(
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
                bean.show = true
                // Composes names like position_main_name or position_sub_name, so the same name in
                // both carousels gets separate ids.
                val name = bean.pendantName ?: return@forEach
                val pendantName = "${pendentConfig.position}_${if (isSubPendant) "sub" else "main"}_$name"
                pendentIdHelper.removePendant(pendantName)
                // This id must match what getItemViewType later gets from getPendantId for the
                // same processPendantName, because onCreateViewHolder uses it to find the view.
                val uuid = pendentIdHelper.getPendantId(pendantName)
                realPageList.add(
                    PendentData(
                        anchorId = anchorId,
                        liveCode = liveCode,
                        message = bean,
                        pendantNameToId = uuid,
                        processPendantName = pendantName,
                        pendantView = marketingCampaignPendantViewChild
                    )
                )
                marketingCampaignPendantViewChild.onWebViewClick = onWebViewClick
            }
        }
    }

    private fun removeHiddenPages(realPageList: MutableList<PendentData>) {
        // Walking backwards keeps removeAt from shifting indices that have not been visited yet.
        for (i in realPageList.indices.reversed()) {
            val pendentData = realPageList[i]
            // Status 0 drops the entry after pausing its web view. A later status-1 entry with
            // that name creates a new child.
            if (pendentData.message.status == 0) {
                pendentData.pendantView.pauseWebView()
                traceLogger.log("移除${JSON.toJSONString(pendentData.message)}")
                realPageList.removeAt(i)
            }
        }
    }

    fun autoSlideStep(
        autoSlide: Boolean,
        vpPendent: ViewPager2?,
        showPageList: CopyOnWriteArrayList<PendentData>
    ) {
        // Wraps to the first page at or past the shown list's last index. With 3 pages, index 2
        // goes back to 0. An empty list has lastIndex -1, so it also sets 0.
        if (autoSlide && vpPendent != null) {
            traceLogger.info("${pendantPosition}轮播状态---当前:${vpPendent.currentItem},最后index:${showPageList.lastIndex}")
            if (vpPendent.currentItem >= showPageList.lastIndex) {
                vpPendent.setCurrentItem(0)
            } else {
                vpPendent.setCurrentItem(vpPendent.currentItem + 1)
                vpPendent.setCurrentItem(vpPendent.currentItem)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered only while attached. This is paired with unregister in onDetachedFromWindow.
        EventBus.getDefault().register(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        sLog.log("onDestroy")
        if (context is LifecycleOwner) {
            (context as LifecycleOwner).lifecycle.removeObserver(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        sLog.log("onPause")
        // Cancels the pending step for both pagers while the owner is paused.
        removeCallbacks(autoSlideRunnable)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        sLog.log("onResume")
        // Removing first leaves exactly one pending step after resume.
        removeCallbacks(autoSlideRunnable)
        postDelayed(autoSlideRunnable, bannerWait)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchShowOrHide(event: PendantShowOrHideEvent) {
        traceLogger.log("隐藏或展示挂件事件:${JSON.toJSONString(event)}")
        // Events for other targets are ignored.
        if (target != event.target) return
        // The sub list is only checked when no main entry changed.
        if (updatePendantShow(event, mainRealPages) || updatePendantShow(event, subRealPages)) {
            scheduleRefresh()
        }
    }

    fun initViews(context: Context) {
        // Inflates into this view. The adapters then get the shown lists themselves, so they see
        // every rebuild once notified.
        val view = View.inflate(context, R.layout.view_marketing_campaign_entrance_v3, this)
        vpPendent = view.findViewById(R.id.vp_pendent)
        vpIndicator = view.findViewById(R.id.vp_indicator)
        vpPendantLayout = view.findViewById(R.id.vp_pendant_layout_1)
        vpPendent?.adapter = PendantAdapter(mainPageList)
        vpPendent2 = view.findViewById(R.id.vp_pendent_2)
        vpIndicator2 = view.findViewById(R.id.vp_indicator_2)
        vpPendantLayout2 = view.findViewById(R.id.vp_pendant_layout_2)
        vpPendent2?.adapter = PendantAdapter(subPageList)

        // A ViewPager2's first child is its internal RecyclerView, which is where touches arrive.
        vpPendent?.getChildAt(0)?.setOnTouchListener(vpTouchListener)
        vpPendent2?.getChildAt(0)?.setOnTouchListener(vpTouchListener)

        vpPendent?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Dragging stops the timer. Settling restarts it for both pagers, since they share
                // the runnable.
                when (state) {
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        removeCallbacks(autoSlideRunnable)
                    }
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        removeCallbacks(autoSlideRunnable)
                        if (bannerWait > 0) postDelayed(autoSlideRunnable, bannerWait)
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                // Keeps the main indicator on the selected page.
                vpIndicator?.onPageSelected(position)
            }
        })

        vpPendent2?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                when (state) {
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        removeCallbacks(autoSlideRunnable)
                    }
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        removeCallbacks(autoSlideRunnable)
                        if (bannerWait > 0) postDelayed(autoSlideRunnable, bannerWait)
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                // Keeps the sub indicator on the selected page.
                vpIndicator2?.onPageSelected(position)
            }
        })

        // 设置无限轮播
        vpPendent?.let { vpPendent ->
            vpPendent.registerOnPageChangeCallback(
                ViewPager2LoopCallback(vpPendent)
            )
        }

        vpPendent2?.let { vpPendent2 ->
            vpPendent2.registerOnPageChangeCallback(
                ViewPager2LoopCallback(vpPendent2)
            )
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    fun setPendantConfig(
        anchorId: String,
        liveCode: String,
        pendentConfig: ResponseContentUnionBattlePendantV3
    ) {
        // Stops sliding while the new config is applied.
        removeCallbacks(autoSlideRunnable)
        // Position and rate come from the main config unless its position is empty; then they come
        // from subPendant. Missing values become 0.
        pendantPosition = if (pendentConfig.isPositionEmpty()) pendentConfig.subPendant?.position ?: 0 else pendentConfig.position ?: 0
        bannerWait = 1000L * (if (pendentConfig.isPositionEmpty()) pendentConfig.subPendant?.autoSlideRate ?: 0 else pendentConfig.autoSlideRate ?: 0)

        // Main settings are only taken when the main position is present or subPendantChange is
        // null or 0.
        if (!pendentConfig.isPositionEmpty() || (pendentConfig.subPendantChange ?: 0) == 0) {
            // Keeps up to 100 pages on each side attached instead of being recycled.
            vpPendent?.offscreenPageLimit = 100
            showNum = pendentConfig.showNum ?: 0
            autoSlide = pendentConfig.autoSlide?.let { it == 1 } ?: false
        }
        pendentConfig.subPendant?.let { subPendant ->
            vpPendent2?.offscreenPageLimit = 100
            subShowNum = subPendant.showNum ?: 0
            autoSlide2 = subPendant.autoSlide?.let { it == 1 } ?: false
        }
        // The main and sub configs merge into their own lists with their own click handlers. A
        // null subPendant merges nothing.
        mergeServerPendants(anchorId, liveCode, pendentConfig, mainRealPages, largeClickHandler, false)
        mergeServerPendants(anchorId, liveCode, pendentConfig.subPendant, subRealPages, smallClickHandler, true)
        applyPadding()
        // applyPadding has already refreshed synchronously. This runs the refresh once more after
        // the call returns.
        scheduleRefresh()
        vpPendent?.adapter?.notifyDataSetChanged()
        vpPendent2?.adapter?.notifyDataSetChanged()
        // Posted whatever the flags are. The runnable checks them itself before moving either
        // pager.
        postDelayed(autoSlideRunnable, bannerWait)
    }

    fun clearPendants() {
        // Only pauses web views. The entries stay in both lists.
        mainRealPages.forEach { it.pendantView.pauseWebView() }
        subRealPages.forEach { it.pendantView.pauseWebView() }
    }

    fun sendIMMessage(message: String) {
        // Sends the message to every merged child in both carousels, hidden ones included.
        mainRealPages.forEach { it.pendantView.sendImMessage(message) }
        subRealPages.forEach { it.pendantView.sendImMessage(message) }
        traceLogger.info("sendIMToH5: $message}")
    }

    fun applyPadding() {
        val h1 = if (fullSize) maxHeight else minHeight
        vpPendent?.setHeight(h1)
        vpPendent?.setWidth(if (fullSize) maxWidth else minWidth)
        vpPendent2?.setHeight(if (fullSize) maxHeight2 else minHeight2)
        vpPendent2?.setWidth(if (fullSize) maxWidth2 else minWidth2)
        // Without a visible main pager, the sub layout sits at the top. Otherwise its top margin
        // is the main height minus the spacing: 200 and 20 give 180.
        if (h1 == 0 || vpPendent?.isVisible() != true) {
            vpPendantLayout2?.setMarginTop(0)
        } else {
            val h2 = h1 - subPendantSpacing
            vpPendantLayout2?.setMarginTop(h2)
        }

        // Refreshes with the new sizes and the current fullSize.
        refreshPendants()
    }

    /**
     * Each item's view type is its pendant id, so each view type belongs to one pendant.
     * onCreateViewHolder hands back that pendant's own child view, and binding does nothing.
     */
    inner class PendantAdapter(showPageList: List<PendentData>) : RecyclerView.Adapter<PendantAdapter.MyHolder>() {

        private val items: List<PendentData> = showPageList

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
            // Finds the item whose id equals the view type and uses its child view as the holder's
            // itemView.
            items.forEach {
                if (it.pendantNameToId == viewType) {
                    it.pendantView.setPendantData(it)
                    it.pendantView.showPendant(fullSize)
                    return MyHolder(it.pendantView)
                }
            }

            // Used when no item matches: an empty child that fills the page.
            val marketingCampaignPendantViewChild = MarketingCampaignPendantViewChild(getContext())
            marketingCampaignPendantViewChild.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            return MyHolder(marketingCampaignPendantViewChild)
        }

        override fun onBindViewHolder(holder: MyHolder, position: Int) {
        }

        override fun getItemViewType(position: Int): Int {
            // Looks the id up again by composed name. It must equal the pendantNameToId stored at
            // creation.
            return pendentIdHelper.getPendantId(items[position].processPendantName)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }

}
