/*
 * Hosts a four-tab fan contribution ranking, one RankingFansContributionListFragment per period
 * (day, 7 days, 30 days, total), each built from the skip_from and anchorId arguments.
 * onCreateView reads the arguments. initWithBundle then sets the background, builds the child list
 * and links the tabs to a ViewPager2 whose adapter returns those prebuilt children.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_fans.contribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseFragment
import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout
import com.sysavik.lib_common.view.widget.tablayout.ViewPager2Delegate
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.utils.TabViewFactory
import callback5.RankingListClickListener

class RankingFansContributionFragment : EmptyPresenterBaseFragment() {
    private var rankingListClickListener: RankingListClickListener? = null
    /**
     * Child pages in tab order; it stays null until initFragments runs, and both the adapter and
     * bindClickListeners dereference it with !!.
     */
    private var fragments: ArrayList<Fragment>? = null
    private var skipFrom: String? = null
    private var anchorId: String? = null

    /**
     * The order here must match titleResIds in initTabs, because page i is shown for tab i.
     * skipFrom and anchorId must already be read, since each child copies them when it is created.
     */
    private fun initFragments() {
        fragments = ArrayList()
        fragments?.add(createDayFragment())
        fragments?.add(create7DaysFragment())
        fragments?.add(create30DaysFragment())
        fragments?.add(createTotalFragment())
        bindClickListeners()
    }

    private fun initTabs() {
        val titleResIds = intArrayOf(R.string.ranking_day, R.string.ranking_7, R.string.ranking_30, R.string.ranking_total)
        var index = 0
        // index and i advance together, so tabs 0..3 get indices 0..3; only the last tab (i == 3)
        // gets the last-position flag.
        titleResIds.forEachIndexed { i, resId ->
            requireView().findViewById<DslTabLayout>(R.id.tab_layout_ranking).addView(TabViewFactory.createTabView(requireContext(), index++, getString(resId), i == titleResIds.size - 1, backgroundRes = R.drawable.bg_ranking_tab_unchecked_purple))
        }
        val vp_content = R.id.vp_content
        ViewPager2Delegate.install(requireView().findViewById(vp_content), requireView().findViewById<DslTabLayout>(R.id.tab_layout_ranking), true)
        // Swiping is off, so pages change only through the tab layout linked by
        // ViewPager2Delegate.
        requireView().findViewById<ViewPager2>(vp_content).isUserInputEnabled = false
        requireView().findViewById<ViewPager2>(vp_content).adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // Returns the prebuilt instance rather than a new one, so the listener set in
                // initFragments stays on the page.
                return fragments!![position]
            }

            // The count comes from the four titles, not from the list, so both must stay the same
            // length or createFragment indexes past the end.
            override fun getItemCount() = titleResIds.size
        }
    }

    private fun updateBackground() {
        val layout = view?.findViewById<LinearLayout>(R.id.lly_layout) ?: return
        // Only these two callers get the dark background; any other value, including null, gives
        // transparent.
        if (skipFrom == "home_page_activity" || skipFrom == "mine_fragment") {
            layout.setBackgroundColor(resources.getColor(R.color.c0E0F1A))
        } else {
            layout.setBackgroundColor(resources.getColor(R.color.transparent))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ranking
    }

    /**
     * initTabs calls requireView, so this must run once the view exists. initTabs also reads the
     * list that initFragments fills, which fixes their order.
     */
    override fun initWithBundle(savedInstanceState: Bundle?) {
        updateBackground()
        initViews()
        initFragments()
        initTabs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Missing keys leave the fields null.
        arguments?.let {
            skipFrom = it.getString("skip_from")
            anchorId = it.getString("anchorId")
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    protected fun initViews(){
        // No extra view setup needed.
    }

    protected fun bindClickListeners() {
        // A listener set after initFragments never reaches the children.
        rankingListClickListener ?: return
        fragments!!.forEach {
            // Every entry is expected to be a RankingFansContributionListFragment; any other type
            // would throw ClassCastException.
            val rankingFansContributionListFragment = it as RankingFansContributionListFragment
            rankingFansContributionListFragment.setCallback(rankingListClickListener)
        }
    }

    fun setRankingListClickListener(rankingListClickListener: RankingListClickListener?) {
        this.rankingListClickListener = rankingListClickListener
    }

    protected fun createDayFragment(): Fragment {
        return RankingFansContributionListFragment.newInstance("ByDay", skipFrom, anchorId)
    }

    protected fun createTotalFragment(): Fragment {
        return RankingFansContributionListFragment.newInstance("ByTotal", skipFrom, anchorId)
    }

    protected fun create7DaysFragment(): Fragment {
        return RankingFansContributionListFragment.newInstance("ByTop7Days", skipFrom, anchorId)
    }

    protected fun create30DaysFragment(): Fragment {
        return RankingFansContributionListFragment.newInstance("ByTop30Days", skipFrom, anchorId)
    }

    /**
     * Returns the live list rather than a copy; it is null before initFragments.
     */
    protected fun getFragments(): ArrayList<Fragment>? {
        return fragments
    }

    companion object {
        @JvmStatic
        fun newInstance(skipFrom: String?, anchorId: String?): RankingFansContributionFragment = create(skipFrom, anchorId)

        /**
         * These keys must match the ones onCreateView reads.
         */
        fun create(skipFrom: String?, anchorId: String?): RankingFansContributionFragment {
            val fragment = RankingFansContributionFragment()
            val bundle = Bundle()
            bundle.putString("skip_from", skipFrom)
            bundle.putString("anchorId", anchorId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
