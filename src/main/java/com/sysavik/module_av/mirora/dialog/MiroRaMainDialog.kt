/*
 * Shows the main magic-divination dialog, which lists activities as tabs over a pager and runs a
 * bottom panel with one-draw and ten-draw buttons, prices, balance and start-time text for the
 * page shown. Data goes from vm.load() to the loadData observer, then to onLoadData. onLoadData
 * inflates the stubbed content once, refills dataList and idList in place, sets the tab titles,
 * refreshes the current page, asks for the marquee and may load the ticket task. dataList and
 * idList are the same instances the pager adapter holds, so they must be mutated rather than
 * reassigned. Views are found through findCachedViewById, which caches lookups by id.
 */
package com.sysavik.module_av.mirora.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.format.DateUtils
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.aspect.LoginChecker
import app.event.ExitEvent
import com.sysavik.lib_common.aop.login.LoginCheck
import com.blankj.utilcode.util.SizeUtils
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.NetworkUtils
import com.sysavik.lib_common.util.ServerTimeUtil
import com.sysavik.lib_common.util.common.kt.ViewUtils
import com.sysavik.lib_common.view.tablayout.AwardSegmentTabLayout
import com.sysavik.lib_showme.service.profile.CurrencyService
import com.sysavik.lib_showme.view.fragment.instance.live.LiveRoomDialogFragment
import com.sysavik.module_av.mirora.adapter.MagicDivinationMainAdapter
import com.sysavik.module_av.mirora.data.MagicDivinationActivityItem
import com.sysavik.module_av.mirora.data.MagicDivinationLoadData
import com.sysavik.module_av.mirora.data.MagicDivinationTicketActivityDetail
import com.sysavik.module_av.mirora.magic_crystal.dialog.SolleZoMallDialog
import com.sysavik.module_av.mirora.view.AwardMarqueeView
import com.sysavik.module_av.mirora.viewmodel.MiroRaAwardMarqueeViewModel
import com.sysavik.module_av.mirora.viewmodel.MiroRaMainViewModel
import com.sysavik.module_av.mirora.viewmodel.MiroRaTicketTaskViewModel
import com.sysavik.showme.av.R
import com.flyco.tablayout.listener.OnTabSelectListener
import org.greenrobot.eventbus.Subscribe
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.ThreadMode
import settings.PreferenceManager
import app.divination.DivinationStats
import ui.toast.ToastUtils2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

/**
 * 魔法占卜主弹层
 */
@SuppressLint("SimpleDateFormat")
class MiroRaMainDialog : LiveRoomDialogFragment() {

    private lateinit var vm: MiroRaMainViewModel
    private lateinit var pagerAdapter: MagicDivinationMainAdapter
    /**
     * Passed to MagicDivinationMainAdapter at construction and refilled by onLoadData, so its
     * order is the tab and page order that refreshPage indexes into.
     */
    internal lateinit var dataList: ArrayList<MagicDivinationActivityItem>
    /**
     * Filled by saveActivityIds in the same order as dataList, one id per activity.
     */
    internal lateinit var idList: ArrayList<Long>
    /**
     * Read from the "PARAM_LIVE_ID" argument that Launcher.launch sets, and passed on to each
     * draw; null when no live id was given.
     */
    private var liveId: String? = null

    internal var viewPager: ViewPager2? = null

    /**
     * Holds the view inflated from the ViewStub; a ViewStub can be inflated only once, so later
     * loads reuse this reference instead of inflating again.
     */
    private var stubRootView: View? = null

    private var unstartedText: TextView? = null
    private var onceButton: LinearLayout? = null
    private var tenTimesButton: LinearLayout? = null
    private var onceConsumeText: TextView? = null
    private var tenTimesConsumeText: TextView? = null
    /**
     * Used for start times that fall neither today nor tomorrow, giving month.day hour:minute.
     */
    private val dateTimeFormat = SimpleDateFormat("MM.dd HH:mm")
    /**
     * Hour and minute only, for start times today or tomorrow.
     */
    private val timeFormat = SimpleDateFormat(" HH:mm")
    private var bottomLayout: LinearLayout? = null
    private var ticketTaskViewModel: MiroRaTicketTaskViewModel? = null
    /**
     * The pending timer that hides the presented-ticket entry when its activity ends.
     */
    private var countDownTimer: CountDownTimer? = null
    internal var marqueeViewModel: MiroRaAwardMarqueeViewModel? = null
    /**
     * Starts at 0, so the first throttled tap always runs, because the current epoch millis is far
     * above the 500 ms window.
     */
    private var lastClickTime: Long = 0

    /**
     * lateinit fields are set here before vm.load(), because the loadData observer reads vm,
     * dataList and pagerAdapter as soon as results arrive.
     */
    override fun initData2(savedInstanceState: Bundle?) {
        super.initData2(savedInstanceState)

        val arguments = arguments
        liveId = arguments?.getString("PARAM_LIVE_ID")

        vm = ViewModelProvider(this).get(MiroRaMainViewModel::class.java)
        marqueeViewModel = ViewModelProvider(this).get(MiroRaAwardMarqueeViewModel::class.java)
        dataList = ArrayList()
        idList = ArrayList()

        // The adapter gets this fragment and both lists by reference; notifyDataSetChanged in
        // onLoadData is what makes it pick up refilled contents.
        pagerAdapter = MagicDivinationMainAdapter(this, dataList, idList)
        vm.load()
        vm.loadData.observe(this) {
            // A null load result is ignored, so the dialog keeps whatever pages it already shows.
            if (it == null) return@observe

            onLoadData(it)
        }

        (findCachedViewById(R.id.btn_more) as LinearLayout).setOnClickListener { onMoreClick(it) }
    }


    /**
     * Sizes the tab text: with no titles it falls back to fixed 14 and 12 dimension sizes;
     * otherwise it picks the longest title and lets MainTabTextSizer size the text once the tab
     * layout has a measured size.
     */
    private fun setupTabTitles(tabLayout: AwardSegmentTabLayout, tabNames: List<String>) {
        if (tabNames.isEmpty()) {
            tabLayout.setTextSelectedSizePx(AppContext.context.resources.getDimension(R.dimen.d_14))
            tabLayout.setTextSizePx(AppContext.context.resources.getDimension(R.dimen.d_12))
            return
        }
        // 1. 找到最长的文字（长度相同时取最后一个）
        val longestTitle = AtomicReference<String?>("")
        // Ties go to the later title because of >=; for "ab", "cd", "e" the result is "cd".
        var maxLength = 0
        for (name in tabNames) {
            if (name.length >= maxLength) {
                longestTitle.set(name)
                maxLength = name.length
            }
        }
        // Sizing waits for the next layout so the tab layout's width is known when the longest
        // title is measured against it.
        ViewUtils.onNextLayoutSize(
            tabLayout,
            MainTabTextSizer(longestTitle, tabLayout)
        )

    }

    /**
     * Replaces the ids in place so the adapter, which shares idList, sees the new set.
     */
    private fun saveActivityIds(loadData: MagicDivinationLoadData) {
        idList.clear()
        for (item in loadData.activities) {
            idList.add(item.activityId)
        }
    }

    /**
     * Posts each activity's type, one-draw price, ten-draw price and draw count to
     * DivinationStats, once per activity in list order.
     */
    private fun trackActivities(loadData: MagicDivinationLoadData) {
        for (item in loadData.activities) {
            DivinationStats.postCounts(
                item.type,
                item.oneConsumeNum,
                item.tenConsumeNum,
                item.divinationNum
            )
        }
    }

    /**
     * Handles each load result. initViewPager runs first so the panel views exist before
     * refreshPage writes to them, and the lists are refilled before the tabs and adapter are told
     * about the change.
     */
    private fun onLoadData(loadData: MagicDivinationLoadData) {
        initViewPager()
        saveActivityIds(loadData)
        trackActivities(loadData)
        // Cleared and refilled rather than reassigned, because the adapter keeps this same list
        // instance.
        dataList.clear()
        dataList.addAll(loadData.activities)
        val tabNames = dataList.map { it.name }

        val tabLayout = findCachedViewById(R.id.tabLayout) as AwardSegmentTabLayout
        setupTabTitles(tabLayout, tabNames)

        (findCachedViewById(R.id.tabLayout) as AwardSegmentTabLayout).setTabData(tabNames.toTypedArray())

        pagerAdapter.notifyDataSetChanged()
        // Updates the bottom panel for whatever page is current after the reload.
        viewPager?.let { refreshPage(it.currentItem) }
        // Asks for the marquee of the current page's type; with no pager or an empty list it falls
        // back to type 1.
        marqueeViewModel?.queryAwardMarquee(dataList.getOrNull(viewPager?.currentItem ?: 0)?.type ?: 1)
        // Only a showTicketActivity value of exactly 1 loads the ticket task; any other value
        // leaves the entry untouched.
        if (loadData.showTicketActivity == 1) {
            loadTicketTask()
        }

    }

    private fun onMoreClick(view: View) {
        showMoreMenu()
    }

    private fun initViewPager() {
        // Inflates only on the first load, since stubRootView stays set afterwards.
        if (stubRootView == null) {
            stubRootView = (findCachedViewById(R.id.view_stub) as ViewStub).inflate()
        }

        viewPager = stubRootView?.findViewById(R.id.viewPager)
        val tabLayout = stubRootView?.findViewById<AwardSegmentTabLayout>(R.id.tabLayout)
        tabLayout?.setIndicatorCornerRadius(SizeUtils.px2dp(
            AppContext.context.resources.getDimensionPixelSize(
                R.dimen.d_6
            ).toFloat()).toFloat())
        viewPager?.apply {
            // Swiping is off, so the page only changes through the tab listener below, which calls
            // setCurrentItem.
            isUserInputEnabled = false
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = pagerAdapter
            // Keeps up to three pages on each side of the current one alive, so moving between
            // nearby tabs does not rebuild them.
            offscreenPageLimit = 3
            registerOnPageChangeCallback(
                MiroRaMainDialogInitViewPagerClosure1x1(tabLayout, this@MiroRaMainDialog)
            )
        }
        tabLayout?.setTextSelectColor(0xFFFFFFFF.toInt())
        tabLayout?.setTextUnselectColor(0xFFC2C2FF.toInt())
        tabLayout?.setTextBold(1)
        tabLayout?.tabIndicatorBk?.clear()
        tabLayout?.tabIndicatorBk?.addAll(
            listOf(
                R.drawable.magic_divine_tab_bk1,
                R.drawable.magic_divine_tab_bk2,
                R.drawable.magic_divine_tab_bk3
            )
        )
        tabLayout?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                viewPager?.setCurrentItem(position)

            }

            override fun onTabReselect(position: Int) {
            }
        })
        val textSwitcher = stubRootView?.findViewById<AwardMarqueeView>(R.id.textswitcher)

        // Each new carousel result stops the marquee first; an empty or missing list hides it,
        // otherwise it restarts over the new items.
        marqueeViewModel?.carouselData?.observe(this) {
            textSwitcher?.apply {
                this.stop()

                if (it?.carousels == null || it.carousels.isEmpty()) {
                    this.visibility = View.GONE
                    return@apply
                }
                this.visibility = View.VISIBLE
                var currentIndex = 0

                // Cycles through the items by a counter local to this result; with three items it
                // returns indices 0, 1, 2, 0, 1 and so on, and a new result starts again at 0.
                onGetNextItem = {
                    it.carousels[currentIndex++ % it.carousels.size]
                }
                this.start()
            }

        }

        stubRootView?.findViewById<View>(R.id.btnViewPrize)?.setOnClickListener { onPrizeClick(it) }

        stubRootView?.findViewById<ConstraintLayout>(R.id.btnSolleZoStore)
            ?.setOnClickListener {
                onCrystalStoreClick(it)
            }

        stubRootView?.findViewById<ConstraintLayout>(R.id.btnDivinationList)
            ?.setOnClickListener {
                onDivinationListClick(it)
            }


        // 余额标题
        stubRootView?.findViewById<TextView>(R.id.tvBalanceTitle)
            ?.text = getString(R.string.elebean_balance) + ":"


        // 赠送限时券入口
        stubRootView?.findViewById<LinearLayout>(R.id.btnPresentedTicketEntry)
            ?.setOnClickListener {
                onPresentedTicketClick(it)
            }
        // 余额标题
        stubRootView?.findViewById<TextView>(R.id.tvBalanceTitle)
            ?.text = getString(R.string.elebean_balance) + ":"

        bottomLayout = stubRootView?.findViewById(R.id.llBottom)
        // 余额
        CurrencyService.queryMyCurrency()
        val tvBalance = stubRootView?.findViewById<TextView>(R.id.tv_balance)
        // Balance updates arrive through beanBalance after queryMyCurrency; updateBalance ignores
        // null values.
        CurrencyService.beanBalance.observe(this) {
            updateBalance(tvBalance, it)
        }
        // Lays the bottom row out horizontally when the stored language contains "zh", and
        // vertically for all other languages.
        bottomLayout?.orientation =
            if (PreferenceManager.getInstance().lang.contains("zh")) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL

        // 登录态按钮显隐
        bottomLayout?.visibility = if (LoginChecker.isLoggedIn()) View.VISIBLE else View.INVISIBLE
        unstartedText = stubRootView?.findViewById(R.id.tv_un_start)
        onceConsumeText = stubRootView?.findViewById(R.id.tv_once_consume_ele_bean)
        tenTimesConsumeText = stubRootView?.findViewById(R.id.tv_ten_times_consume_ele_bean)
        tenTimesButton = stubRootView?.findViewById(R.id.btn_divine_ten_times)
        onceButton = stubRootView?.findViewById(R.id.btn_divine_once)
        // 兑换
        stubRootView?.findViewById<TextView>(R.id.btn_covert)
            ?.setOnClickListener { onCovertClick(it) }

    }

    private fun onPrizeClick(view: View) {
        // Goes through runThrottled with its 500 ms default, so a quick second tap on the prize
        // button is dropped.
        runThrottled(callBack = OpenAwardDialogAction(this))
    }

    private fun onCrystalStoreClick(v: View) {
        SolleZoMallDialog.show(childFragmentManager)
    }

    private fun onDivinationListClick(v: View) {
        // Passes the whole activity list and the current page index, or 0 when there is no pager.
        MiroRaDivinationListDialog.show(
            requireActivity(),
            dataList,
            viewPager?.currentItem ?: 0
        )
    }

    private fun onPresentedTicketClick(v: View) {
        // Sends the type of the activity on the current page, using index 0 when there is no
        // pager.
        MiroRaPresentedLimitTicketDialog.show(
            requireActivity(),
            dataList[viewPager?.currentItem ?: 0].type
        )
    }

    /**
     * 更新余额
     */
    private fun updateBalance(tvBalance: TextView?, balance: Long?) {
        // A null balance changes nothing. A real value also re-applies the login-based visibility,
        // so the bottom row follows login changes whenever the balance is refreshed.
        if (balance == null) {
            return
        }
        bottomLayout?.visibility = if (LoginChecker.isLoggedIn()) View.VISIBLE else View.INVISIBLE
        tvBalance?.text = balance.toString()
    }

    private fun onCovertClick(view: View) {
        // Opens the recharge route only when ensureLoggedIn returns true.
        if (LoginChecker.ensureLoggedIn()) {
            // 充值页
            ARouter.getInstance().build("/elebean_recharge/activity").navigation()
        }
    }

    /**
     * 判断时间减去一天后是否是今天，即该时间是否在明天
     *
     */
    private fun isTomorrow(startTimeStamp: Long): Boolean {
        // Moves the start time back one day and asks whether that is today. A start at 09:00
        // tomorrow becomes 09:00 today, so the result is true. Calendar.add carries across month
        // and year ends.
        val instance = Calendar.getInstance()
        instance.timeInMillis = startTimeStamp
        instance.add(Calendar.DAY_OF_YEAR, -1)
        return DateUtils.isToday(instance.timeInMillis)
    }


    private fun loadTicketTask() {
        // ViewModelProvider returns the same view model for this fragment on repeated calls. The
        // detail request always uses type 1, whatever page is shown.
        ticketTaskViewModel =
            ViewModelProvider(this).get(MiroRaTicketTaskViewModel::class.java)
        val ticketViewModel = ticketTaskViewModel ?: return
        ticketViewModel.ticketActivityDetail(type = 1)
        ticketViewModel.ticketDetail.observe(this) {
            showTicketEntry(it)
        }
    }

    private fun showTicketEntry(data: MagicDivinationTicketActivityDetail) {
        // With no tasks the entry is left as it is and no timer is started.
        if (data.tasks.isNotEmpty()) {
            (findCachedViewById(R.id.btnPresentedTicketEntry) as LinearLayout).visibility =
                View.VISIBLE
            // Server time is used rather than the device clock. A remainder of zero or less makes
            // CountDownTimer.start call onFinish at once, so an already ended activity hides the
            // entry straight away.
            val remainingMillis = data.endTimeStamp - ServerTimeUtil.getInstance().serverTime
            // Only onFinish matters; ticks every second do nothing. A timer from an earlier detail
            // is cancelled before it is replaced, and the last one in onDestroy, so onFinish cannot
            // touch views after the fragment is gone.
            countDownTimer?.cancel()
            countDownTimer = object : CountDownTimer(remainingMillis, 1000) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    (findCachedViewById(R.id.btnPresentedTicketEntry) as LinearLayout).visibility =
                        View.GONE
                }
            }
            countDownTimer?.start()
        }
    }

    internal fun refreshPage(pagePosition: Int) {
        // Does nothing for an empty list or a position past its end, so calls made before data
        // arrives are harmless.
        if (dataList.isEmpty()) {
            return
        }


        if (dataList.size > pagePosition) {
            val data = dataList[pagePosition]
            val now = ServerTimeUtil.getInstance().serverTime
            // Both ends are inclusive: at exactly startTimeStamp or endTimeStamp the draw buttons
            // show.
            if (data.startTimeStamp <= now && now <= data.endTimeStamp) {
                unstartedText?.visibility = View.GONE
                onceButton?.visibility = View.VISIBLE
                tenTimesButton?.visibility = View.VISIBLE
            } else {
                // A start of 0 or an end already past shows the not-open text. Any other case
                // outside the window is a future start, handled below.
                if (data.startTimeStamp == 0L || data.endTimeStamp < ServerTimeUtil.getInstance().serverTime) {
                    unstartedText?.text = getString(R.string.magic_divine_activity_not_open)
                } else {
                    // Picks the start text by day: time only for today, the tomorrow string with
                    // the time for tomorrow, and month.day with time for any later day.
                    if (DateUtils.isToday(data.startTimeStamp)) {
                        unstartedText?.text =
                            getString(R.string.start_time2) + " ${timeFormat.format(data.startTimeStamp)}"
                    } else if (isTomorrow(data.startTimeStamp)) {
                        unstartedText?.text = getString(R.string.start_time2
                        ) + " " + getString(
                            R.string.av_room_pk_tomorrow,
                            timeFormat.format(data.startTimeStamp)
                        )
                    } else {
                        unstartedText?.text =
                            getString(R.string.start_time2) + " ${dateTimeFormat.format(data.startTimeStamp)}"
                    }
                }
                unstartedText?.visibility = View.VISIBLE
                onceButton?.visibility = View.GONE
                tenTimesButton?.visibility = View.GONE
            }
            // The listeners are replaced on each refresh, so they capture this page's item and
            // draw with its type, id and prices.
            onceButton?.setOnClickListener {
                doDraw(data, 1)
            }
            tenTimesButton?.setOnClickListener {
                doDraw(data, 10)
            }

            // The earlier page's observers are removed first, so only the page just shown writes
            // the shared price texts; each update handler only writes when data.type matches its
            // own type.
            val divinationStats = DivinationStats
            divinationStats.oneConsumeLiveData.removeObservers(this)
            divinationStats.tenConsumeLiveData.removeObservers(this)
            divinationStats.divinationLiveData.removeObservers(this)
            divinationStats.oneConsumeLiveData.observe(this) {
                updateType1Prices(data, it)
            }

            divinationStats.tenConsumeLiveData.observe(this) {
                updateType2Prices(data, it)
            }
            divinationStats.divinationLiveData.observe(this) {
                updateType3Prices(data, it)
            }
        }
    }


    /**
     * Fills the shared price texts only when the shown item is type 2. In refreshPage it is fed by
     * tenConsumeLiveData. A value of 0 reads as free; any other value, e.g. 20, becomes "20"
     * followed by the currency title.
     */
    private fun updateType2Prices(data: MagicDivinationActivityItem, priceMap: Map<String, Any?>?) {
        if (priceMap == null) {
            return
        }

        if (data.type == 2) {
            // The map values must be Int for these casts, since the when compares against 0 to
            // choose the free label.
            val oneConsume = priceMap["oneConsume"] as Int?
            val oneConsumeLabel = when (oneConsume) {
                0 -> getString(R.string.magic_divination_free)
                else -> "${priceMap["oneConsume"]}${getString(R.string.my_elebean_title)}"
            }
            val tenConsume = priceMap["tenConsume"] as Int?
            val tenConsumeLabel = when (tenConsume) {
                0 -> getString(R.string.magic_divination_free)
                else -> "${priceMap["tenConsume"]}${getString(R.string.my_elebean_title)}"
            }
            onceConsumeText?.text = oneConsumeLabel
            tenTimesConsumeText?.text = tenConsumeLabel
            (findCachedViewById(R.id.tvTicketCount) as TextView).text =
                getString(R.string.magic_divination_residue_count, "${priceMap["divinationNum"]}")
        }
    }

    /**
     * Same as updateType2Prices but for type 3, fed by divinationLiveData in refreshPage.
     */
    private fun updateType3Prices(data: MagicDivinationActivityItem, priceMap: Map<String, Any?>?) {
        if (priceMap == null) {
            return
        }
        if (data.type == 3) {
            val oneConsume = priceMap["oneConsume"] as Int?
            val oneConsumeLabel = when (oneConsume) {
                0 -> getString(R.string.magic_divination_free)
                else -> "${priceMap["oneConsume"]}${getString(R.string.my_elebean_title)}"
            }
            val tenConsume = priceMap["tenConsume"] as Int?
            val tenConsumeLabel = when (tenConsume) {
                0 -> getString(R.string.magic_divination_free)
                else -> "${priceMap["tenConsume"]}${getString(R.string.my_elebean_title)}"
            }
            onceConsumeText?.text = oneConsumeLabel
            tenTimesConsumeText?.text = tenConsumeLabel
            (findCachedViewById(R.id.tvTicketCount) as TextView).text =
                getString(R.string.magic_divination_residue_count, "${priceMap["divinationNum"]}")
        }
    }

    /**
     * Same as updateType2Prices but for type 1, fed by oneConsumeLiveData in refreshPage.
     */
    private fun updateType1Prices(data: MagicDivinationActivityItem, priceMap: Map<String, Any?>?) {
        if (priceMap == null) {
            return
        }
        if (data.type == 1) {
            val oneConsume = priceMap["oneConsume"] as Int?
            val oneConsumeLabel = when (oneConsume) {
                0 -> getString(R.string.magic_divination_free)
                else -> "${priceMap["oneConsume"]}${getString(R.string.my_elebean_title)}"
            }
            val tenConsume = priceMap["tenConsume"] as Int?
            val tenConsumeLabel = when (tenConsume) {
                0 -> getString(R.string.magic_divination_free)
                else -> "${priceMap["tenConsume"]}${getString(R.string.my_elebean_title)}"
            }
            onceConsumeText?.text = oneConsumeLabel
            tenTimesConsumeText?.text = tenConsumeLabel
            (findCachedViewById(R.id.tvTicketCount) as TextView).text =
                getString(R.string.magic_divination_residue_count, "${priceMap["divinationNum"]}")
        }
    }

    // 显示更多菜单
    private fun showMoreMenu() {
        // The more button is the anchor; this fragment is passed along with it to MenuPopupWindow.
        val anchor = findCachedViewById(R.id.btn_more) as LinearLayout

        MenuPopupWindow.show(anchor, this)
    }

    /**
     * Runs callBack only if more than during ms have passed since the last call. lastClickTime is
     * updated even when a call is dropped, so steady tapping keeps blocking. With taps at 0, 300,
     * 700 and 1300 ms after a run, only the 1300 ms tap runs, because the gap from 700 is 600.
     */
    fun runThrottled(during: Long = 500, callBack: () -> Unit) {
        val now = Date().time
        if (now - lastClickTime > during) {
            callBack()
        }
        lastClickTime = now
    }

    override fun getHeight(): Int {
        // The dialog height is fixed by a dimension resource rather than by its content.
        return AppContext.context.resources.getDimensionPixelSize(R.dimen.d_500)
    }


    @LoginCheck
    fun doDraw(item: MagicDivinationActivityItem, drawNum: Int) {
        if (LoginChecker.ensureLoggedIn()) {
            if (NetworkUtils.isNetworkConnected(context)) {
                // 执行抽奖
                MagicDiviningDialog.show(
                    requireActivity(),
                    item.type,
                    item.activityId,
                    if (drawNum == 10) item.tenConsumeNum else item.oneConsumeNum,
                    drawNum,
                    item.prizeVersion,
                    liveId
                )
            } else {
                // Without a network only a toast is shown and no draw starts.
                ToastUtils2.showResource(R.string.network_error)
            }

        }
    }

    override fun clearViewCache() {
        // Empties the lookup cache, so later findCachedViewById calls search the view tree again.
        viewCache.clear()
    }

    override fun getLayoutId(): Int {
        return R.layout.av_dialog_magic_divination_main
    }

    override fun shouldShowLoading(): Boolean {
        return true
    }

    @JvmField
    val viewCache: MutableMap<Int, View> =
        mutableMapOf()

    // 先从缓存中查找视图，找不到时再从根视图查找并缓存
    fun findCachedViewById(id: Int): View? {
        // A cached view is returned without checking that it still belongs to the current view
        // tree; clearViewCache is what drops stale entries.
        viewCache[id]?.let { return it }
        // Returns null while the fragment has no view, and caches nothing then, so a later call
        // can still find the view.
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    companion object Launcher {

        @JvmStatic
        fun launch(
            activity: FragmentActivity,
            currentLiveId: String?
        ) {
            // The live id goes in under the same key initData2 reads.
            val instance = MiroRaMainDialog()
            val bundle = Bundle()
            bundle.putString("PARAM_LIVE_ID", currentLiveId)
            instance.setArguments(bundle)
            instance.showInActivity(activity, true)
        }

    }

    override fun onDestroy() {

        // Cancelling here stops a pending onFinish from running after destruction; the field is
        // cleared before the superclass runs.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onRefresh(event: ExitEvent) {
        // Reloads on each ExitEvent from a background thread. The results come back through the
        // loadData observer registered in initData2.
        vm.load()
    }

    private val eventListener = EmptyCountdownListener()


}
