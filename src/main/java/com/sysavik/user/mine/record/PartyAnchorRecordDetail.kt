/*
 * Activity opened by its router path that hosts day, week and month record fragments behind a tab
 * layout. Initialization binds the view, styles the toolbar and reads tabType from the intent. It
 * then builds the fragment list before the tabs, which hand those fragments to the tab layout and
 * select the requested tab.
 */
package com.sysavik.user.mine.record

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.user.R
import com.sysavik.user.databinding.ActivityPartyAnchorRecordDetailBinding

/**
 * route: /party/anchor/center/record/detail
 */
@Route(path = "/party/anchor/center/record/detail")
@StabilityInferred(parameters = 0)
class PartyAnchorRecordDetail : EmptyPresenterBaseActivity() {

    /**
     * Used as a zero-based tab index; replaced by the intent extra, which defaults to 1.
     */
    private var tabType: Int = 0
    private var fragments: ArrayList<Fragment>? = null
    
    // 使用ViewBinding
    private var binding: ActivityPartyAnchorRecordDetailBinding? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_party_anchor_record_detail
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        // 初始化ViewBinding
        binding = ActivityPartyAnchorRecordDetailBinding.bind(findViewById<View>(R.id.cl_container))
        
        getToolBarView().setTitleText(getString(R.string.history_of_live))
        getToolBarView().setBackgroundColor(resources.getColor(R.color.c161823))
        intent?.let {
            tabType = it.getIntExtra("tabType", 1)
        }
        
        // Must run before setupTabs, which casts fragments to a non-null list and would throw if
        // it were still null.
        setupFragments()
        setupTabs()
    }

    private fun setupFragments() {
        // Order must match the title order below: day, week, month; the arguments 1 to 3 are
        // per-fragment values, not tab indices.
        fragments = ArrayList<Fragment>()
        (fragments as ArrayList<Fragment>).add(PartyAnchorRecordDetailTodayFragment.newInstance(1))
        (fragments as ArrayList<Fragment>).add(PartyAnchorRecordDetailWeekFragment.newInstance(2))
        (fragments as ArrayList<Fragment>).add(PartyAnchorRecordDetailMonthFragment.newInstance(3))
    }

    private fun setupTabs() {
        val tabEntityList = ArrayList<CustomTabEntity>()
        val tabTitles = intArrayOf(R.string.party_record_day, R.string.party_record_week, R.string.party_record_month)
        
        for (i in tabTitles.indices) {
            val title = getString(tabTitles[i])
            tabEntityList.add(createTabItem(title, 0, 0))
        }

        // The tab layout shows fragments in the fl_layout_detail container, pairing each title
        // with the fragment at the same index.
        binding?.tabLayoutDetail?.setTabData(tabEntityList, this, R.id.fl_layout_detail, fragments as ArrayList<Fragment>)
        binding?.tabLayoutDetail?.setOnTabSelectListener(EmptyTabSelectListener())
        // Only the first tab title is made bold here; the select listener does nothing, so the
        // bold stays on tab 0.
        binding?.tabLayoutDetail?.getTitleView(0)?.paint?.isFakeBoldText = true
        for (i in tabEntityList.indices) {
            binding?.tabLayoutDetail?.getTitleView(i)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.getDimension(com.sysavik.lib_showme.R.dimen.s_14).toFloat())
        }
        // Selects by tabType: 0 is day, 1 week, 2 month, so the default 1 opens the week tab.
        binding?.tabLayoutDetail?.currentTab = tabType
    }

    /**
     * Every caller here passes 0 for both icons.
     */
    private fun createTabItem(title: String, selectedIcon: Int, unselectedIcon: Int): CustomTabEntity {
        return TabEntity(title, selectedIcon, unselectedIcon)
    }

    /**
     * Plain holder returning the title and icon ids given to the constructor.
     */
    class TabEntity(private val title: String, private val selectedIcon: Int, private val unselectedIcon: Int) : CustomTabEntity {
        override fun getTabTitle(): String {
            return title
        }

        override fun getTabSelectedIcon(): Int {
            return selectedIcon
        }

        override fun getTabUnselectedIcon(): Int {
            return unselectedIcon
        }
    }

    /**
     * No-op listener; selecting or reselecting a tab triggers no extra work here.
     */
    class EmptyTabSelectListener : OnTabSelectListener {
        override fun onTabSelect(position: Int) {
            // Empty implementation
        }

        override fun onTabReselect(position: Int) {
            // Empty implementation
        }
    }

    companion object {
        /**
         * Opens this activity through ARouter with tabType as the tab index to select.
         */
        fun navigate(tabType: Int) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/party/anchor/center/record/detail")
                .withInt("tabType", tabType)
                .navigation()
        }
    }
}
