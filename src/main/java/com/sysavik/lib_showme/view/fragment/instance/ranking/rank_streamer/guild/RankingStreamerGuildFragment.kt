/*
 * Hosts a weekly and a monthly guild-ranking list in a two-tab pager. onCreateView copies the
 * skip_from, anchorId and region arguments into fields. initWithBundle makes the container
 * background transparent, creates one RankingStreamerGuildListFragment per period ("ByWeek",
 * "ByMonth") from anchorId and region, and then builds the tabs and the non-swipeable pager bound
 * to them.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.guild

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseFragment
import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout
import com.sysavik.lib_common.view.widget.tablayout.ViewPager2Delegate
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.utils.TabViewFactory

class RankingStreamerGuildFragment : EmptyPresenterBaseFragment() {

    companion object {

        fun newInstance(skipFrom: String?, anchorId: String?, region: String?): RankingStreamerGuildFragment {
            val fragment = RankingStreamerGuildFragment()
            val bundle = Bundle()
            bundle.putString("skip_from", skipFrom)
            bundle.putString("anchorId", anchorId)
            bundle.putString("region", region)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var skipFrom: String? = null
    private var anchorId: String? = null
    private var region: String? = null
    /**
     * Readable by subclasses but replaced only inside this class. It is null until setupFragments
     * runs.
     */
    protected var fragments: ArrayList<Fragment>? = null
        private set

    /**
     * Week is index 0 and month is index 1, matching the title order in setupViews.
     */
    private fun setupFragments() {
        fragments = ArrayList()
        fragments!!.add(createWeekFragment())
        fragments!!.add(createMonthFragment())
    }

    private fun setupViews() {
        val titleResIds = intArrayOf(
            R.string.ranking_week,
            R.string.ranking_month
        )
        // index == 1 marks the final tab, which is true only while there are exactly two titles.
        for ((index, resId) in titleResIds.withIndex()) {
            requireView().findViewById<DslTabLayout>(R.id.tab_layout_ranking).addView(
                TabViewFactory.createTabView(
                    requireContext(),
                    index, getString(resId),
                    index == 1
                )
            )

        }
        requireView().findViewById<ViewPager2>(R.id.vp_content).apply {
            isUserInputEnabled = false
            // fragments!! assumes setupFragments has already run, which initWithBundle ensures by
            // calling it first.
            adapter = object : FragmentStateAdapter(this@RankingStreamerGuildFragment) {
                override fun createFragment(position: Int): Fragment = fragments!![position]
                override fun getItemCount(): Int = fragments!!.size
            }
        }
        ViewPager2Delegate.bind(
            requireView().findViewById(R.id.vp_content),
            requireView().findViewById(R.id.tab_layout_ranking),
            true
        )
    }

    protected fun createMonthFragment(): Fragment{
        return RankingStreamerGuildListFragment.newInstance("ByMonth", anchorId, region)
    }

    override fun getLayoutId(): Int= R.layout.fragment_guild_streamer

    protected fun createWeekFragment(): Fragment{
        return RankingStreamerGuildListFragment.newInstance("ByWeek", anchorId, region)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Each argument is copied as-is, so a missing key leaves the field null.
        arguments?.apply {
            skipFrom = getString("skip_from")
            anchorId = getString("anchorId")
            region = getString("region")
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        // Both calls are null-safe, so a layout without lly_layout just keeps its own background.
        view?.apply{
            findViewById<LinearLayout?>(R.id.lly_layout)?.setBackgroundColor(
                ContextCompat.getColor(
                    AppContext.instance.context,
                    R.color.transparent
                )
            )
        }
        setupFragments()
        setupViews()
    }
}
