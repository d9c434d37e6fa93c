/*
 * Shows a two-page streamer ranking dialog with a charm list and a consume list. newInstance packs
 * the arguments into a Bundle, and onCreateView copies them into fields. initData2 then builds the
 * child fragments, the tab strip and the ViewPager2, and the pre-selected page depends on
 * rankType. Swiping is disabled, so pages change only through the tabs bound by
 * ViewPager2Delegate. Each page change swaps the header background to the drawable at the same
 * index, so bgResIds, titleResIds and the fragments list must stay the same length and in the same
 * order.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.combination

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.DimenUtil
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.view.dialog.EmptyPresenterCommonDialogFragment
import com.sysavik.lib_common.view.widget.ClipRoundImageView
import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout
import com.sysavik.lib_common.view.widget.tablayout.ViewPager2Delegate
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.utils.TabViewFactory
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.hotlist.dialog.LantaRenRankDescription
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.pk.RankingStreamerPKContainerFragment
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.voice.LantaRenRankingStreamerCharmFragment
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.voice.LantaRenRankingStreamerConsumeFragment
import callback5.RankingListClickListener

/**
 * 房间热榜界面
 */
class LantaRenCombinationStreamerFragment : EmptyPresenterCommonDialogFragment() {

    companion object {

        /**
         * Keys written here must match the ones read back in onCreateView. rankType picks the
         * starting page, and a null anchorId is stored as a missing string.
         */
        fun newInstance(
            anchorId: String?,
            rankType:String,
            listID:Int
        ): LantaRenCombinationStreamerFragment {
            val fragment = LantaRenCombinationStreamerFragment()
            val bundle = Bundle()
            bundle.putString("anchorId", anchorId)
            bundle.putString("type", rankType)
            bundle.putInt("listId", listID)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays null when the "anchorId" argument is absent, because onCreateView only overwrites it
     * with a non-null value.
     */
    private var anchorId: String? = null
    /**
     * Only takes effect if set before initData2 runs, because setupFragments copies it into the
     * child fragments just once.
     */
    private var rankingListener: RankingListClickListener? = null
    private var fragments: ArrayList<Fragment>? = null
    private var listId = 0

    /**
     * 根据本地条件 默认加载对应的不同的排行榜类型
     */
    private var rankType = "" // 支持 voice_charm充值榜 ，voice_consume消费榜

    /**
     * position comes from ViewPager2, so it must stay within bgResIds, which has one entry per
     * page.
     */
    private fun updateBackground(position: Int) {
        ImageLoadUtils.loadRes(bgResIds[position],requireView().findViewById(R.id.iv_ranking_bg))
    }

    /**
     * Order matters: charm is index 0 and consume is index 1, matching titleResIds, bgResIds and
     * the page lookup in setupViewPager.
     */
    private fun setupFragments() {
        fragments = ArrayList<Fragment>().apply{
            val charmFragment = LantaRenRankingStreamerCharmFragment.newInstance("live_combination",anchorId)
            // Unlike the charm fragment, the consume fragment gets an empty string instead of null
            // when no anchor id was passed.
            val consumeFragment = LantaRenRankingStreamerConsumeFragment.newInstance("live_combination",anchorId ?: "")
            add(charmFragment)
            add(consumeFragment)
            rankingListener?.let {
                charmFragment.setClickListener(it)
                consumeFragment.setClickListener(it)
            }
        }
    }
    private fun setupHotListDetail() {
        requireView().findViewById<ImageView>(R.id.iv_hot_list_detail).clickWithTrigger {
            val windowParams = LantaRenRankDescription.WindowParams()
            windowParams.tag = "lantaren_rank_descript_info_dialog"
            // The host context must be a FragmentActivity, or this cast throws when the icon is
            // tapped.
            windowParams.showDialog(context as FragmentActivity)
        }
    }

    /**
     * Must run after setupFragments, because the adapter dereferences fragments with !!.
     */
    private fun setupViewPager() {
        // Only the last tab gets the last-item flag; with two titles, index 1 is the last.
        titleResIds.forEachIndexed { index, resId ->
            requireView().findViewById<DslTabLayout>(R.id.tab_layout_level).addView(
                TabViewFactory.createTabView(
                    requireContext(),
                    index,
                    getString(resId),
                    index == titleResIds.size - 1,
                    0,
                    0,
                    Typeface.DEFAULT_BOLD,
                    AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_16),
                    AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_24),
                    0
                )
            )
        }

        requireView().findViewById<ViewPager2>(R.id.vp_ranking).apply {
            isUserInputEnabled = false
            this.adapter = object : FragmentStateAdapter(this@LantaRenCombinationStreamerFragment) {
                override fun createFragment(position: Int): Fragment = fragments!![position]
                override fun getItemCount(): Int = fragments!!.size
            }
            this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    updateBackground(position)
                }
            })
        }
        // Links the tab strip and the pager in both directions, so tab taps are the only way to
        // change pages while swiping is off.
        ViewPager2Delegate.bind(
            requireView().findViewById(R.id.vp_ranking),
            requireView().findViewById(R.id.tab_layout_level),
            true
        )
        // Last matching tab, or the first tab when nothing matches
        val position: Int = if (rankType == "voice_charm") {
            // Example: rankType "voice_consume" takes the next branch, where indexOfLast finds the
            // consume fragment at 1. If a type were not in the list, indexOfLast would return -1
            // and coerceAtLeast would turn it into page 0.
            fragments?.indexOfLast { it is LantaRenRankingStreamerCharmFragment }?.coerceAtLeast(0) ?: 0
        } else if (rankType == "voice_consume") {
            fragments?.indexOfLast { it is LantaRenRankingStreamerConsumeFragment }?.coerceAtLeast(0) ?: 0
        } else {
            0
        }
        // Selecting a page fires the callback registered above, which keeps the background in step
        // with the chosen page.
        requireView().findViewById<ViewPager2>(R.id.vp_ranking).setCurrentItem(position)
    }
    fun setRankingListClickListener(rankingListClickListener: RankingListClickListener){
        rankingListener = rankingListClickListener
    }

    /**
     * Property initializers run at construction, so these arrays are ready before any method above
     * uses them.
     */
    private val titleResIds = intArrayOf(R.string.ranking_hot, R.string.ranking_contribution)
    private val bgResIds = intArrayOf(
        R.drawable.bg_live_ranking_charming_head_top,
        R.drawable.bg_live_ranking_popular_head_top
    )

    override fun getLayoutId() = R.layout.fragment_voice_room_combination_streamer

    /**
     * The dialog height follows the screen width, e.g. 1080 px wide gives (1080 * 0.675).toInt() =
     * 729 px.
     */
    override fun getHeight(): Int = (DimenUtil.screenWidth() * 0.675f).toInt()

    override fun shouldShowLoading() = true
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Each field keeps its default unless the argument is present. A listId of 0 cannot be
        // told apart from a missing one.
        arguments?.apply {
            if (null != getString("anchorId")) {
                anchorId = getString("anchorId")
            }
            if (getString("type") != null) {
                rankType = getString("type")!!
            }
            if (getInt("listId",0) != 0) {
                listId = getInt("listId",0)
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
    /**
     * Runs after the view exists, because every step here calls requireView().
     */
    override fun initData2(savedInstanceState: Bundle?) {
        requireView().findViewById<ClipRoundImageView>(R.id.iv_ranking_bg).setModeRound(1)
        setupFragments()
        setupViewPager()
        setupHotListDetail()
    }
}
