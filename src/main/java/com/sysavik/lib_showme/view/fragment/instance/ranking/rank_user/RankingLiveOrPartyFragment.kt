/*
 * Shows a two-page ranking screen, LIVE and PARTY, whose pages are child fragments built from the
 * same skip-from, show-type and region values passed in through newInstance. onCreateView reads
 * those values from the arguments and binds the tab row and pager. setupTabsAndPager depends on
 * that binding and does nothing if it is still null.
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
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseFragment
import com.sysavik.lib_common.view.widget.tablayout.ViewPager2Delegate
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.databinding.AvRankingLiveOrPartyFragmentBinding
import com.sysavik.lib_showme.utils.TabViewFactory
import region.RegionManager

class RankingLiveOrPartyFragment : EmptyPresenterBaseFragment() {

    private var skipFrom: String? = null
    private var showType: String? = null
    private var binding: AvRankingLiveOrPartyFragmentBinding? = null
    /**
     * Starts as the manager's current region, but onCreateView overwrites it whenever an arguments
     * bundle exists, so a bundle without a region key leaves it null.
     */
    private var region: String? = RegionManager.getManager().getRegion()

    override fun getLayoutId(): Int = R.layout.av_ranking_live_or_party_fragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val arguments: Bundle? = this.arguments
        arguments?.let {
            skipFrom = it.getString("skip_from")
            showType = it.getString("show_type")
            region = it.getString("region")
        }
        val view = super.onCreateView(inflater, container, savedInstanceState)
        view?.let {
            // The binding wraps the user_container view inside the inflated layout, not the root,
            // and stays null when the base class returns no view.
            binding = AvRankingLiveOrPartyFragmentBinding.bind(view.findViewById(R.id.user_container))
        }

        return view
    }

    companion object {

        /**
         * Stores the three values under the same keys that onCreateView reads back, and null
         * values are stored as given.
         */
        fun newInstance(skipFrom: String?, show_type: String?, region: String?): RankingLiveOrPartyFragment {
            val fragment = RankingLiveOrPartyFragment()
            val args = Bundle()
            args.putString("skip_from", skipFrom)
            args.putString("show_type", show_type)
            args.putString("region", region)
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        setTransparentBackground()
        setupTabsAndPager()
    }

    /**
     * Does nothing when the fragment has no root view or the layout has no lly_layout.
     */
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

    private fun setupTabsAndPager() {
        val b = binding ?: return

        val titles = listOf("LIVE", "PARTY")
        // Adds one tab per title in list order, so a tab's index equals its pager position; the
        // boolean is true only for the last tab, PARTY.
        titles.forEachIndexed { index, title ->
            b.tabLiveOrParty.addView(
                TabViewFactory.createTabView(
                    requireContext(),
                    index,
                    title,
                    index == 1,
                    AppContext.getContext().resources.getDimensionPixelSize(R.dimen.d_166)
                )
            )
        }

        ViewPager2Delegate.attachTab(b.pageLiveOrParty, b.tabLiveOrParty, true)
        // Swiping is turned off, so pages change through the tab row rather than by dragging.
        b.pageLiveOrParty.setUserInputEnabled(false)

        // The adapter is tied to this fragment, so its pages are child fragments, created from the
        // stored fields when the pager asks for them.
        b.pageLiveOrParty.setAdapter(object : FragmentStateAdapter(this) {
            // getItemCount returns 2, so the adapter only requests positions 0 and 1, and the
            // plain Fragment branch is not reached through it.
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> RankingUserFragment.newInstance(
                    skipFrom,
                    showType,
                    region
                )

                1 -> RankingPartyFragment.newInstance(
                    skipFrom,
                    showType,
                    region
                )

                else -> Fragment()
            }

            override fun getItemCount(): Int = titles.size
        })
    }
}
