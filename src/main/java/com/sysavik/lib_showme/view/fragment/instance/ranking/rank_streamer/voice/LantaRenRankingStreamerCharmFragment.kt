/*
 * Shows a streamer charm ranking as three list pages, one per period, switched through a tab
 * strip. onCreateView copies the skip_from and anchorId arguments into fields. initWithBundle then
 * makes the root layout transparent, builds the page list in setupFragments and hands it to a
 * ViewPager2 adapter in setupViewPager. That order matters because the adapter reads the list with
 * a non-null assertion. A listener given through setClickListener reaches the pages only if it is
 * set before setupFragments runs.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.voice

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
import callback5.RankingListClickListener

class LantaRenRankingStreamerCharmFragment : EmptyPresenterBaseFragment() {

    /**
     * Copied from the "skip_from" argument and stays null when it is absent; it is passed to every
     * page as it is.
     */
    private var skipFrom: String? = null
    private var anchorId: String? = null
    /**
     * Null until setupFragments fills it. The page at position i is shown under tab i, so index 0
     * pairs with the ranking_day title.
     */
    private var fragments: ArrayList<Fragment>? = null

    /**
     * Held only so that setupFragments can hand it to each page; a later change does not reach
     * pages that are already built.
     */
    private var clickListener: RankingListClickListener? = null

    override fun getLayoutId(): Int = R.layout.fragment_charming_streamter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        arguments?.let {
            // These keys must match the ones written in newInstance, or both fields stay null.
            skipFrom = it.getString("skip_from")
            anchorId = it.getString("anchorId")
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        view?.findViewById<LinearLayout>(R.id.lly_layout)?.setBackgroundColor(
            ContextCompat.getColor(
                AppContext.context,
                R.color.transparent
            )
        )
        setupFragments()
        setupViewPager()
    }

    private fun setupFragments() {
        fragments = ArrayList()
        // The second argument goes "1", "2", "3" by position, and this order must match the titles
        // array in setupViewPager so that each page sits under its own tab.
        fragments!!.add(
            LantaRenRankingStreamerCharmingListFragment.newInstance(
                skipFrom,
                "1",
                anchorId
            )
        )
        fragments!!.add(
            LantaRenRankingStreamerCharmingListFragment.newInstance(
                skipFrom,
                "2",
                anchorId
            )
        )
        fragments!!.add(
            LantaRenRankingStreamerCharmingListFragment.newInstance(
                skipFrom,
                "3",
                anchorId
            )
        )

        // Runs after all three pages exist, so each of them receives the listener if one is set.
        propagateClickListener()
    }


    private fun setupViewPager() {
        val titles = intArrayOf(R.string.ranking_day, R.string.ranking_week, R.string.ranking_month)
        // Adds one tab view per title, passing the index and the resolved string; only index 2,
        // the last of the three, is flagged as the end tab, so that literal must change if titles
        // are added.
        titles.forEachIndexed { index, item ->
            requireView().findViewById<DslTabLayout>(R.id.tab_layout_ranking).addView(
                TabViewFactory.createTabView(
                    requireContext(),
                    index,
                    getString(item),
                    isEnd = index == 2
                )
            )
        }

        ViewPager2Delegate.install(
            requireView().findViewById(R.id.vp_content),
            tabLayout = requireView().findViewById(R.id.tab_layout_ranking),
            forceSmoothScroll = true
        )
        // Swiping is turned off, so the page changes only through code such as the tab delegate
        // installed above.
        requireView().findViewById<ViewPager2>(R.id.vp_content).isUserInputEnabled = false
        requireView().findViewById<ViewPager2>(R.id.vp_content).adapter =
            object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int {
                    // The non-null assertion holds because initWithBundle calls setupFragments
                    // before setupViewPager; the count is three.
                    return getFragments()!!.count()
                }

                override fun createFragment(position: Int): Fragment {
                    // Returns the instance already built in setupFragments rather than a new one,
                    // so the listener passed to it stays with the shown page.
                    return getFragments()!![position]
                }

            }
    }


    /**
     * 设置点击事件
     */
    fun setClickListener(clickListener: RankingListClickListener?) {
        this.clickListener = clickListener
    }

    protected fun propagateClickListener() {
        val handler = clickListener ?: return
        // Every entry comes from setupFragments as a charming list fragment, which keeps this cast
        // from failing.
        fragments!!.forEach {
            (it as LantaRenRankingStreamerCharmingListFragment).setClickHandler(handler)
        }
    }

    protected fun getFragments(): ArrayList<Fragment>? {
        return fragments
    }

    companion object {
        /**
         * 创建一个 Fragment 实例
         */
        fun newInstance(skipFrom: String?, anchorId: String?): LantaRenRankingStreamerCharmFragment {
            return LantaRenRankingStreamerCharmFragment().apply {
                // The values are stored in the arguments Bundle and read back in onCreateView
                // under the same keys.
                arguments = Bundle().apply {
                    putString("skip_from", skipFrom)
                    putString("anchorId", anchorId)
                }
            }
        }
    }
}
