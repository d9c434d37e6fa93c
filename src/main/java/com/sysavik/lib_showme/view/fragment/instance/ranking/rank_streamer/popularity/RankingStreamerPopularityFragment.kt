/*
 * Shows streamer popularity rankings as three pages (day, week and month) in a ViewPager2 under a
 * tab row. onCreateView copies the arguments into fields. initWithBundle then builds the three
 * RankingStreamerPopularityListFragment pages from showType, a period key and anchorId, hands them
 * the click listener, and adds the tabs and the adapter. The adapter returns these prebuilt
 * instances by index rather than making new ones, so the list order must match the tab title
 * order.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.popularity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseFragment
import com.sysavik.lib_common.view.widget.tablayout.ViewPager2Delegate
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.utils.TabViewFactory
import kotlinx.android.synthetic.main.fragment_popularity_streamter.*
import callback5.RankingListClickListener

class RankingStreamerPopularityFragment : EmptyPresenterBaseFragment() {
    private var anchorId: String? = null
    private var skipFrom: String? = null
    private var showType: String? = null
    /**
     * Null until initFragments runs, and replaced with a new list each time initWithBundle calls
     * it.
     */
    private var fragments: ArrayList<Fragment>? = null
    private var rankingListener: RankingListClickListener? = null

    companion object {
        fun newInstance(skipFrom: String?, showType: String?, anchorId: String?): RankingStreamerPopularityFragment {
            val fragment = RankingStreamerPopularityFragment()
            val bundle = Bundle()
            bundle.putString("skip_from", skipFrom)
            bundle.putString("show_type", showType)
            bundle.putString("anchorId", anchorId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_popularity_streamter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fields are filled before super.onCreateView, so they already hold the argument
        // values when the base class carries on; if arguments is null, they stay null.
        arguments?.let {
            skipFrom = it.getString("skip_from")
            showType = it.getString("show_type")
            anchorId = it.getString("anchorId")
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        view?.findViewById<LinearLayout>(R.id.lly_layout)?.setBackgroundColor(
            ContextCompat.getColor(AppContext.context, R.color.transparent)
        )
        // initFragments must run first, because initTabsAndPager sets an adapter that reads
        // fragments with !!.
        initFragments()
        initTabsAndPager()
        
    }

    private fun initFragments() {
        fragments = ArrayList()
        fragments!!.add(createDayFragment())
        fragments!!.add(createWeekFragment())
        fragments!!.add(createMonthFragment())
        applyRankingListener()
    }

    private fun initTabsAndPager() {
        // Tab标题定义
        val tabTitles = intArrayOf(
            R.string.ranking_day,      // 日榜
            R.string.ranking_week,     // 周榜
            R.string.ranking_month     // 月榜
        )

        // 创建Tab视图（使用统一的TabViewFactory）
        tabTitles.forEachIndexed { index, titleRes ->
            val isLast = (index == 2)  // 月榜是最后一个
            tab_layout_ranking.addView(
                TabViewFactory.createTabView(requireContext(), index, getString(titleRes), isLast)
            )
        }

        // 设置ViewPager2
        vp_content.isUserInputEnabled = false
        vp_content.adapter = object : FragmentStateAdapter(this) {
            // The item count follows the list size, 3 after initFragments, which matches the three
            // tab titles.
            override fun getItemCount() = fragments!!.size
            // Returns the same instance built in initFragments for that position; for example,
            // position 1 gives the ByWeek page.
            override fun createFragment(position: Int) = fragments!![position]
        }

        // 设置DslTabLayout与ViewPager2联动
        ViewPager2Delegate.attach(vp_content, tab_layout_ranking, true)
    }
    
    protected fun createDayFragment(): Fragment {
        return RankingStreamerPopularityListFragment.newInstance(showType, "ByDay", anchorId)
    } // 创建周榜Fragment

    protected fun createWeekFragment(): Fragment {
        return RankingStreamerPopularityListFragment.newInstance(showType, "ByWeek", anchorId)
    } // 创建月榜Fragment

    protected fun createMonthFragment(): Fragment {
        return RankingStreamerPopularityListFragment.newInstance(showType, "ByMonth", anchorId)
    }

    /**
     * Returns the live list, not a copy, so changes made by callers reach the adapter.
     */
    protected fun getFragments(): ArrayList<Fragment>? {
        return fragments
    }

    protected fun applyRankingListener() {
        // With no listener set, nothing changes, so the pages keep whatever handler they had. Here
        // this runs only from initFragments, so a listener set later reaches the existing pages
        // only if this is called again.
        if (rankingListener == null) return
        fragments?.forEach { fragment ->
            if (fragment is RankingStreamerPopularityListFragment) {
                fragment.setClickHandler(rankingListener)
            }
        }
    }

    /**
     * Only stores the listener; to reach the list pages it must be set before initWithBundle or be
     * followed by applyRankingListener.
     */
    fun setRankingListClickListener(rankingListener: RankingListClickListener?) {
        this@RankingStreamerPopularityFragment.rankingListener = rankingListener
    }
}
