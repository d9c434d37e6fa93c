/*
 * Shows a three-tab ranking screen (hot, contribution, guild) in which each tab hosts a ranking
 * fragment scoped to a region read from the launching intent. The order of setup matters: the
 * region is read first, then the fragment list is built, then the tab views and the ViewPager2
 * adapter are created, and the adapter hands out those prebuilt fragments by index. Each page
 * selection swaps the header image and its height, updates pageTitle and sends a trace event. A
 * back button closes the screen, and a hall-of-fame icon opens a web page for the current region.
 */
package com.sysavik.module_main.ranking

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.sysavik.lib_common.service.traceservice.TraceManager
import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.getStringForLocale
import com.sysavik.lib_common.util.setHeight
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.lib_common.view.widget.press.PressImageView
import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout
import com.sysavik.lib_common.view.widget.tablayout.ViewPager2Delegate
import com.sysavik.lib_showme.ShowmeConstants
import com.sysavik.lib_showme.service.ShowMeNavigator
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.utils.TabViewFactory
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.guild.RankingStreamerGuildFragment
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_user.RankingLiveOrPartyFragment
import com.sysavik.module_main.R
import com.sysavik.module_main.databinding.MainActivityRankingBinding

import region.RegionManager

import java.util.Locale

class RankingActivity : EmptyPresenterBaseActivity() {

    /**
     * Tab titles in page order. The adapter takes its item count from this array but takes its
     * pages from the fragments list, so both must keep the same order and size.
     */
    companion object {
        private val titleResIds =
            intArrayOf(R.string.ranking_hot, R.string.ranking_contribution, R.string.tv_ranking_guild_title)
    }

    private var binding: MainActivityRankingBinding? = null

    /**
     * This default is overwritten in initWithBundle by the "region" intent extra before any
     * fragment or URL uses it.
     */
    private var region: String? = RegionManager.getManager().getRegion()

    /**
     * Index of the page selected most recently, written only by the page-change callback.
     */
    private var currentPosition: Int = 0

    /**
     * Index 0 is hot, 1 is contribution and 2 is guild, matching titleResIds.
     */
    private var fragments: ArrayList<Fragment>? = null
    private fun initFragments() {
        // Builds a fresh list of three fragments, all created up front with the current region.
        fragments = arrayListOf()
        fragments?.add(
            RankingLiveOrPartyFragment.newInstance(
                "home_fragment",
                "ranking_hot", region
            )
        )
        fragments?.add(
            RankingLiveOrPartyFragment.newInstance(
                "home_fragment",
                "ranking_contribution", region
            )
        )
        fragments?.add(
            RankingStreamerGuildFragment.newInstance(
                "home_fragment", null, region
            )
        )
    }

    override fun getLayoutId(): Int = R.layout.main_activity_ranking

    override fun initWithBundle(savedInstanceState: Bundle?) {
        // bind() attaches to views already present in the layout and does not inflate a new
        // hierarchy.
        binding = MainActivityRankingBinding.bind(findViewById(R.id.ranking_container))
        region = intent.getStringExtra("region")
        // Must run before setupViewPager, because createFragment dereferences fragments with !!.
        initFragments()
        setupViewPager()
        findViewById<PressImageView>(R.id.btn_back).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.iv_hof).setOnClickListener {
            // The region is appended as a raw query parameter, so it is whatever the intent extra
            // held.
            ShowMeNavigator.getInstance().openWebActivity(
                ShowmeConstants.GameUrls.HOF_URL + "?region=" + region
            )
        }
    }

    private fun setupViewPager() {
        val resIds = titleResIds
        // One tab view is added per title. The boolean argument is true only for the last tab,
        // index 2 of 3.
        resIds.forEachIndexed { index, resId ->
            findViewById<DslTabLayout>(R.id.tab_layout_level).addView(
                TabViewFactory.createTabView(
                    this,
                    index,
                    getString(resId),
                    index == resIds.size - 1, 0, 0, Typeface.DEFAULT_BOLD,
                    AppContext.instance.context.resources.getDimensionPixelSize(com.sysavik.lib_showme.R.dimen.d_16),
                    AppContext.instance.context.resources.getDimensionPixelSize(com.sysavik.lib_showme.R.dimen.d_24),
                    0
                )
            )
        }

        val vp = findViewById<ViewPager2>(R.id.vp_main_content)
        ViewPager2Delegate.install(
            vp,
            findViewById<DslTabLayout>(R.id.tab_layout_level),
            true
        )
        // Swiping is disabled, so pages change only through code, not by dragging the pager.
        findViewById<ViewPager2>(R.id.vp_main_content).isUserInputEnabled = false
        findViewById<ViewPager2>(R.id.vp_main_content).adapter =
            object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int = resIds.size
                override fun createFragment(position: Int): Fragment {
                    // Returns the prebuilt instance for that position rather than creating a new
                    // fragment.
                    return fragments!![position]
                }
            }
        findViewById<ViewPager2>(R.id.vp_main_content).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {

            @SuppressLint("ResourceType")
            override fun onPageSelected(position: Int) {
                currentPosition = position
                // Positions 0 and 1 share the d_174 header height with different drawables. Any
                // other position, which here is only the guild page, uses the guild drawable and
                // d_148.
                if (currentPosition == 0) {
                    ImageLoadUtils.loadRes(
                        R.drawable.bg_live_ranking_popular_head_top,
                        findViewById<ImageView>(R.id.iv_ranking_bg)
                    )
                    binding?.ivRankingBg?.setHeight(
                        AppContext.instance.context.resources.getDimensionPixelSize(
                            R.dimen.d_174
                        )
                    )
                } else if (currentPosition == 1) {
                    ImageLoadUtils.loadRes(
                        R.drawable.bg_live_ranking_contribution_head_top,
                        findViewById<ImageView>(R.id.iv_ranking_bg)
                    )
                    binding?.ivRankingBg?.setHeight(
                        AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_174)
                    )
                } else {
                    ImageLoadUtils.loadRes(
                        R.drawable.bg_live_ranking_guild_head_top,
                        findViewById<ImageView>(R.id.iv_ranking_bg)
                    )
                    binding?.ivRankingBg?.setHeight(
                        AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_148)
                    )
                }
                // The guild title is resolved in Locale.CHINA, while the other two titles follow
                // the current locale.
                pageTitle =
                    when (currentPosition) {
                        0 -> getString(R.string.pt_ele_popular)
                        1 -> getString(R.string.pt_ele_contribution)
                        else -> R.string.tv_ranking_guild_title.getStringForLocale(
                            Locale.CHINA
                        )
                    }

                // Runs on every selection, so each switch to another tab sends one trace event.
                trackRankClick(position)
            }
        })
    }

    private fun trackRankClick(position: Int) {
        val resIds = titleResIds
        // Ignores positions with no matching title, so indexing resIds can't go out of range.
        if (position >= resIds.size) return
        val dataMap = HashMap<TraceEventField, String>()
        dataMap[TraceEventField.accessorId] = UserProfileCache.getInstance().uid
        // The title is resolved in Locale.CHINA so the value sent doesn't change with the device
        // language. For example, position 1 always sends the Chinese contribution title.
        dataMap[TraceEventField.source_from] = resIds[position].getStringForLocale(Locale.CHINA)
        TraceManager.getInstance().trace(TraceEvent.HomeRankClick, dataMap)
    }

    /**
     * The toolbar is hidden because the layout supplies its own back button.
     */
    override fun isToolBarVisible(): Boolean = false
}
