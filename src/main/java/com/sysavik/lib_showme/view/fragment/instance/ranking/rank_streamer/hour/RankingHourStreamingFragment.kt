/*
 * Shows an hourly streamer ranking in a dialog fragment: a header for the previous hour's top
 * streamer, a ranked list, a card with the anchor's own rank, and a countdown to the period end.
 * loadData asks the VMRankingHour view model for the anchor's rankings. The rankingHourInfo
 * observer registered in initData then restarts the countdown and binds the header, the
 * current-rank card and the list, in that order. A MultiStatusView over the list switches between
 * loading, empty, network-error and content states. When the countdown stops it reloads data, and
 * the next emission starts a new countdown, so the screen refreshes at each period end.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.hour

import android.graphics.Rect
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.aspect.LoginChecker

import com.alibaba.fastjson.JSON
import com.sysavik.lib_common.bean.response.ResponseRankingHourBaseInfo
import com.sysavik.lib_common.service.traceservice.TraceRouteService
import com.sysavik.lib_common.util.AppConfig
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.DateUtils3
import com.sysavik.lib_common.util.NetworkUtils
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_common.util.QuartzCountdown
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.view.dialog.EmptyPresenterCommonDialogFragment
import com.sysavik.lib_common.view.widget.MultiStatusView
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.service.ServerTimeService
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.hour.adapter.RankingStreamingHourAdapter
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.hour.viewmodule.VMRankingHour
import com.sysavik.lib_showme.view.widget.AvatarWithLiving

import net.weltevo.runtime.Router

import callback5.RankingListClickListener

import logging.Logger2
import logging.LoggerFactory

import activity.ActivityStack

import router.RouterHolder

class RankingHourStreamingFragment : EmptyPresenterCommonDialogFragment() {

    /**
     * Used only to log when a countdown stops.
     */
    private val logger: Logger2 = LoggerFactory.getLogger("RankingHourStreamingFragment")

    /**
     * Created in initData; until then it is null, so any earlier loadData skips the request
     * through the safe call.
     */
    private var viewModel: VMRankingHour? = null
    /**
     * Inflated in setupHeader and handed to the adapter; bindHeadInfo updates its children in
     * place on each emission.
     */
    private var headerView: View? = null
    private var adapter: RankingStreamingHourAdapter? = null
    /**
     * Card for the anchor's own rank, inflated once in initData2 into fly_user_info and rebound by
     * bindCurrentRank.
     */
    private var currentInfoView: View? = null
    /**
     * Receives every avatar or row tap through openLiveRoom; while it is null, taps do nothing.
     */
    private var rankingListClickListener: RankingListClickListener? = null
    /**
     * The one running countdown, or null; stopCountdown stops, releases and clears it before a new
     * one is built.
     */
    private var countdown: QuartzCountdown? = null
    /**
     * Replaced in onCreateView from the arguments; if the key is absent it becomes null, and
     * loadData then sends no request.
     */
    private var anchorId: String? = ""

    companion object {

        /**
         * Stores the anchor id under the same key that onCreateView reads back, so the two keys
         * must match.
         */
        fun newInstance(anchorId: String?): RankingHourStreamingFragment {
            return RankingHourStreamingFragment().apply {
                arguments = Bundle().apply {
                    putString("anchorId", anchorId)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_rank_hour_streamter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reads the argument before super builds the view, so anchorId is set before initData2 and
        // any later loadData.
        arguments?.let {
            anchorId = it.getString("anchorId")
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Reloads data and sends a page trace on every resume, not only on first show.
     */
    override fun onResume() {
        super.onResume()
        loadData()
        reportPageTrace()
    }

    /**
     * Order matters: the current-rank card and the status view's listeners must exist, and the
     * adapter and header must be attached, before initData registers the observer that binds into
     * them.
     */
    override fun initData2(savedInstanceState: Bundle?) {
        // 初始化当前排名信息布局
        currentInfoView =
            LayoutInflater.from(context).inflate(R.layout.item_streamer_ranking_hour_current_info, null)
        requireView().findViewById<FrameLayout>(R.id.fly_user_info).addView(currentInfoView)
        showEmptyView()
        setupRankingList()
        initData()
    }

    /**
     * Shows the loading state on a white background first; the observer or the network check then
     * replaces it. Called from onResume, onDialogCreated, both retry listeners and the countdown's
     * stop.
     */
    private fun loadData() {
        requireView().findViewById<MultiStatusView>(R.id.multi_status_view).setBackgroundColor(
            resources.getColor(R.color.cFFFFFF)
        )
        requireView().findViewById<MultiStatusView>(R.id.multi_status_view).setStatus(MultiStatusView.STATUS_LOADING)
        if (NetworkUtils.isConnected(context)) {
            // 请求数据
            anchorId?.let { viewModel?.getRankListData(it) }
        } else {
            // With no connection no request is made, and the network-error state, whose retry
            // calls loadData again, replaces the loading state.
            showNetworkError()
        }
    }

    /**
     * Needs the adapter to exist already, because the header is handed to it here.
     */
    private fun setupHeader() {
        headerView =
            LayoutInflater.from(context).inflate(R.layout.header_ranking_hour_with_top, null)
        adapter?.setHeaderView(headerView)
        headerView?.findViewById<ImageView>(R.id.iv_hour_ranking_des)
            ?.setOnClickListener {
                // Uses the top activity from the stack as the router's context and opens the page
                // from the hour_rank_url config as a half-height web view.
                val current = ActivityStack.getInstance().getTopActivity()
                Router("showme://web", current).withParams(
                    mapOf(
                        "type" to "half",
                        "url" to AppConfig.getInstance().getConfig("hour_rank_url")
                    )
                ).open()
            }
    }

    /**
     * A null record shows the no-info block; INVISIBLE rather than GONE keeps the header's height
     * steady between the two cases.
     */
    private fun bindHeadInfo(datas: ResponseRankingHourBaseInfo?, regionType: String?) {
        if (datas == null) {
            headerView?.let { header ->
                header.findViewById<LinearLayout>(R.id.ll_head_no_info)?.visibility = View.VISIBLE
                header.findViewById<LinearLayout>(R.id.ll_top_one_info)?.visibility = View.INVISIBLE
                header.findViewById<RelativeLayout>(R.id.rl_list_for_hours_container)?.visibility = View.INVISIBLE
            }
        }
        if (datas != null) {
            headerView?.let { header ->
                header.findViewById<LinearLayout>(R.id.ll_head_no_info)?.visibility = View.INVISIBLE
                header.findViewById<LinearLayout>(R.id.ll_top_one_info)?.visibility = View.VISIBLE
                // Live means liveState equals 1, so a null state counts as not live; a null avatar
                // leaves the previous image.
                header.findViewById<AvatarWithLiving?>(R.id.head_awl)?.let {
                    datas.headerImg?.let { avatar ->
                        loadAvatar(
                            avatar,
                            it,
                            datas.liveState == 1
                        )
                    }
                }

                header.findViewById<TextView?>(R.id.tv_head_streamer_nickname)?.let {
                    datas.nickname?.let { nickname ->
                        setNickname(nickname, it)
                    }
                }

                header.findViewById<TextView?>(R.id.tv_head_streamer_value)?.let {
                    datas.integralAmount?.let { integralAmount ->
                        bindHeatValue(integralAmount, it, false)
                    }
                }
                // A positive bestTime fills and shows the hours row, e.g. 3 formats "3" into the
                // string. Zero or less hides the row. A null bestTime leaves the row as it was.
                datas.bestTime?.let { bestTime ->
                    if (bestTime > 0) {
                        header.findViewById<TextView?>(R.id.tv_hour_list_for_hours)?.let {
                            it.text =
                                getString(R.string.ranking_hour_list_for_hours, bestTime.toString())
                        }
                        header.findViewById<RelativeLayout>(R.id.rl_list_for_hours_container)?.visibility =
                            View.VISIBLE
                    } else {
                        header.findViewById<RelativeLayout>(R.id.rl_list_for_hours_container)?.visibility =
                            View.INVISIBLE
                    }
                }

                // The listener is replaced on each bind; it opens the room only when anchorId and
                // headerImg are both present, otherwise the tap does nothing.
                headerView?.findViewById<ImageView?>(R.id.iv_head_avatar_bg)
                    ?.setOnClickListener {
                        datas.anchorId?.let { anchorId ->
                            datas.headerImg?.let { avatar ->
                                openLiveRoom(
                                    anchorId,
                                    datas.liveState == 1,
                                    avatar
                                )
                            }
                        }
                    }
            }

        }
    }

    /**
     * Attaches the adapter with a vertical linear layout, then adds the header, which needs the
     * adapter.
     */
    private fun setupRankingList() {
        adapter = RankingStreamingHourAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_ranking).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rv_ranking).adapter = adapter
        setupHeader()
        // Only taps on the lly_user_msg child open a room, and only when the row at that position
        // has both anchorId and headerImg.
        adapter?.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.lly_user_msg) {
                adapter?.getItem(position)?.anchorId?.let {
                    adapter?.getItem(position)?.headerImg?.let { it1 ->
                        openLiveRoom(
                            it,
                            adapter?.getItem(position)?.liveState == 1,
                            it1
                        )
                    }
                }
            }
        }
    }

    /**
     * A null currentRank changes nothing: the card keeps its previous content and showTopCards is
     * not called.
     */
    private fun bindCurrentRank(currentRank: ResponseRankingHourBaseInfo?) {
        currentRank?.let {
            val isLiving = it.liveState == 1
            currentInfoView?.apply {

                // The rank text is set only when the card has both views and rank is non-null.
                findViewById<ImageView?>(R.id.iv_avatar_bg)?.let { bg ->
                    findViewById<TextView?>(R.id.tv_streamer_no)?.let { ranking ->
                        currentRank.rank?.let { rank ->
                            bindRankNumber(rank, bg, ranking, isLiving, "")
                        }
                    }
                }

                findViewById<AvatarWithLiving?>(R.id.awl)?.let { avatar ->
                    currentRank.headerImg?.let {
                        loadAvatar(
                            it,
                            avatar,
                            isLiving
                        )
                    }
                }

                findViewById<TextView?>(R.id.tv_streamer_nickname)?.let {
                    currentRank.nickname?.let { nickname ->
                        setNickname(nickname, it)
                    }
                }

                findViewById<TextView?>(R.id.tv_streamer_value)?.let { tv_value ->
                    currentRank.integralAmount?.let {
                        bindHeatValue(it, tv_value, true)
                    }
                }


                findViewById<LinearLayout?>(R.id.ll_last_place)?.visibility = View.VISIBLE
                // 根据排名情况显示不同的文案
                when {
                    // Rank 1 hides the top-number image and shows the best-time text; a null
                    // bestTime formats as an empty string.
                    currentRank.rank == 1 -> {
                        findViewById<ImageView>(R.id.tv_streamer_top_num_value).visibility =
                            View.GONE
                        // Html.fromHtml turns markup in the formatted resource string into styled
                        // text.
                        findViewById<TextView?>(R.id.tv_bottom_last_place)?.text =
                            Html.fromHtml(
                                AppContext.applicationContext.resources.getString(
                                    R.string.ranking_hour_top_one_time,
                                    currentRank.bestTime?.toString() ?: ""
                                )
                            )


                    }

                    // Ranks 2 to 30 format distanceAmount into ranking_hour_last_place, e.g. rank
                    // 17 with distance 250 shows "250". A null rank fails both tests above, so it
                    // joins ranks above 30 and ranks of zero or less in the else branch.
                    currentRank.rank in 2..30 -> {
                        findViewById<ImageView>(R.id.tv_streamer_top_num_value).visibility =
                            View.VISIBLE
                        findViewById<TextView?>(R.id.tv_bottom_last_place)?.text =
                            Html.fromHtml(
                                AppContext.applicationContext.resources.getString(
                                    R.string.ranking_hour_last_place,
                                    currentRank.distanceAmount?.toString() ?: ""
                                )
                            )


                    }

                    else -> {
                        findViewById<ImageView>(R.id.tv_streamer_top_num_value).visibility =
                            View.VISIBLE
                        findViewById<TextView?>(R.id.tv_bottom_last_place)?.text =
                            Html.fromHtml(
                                AppContext.applicationContext.resources.getString(
                                    R.string.ranking_hour_from_being_on_the_list,
                                    currentRank.distanceAmount?.toString() ?: ""
                                )
                            )


                    }
                }
                // The top cards become visible only after a current rank has been bound.
                showTopCards()

                // Unlike the header click, this one also needs a non-null liveState, besides
                // anchorId and headerImg; if any is null the tap does nothing.
                setOnClickListener {
                    currentRank.anchorId?.let { anchorId ->
                        currentRank.liveState?.let { liveState ->
                            currentRank.headerImg?.let { avatar ->
                                openLiveRoom(
                                    anchorId,
                                    liveState == 1,
                                    avatar
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on each countdown tick. It takes characters 0–1 as minutes and 3–4 as seconds, so the
     * formatted text must be at least five characters long or substring throws. requireView throws
     * once the view is gone, which is why onDestroyView stops the countdown first.
     */
    fun updateCountdown(remainMS: Long) {
        val formattedTime = DateUtils3.formatTime(remainMS, false)
        requireView().findViewById<TextView>(R.id.tv_time_min).text =
            formattedTime.substring(0, 2) // 获取分钟数
        requireView().findViewById<TextView>(R.id.tv_time_sec).text =
            formattedTime.substring(3, 5) // 获取秒数
    }

    /**
     * Set by the host; passing null turns off tap handling.
     */
    fun setRankingListClickListener(rankingListClickListener: RankingListClickListener?) {
        this.rankingListClickListener = rankingListClickListener
    }

    private fun initData() {
        viewModel = ViewModelProvider(this).get(VMRankingHour::class.java)
        // Each emission first restarts the countdown, then binds the header, the current rank and
        // the list.
        viewModel?.rankingHourInfo?.observe(this) {
            startCountdown(it?.endTimeStamp)
            bindHeadInfo(it?.lastBest, it?.regionType)
            bindCurrentRank(it?.currentRank)
            // 处理榜单信息
            if (!it.ranks.isNullOrEmpty()) {
                showListContent()
                if (it.ranks != null) {
                    // The region type reaches the adapter before the new rows, so the rows bind
                    // with the matching type.
                    adapter?.setRegionType(it.regionType)
                    adapter?.setNewData(it.ranks)
                }
            } else {
                // An empty or null list clears the old rows before the empty state shows.
                adapter?.setNewData(null)
                showEmptyStatus()
            }
        }
        // Any regionType emission, whatever its value, switches the screen to the network-error
        // state.
        viewModel?.regionType?.observe(this) {
            showNetworkError()
        }
    }

    /**
     * Sends the fixed click-source and list labels with every tap.
     */
    private fun openLiveRoom(userId: String, liveState: Boolean, avatar: String) {
        rankingListClickListener?.onResult(
            userId,
            liveState,
            avatar,
            "点击头像",
            "小时榜"
        )
    }

    /**
     * Passes the "style/2x" style string and the live flag through to the avatar widget.
     */
    private fun loadAvatar(avatar: String, avatarWithLiving: AvatarWithLiving, living: Boolean) {
        // 加载头像
        avatarWithLiving.setAvatar(avatar, living , "style/2x")
    }

    private fun setNickname(nickname: String, tvStreamerNickname: TextView) {
        // 设置昵称
        tvStreamerNickname.text = nickname
    }

    /**
     * The star gets explicit bounds of d_12 square because setCompoundDrawablesRelative draws a
     * drawable at the bounds it already has. isRight puts it at the end edge, otherwise at the
     * start edge, so both follow layout direction.
     */
    private fun bindHeatValue(heat: Int, tvValue: TextView, isRight: Boolean) {
        // 设置热度
        val dimenToPx = ScreenUtils.dimenToPx(R.dimen.d_12)
        tvValue.text = NumberFormatUtils.formatNumber(heat)
        // Load the image and set bounds
        ResourcesCompat.getDrawable(tvValue.resources, R.drawable.icon_ranking_small_star, null)
            ?.let { dav ->
                dav.bounds = Rect(0, 0, dimenToPx, dimenToPx)
                // Set compound drawables with the resized image drawable
                if (isRight) {
                    tvValue.setCompoundDrawablesRelative(
                        null,
                        null,
                        dav,
                        null
                    )
                } else {
                    tvValue.setCompoundDrawablesRelative(
                        dav,
                        null,
                        null,
                        null
                    )
                }
            }
    }

    /**
     * Hides avatarBg, then colors and fills the rank text. Ranks 1, 2 and 3 each get their own
     * color and all others share one. Text: 0 or less gives "-", above 99 gives "99+", e.g. 100
     * shows "99+", 42 shows "42".
     */
    private fun bindRankNumber(
        rank: Int,
        avatarBg: ImageView,
        tvStreamerNo: TextView,
        living: Boolean,
        rankingType: String
    ) {
        avatarBg.visibility = View.GONE
        tvStreamerNo.setTextColor(
            when (rank) {
                1 -> tvStreamerNo.resources.getColor(R.color.cFFB51B)
                2 -> tvStreamerNo.resources.getColor(R.color.c9CC3E1)
                3 -> tvStreamerNo.resources.getColor(R.color.cC19393)
                else -> tvStreamerNo.resources.getColor(R.color.c686868)
            }
        )
        when {
            rank <= 0 -> tvStreamerNo.text = "-"
            rank > 99 -> tvStreamerNo.text = "99+"
            else -> tvStreamerNo.text = rank.toString()
        }
    }

    /**
     * 显示无数据界面
     */
    fun showEmptyView() {
        // Prepares the empty state's image and text and registers retry for both network and empty
        // states, each calling loadData. It does not switch the current status. Runs once from
        // initData2, so retries work before any state is shown.
        requireView().findViewById<MultiStatusView>(R.id.multi_status_view).visibility = View.VISIBLE
        requireView().findViewById<MultiStatusView>(R.id.multi_status_view)
            .setStatusContent(
                MultiStatusView.STATUS_EMPTY,
                R.drawable.ph_empty_ranking,
                R.string.week_star_no_data,
                0
            )
        requireView().findViewById<MultiStatusView>(R.id.multi_status_view).setRetryListener(MultiStatusView.STATUS_NETWORK) {
            loadData()
        }

        requireView().findViewById<MultiStatusView>(R.id.multi_status_view)
            .setRetryListener(MultiStatusView.STATUS_EMPTY) {
                loadData()
            }
    }

    /**
     * Used when the list comes back empty; the white background hides the list beneath.
     */
    private fun showEmptyStatus() {
        requireView().findViewById<MultiStatusView>(R.id.multi_status_view).setBackgroundColor(
            resources.getColor(R.color.cFFFFFF)
        )
        requireView().findViewById<MultiStatusView>(R.id.multi_status_view).setStatus(MultiStatusView.STATUS_EMPTY)
        requireView().findViewById<MultiStatusView>(R.id.multi_status_view).visibility = View.VISIBLE
    }

    /**
     * Hides the status view and makes it transparent so the filled list underneath is visible.
     */
    fun showListContent() {
        requireView().findViewById<MultiStatusView>(R.id.multi_status_view).setBackgroundColor(
            resources.getColor(R.color.transparent)
        )
        requireView().findViewById<MultiStatusView>(R.id.multi_status_view).setStatus(MultiStatusView.STATUS_CONTENT)
        requireView().findViewById<MultiStatusView>(R.id.multi_status_view).visibility = View.GONE
    }


    /**
     * Counts down to endTimeStamp on server time, not device time. A null end, or an end already
     * in the past, hides the timer row and returns before any countdown is stopped or built, so a
     * running countdown keeps going.
     */
    fun startCountdown(endTimeStamp: Long?) {
        // Example: an endTimeStamp of 1,000,000 against a server time of 940,000 gives a duration
        // of 60,000 ms, ticking every 1000 ms. Server time is read again for the subtraction.
        val duration = if (endTimeStamp != null) {
            if (endTimeStamp < ServerTimeService.getInstance().getServerTime()) {
                requireView().findViewById<LinearLayout>(R.id.ll_ranking_end_time).visibility = View.GONE
                return
            } else {
                requireView().findViewById<LinearLayout>(R.id.ll_ranking_end_time).visibility = View.VISIBLE
            }
            endTimeStamp - ServerTimeService.getInstance().getServerTime()
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_ranking_end_time).visibility = View.GONE
            return
        }

        // 停止之前的倒计时（如果有的话）
        stopCountdown()

        val quartzCountdown =
            QuartzCountdown.QuartzCountdownBuilder().setDuration(duration)
                .setInterval(1000).setListener(object :
                QuartzCountdown.Listener {
                override fun onTic(quartzCountdown: QuartzCountdown, remainMs: Long) {
                    updateCountdown(remainMs)
                }

                // When the countdown ends, it requests fresh data and releases itself. The next
                // emission with a future end starts a new countdown.
                override fun onStopped(quartzCountdown: QuartzCountdown) {
                    logger.info("startTiming_onStopped")
                    loadData()
                    stopCountdown()
                }
            }, false).build()
        // Stored before start so that stopCountdown can reach it from any callback.
        countdown = quartzCountdown
        quartzCountdown?.start()
    }

    /**
     * Returns true to the base dialog's loading hook.
     */
    override fun shouldShowLoading(): Boolean {
        return true;
    }

    /**
     * Once countdown is null, further calls do nothing.
     */
    fun stopCountdown() {
        countdown?.apply {
            stop()
            release()
        }
        countdown = null // 设置为null
    }

    /**
     * Stops ticks before the view is torn down, because each tick calls requireView.
     */
    override fun onDestroyView() {
        stopCountdown()
        super.onDestroyView()
    }

    /**
     * The dialog height is 67.5% of the screen height, e.g. a 2400 px screen gives 1620 px.
     */
    override fun getHeight(): Int {
        return (ScreenUtils.getScreenHeight() * 0.675f).toInt()
    }

    /**
     * Loads when the dialog is created, in addition to onResume, so both paths can send a request.
     */
    override fun onDialogCreated() {
        super.onDialogCreated()
        loadData()
    }

    /**
     * White background with the network status; the retry listener from showEmptyView reloads.
     */
    private fun showNetworkError() {
        requireView().findViewById<MultiStatusView>(R.id.multi_status_view).setBackgroundColor(
            resources.getColor(R.color.cFFFFFF)
        )
        requireView().findViewById<MultiStatusView>(R.id.multi_status_view)
            .setStatus(MultiStatusView.STATUS_NETWORK)
        requireView().findViewById<MultiStatusView>(R.id.multi_status_view).visibility = View.VISIBLE
    }

    /**
     * Accessor id and nickname are added only when logged in; otherwise an empty map is
     * serialized. The route must resolve to a TraceRouteService or the cast throws.
     */
    private fun reportPageTrace() {
        val dataMap = HashMap<String?, String?>()
        if (LoginChecker.isLoggedIn()) {
            dataMap["accessor_id"] =
                UserProfileCache.getInstance().uid
            dataMap["accessor_nickname"] =
                UserProfileCache.getInstance().nickName
        }
        (RouterHolder.getInstance()
            .build("/trace/gameunion").navigation() as TraceRouteService).
            tracePendantClick("HourlyListInterview", JSON.toJSONString(dataMap))
    }

    /**
     * The card and both shadow views are shown together.
     */
    private fun showTopCards() {
        requireView().findViewById<CardView>(R.id.card_view).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.view_shadow).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.view_shadow_bottom).visibility = View.VISIBLE
    }

}
