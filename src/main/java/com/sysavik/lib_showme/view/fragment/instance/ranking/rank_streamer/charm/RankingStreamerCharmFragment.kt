/*
 * Hosts a two-tab streamer charm ranking, last month and this month, each tab a
 * RankingStreamerCharmingListFragment built from the skip_from and anchorId arguments.
 * onCreateView reads the arguments. initWithBundle then clears the background, builds the children
 * and links the tabs to a ViewPager2 whose adapter returns those prebuilt pages. A click listener
 * reaches the children only if it is set before initFragments runs.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.charm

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

class RankingStreamerCharmFragment : EmptyPresenterBaseFragment() {
    private var rankingListClickListener: RankingListClickListener? = null
    private var fragments: ArrayList<Fragment>? = null
    private var skipFrom: String? = null
    private var anchorId: String? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_charming_streamter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // These must be read before initFragments, since each child copies skipFrom and anchorId;
        // absent keys give null.
        arguments?.let {
            skipFrom = it.getString("skip_from")
            anchorId = it.getString("anchorId")
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        // The background is transparent whatever skipFrom holds; nothing happens if the view or
        // lly_layout is missing.
        view?.findViewById<LinearLayout>(R.id.lly_layout)?.setBackgroundColor(
            ContextCompat.getColor(
                AppContext.getContext(),
                R.color.transparent
            )
        )
        initFragments()
        initTabs()
    }

    protected fun bindClickListeners() {
        // A listener set after initFragments is never passed to the children.
        rankingListClickListener ?: return
        fragments!!.forEach {
            // Every entry is expected to be a RankingStreamerCharmingListFragment; any other type
            // would throw ClassCastException.
            val rankingStreamerCharmingListFragment =
                it as RankingStreamerCharmingListFragment
            rankingStreamerCharmingListFragment.setClickHandler(rankingListClickListener)
        }
    }

    fun setRankingListClickListener(rankingListClickListener: RankingListClickListener?) {
        this.rankingListClickListener = rankingListClickListener
    }

    private fun initFragments() {
        fragments = ArrayList()
        // Here the period is the second argument. The list order matches the titles in initTabs,
        // with last month first.
        fragments?.add(RankingStreamerCharmingListFragment.newInstance(skipFrom, "LastMonth", anchorId))
        fragments?.add(RankingStreamerCharmingListFragment.newInstance(skipFrom, "CurrentMonth", anchorId))
        bindClickListeners()
    }

    private fun initTabs() {
        val titleResIds =
            intArrayOf(R.string.fans_club_last_month, R.string.fans_club_this_month)
        var index = 0
        // i == 1 flags the last tab only while there are exactly two titles. Each tab also gets
        // the d_166 dimension in pixels.
        titleResIds.forEachIndexed { i, resId ->
            requireView().findViewById<DslTabLayout>(R.id.tab_layout_ranking)
                .addView(
                    TabViewFactory.createTabView(
                        requireContext(),
                        index++,
                        getString(resId),
                        i == 1,
                        AppContext.getContext().resources.getDimensionPixelSize(R.dimen.d_166),
                    ),
                )
        }
        val vp_content = R.id.vp_content
        ViewPager2Delegate.install(
            requireView().findViewById(vp_content),
            requireView().findViewById<DslTabLayout>(R.id.tab_layout_ranking),
            true,
        )
        // Swiping is disabled, so pages change only through the tabs linked above.
        requireView().findViewById<ViewPager2>(vp_content).isUserInputEnabled =
            false
        requireView().findViewById<ViewPager2>(vp_content).adapter =
            object : FragmentStateAdapter(this) {
                override fun createFragment(position: Int): Fragment {
                    // Hands back the prebuilt child so the listener and arguments set on it are
                    // kept.
                    return fragments!![position]
                }

                // The count follows the list, so this throws if initFragments has not run first.
                override fun getItemCount() = fragments!!.size
            }
    }

    protected fun getFragments(): ArrayList<Fragment>? {
        return fragments
    }

    companion object {
        @JvmStatic
        fun newInstance(skipFrom: String?, anchorId: String?): RankingStreamerCharmFragment =
            create(skipFrom, anchorId)

        /**
         * These keys must match those read in onCreateView.
         */
        fun create(skipFrom: String?, anchorId: String?): RankingStreamerCharmFragment {
            val fragment = RankingStreamerCharmFragment()
            val bundle = Bundle()
            bundle.putString("skip_from", skipFrom)
            bundle.putString("anchorId", anchorId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
