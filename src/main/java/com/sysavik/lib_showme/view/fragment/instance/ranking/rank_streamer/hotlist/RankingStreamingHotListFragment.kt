/*
 * Shows a streamer hot ranking: the top three entries go into a header above a RecyclerView, the
 * rest go into the list, and the requested anchor's own standing goes into a separate card. Data
 * flows from refreshData, which asks the activity-scoped VMHotList for the list, through the
 * hotList LiveData observed in initData, to onRankListLoaded, which picks the empty or content
 * state and calls the binders. The header and adapter are built in initWithBundle before
 * observation starts, because the binders write into both. A countdown listener on
 * HotValueBuffService drives the buff row in the header; it is added when the header is built and
 * on resume, and removed on pause. Every avatar or row click ends in notifyStreamerClick, which
 * forwards to the optional RankingListClickListener.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.hotlist

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.lib_common.util.AppContext as ContextHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sysavik.lib_common.bean.response.hotlist.RankListInfo
import com.sysavik.lib_common.bean.response.hotlist.ResponseHotListInfo
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.DateUtils3
import com.sysavik.lib_common.util.IdGenerator
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.NetworkUtils
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.util.setMarginTop
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseFragment
import com.sysavik.lib_common.view.widget.MultiStatusView
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.service.HotValueBuffService
import com.sysavik.lib_showme.utils.AnchorLevelTag
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.hotlist.adapter.RankingStreamingHotListAdapter
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.hotlist.viewmodule.VMHotList
import com.sysavik.lib_showme.view.widget.AvatarWithLiving
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import callback5.RankingListClickListener
import region.RegionManager

/**
 * Fragment hosting the hot ranking. It is open, so it can be subclassed, and its screen state
 * lives in the nullable view fields below, which are filled during initWithBundle.
 */
open class RankingStreamingHotListFragment : EmptyPresenterBaseFragment() {

    companion object {
        /**
         * Stores the anchor id under the "anchorId" argument key, which onCreateView reads back. A
         * null id is stored as it is, and later makes refreshData skip the request.
         */
        fun newInstance(anchorId: String?): RankingStreamingHotListFragment {
            val rankingWeekStarFragment =
                RankingStreamingHotListFragment()
            val args = Bundle()
            args.putString("anchorId", anchorId)
            rankingWeekStarFragment.arguments = args
            return rankingWeekStarFragment
        }
    }

    private val logger: Logger = LoggerFactory.getLogger("RankingStreamingHotListFragment")

    /**
     * Inflated in addHeaderView. It holds the top-three slots, the buff countdown row and the
     * background image, and stays null until initRecyclerView has run.
     */
    private var headerView: View? = null
    /**
     * Created in initRecyclerView. It receives only the entries ranked below the header slots.
     */
    private var adapter: RankingStreamingHotListAdapter? = null
    /**
     * Starts as an empty string and is replaced in onCreateView with the argument value, which may
     * be null when no id was passed.
     */
    private var anchorId: String? = ""
    /**
     * Set in initData from the activity's ViewModelProvider. While it is still null, refreshData
     * sends no request.
     */
    private var viewModel: VMHotList? = null
    /**
     * Card content for the anchor's own rank, inflated in initWithBundle and filled by
     * bindCurrentRank.
     */
    private var userInfoView: View? = null

    //时间监听
    private val timeListener = object : HotValueBuffService.TimeListener {
        // A time of zero hides the buff row; any other value shows it and rewrites the countdown
        // label on each tick. All lookups are null-safe, so ticks that arrive while headerView is
        // null change nothing.
        override fun onTick(time: Long) {
            if (time == 0L) {
                headerView?.findViewById<LinearLayout>(R.id.ll_buff)?.visibility = View.GONE
            } else {
                headerView?.findViewById<LinearLayout>(R.id.ll_buff)?.visibility = View.VISIBLE
                headerView?.findViewById<TextView>(R.id.tv_buff_time)?.text = "${getString(R.string.time_gift_bag_count_down)}：${DateUtils3.formatTime(time, false)}"

                // The title is rewritten only when the factor is positive. With zero or less it
                // keeps whatever text it already had, so the row can show a countdown under the
                // layout's default title.
                if (HotValueBuffService.instance.doubleCardFactor > 0) {
                    headerView?.findViewById<TextView>(R.id.tv_buff_title)?.text = IdGenerator.formatString(R.string.anchor_2_popularity_values_times, HotValueBuffService.instance.doubleCardFactor.toString())
                }
            }
        }
    }

    private fun addHeaderView() {
        // Inflated with a null parent, so the layout root's own layout parameters are not applied;
        // the adapter then places it as its header.
        headerView = LayoutInflater.from(context)
            .inflate(R.layout.header_ranking_with_top_three, null)
        // The adapter must already exist, which is why initRecyclerView creates it before calling
        // this method; otherwise the non-null assertion throws.
        adapter!!.setHeaderView(headerView)

        // getDimension returns pixels as a Float, and toInt truncates them before they are used as
        // the body's top margin.
        headerView?.findViewById<LinearLayout>(R.id.lly_head_body)?.also { it.setMarginTop(resources.getDimension(R.dimen.d_42).toInt()) }

        //注册倒计时
        registerTimeListener()
        // The background is loaded after the countdown listener is registered, so the buff row can
        // update from the first tick.
        ImageLoadUtils.loadRes(
            R.drawable.bg_live_ranking_hot_list_top_heads,
            headerView?.findViewById(R.id.iv_header_bg)
        )
    }
    /**
     * Sets the empty state to the ranking placeholder image and text. Retries from both the
     * network state and the empty state run refreshData.
     */
    override fun onStatusViewReady(multiStatusView: MultiStatusView) {
        super.onStatusViewReady(multiStatusView)
        multiStatusView.setStatusContent(
            MultiStatusView.STATUS_EMPTY,
            R.drawable.ph_empty_ranking,
            R.string.tiplayout_empty_ranking,
            0
        )
        multiStatusView.setRetryListener(MultiStatusView.STATUS_NETWORK, ::onErrorRetry)
        multiStatusView.setRetryListener(MultiStatusView.STATUS_EMPTY, ::onEmptyRetry)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_hot_list_streamter
    }

    /**
     * Optional host callback. Clicks are dropped while it is null.
     */
    private var clickListener: RankingListClickListener? = null
    /**
     * Each click reads the field at that moment, so a later call replaces the target for all
     * following clicks.
     */
    public fun setRankingListClickListener(rankingListClickListener: RankingListClickListener?) {
        this.clickListener = rankingListClickListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reads the id before delegating to super. With no arguments, the empty-string default
        // stays in place.
        arguments?.let {
            anchorId = it.getString("anchorId")
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Runs the base reload and then sends a new hot-list request through refreshData.
     */
    override fun reloadData() {
        super.reloadData()
        refreshData()
    }

    /**
     * Order matters here: the user-info card is inflated, then the RecyclerView and header are
     * built, and only then are LiveData observers attached, because onRankListLoaded writes into
     * the adapter, the header and userInfoView.
     */
    override fun initWithBundle(savedInstanceState: Bundle?) {
        view?.findViewById<LinearLayout>(R.id.lly_layout)?.setBackgroundColor(ContextCompat.getColor(
            AppContext.getContext(),R.color.transparent))
        val userInfoView =
            LayoutInflater.from(context).inflate(R.layout.item_streamer_ranking, null)
        this.userInfoView = userInfoView
        // requireView throws if the fragment's view does not exist yet, so this must run after
        // view creation.
        requireView().findViewById<FrameLayout>(R.id.fly_user_info).addView(userInfoView)

        initRecyclerView()
        initData()
    }

    private fun initData() {
        // The ViewModel is scoped to the activity, so other fragments in the same activity share
        // it along with its LiveData. The observers are tied to the fragment's view
        // lifecycle, so they are removed when the view is destroyed.
        viewModel = ViewModelProvider(requireActivity()).get(
            VMHotList::class.java
        )
        // Each hot-list emission goes to onRankListLoaded, including a null value, which leads to
        // the empty state.
        viewModel?.hotList?.observe(viewLifecycleOwner, ::onRankListLoaded)
        // Each value emitted by the view model's anchorId LiveData is handled by onRequestError,
        // which ignores the value and shows the error state.
        viewModel?.anchorId?.observe(viewLifecycleOwner, ::onRequestError)
    }

    /**
     * LinearLayoutManager(context) lays the rows out vertically. The header is added after the
     * adapter is attached, because addHeaderView needs the adapter.
     */
    private fun initRecyclerView() {
        adapter = RankingStreamingHotListAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_ranking).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rv_ranking).adapter = adapter

        addHeaderView()

        // Child-view clicks inside list rows are handled by onItemChildClick.
        adapter?.setOnItemChildClickListener(::onItemChildClick)
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only the lly_user_msg child reacts; other ids are ignored. The row is read through the
        // fragment's own adapter field, not through the callback parameter, and it must carry a
        // non-null userId, liveState and avatar, since each is asserted with !!.
        when (view.id){
            R.id.lly_user_msg -> notifyStreamerClick(targetId = this.adapter?.getItem(position)?.userId!!,
                isLiving = this.adapter?.getItem(position)?.liveState!!,
                this.adapter?.getItem(position)?.avatar!!,
                "点击头像","热度榜")
        }
    }

    protected fun showContent() {
        // Makes the status view transparent before switching state, so the content beneath it
        // stays visible.
        statusView.setBackgroundColor(resources.getColor(R.color.transparent))
        showStatus(0)
    }

    protected fun showEmpty() {
        // Also hides the own-rank card. The white background is the same one used for the error
        // state.
        hideCardView()
        statusView.setBackgroundColor(resources.getColor(R.color.cFFFFFF))
        showStatus(2)
    }

    override fun showErrorStatus() {
        // Reached both for failed requests and from refreshData when there is no connection.
        super.showErrorStatus()
        statusView.setBackgroundColor(resources.getColor(R.color.cFFFFFF))
        showStatus(4)
    }

    /**
     * 排行榜榜单加载完毕
     * @param rsp ResponseHotListInfo?
     */
    @SuppressLint("SetTextI18n")
    private fun onRankListLoaded(rsp: ResponseHotListInfo?) {
        // A null response and a null list both lead to the empty state, as does a list of size
        // zero below. Only a non-empty list reaches the binders.
        val rankList = rsp?.rankList
        if (rsp == null || rankList == null) {
            showEmpty()
            return
        }
        if (rankList.size == 0) {
            showEmpty()
        } else {
            showContent()
            // The region type is handed to the adapter before bindRunnerUps sets the adapter's
            // data.
            adapter?.setRegionType(rsp.regionType)
            // toMutableList makes a new list, so the removals in bindRunnerUps leave the
            // response's own list untouched.
            bindRunnerUps((rankList as List<RankListInfo>).toMutableList(), rsp.regionType)
            // The own-rank card is bound after the list. A null currentRank still makes the card
            // visible, keeping its earlier or layout contents.
            bindCurrentRank(rsp.currentRank)
        }
    }

    private fun onRequestError(msg : String?) {
        // The message is not used; every call shows the error state.
        showErrorStatus()
    }

    /**
     * 绑定当前排名
     * @param currentRank RankListInfo?
     */
    @SuppressLint("SetTextI18n")
    private fun bindCurrentRank(currentRank: RankListInfo?) {
        // Called before the null check, so the card becomes visible even when currentRank is null.
        showCardView()
        currentRank?.apply {
            // Precondition: rank, liveState, nickname, avatar and heat must be non-null, and
            // userInfoView must already be inflated, because each is asserted with !!. growthLevel
            // and growthType may be null. An empty string is passed as rankingType.
            bindRankBadge(
                rank!!,
                userInfoView?.findViewById<ImageView>(R.id.iv_avatar_bg)!!,
                userInfoView?.findViewById<TextView>(R.id.tv_streamer_no)!!,
                liveState!!,
                ""
            )
            setNickname(nickname!!, userInfoView?.findViewById<TextView>(R.id.tv_streamer_nickname)!!)
            bindAvatar(avatar!!, userInfoView?.findViewById<AvatarWithLiving>(R.id.awl)!!, liveState!!)
            bindHeat(heat!!, userInfoView?.findViewById<TextView>(R.id.tv_streamer_value)!!)
            bindGrowthLevel(growthLevel, userInfoView?.findViewById(R.id.tv_anchor_level),growthType)
            // Replaces the card's click listener on each bind, so it always refers to the latest
            // currentRank.
            userInfoView?.setOnClickListener { onCurrentRankClick(this@apply,it) }
        }
    }

    private fun bindGrowthLevel(level: Int?, mTvValue: TextView?,growthType : Int?) {
        // Sets the level tag only when the view, the level and the growth type are all present.
        // Otherwise it returns and leaves any earlier tag as it was.
        if(mTvValue==null)return
        if(level==null)return
        if(growthType==null)return
        AnchorLevelTag.setLevelTag(mTvValue, level,growthType)
    }

    /**
     * 点击当前排行
     * @param currentRank RankListInfo
     */
    private fun onCurrentRankClick(currentRank: RankListInfo, view: View) {
        // Forwards the own-rank entry. Its userId, liveState and avatar must be non-null.
        notifyStreamerClick(currentRank.userId!!, currentRank.liveState!!, currentRank.avatar!!,"点击头像","热度榜"
        )
    }

    /**
     * 服务器加载失败
     */
    private fun onErrorRetry(view: View) {
        // Both retry paths restart the same load, including its connectivity check.
        refreshData()
    }

    /**
     * 服务器加载空数据
     */
    private fun onEmptyRetry(view: View) {
        refreshData()
    }

    /**
     * 通知点击了主播
     */
    private fun notifyStreamerClick(targetId: String, isLiving: Boolean, avatarUrl: String,entryWay : String,entryPoint : String) {
        // Every call site in this class passes the same pair of entry strings. When no listener is
        // set, the click goes nowhere.
        clickListener?.onResult(targetId, isLiving, avatarUrl,entryWay,entryPoint)
    }

    private fun refreshData() {
        // Switches to status 1 on a white background before checking connectivity. A disconnected
        // device then goes straight to the error state and no request is sent.
        statusView.setBackgroundColor(resources.getColor(R.color.cFFFFFF))
        showStatus(1)
        if(!NetworkUtils.isConnected(context)){
            showErrorStatus()
            return
        }
        // The request runs only when both anchorId and viewModel are non-null. Its result arrives
        // later through the hotList observer, not as a return value.
        anchorId?.let { viewModel?.getAnchorHotList(it) }//主播热度榜
    }

    /**
     * 绑定前三名，剩余数据交给列表
     * @param datas MutableList<RankListInfo>
     * @param regionType String?
     */
    private fun bindRunnerUps(datas: MutableList<RankListInfo>, regionType: String?) {
        // onRankListLoaded sends empty lists to showEmpty, so at least one entry always arrives
        // here. The else branch is therefore reached only with three or more entries.
        when (datas.size) {
            1 -> {
                // With one entry, both runner-up slots are INVISIBLE rather than GONE, so they
                // keep their space and the champion does not shift.
                headerView?.findViewById<LinearLayout>(R.id.lly_first_runner_up)?.visibility =
                    View.INVISIBLE
                headerView?.findViewById<LinearLayout>(R.id.lly_second_runner_up)?.visibility =
                    View.INVISIBLE
                bindChampion(datas[0])

                // Removing index 0 after binding leaves only the entries that belong in the list.
                datas.removeAt(0)
            }

            2 -> {
                headerView?.findViewById<LinearLayout>(R.id.lly_first_runner_up)?.visibility =
                    View.VISIBLE
                headerView?.findViewById<LinearLayout>(R.id.lly_second_runner_up)?.visibility =
                    View.INVISIBLE
                bindChampion(datas[0])
                bindFirstRunnerUp(datas[1])
                // Two removals at index 0 drop the first two entries, because each removal shifts
                // the rest forward.
                datas.removeAt(0)
                datas.removeAt(0)
            }

            else -> {
                headerView?.findViewById<LinearLayout>(R.id.lly_first_runner_up)?.visibility =
                    View.VISIBLE
                headerView?.findViewById<LinearLayout>(R.id.lly_second_runner_up)?.visibility =
                    View.VISIBLE
                bindChampion(datas[0])
                bindFirstRunnerUp(datas[1])
                bindSecondRunnerUp(datas[2])

                // Three removals at index 0 drop ranks one to three in order.
                datas.removeAt(0)
                datas.removeAt(0)
                datas.removeAt(0)
            }
        }

        // Example: with five entries, three are bound to the header and removed, leaving ranks
        // four and five for the adapter. With exactly three entries, the list is empty.
        adapter?.setNewData(datas)
        // The end view appears only when nothing is left for the list, as in the three-entry case.
        bindEndView(datas.isEmpty(), regionType)
    }

    /**
     * @param data RankListInfo
     */
    private fun bindChampion(data: RankListInfo) {
        // The champion's heat is formatted with formatNumWithENUnit from a Double. avatar,
        // nickname, heat, userId and liveState must be non-null. The level tag below is set only
        // when both growthLevel and growthType are present.
        bindChampionView(
            avatarUrl = data.avatar!!,
            nickname = data.nickname!!,
            value = NumberFormatUtils.formatNumWithENUnit(data.heat!!.toDouble()),
            targetId = data.userId!!,
            isLiving = data.liveState!!,
            valueDrawable = R.drawable.icon_ranking_small_hot
        )
        //设置主播等级
        headerView?.findViewById<TextView>(R.id.tv_champion_anchor_level)?.also { levelView ->
            data.growthLevel?.let { level ->
                data.growthType?.let { type -> AnchorLevelTag.setLevelTag(levelView, level, type) }
            }
        }
        // Caps the nickname's width at the d_100 dimension.
        headerView?.findViewById<TextView>(R.id.tv_champion_nickname)?.also{
            it.maxWidth =ScreenUtils.getDimenSize(R.dimen.d_100)
        }
        // The champion's level view is shown. The first runner-up's is hidden in
        // bindFirstRunnerUp.
        headerView?.findViewById<TextView>(R.id.tv_champion_level)?.apply {
            visibility =  View.VISIBLE
        }
    }

    /**
     * @param avatarUrl String
     * @param nickname String
     * @param value String
     * @param targetId String
     * @param isLiving Boolean
     * @param valueDrawable Int
     */
    private fun bindChampionView(
        avatarUrl: String,
        nickname: String,
        value: String,
        targetId: String,
        isLiving: Boolean,
        @DrawableRes valueDrawable: Int
    ) {
        // If the header is null, nothing is bound. Inside, findViewById results are not
        // null-checked, so the header layout must contain every id used here.
        headerView?.apply {
            findViewById<AvatarWithLiving>(R.id.awl_champion).setAvatar(
                avatarUrl,
                isLiving,"style/2x")
            findViewById<TextView>(R.id.tv_champion_nickname).text = nickname
            // With an empty formatted value, the text, the pill background and the icon are left
            // as they were, keeping whatever an earlier bind set.
            if (TextUtils.isEmpty(value).not()) {
                findViewById<TextView>(R.id.tv_champion_value).text = value
                findViewById<RelativeLayout>(R.id.rl_champion_value).background =
                    resources.getDrawable(R.drawable.bg_live_ranking_hot_list_num)
                // The icon is placed on the start side at its intrinsic size.
                findViewById<TextView>(R.id.tv_champion_value).setCompoundDrawablesRelativeWithIntrinsicBounds(
                    valueDrawable,
                    0,
                    0,
                    0
                )
            }
            // The listener is replaced on each bind and captures this entry's id, live state and
            // avatar.
            findViewById<LinearLayout>(R.id.lly_champion).setOnClickListener {
                onChampionClick(targetId, isLiving, avatarUrl,it)
            }
        }
    }

    /**
     * 查看冠军详情
     * @param targetId String
     * @param isLiving Boolean
     * @param avatarUrl String
     */
    private fun onChampionClick(targetId: String, isLiving: Boolean, avatarUrl: String,view : View) {
        // Uses the same entry strings as every other click handler.
        notifyStreamerClick(targetId, isLiving, avatarUrl,"点击头像","热度榜")
    }

    @SuppressLint("SetTextI18n")
    private fun bindFirstRunnerUp(data: RankListInfo) {
        // Unlike the champion and third place, this slot formats heat with formatCompact on an
        // Int.
        bindFirstRunnerUpView(
            avatarUrl = data.avatar!!,
            nickname = data.nickname!!,
            value = NumberFormatUtils.formatCompact(data.heat!!.toInt()),
            targetId = data.userId!!,
            isLiving = data.liveState!!,
            valueDrawable = R.drawable.icon_ranking_small_hot
        )
        //设置主播等级
        headerView?.findViewById<TextView>(R.id.tv_first_anchor_level)?.also { levelView ->
            data.growthLevel?.let { level ->
                data.growthType?.let { type -> AnchorLevelTag.setLevelTag(levelView, level, type) }
            }
        }
        headerView?.findViewById<TextView>(R.id.tv_first_runner_up_nickname)?.also{
            it.maxWidth =ScreenUtils.getDimenSize(R.dimen.d_100)
        }
        // This slot's level view is GONE, while the champion and third place show theirs.
        headerView?.findViewById<TextView>(R.id.tv_first_runner_up_level)?.apply {
            visibility =  View.GONE
        }
    }

    /**
     * @param avatarUrl String
     * @param nickname String
     * @param value String
     * @param targetId String
     * @param isLiving Boolean
     * @param valueDrawable Int
     */
    private fun bindFirstRunnerUpView(
        avatarUrl: String,
        nickname: String,
        value: String,
        targetId: String,
        isLiving: Boolean,
        @DrawableRes valueDrawable: Int
    ) {
        // Binds the same way as bindChampionView, but against the first-runner-up ids. A null
        // header binds nothing.
        headerView?.apply {
            findViewById<AvatarWithLiving>(R.id.awl_first_runner_up).setAvatar(
                avatarUrl,
                isLiving,"style/2x")
            findViewById<TextView>(R.id.tv_first_runner_up_nickname).also {
                it.text = nickname
            }
            // An empty value leaves this slot's text, background and icon from the previous bind.
            if (TextUtils.isEmpty(value).not()) {
                findViewById<TextView>(R.id.tv_first_runner_up_value).apply {
                    text = value
                }
                findViewById<RelativeLayout>(R.id.rl_first_runner_up_value).background =
                    resources.getDrawable(R.drawable.bg_live_ranking_hot_list_num)
                findViewById<TextView>(R.id.tv_first_runner_up_value).setCompoundDrawablesRelativeWithIntrinsicBounds(
                    valueDrawable,
                    0,
                    0,
                    0
                )
            }
            // Replaced on each bind, so the click always carries the newest entry for this slot.
            findViewById<LinearLayout>(R.id.lly_first_runner_up).setOnClickListener {
                onFirstRunnerUpClick(targetId, isLiving, avatarUrl,it)
            }


        }
    }

    /**
     * 查看亚军详情
     * @param targetId String
     * @param isLiving Boolean
     * @param avatarUrl String
     */
    private fun onFirstRunnerUpClick(targetId: String, isLiving: Boolean, avatarUrl: String,view : View) {
        notifyStreamerClick(targetId, isLiving, avatarUrl,"点击头像","热度榜")
    }

    @SuppressLint("SetTextI18n")
    private fun bindSecondRunnerUp(data: RankListInfo) {
        // Third place formats heat with formatNumWithENUnit, as the champion does.
        bindSecondRunnerUpView(
            avatarUrl = data.avatar!!,
            nickname = data.nickname!!,
            value = NumberFormatUtils.formatNumWithENUnit(data.heat!!.toDouble()),
            targetId = data.userId!!,
            isLiving = data.liveState!!,
            valueDrawable = R.drawable.icon_ranking_small_hot
        )

        //设置主播等级
        headerView?.findViewById<TextView>(R.id.tv_second_anchor_level)?.also { levelView ->
            data.growthLevel?.let { level ->
                data.growthType?.let { type -> AnchorLevelTag.setLevelTag(levelView, level, type) }
            }
        }
        headerView?.findViewById<TextView>(R.id.tv_second_runner_up_nickname)?.also{
            it.maxWidth =ScreenUtils.getDimenSize(R.dimen.d_100)
        }
        // The third-place level view is made visible.
        headerView?.findViewById<TextView>(R.id.tv_second_runner_up_level)?.apply {
            visibility =  View.VISIBLE
        }
    }

    /**
     * @param avatarUrl String
     * @param nickname String
     * @param value String
     * @param targetId String
     * @param isLiving Boolean
     * @param valueDrawable Int
     */
    private fun bindSecondRunnerUpView(
        avatarUrl: String,
        nickname: String,
        value: String,
        targetId: String,
        isLiving: Boolean,
        @DrawableRes valueDrawable: Int
    ) {
        // Binds the same way as the champion, but against the second-runner-up ids. A null header
        // binds nothing.
        headerView?.apply {
            findViewById<AvatarWithLiving>(R.id.awl_second_runner_up).setAvatar(
                avatarUrl,
                isLiving,"style/2x")
            findViewById<TextView>(R.id.tv_second_runner_up_nickname).text = nickname
            // An empty value leaves the earlier text, background and icon in place.
            if (TextUtils.isEmpty(value).not()) {
                findViewById<TextView>(R.id.tv_second_runner_up_value).also {
                    it.text = value
                }
                findViewById<RelativeLayout>(R.id.rl_second_runner_up_value).background =
                    resources.getDrawable(R.drawable.bg_live_ranking_hot_list_num)
                findViewById<TextView>(R.id.tv_second_runner_up_value).setCompoundDrawablesRelativeWithIntrinsicBounds(
                    valueDrawable,
                    0,
                    0,
                    0
                )
            }
            // Replaced on each bind, so the click always carries the newest third-place entry.
            findViewById<LinearLayout>(R.id.lly_second_runner_up).setOnClickListener {
                onSecondRunnerUpClick(targetId, isLiving, avatarUrl,it)

            }
        }
    }

    /**
     * 查看季军详情
     * @param targetId String
     * @param isLiving Boolean
     * @param avatarUrl String
     */
    private fun onSecondRunnerUpClick(
        targetId: String,
        isLiving: Boolean,
        avatarUrl: String,view : View
    ) {
        notifyStreamerClick(targetId, isLiving, avatarUrl,"点击头像","热度榜")
    }

    /**
     * 服务器加载数据加载无数据是显示结束布局
     * @param isLoadEndView Boolean?
     */
    private fun bindEndView(isLoadEndView: Boolean?, regionType: String?) {
        // Only true shows the end view; false and null hide it. bindRunnerUps passes true exactly
        // when all entries fit in the header.
        if(isLoadEndView == true){
            requireView().findViewById<LinearLayout>(R.id.lly_rv_end).visibility = View.VISIBLE
            // A null or empty region name hides the region label instead of showing blank text.
            val regionName = RegionManager.getManager().getRegionNameFor(regionType)
            if (!TextUtils.isEmpty(regionName)) {
                requireView().findViewById<TextView>(R.id.tv_rv_region).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_rv_region).text = regionName
            } else {
                requireView().findViewById<TextView>(R.id.tv_rv_region).visibility = View.GONE
            }
            // The end text is set each time the view is shown.
            requireView().findViewById<TextView>(R.id.tv_rv_end).text = resources.getText(R.string.fans_ranking_30)
        }else{
            requireView().findViewById<LinearLayout>(R.id.lly_rv_end).visibility = View.GONE
        }
    }

    /**
     * 设置昵称
     * @param nickname String
     * @param mTvStreamerNickname TextView
     */
    private fun setNickname(nickname: String, mTvStreamerNickname: TextView) {
        mTvStreamerNickname.text = nickname
    }

    /**
     * 绑定排名背景
     * @param rank Int
     * @param mIvAvatarBg ImageView
     */
    private fun bindRankBadge(rank: Int, mIvAvatarBg: ImageView, mTvStreamerNo : TextView,isLiving : Boolean,rankingType : String) {
        // Ranks one to three show a badge image, each with its own number color. Every other rank,
        // including zero, negative values and ranks above three, hides the badge and uses c686868.
        when (rank) {
            1 -> {
                mIvAvatarBg.visibility = View.VISIBLE
                mIvAvatarBg.setImageDrawable(
                    ContextHolder.getContext().resources.getDrawable(
                        R.drawable.bg_ranking_week_star_champion_avatar
                    )
                )
                mTvStreamerNo?.apply {
                    setTextColor(resources.getColor(R.color.cFFB51B))
                }
            }
            2 -> {
                mIvAvatarBg.visibility = View.VISIBLE
                mIvAvatarBg.setImageDrawable(
                    ContextHolder.getContext().resources.getDrawable(
                        R.drawable.bg_ranking_week_star_second_avatar
                    )
                )
                mTvStreamerNo?.apply {
                    setTextColor(resources.getColor(R.color.c9CC3E1))
                }
            }

            3 -> {
                mIvAvatarBg.visibility = View.VISIBLE
                mIvAvatarBg.setImageDrawable(
                    ContextHolder.getContext().resources.getDrawable(
                        R.drawable.bg_ranking_week_star_third_avatar
                    )
                )
                mTvStreamerNo?.apply {
                    setTextColor(resources.getColor(R.color.cC19393))
                }
            }

            else -> {
                mIvAvatarBg.visibility = View.GONE
                mTvStreamerNo.apply {
                    setTextColor(resources.getColor(R.color.c686868))
                }
            }
        }

        // Example: rank 0 or below gives "-", 150 gives "99+", 7 gives "7" with no badge, and 2
        // gives "2" with the second-place badge.
        if(rank <= 0){
            mTvStreamerNo.text = "-"
        }else{
            if (rank > 99) {
                mTvStreamerNo.text = "99+"
            } else {
                mTvStreamerNo.text = rank.toString()
            }
        }

    }

    /**
     * 绑定数值
     * @param heat Int
     * @param mTvValue TextView
     */
    private fun bindHeat(heat: Int, mTvValue: TextView) {
                // The number is shortened with formatCompact.
                mTvValue.text =  NumberFormatUtils.formatCompact(heat)
        // setCompoundDrawablesRelative draws a drawable with its current bounds, so the bounds are
        // first set to a square of the d_12 dimension. The icon sits at the end of the text. If
        // the resource lookup returns null, the text is shown without an icon.
        ResourcesCompat.getDrawable(
            mTvValue.resources,
            R.drawable.icon_ranking_small_hot,
            null
        )?.also { drawable ->
            val rect =
                android.graphics.Rect(
                    0,
                    0,
                    ScreenUtils.getDimenPixels(R.dimen.d_12),
                    ScreenUtils.getDimenPixels(R.dimen.d_12)
                )
            drawable.bounds = rect
            mTvValue.setCompoundDrawablesRelative(null, null, drawable, null)
        }
    }

    /**
     * 绑定头像
     * @param avatar String
     * @param avatarWithLiving AvatarWithLiving
     * @param isLiving Boolean
     */
    private fun bindAvatar(avatar: String, avatarWithLiving: AvatarWithLiving, isLiving: Boolean) {
        // Uses the same avatar style string as the three header slots.
        avatarWithLiving.setAvatar(
            avatar,
            isLiving,
            "style/2x"
        )
    }

    /**
     * 显示cardView
     */
    private fun showCardView() {
        // The card and both shadow views change visibility together. bindCurrentRank shows them,
        // and showEmpty hides them through hideCardView.
        requireView().findViewById<CardView>(R.id.card_view).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.view_shadow).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.view_shadow_bottom).visibility = View.VISIBLE
    }

    /**
     * 隐藏cardView
     */
    private fun hideCardView() {
        requireView().findViewById<CardView>(R.id.card_view).visibility = View.GONE
        requireView().findViewById<View>(R.id.view_shadow).visibility = View.GONE
        requireView().findViewById<View>(R.id.view_shadow_bottom).visibility = View.GONE
    }


    /**
     * The listener is removed before `super.onPause()` so that no tick can reach the header while
     * the fragment is pausing. It is added back from `addHeaderView` and `onResume`.
     */
    override fun onPause() {
        //注销时间监听
        HotValueBuffService.instance.removeListener(timeListener)
        super.onPause()
    }

    /**
     * Re-adds the listener that onPause removed, so the countdown updates again after the fragment
     * resumes.
     */
    override fun onResume() {
        super.onResume()
        registerTimeListener()
    }

    /**
     * 注册时间监听
     */
    private fun registerTimeListener() {
        // Called from addHeaderView and onResume. onPause removes this same object, so
        // timeListener must stay a single instance for the removal to match.
        HotValueBuffService.instance.addListener(timeListener)
    }
}
