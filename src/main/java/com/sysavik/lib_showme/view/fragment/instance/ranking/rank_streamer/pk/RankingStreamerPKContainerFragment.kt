/*
 * Hosts the PK streamer ranking in a ViewPager2 with two tabs, a day list and a week list.
 * setupViews adds one tab view per title pair and links the tab layout to the pager. The adapter
 * then builds a RankingStreamerPkListFragment for each tab from the skip_from and anchorId
 * arguments plus that tab's period key. The click listener lives in one field and is handed to
 * each list page, so it must be set before the view is initialized.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.pk

import android.os.Bundle
import android.util.Pair
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseFragment
import com.sysavik.lib_common.view.widget.tablayout.ViewPager2Delegate
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.utils.TabViewFactory
import kotlinx.android.synthetic.main.fragment_ranking_streamer_pk_container.*
import callback5.RankingListClickListener
import app.ranking.RankingTabBean

/**
 * PK 主播榜容器 Fragment
 * 包含日榜、周榜 2 个 Tab
 */
class RankingStreamerPKContainerFragment : EmptyPresenterBaseFragment() {
    private var rankingListener: RankingListClickListener? = null

    companion object {
        /**
         * Stores the values under skip_from and anchorId, the same keys setupViews reads back, so
         * the keys here and there must change together.
         */
        fun newInstance(skipFrom: String, anchorId: String): RankingStreamerPKContainerFragment {
            val bundle = Bundle()
            bundle.putString("skip_from", skipFrom)
            bundle.putString("anchorId", anchorId)
            return RankingStreamerPKContainerFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ranking_streamer_pk_container
    }

    fun setRankingListClickListener(rankingListener: RankingListClickListener) {
        this@RankingStreamerPKContainerFragment.rankingListener = rankingListener
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        // Sets the root layout's background to transparent; it is looked up by id, so a missing
        // view or missing lly_layout is simply skipped.
        view?.findViewById<LinearLayout>(R.id.lly_layout)?.setBackgroundColor(
            ContextCompat.getColor(AppContext.context, R.color.transparent)
        )
        setupViews()
    }

    private fun setupViews() {
        // Without arguments setupViews returns early, leaving the pager with no tabs and no
        // adapter.
        val args = arguments ?: return

        // The first item of each pair is the tab title and the second is the period key sent to
        // the list page, so index 0 gives the day tab keyed ByDay.
        val tabTitles = arrayListOf(
            Pair("日榜", "ByDay"),
            Pair("周榜", "ByWeek")
        )

        tabTitles.forEachIndexed { index, item ->
            RankingTabBean(item.first, index == 0)

            // With two pairs, isLast is true only for index 1, the week tab.
            val isLast = (index == tabTitles.size - 1)
            tab_layout_ranking.addView(
                TabViewFactory.createTabView(
                    requireContext(),
                    index,
                    item.first,
                    isLast
                )
            )
        }

        ViewPager2Delegate.attach(vp_content, tab_layout_ranking, true)

        // Swiping is turned off, so users can't move between pages by dragging.
        vp_content.isUserInputEnabled = false
        vp_content.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabTitles.size
            // Each call builds a new page for the tab at the same index and gives it the listener,
            // so the page that is shown always has it.
            override fun createFragment(position: Int): Fragment =
                RankingStreamerPkListFragment.newInstance(
                    args.getString("skip_from"),
                    args.getString("anchorId"),
                    tabTitles[position].second
                ).also { it.setClickHandler(rankingListener) }
        }

        // Pages restored from saved state are not built by createFragment, so they get the
        // listener here; calling setRankingListClickListener after the view is set up never
        // reaches pages that already exist.
        childFragmentManager.fragments.filterIsInstance<RankingStreamerPkListFragment>().forEach { fragment ->
            fragment.setClickHandler(rankingListener)
        }
    }
}
