/*
 * Builds a record screen with two tab strips, each with three tabs that switch child fragments
 * inside their own container. initWithBundle binds the view once. Each section then builds its
 * fragment list and hands it, together with matching tab entities, to its tab layout, so the list
 * must exist before tab setup. Both sections share TAB_COUNT, the title strings, the icons and the
 * binding, which the detail click handlers later read to find the selected tab.
 */
package com.sysavik.user.mine.record

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseFragment
import com.sysavik.user.R
import com.sysavik.user.databinding.FragmentPartyRecordBinding

/**
 * Shared by both sections; it must not exceed the three title IDs, because each title array is
 * indexed up to it.
 */
private const val TAB_COUNT = 3
/**
 * Party record page with anchor base data tabs and user consume rank tabs.
 */
class PartyRecordFragment : EmptyPresenterBaseFragment() {
    /**
     * Stays null if the fragment's view is absent when initWithBundle runs; every later use goes
     * through ?., so tab and click setup are then skipped while the child fragments are still
     * created.
     */
    private var binding: FragmentPartyRecordBinding? = null
    private var anchorFragments: ArrayList<Fragment>? = null
    private var rankFragments: ArrayList<Fragment>? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_party_record
    }

    /**
     * Binding must exist before the sections configure their tabs, and the click handlers read the
     * tab layouts those sections set up.
     */
    override fun initWithBundle(savedInstanceState: Bundle?) {
        view?.let {
            binding = FragmentPartyRecordBinding.bind(it.findViewById<View>(R.id.cl_container))
        }
        initAnchorSection()
        initRankSection()
        setupDetailClicks()
    }

    private fun initAnchorSection() {
        initAnchorFragments()
        setupAnchorTabs()
    }

    private fun initAnchorFragments() {
        // List order ties the arguments 1, 2 and 3 to tab positions 0, 1 and 2.
        anchorFragments = ArrayList<Fragment>().apply {
            add(PartyAnchorBaseDataFragment.create(1))
            add(PartyAnchorBaseDataFragment.create(2))
            add(PartyAnchorBaseDataFragment.create(3))
        }
    }

    private fun setupAnchorTabs() {
        val tabEntities = ArrayList<CustomTabEntity>()
        val titleResIds = intArrayOf(
            R.string.fans_club_medal_today,
            R.string.week_star_this_week,
            R.string.fans_club_this_month,
        )
        for (index in 0 until TAB_COUNT) {
            tabEntities.add(
                createTab(
                    title = getString(titleResIds[index]),
                    selectIcon = R.drawable.icon_party_record_select,
                    unSelectIconId = R.drawable.icon_party_record_unselect,
                ),
            )
        }
        // setTabData from FlycoTabLayout places these fragments in the given container and
        // switches between them on selection, so fragment order must follow title order.
        binding?.tabLayoutAnchorBaseData?.run {
            setIconWidth(16f)
            setIconHeight(16f)
            setIconGravity(Gravity.RIGHT)
            setIconMargin(4f)
            setTabData(tabEntities, activity, R.id.fl_layout_anchor_base_data, anchorFragments)
            setOnTabSelectListener(AnchorTabSelectListener())
            // Only the first tab's title is made bold here; this class never changes boldness when
            // the selection moves.
            getTitleView(0)?.paint?.isFakeBoldText = true
            for (i in 0 until TAB_COUNT) {
                // Size is applied in pixels from a dimension resource, so all three titles match.
                getTitleView(i)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.getDimension(com.sysavik.lib_showme.R.dimen.s_14).toFloat())
            }
        }
    }

    private class AnchorTabSelectListener : OnTabSelectListener {
        override fun onTabSelect(position: Int) {
        }

        override fun onTabReselect(position: Int) {}
    }

    private fun initRankSection() {
        initRankFragments()
        setupRankTabs()
    }

    private fun initRankFragments() {
        rankFragments = ArrayList<Fragment>().apply {
            add(PartyUserConsumeRankFragment.newInstance(1))
            add(PartyUserConsumeRankFragment.newInstance(2))
            add(PartyUserConsumeRankFragment.newInstance(3))
        }
    }

    /**
     * Same as setupAnchorTabs, but targets the rank tab layout, its own container and the rank
     * fragment list.
     */
    private fun setupRankTabs() {
        val tabEntities = ArrayList<CustomTabEntity>()
        val titleResIds = intArrayOf(
            R.string.fans_club_medal_today,
            R.string.week_star_this_week,
            R.string.fans_club_this_month,
        )
        for (index in 0 until TAB_COUNT) {
            tabEntities.add(
                createTab(
                    title = getString(titleResIds[index]),
                    selectIcon = R.drawable.icon_party_record_select,
                    unSelectIconId = R.drawable.icon_party_record_unselect,
                ),
            )
        }
        binding?.tabLayoutUserConsumeRank?.run {
            setIconWidth(16f)
            setIconHeight(16f)
            setIconGravity(Gravity.RIGHT)
            setIconMargin(4f)
            setTabData(tabEntities, activity, R.id.fl_layout_user_consume_rank, rankFragments)
            setOnTabSelectListener(ConsumeRankTabSelectListener())
            getTitleView(0)?.paint?.isFakeBoldText = true
            for (i in 0 until TAB_COUNT) {
                getTitleView(i)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.getDimension(com.sysavik.lib_showme.R.dimen.s_14).toFloat())
            }
        }
    }

    private class ConsumeRankTabSelectListener : OnTabSelectListener {
        override fun onTabSelect(position: Int) {
        }

        override fun onTabReselect(position: Int) {}
    }

    private fun setupDetailClicks() {
        binding?.rlAnchorBaseDataDetail?.clickWithTrigger {
            // currentTab is zero-based, so type is 0, 1 or 2, or 0 when the binding or layout is
            // missing; for example, the third tab gives 2.
            val type = binding?.tabLayoutAnchorBaseData?.currentTab ?: 0
            PartyAnchorRecordDetail.navigate(type)
        }
        // Same navigate call, driven by the rank layout's selected position.
        binding?.rlUserConsumeRankDetail?.clickWithTrigger {
            val type = binding?.tabLayoutUserConsumeRank?.currentTab ?: 0
            PartyAnchorRecordDetail.navigate(type)
        }
    }

    /**
     * The icon arguments are drawable resource IDs that the tab layout shows for the selected and
     * unselected states.
     */
    private fun createTab(
        title: String,
        selectIcon: Int,
        unSelectIconId: Int,
    ): CustomTabEntity {
        return TabEntity(
            label = title,
            selectedIcon = selectIcon,
            unselectedIcon = unSelectIconId,
        )
    }

    private class TabEntity(
        private val label: String,
        private val selectedIcon: Int,
        private val unselectedIcon: Int,
    ) : CustomTabEntity {
        override fun getTabSelectedIcon(): Int = selectedIcon

        override fun getTabUnselectedIcon(): Int = unselectedIcon

        override fun getTabTitle(): String = label
    }
}
