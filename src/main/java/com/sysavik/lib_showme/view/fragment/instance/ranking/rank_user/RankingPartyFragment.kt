/*
 * Shows party rankings split into day, week and month pages, each a list fragment created with a
 * fixed period key plus the show type and region from the arguments. onCreateView reads the
 * arguments and binds the views. initWithBundle then adjusts spacing, builds the three page
 * fragments, and wires them to a tab row and a pager that cannot be swiped. The page list must
 * exist before the adapter asks for a page, and the setup order makes sure it does.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.setHeight
import com.sysavik.lib_common.util.setMarginTop
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseFragment
import com.sysavik.lib_common.view.widget.tablayout.ViewPager2Delegate
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.databinding.FragmentPopularityStreamterBinding
import com.sysavik.lib_showme.utils.TabViewFactory
import callback5.RankingListClickListener
import region.RegionManager

class RankingPartyFragment : EmptyPresenterBaseFragment() {


    private var skipFrom: String? = null
    private var showType: String? = null
    /**
     * Holds the page fragments in day, week, month order. The adapter hands out these same
     * instances by position, and the list is null until initFragments runs.
     */
    protected var fragments: ArrayList<Fragment>? = null
    /**
     * When non-null, applyCallback passes it to every page fragment as its click handler.
     */
    private var callback: RankingListClickListener? = null
    private var binding: FragmentPopularityStreamterBinding? = null
    /**
     * Replaced in onCreateView whenever arguments exist, and set to null if the region key is
     * absent.
     */
    private var region: String? = RegionManager.getManager().getRegion()

    override fun getLayoutId(): Int = R.layout.fragment_popularity_streamter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val arguments: Bundle? = getArguments()
        arguments?.let {
            skipFrom = it.getString("skip_from")
            showType = it.getString("show_type")
            region = it.getString("region")
        }
        val view = super.onCreateView(inflater, container, savedInstanceState)
        view?.let {
            // Binds to the user_container view inside the inflated layout. The binding stays null
            // if no view was returned, and later setup then skips the work that needs it.
            binding = FragmentPopularityStreamterBinding.bind(view.findViewById(R.id.user_container))
        }

        return view
    }

    companion object {

        fun newInstance(skipFrom: String?, show_type: String?, region: String?): RankingPartyFragment {
            val fragment = RankingPartyFragment()
            val args = Bundle()
            args.putString("skip_from", skipFrom)
            args.putString("show_type", show_type)
            args.putString("region", region)
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        // Pages get a top margin of the d_10 dimension only when the skip-from value is
        // "home_fragment". Any other value, including null, resets the margin to 0.
        if (skipFrom == "home_fragment") binding?.vpContent?.setMarginTop(
            AppContext.getContext().resources.getDimensionPixelSize(R.dimen.d_10)
        ) else binding?.vpContent?.setMarginTop(0)

        setTransparentBackground()
        // Fragments are built before the tabs, so the list is ready when the adapter first asks
        // for a page.
        initFragments()
        setupRankingTabs()

        binding?.tabLayoutRanking?.setHeight(
            AppContext.getContext().resources.getDimensionPixelSize(R.dimen.d_26)
        )
    }

    private fun setTransparentBackground() {
        view?.findViewById<LinearLayout>(R.id.lly_layout)?.apply {
            setBackgroundColor(
                ContextCompat.getColor(
                    AppContext.getContext(),
                    R.color.transparent
                )
            )
        }
    }

    private fun initFragments() {
        fragments = ArrayList<Fragment>()
        fragments!!.add(createDayFragment())
        fragments!!.add(createWeekFragment())
        fragments!!.add(createMonthFragment())
        applyCallback()
    }

    private fun setupRankingTabs() {
        val b = binding ?: return

        // The title order must match the order of the fragments list, because tab index, pager
        // position and list index are the same number.
        val titles = listOf(R.string.ranking_day, R.string.ranking_week, R.string.ranking_month)

        // Adds one tab per title; the boolean is true only for the month tab at index 2.
        titles.forEachIndexed { index, titleRes ->
            b.tabLayoutRanking?.addView(
                TabViewFactory.createTabView(
                    requireContext(),
                    index,
                    getString(titleRes),
                    index == 2
                )
            )
        }

        ViewPager2Delegate.attachTab(b.vpContent, b.tabLayoutRanking, true)
        // Swiping is off, so pages change through the tabs rather than by dragging.
        b.vpContent.setUserInputEnabled(false)

        b.vpContent.setAdapter(object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // Returns the prebuilt instance rather than a new one. Positions 0 to 2 map to
                // day, week and month, and a null list here would throw.
                return fragments!!.get(position)
            }

            override fun getItemCount(): Int {
                return titles.size
            }
        })
    }


    protected fun createDayFragment(): Fragment {
        // The period key is the only value that differs among the three create methods; week and
        // month pass ByWeek and ByMonth.
        return RankingPartyListWithHeadFragment.newInstance("ByDay", showType, region)
    }

    protected fun createWeekFragment(): Fragment {
        return RankingPartyListWithHeadFragment.newInstance("ByWeek", showType, region)
    }

    protected fun createMonthFragment(): Fragment {
        return RankingPartyListWithHeadFragment.newInstance("ByMonth", showType, region)
    }

    protected fun applyCallback() {
        if (callback == null) return

        // The cast holds because all three create methods return RankingPartyListWithHeadFragment
        // instances, and a list holding any other type would throw here.
        for (f in fragments!!) {
            (f as RankingPartyListWithHeadFragment).setClickHandler(callback)
        }
    }
}
