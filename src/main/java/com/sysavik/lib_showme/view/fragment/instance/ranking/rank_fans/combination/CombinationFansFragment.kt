/*
 * Builds a dialog whose tab row is bound to a ViewPager2 of ranking pages: four pages in normal
 * rooms and two in other room types. newInstance packs the anchor, starting page, audience number,
 * noble count and room type into arguments, and onCreateView reads them back. initData2 then
 * builds the page list first and the tabs and pager second, and the pager takes pages from that
 * list by position. The first two tab titles can show live counts, set through
 * setOnlineNobilityCount and updateAudienceCount, and setPersonsNum sends the audience number out
 * on the bus.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_fans.combination

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.callback.PersonsNumCallback
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.view.dialog.EmptyPresenterCommonDialogFragment
import com.sysavik.lib_common.view.widget.BackgroundView
import com.sysavik.lib_common.view.widget.DrawableTarget
import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout
import com.sysavik.lib_common.view.widget.tablayout.ViewPager2Delegate
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.service.arouteservice.INormalService
import com.sysavik.lib_showme.utils.TabViewFactory
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_fans.contribution.RankingFansContributionFragment
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_fans.intimate.RankingFansIntimateListFragment
import callback5.RankingListClickListener
import com.bumptech.glide.request.transition.Transition

class CombinationFansFragment : EmptyPresenterCommonDialogFragment(){
    companion object Factory {
        /**
         * The bundle keys written here must match the keys onCreateView reads. roomType decides
         * the page count, and index picks the page the pager opens on.
         */
        fun newInstance(anchorId: String?, index: Int, personsNum: Long, onlineNobilityCount: Int,
                        roomType : Int
        ): CombinationFansFragment {
            val fragment = CombinationFansFragment()
            val bundle = Bundle()
            bundle.putString("anchorId", anchorId)
            bundle.putInt("index", index)
            bundle.putLong("personsNum", personsNum)
            bundle.putInt("onlineNobilityCount", onlineNobilityCount)
            bundle.putInt("roomType", roomType)
            fragment.arguments = bundle
            return fragment
        }
    }



    /**
     * These fields hold the argument values. onCreateView overwrites them whenever arguments
     * exist, so a value set through a setter before the view is created is replaced by the
     * argument value.
     */
    private var anchorId: String? = null
    private var index = 0
    /**
     * Filled by initFragments in tab order, so position n here is the page for tab n.
     */
    private var fragments: MutableList<Fragment>? = null
    private var rankingListClickListener: RankingListClickListener? = null
    private var onlineNobilityCount = 0
    private var personsNum: Long = 0

    /**
     * Any value other than NormalRoom's type gives the two-tab layout.
     */
    private var roomType = LiveShowEntity.RoomType.NormalRoom.type

    /**
     * Resolved through ARouter when the fragment is constructed. The cast to the non-null
     * INormalService type throws if navigation returns null or another type.
     */
    private val normalService: INormalService = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/normal/service").navigation() as INormalService


    /**
     * The order of the adds sets which page sits under which tab: the service fragment first, the
     * persons fragment second, then contribution and intimate in normal rooms. The two service
     * calls may return null, and a null result is simply not added.
     */
    private fun initFragments() {
        fragments = ArrayList()
        val fragment = normalService.createFragment()
        fragment?.let {
            fragments?.add(it)
        }
        // The persons page is given the audience number as decimal text, for example 1200 becomes
        // "1200".
        val arrivalsFragment = normalService.createPersonsFragment(personsNum.toString())
        arrivalsFragment?.let {
            fragments?.add(it)
        }
        val contributionFragment =
            RankingFansContributionFragment.newInstance("live_combination", anchorId)
        if (roomType == LiveShowEntity.RoomType.NormalRoom.type) {
            fragments!!.add(contributionFragment)
            val intimateFragment =
                RankingFansIntimateListFragment.newInstance("live_combination", anchorId)
            fragments!!.add(intimateFragment)
            // The listener reaches these pages only if setRankingListClickListener was called
            // before initData2, because it is read once here.
            rankingListClickListener?.let {
                contributionFragment.setRankingListClickListener(it)
                intimateFragment.setCallback(it)
            }
        }
    }

    private fun setupTabsAndPager() {
        val titleResIds = if (roomType == LiveShowEntity.RoomType.NormalRoom.type) intArrayOf(
            R.string.top_optimize_vip_seat,
            R.string.top_optimize_audience,
            R.string.av_room_start_contribution,
            R.string.fans_intimate_ranking
        ) else intArrayOf(
            R.string.top_optimize_vip_seat,
            R.string.top_optimize_audience
        )


        // The loop's index shadows the index field, so each tab gets its own position. The flag
        // passed for the last tab is true only when the position is titleResIds.size - 1, which is
        // 3 in normal rooms and 1 otherwise.
        for ((index, titleResId) in titleResIds.withIndex()) {
            requireView().findViewById<DslTabLayout>(R.id.tab_layout_level)
                .addView(
                    TabViewFactory.createTabView(
                        requireContext(),
                        index,
                        getString(titleResId),
                        index == titleResIds.size - 1,
                        0,
                        0,
                        Typeface.DEFAULT_BOLD,
                        AppContext.getContext().resources.getDimensionPixelSize(R.dimen.d_16),
                        AppContext.getContext().resources.getDimensionPixelSize(R.dimen.d_24),
                        0
                    )
                )
        }
        requireView().findViewById<DslTabLayout?>(R.id.tab_layout_level)?.tabLayoutConfig
            ?.setSelectedColor(resources.getColor(R.color.cFFE239))
        requireView().findViewById<DslTabLayout?>(R.id.tab_layout_level)?.tabLayoutConfig
            ?.setSelectedIndex(0)
        // Tab 0 uses the noble indicator, hides bv_container and loads a black top shape; every
        // other tab uses the normal indicator, shows bv_container and loads a white top shape into
        // cl_container. The unselected tabs' words are light on the black top, grey on the white,
        // set when the top arrives, so that words and top change together.
        // Applied on each tab click and once for the tab the sheet opens on.
        val showTabLook: (Boolean) -> Unit = {
            //让tab跟布局的颜色一致
            if (requireView().findViewById<DslTabLayout>(R.id.tab_layout_level)
                    .currentItemIndex == 0
            ) {
                requireView().findViewById<DslTabLayout?>(R.id.tab_layout_level)
                    ?.tabIndicator
                    ?.setIndicatorDrawable(resources.getDrawable(R.drawable.indicator_video_menu_line_noble))
                requireView().findViewById<BackgroundView>(R.id.bv_container).visibility =
                    View.INVISIBLE
                ImageLoadUtils.loadResIntoTarget(
                    context, R.drawable.shape_dialog_black_top_16,
                    object : DrawableTarget() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?,
                        ) {
                            super.onResourceReady(resource, transition)
                            // The view is read through view? because the image may arrive after
                            // the view is gone, and the null-safe calls then skip the update.
                            this@CombinationFansFragment.view?.findViewById<ConstraintLayout>(R.id.cl_container)
                                ?.setBackground(resource)
                            this@CombinationFansFragment.view?.findViewById<DslTabLayout>(R.id.tab_layout_level)
                                ?.tabLayoutConfig?.setDeselectColor(resources.getColor(R.color.cCCFFFFFF))
                        }
                    })
            } else {
                requireView().findViewById<DslTabLayout?>(R.id.tab_layout_level)
                    ?.tabIndicator
                    ?.setIndicatorDrawable(resources.getDrawable(R.drawable.indicator_video_menu_line))
                requireView().findViewById<BackgroundView>(R.id.bv_container).setVisibility(
                    View.VISIBLE
                )
                ImageLoadUtils.loadResIntoTarget(
                    context, R.drawable.shape_dialog_white_top_16,
                    object : DrawableTarget() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?,
                        ) {
                            super.onResourceReady(resource, transition)
                            this@CombinationFansFragment.view?.findViewById<ConstraintLayout>(R.id.cl_container)
                                ?.setBackground(resource)
                            this@CombinationFansFragment.view?.findViewById<DslTabLayout>(R.id.tab_layout_level)
                                ?.tabLayoutConfig?.setDeselectColor(resources.getColor(R.color.c666666))
                        }
                    })
            }
        }
        // Every tab click runs showTabLook, which picks the look from the tab layout's current
        // index.
        requireView().findViewById<DslTabLayout>(R.id.tab_layout_level).setClickListener(showTabLook)
        ViewPager2Delegate.bind(
            requireView().findViewById<ViewPager2>(R.id.vp_ranking),
            requireView().findViewById<DslTabLayout?>(R.id.tab_layout_level),
            true
        )
        // Swiping is off, so pages change only through the tabs.
        requireView().findViewById<ViewPager2>(R.id.vp_ranking).isUserInputEnabled = false
        requireView().findViewById<ViewPager2>(R.id.vp_ranking).adapter =
            object : FragmentStateAdapter(this) {
                override fun createFragment(position: Int): Fragment {
                    // Pages come from the list built in initFragments, and the page count comes
                    // from the title count, so the pager depends on both having the same length.
                    return fragments!![position]
                }

                override fun getItemCount(): Int {
                    return titleResIds.size
                }
            }
        // This uses the index field from the arguments, for example 1 opens on the audience page.
        requireView().findViewById<ViewPager2>(R.id.vp_ranking).currentItem = index
        // This applies the look once for the starting tab. It runs after the bind and the page
        // selection because it reads the tab layout's current index.
        showTabLook(false)
        // This shows the noble count and sends the audience number that arrived in the arguments,
        // since the tabs did not exist when those values were set.
        updateVipSeatTitle()
        setPersonsNum(personsNum)
    }


    /**
     * The method returns without a change until the tab layout exists. A count of zero or less
     * leaves the title unchanged. The title is rebuilt from the base string each time, so a count
     * of 3 gives the title followed by "(3)", and repeated calls do not stack brackets.
     */
    private fun updateVipSeatTitle() {
        if (view?.findViewById<DslTabLayout>(R.id.tab_layout_level) == null) return
        if (onlineNobilityCount > 0 && requireView().findViewById<DslTabLayout>(R.id.tab_layout_level)
                .getChildCount() > 0
        ) {
            val tabView =
                requireView().findViewById<DslTabLayout>(R.id.tab_layout_level).getChildAt(0)
            (tabView as TextView).text =
                tabView.getContext().resources.getString(R.string.top_optimize_vip_seat) + "(" + onlineNobilityCount + ")"
        }
    }




    /**
     * The count is stored even before the view exists, and setupTabsAndPager applies the stored
     * value later.
     */
    fun setOnlineNobilityCount(mOnlineNobilityCount: Int) {
        onlineNobilityCount = mOnlineNobilityCount
        updateVipSeatTitle()
    }

    /**
     * The number is broadcast on the bus as text to PersonsNumCallback each time it is set,
     * including once at the end of setupTabsAndPager.
     */
    fun setPersonsNum(personsNum: Long) {
        this.personsNum = personsNum
        BusRegistry.create(PersonsNumCallback::class.java)
            .onPersonsNumber(personsNum.toString())
    }


    fun setRankingListClickListener(rankingListClickListener: RankingListClickListener?) {
        this.rankingListClickListener = rankingListClickListener
    }

    /**
     * Height is 67.5% of the screen width, for example 1080 px wide gives 729 px.
     */
    override fun getHeight(): Int {
        return (ScreenUtils.getScreenWidth() * 0.675f).toInt()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_combination_fans
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Arguments are read before super creates the view, so the fields hold the argument values
        // before initData2 runs. Missing keys fall back to page 0, counts of 0 and a normal room.
        if (arguments != null) {
            anchorId = requireArguments().getString("anchorId")
            index = requireArguments().getInt("index", 0)
            personsNum = requireArguments().getLong("personsNum", 0)
            onlineNobilityCount = requireArguments().getInt("onlineNobilityCount", 0)
            roomType = requireArguments().getInt("roomType", LiveShowEntity.RoomType.NormalRoom.type)

        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The order matters: the page list must exist before the pager's adapter reads from it.
     */
    override fun initData2(savedInstanceState: Bundle?) {
        initFragments()
        setupTabsAndPager()
    }
     /**
      * This updates tab 1, the audience tab, the same way updateVipSeatTitle updates tab 0. A
      * count of zero or less keeps the current text, and 57 gives the title followed by "(57)".
      * The count is not stored, so it affects only the tab views that exist now.
      */
     fun updateAudienceCount(currentNum : Int){
         if (view?.findViewById<DslTabLayout>(R.id.tab_layout_level) == null) return
         if (currentNum > 0 && requireView().findViewById<DslTabLayout>(R.id.tab_layout_level).childCount > 0) {
             val tabView =
                 requireView().findViewById<DslTabLayout>(R.id.tab_layout_level).getChildAt(1)
             (tabView as TextView).text =
                 tabView.getContext().resources.getString(R.string.top_optimize_audience) + "(" + currentNum + ")"
         }
    }

    override fun shouldShowLoading(): Boolean {
        return true
    }
}
