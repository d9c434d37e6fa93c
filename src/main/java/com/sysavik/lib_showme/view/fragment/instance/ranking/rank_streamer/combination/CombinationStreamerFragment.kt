/*
 * Shows six streamer ranking lists (hot list, popularity, charm, PK, week star, guild) as pages of
 * a ViewPager2 inside a dialog, with a tab strip bound to the pager. onCreateView reads the anchor
 * id, ranking type and list id from the arguments before the base class inflates the layout.
 * initData2 then builds the page fragments, the tabs and the pager, and wires the hot-list detail
 * button, in that order. Page selection drives the header background, the detail button's
 * visibility and the trace reports. The title array, the background array and the fragment list
 * are all indexed by page position, so they must keep the same order.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.combination

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.fastjson.JSON
import com.sysavik.lib_common.service.traceservice.TraceManager
import com.sysavik.lib_common.service.traceservice.TraceRouteService
import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.util.ResourceUtils2
import com.sysavik.lib_common.util.getStringForLocale
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.view.dialog.EmptyPresenterCommonDialogFragment
import com.sysavik.lib_common.view.widget.tablayout.ViewPager2Delegate
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.utils.TabViewFactory
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.charm.RankingStreamerCharmFragment
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.guild.RankingStreamerGuildFragment
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.hotlist.RankingStreamingHotListFragment
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.hotlist.dialog.LiveRoomDialogAnchorHotListDescription
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.pk.RankingStreamerPKContainerFragment
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.popularity.RankingStreamerPopularityFragment
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.weekstar.RankingStreamerWeekStarFragment

import kotlinx.android.synthetic.main.fragment_combination_streamer.*

import app.aspect.LoginChecker

import java.util.Locale

import router.RouterHolder

import callback5.RankingListClickListener

/**
 * Arguments must be supplied through newInstance so the three keys are present when onCreateView
 * runs.
 */
class CombinationStreamerFragment : EmptyPresenterCommonDialogFragment() {
    private var anchorId: String? = null
    private var rankingListClickListener: RankingListClickListener? = null
    private var hotListDescriptionDialog: LiveRoomDialogAnchorHotListDescription? = null
    /**
     * Filled by createFragments and read with !! by the pager adapter, so it must be built before
     * the adapter asks for items.
     */
    private var fragments: ArrayList<Fragment>? = null

    /**
     * Starts as an empty string, so with no type argument no branch of the tab-selection when
     * matches and the first tab is shown.
     */
    private var rankType: String? = ""

    /**
     * Must be called before initData2 runs, because the listener is only handed to the page
     * fragments when they are created.
     */
    fun setRankingListClickListener(rankingListClickListener: RankingListClickListener) {
        this.rankingListClickListener = rankingListClickListener
    }

    /**
     * Index i is the tab title for page i; the last entry also marks the last tab when the tab
     * views are built.
     */
    private val titleResIds = intArrayOf(
        R.string.anchor_hot_list_popularity_list,
        R.string.ranking_hot,
        R.string.fans_club_charm_ranking_title,
        R.string.ranking_pk,
        R.string.week_star_title,
        R.string.tv_ranking_guild_title,
    )
    /**
     * Index i is the header background loaded when page i is selected; it must have at least as
     * many entries as there are pages.
     */
    private val backgroundResIds = intArrayOf(
        R.drawable.bg_live_ranking_hot_list_top,
        R.drawable.bg_live_ranking_popular_head_top,
        R.drawable.bg_live_ranking_charming_head_top,
        R.drawable.bg_live_ranking_pk_head_top_new,
        R.drawable.bg_live_ranking_week_star_head_top,
        R.drawable.bg_live_ranking_guild_head_top,
    )

    override fun getLayoutId(): Int = R.layout.fragment_combination_streamer

    /**
     * Defaults to 0, so it is only overwritten when a non-zero id was passed; it is forwarded to
     * the week-star page.
     */
    private var listId: Int = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Missing string keys leave the fields at their defaults (null anchor id, empty type)
        // instead of replacing them with null.
        arguments?.let {
            if (it.getString(KEY_ANCHOR_ID) != null) {
                anchorId = it.getString(KEY_ANCHOR_ID)
            }
            if (it.getString(KEY_TYPE) != null) {
                rankType = it.getString(KEY_TYPE)
            }
            if (it.getInt(KEY_LIST_ID, 0) != 0) {
                listId = it.getInt(KEY_LIST_ID, 0)
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * 上报热榜挂件点击
     */
    private fun reportHotListInterviewClick() {
        val fields = hashMapOf<String, String>()
        // For guests the field map stays empty, so the pendant click is reported with an empty
        // JSON object.
        if (LoginChecker.isLoggedIn()) {
            val userId = UserProfileCache.getInstance().uid
            fields["accessor_id"] = userId
            val nickName = UserProfileCache.getInstance().nickName
            fields["accessor_nickname"] = nickName
        }
        // The trace service is resolved by route path and cast, so the cast fails if that route is
        // bound to another type.
        val service =
            RouterHolder.getInstance().build("/trace/gameunion")
                .navigation() as TraceRouteService
        service.tracePendantClick(
            "HotListInterview",
            JSON.toJSONString(fields)
        )
    }

    /**
     * 创建各榜单子页面对象
     */
    private fun createFragments() {
        // A new list is created on each call, so earlier page instances are dropped rather than
        // reused.
        fragments = arrayListOf()

        val hotListFragment = RankingStreamingHotListFragment.newInstance(anchorId)
        val popularityFragment = RankingStreamerPopularityFragment.newInstance(
            "live_combination", "ranking_hot", anchorId
        )
        val charmFragment = RankingStreamerCharmFragment.newInstance("live_combination", anchorId)
        // The PK page needs a non-null id, so a missing anchor id is sent as an empty string.
        val pkFragment =
            RankingStreamerPKContainerFragment.newInstance("live_combination", anchorId ?: "")
        val weekStarFragment = RankingStreamerWeekStarFragment.newInstance(anchorId, listId)
        val guildFragment = RankingStreamerGuildFragment.newInstance("live_combination", anchorId, null)

        // The add order sets the page order and must match titleResIds and backgroundResIds, e.g.
        // page 0 is the hot list with the first title and background.
        fragments?.apply {
            add(hotListFragment)
            add(popularityFragment)
            add(charmFragment)
            add(pkFragment)
            add(weekStarFragment)
            add(guildFragment)

            // 设置点击监听
            rankingListClickListener?.let { listener ->
                popularityFragment.setRankingListClickListener(listener)
                charmFragment.setRankingListClickListener(listener)
                pkFragment.setRankingListClickListener(listener)
                weekStarFragment.setRankingListClickListener(listener)
                hotListFragment.setRankingListClickListener(listener)
            }
        }

    }

    /**
     * 设置热榜查看详情按钮
     */
    private fun setupHotListDetailButton() {
        iv_hot_list_detail.clickWithTrigger {
            // The dialog is created lazily on the first click and reused afterwards.
            if (hotListDescriptionDialog == null) {
                hotListDescriptionDialog = LiveRoomDialogAnchorHotListDescription.newInstance()
            }
            // The cast requires the fragment's context to be a FragmentActivity.
            hotListDescriptionDialog?.showInActivity(context as FragmentActivity, true)
        }
    }

    /**
     * 配置 TabLayout 和 ViewPager2
     */
    private fun setupTabsAndPager() {
        // 创建 Tab 视图
        titleResIds.forEachIndexed { index, titleResId ->
            tab_layout_level.addView(
                TabViewFactory.createTabView(
                    requireContext(),
                    index,
                    getString(titleResId),
                    index == titleResIds.size - 1,
                    0,
                    0,
                    Typeface.DEFAULT_BOLD,
                    AppContext.instance.resources.getDimensionPixelSize(R.dimen.d_16),
                    AppContext.instance.resources.getDimensionPixelSize(R.dimen.d_24),
                    0
                )
            )
        }

        // 配置 ViewPager2
        vp_ranking.apply {
            // Swiping is disabled, so pages change only through tab clicks or setCurrentItem.
            isUserInputEnabled = false
            // The adapter returns the already built instances from fragments instead of creating
            // new ones per position.
            adapter = object : FragmentStateAdapter(this@CombinationStreamerFragment) {
                override fun getItemCount(): Int = fragments!!.size
                override fun createFragment(position: Int): Fragment = fragments!![position]
            }

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Each selection updates the header first, then sends the tab-click trace for
                    // the same position.
                    onRankingPageSelected(position)
                    trackRankingTabClick(position)
                }
            })
        }

        // 绑定 TabLayout 与 ViewPager2
        ViewPager2Delegate.bind(
            vp_ranking,
            tab_layout_level,
            true
        )

        // Stays 0 (hot list) unless rankType matches one of the branches below, which finds the
        // index of the matching page class.
        var currentItem = 0

        rankType?.let {
            when (it) {
                "charm" -> fragments?.run {
                    forEachIndexed { index, fragment ->
                        if (fragment is RankingStreamerCharmFragment) {
                            currentItem = index
                        }
                    }
                }

                "guideRank" -> fragments?.run {
                    forEachIndexed { index, fragment ->
                        if (fragment is RankingStreamerGuildFragment) {
                            currentItem = index
                        }
                    }
                }

                "weekStar" -> fragments?.run {
                    forEachIndexed { index, fragment ->
                        if (fragment is RankingStreamerWeekStarFragment) {
                            currentItem = index
                        }
                    }
                }

                "pk" -> fragments?.run {
                    forEachIndexed { index, fragment ->
                        if (fragment is RankingStreamerPKContainerFragment) {
                            currentItem = index
                        }
                    }
                }

                "popularit" -> fragments?.run {
                    forEachIndexed { index, fragment ->
                        if (fragment is RankingStreamerPopularityFragment) {
                            currentItem = index
                        }
                    }
                }

                "hotRank" -> fragments?.run {
                    forEachIndexed { index, fragment ->
                        if (fragment is RankingStreamingHotListFragment) {
                            currentItem = index
                        }
                    }
                }
            }
        }

        // This runs after the adapter and callback are set, so the selection callback handles the
        // chosen initial page as well.
        vp_ranking.setCurrentItem(currentItem)
    }

    /**
     * 更新背景图高度
     */
    private fun updateBackgroundHeight(height: Int) {
        // The height comes from a dimension resource looked up by name, e.g. 112 builds the name
        // d_112, and its size is read in pixels.
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            resources.getDimension(
                ResourceUtils2.getDimenId(
                    context,
                    "d_$height"
                )
            ).toInt()
        )
        iv_ranking_bg.layoutParams = params
    }

    /**
     * ranking页面切换
     */
    private fun onRankingPageSelected(position: Int) {
        // Page 0 is the hot list: it gets the shorter header, the detail button is shown, and a
        // hot-list pendant click is reported each time it is selected.
        if (position == 0) {
            updateBackgroundHeight(70)
            iv_hot_list_detail.visibility = View.VISIBLE
            reportHotListInterviewClick()
        } else {
            updateBackgroundHeight(112)
            iv_hot_list_detail.visibility = View.GONE
        }
        // backgroundResIds is indexed by the same position as the pages, so a page without a
        // matching entry would fail here.
        ImageLoadUtils.loadRes(
            backgroundResIds[position],
            iv_ranking_bg
        )

    }

    /**
     * Order matters: setupTabsAndPager reads fragments, which createFragments must fill first.
     */
    override fun initData2(savedInstanceState: Bundle?) {
        iv_ranking_bg.setModeRound(1)
        createFragments()
        setupTabsAndPager()
        setupHotListDetailButton()
    }

    /**
     * Returns 67.5% of the screen height, e.g. a 2000 px screen gives a 1350 px dialog.
     */
    override fun getHeight(): Int {
        //返回dialog的高度
        return (ScreenUtils.getScreenHeight() * 0.675f).toInt()
    }

    override fun shouldShowLoading(): Boolean = true

    /**
     * 页签点击埋点上报
     */
    private fun trackRankingTabClick(tabIndex: Int) {
        // Positions past the title array are ignored, so no title lookup runs for an out-of-range
        // position.
        if (tabIndex >= titleResIds.size) return // 防止越界

        val fields = hashMapOf<TraceEventField, String>()
        // Unlike the pendant report, the accessor id is sent whether or not the user is logged in.
        fields[TraceEventField.accessorId] = UserProfileCache.getInstance().uid

        // The title is read for Locale.CHINA, so the reported source label stays the same whatever
        // the device language.
        val sourceFrom = titleResIds[tabIndex].getStringForLocale(Locale.CHINA)
        fields[TraceEventField.source_from] = sourceFrom

        TraceManager.getInstance().trace(TraceEvent.LiveRankClick, fields)
    }

    companion object {
        /**
         * The ranking type picks the initial tab, and listID is passed on to the week-star page.
         */
        fun newInstance(anchorId: String?, rankType: String, listID: Int) =
            CombinationStreamerFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_ANCHOR_ID, anchorId)
                    putString(KEY_TYPE, rankType)
                    putInt(KEY_LIST_ID, listID)
                }
            }

        /**
         * These keys are shared by newInstance and onCreateView, so a rename has to change both
         * uses together.
         */
        private const val KEY_ANCHOR_ID = "anchorId"
        private const val KEY_TYPE = "type"
        private const val KEY_LIST_ID = "listId"
    }
}
