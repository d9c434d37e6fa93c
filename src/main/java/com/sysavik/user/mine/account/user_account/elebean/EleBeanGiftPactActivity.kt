/*
 * Hosts two tabs of gift-pack detail lists, one for received and one for sent, and is opened
 * through the router path built in launch(). initWithBundle first checks the fragment container,
 * then builds the fragment list, and only after that builds the tab layout. The tab layout takes
 * that list and swaps the fragments into fl_layout_gift_detail as tabs are chosen.
 */
package com.sysavik.user.mine.account.user_account.elebean

import android.os.Bundle
import android.util.TypedValue
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.flyco.tablayout.CommonTabLayout
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.lib_common.view.widget.ToolBarView
import com.sysavik.lib_showme.R as ShowMeR
import com.sysavik.user.R
import com.flyco.tablayout.listener.CustomTabEntity
import router.RouterHolder

/**
 * This path must match the one built in launch(), or navigation will not reach this activity.
 */
@Route(path = "/ele_bean_gift_pack/activity")
class EleBeanGiftPactActivity : EmptyPresenterBaseActivity() {

    private var fragments: ArrayList<Fragment>? = null

    private fun createTabEntity(
        title: String, selectIcon: Int,
        unSelectIconId: Int
    ): CustomTabEntity {
        return GiftTabEntity(title, selectIcon, unSelectIconId)
    }

    override fun setupToolBar(toolBar: ToolBarView?) {
        super.setupToolBar(toolBar)
        toolBarView.setTitleText(getString(R.string.elebean_pack_detail))
        toolBarView.setDividerVisible(false)
        toolBarView.setBackgroundColor(resources.getColor(R.color.c161823))
    }

    override fun getLayoutId() = R.layout.user_activity_ele_bean_gift_pack

    override fun initWithBundle(savedInstanceState: Bundle?) {
        // Fragments already restored into the container
        if (supportFragmentManager.findFragmentById(R.id.fl_layout_gift_detail) != null) {
            finish()
            return
        }
        initFragments()
        initTabLayout()
    }

    private fun initFragments() {
        fragments = ArrayList()
        // Type 1 backs the get tab and type 2 the send tab; this order must match titleIds so each
        // tab shows its own list.
        fragments?.add(EleBeanGiftDetailListFragment.newInstance(1))
        fragments?.add(EleBeanGiftDetailListFragment.newInstance(2))
    }

    private fun initTabLayout() {
        val titles = ArrayList<CustomTabEntity>()
        val titleIds = intArrayOf(R.string.av_room_person_detail_get, R.string.av_room_person_detail_send)
        // Both loops cover indices 0 and 1, so adding a tab needs a new title, a new fragment and
        // wider ranges.
        for (i in 0..1) {
            titles.add(createTabEntity(getString(titleIds[i]), 0, 0))
        }
        findViewById<CommonTabLayout>(R.id.tab_layout_gift_detail).setTabData(titles, this, R.id.fl_layout_gift_detail, fragments)
        findViewById<CommonTabLayout>(R.id.tab_layout_gift_detail).setOnTabSelectListener(TabSelectListener())
        // Only the first tab's title is drawn bold, and TabSelectListener leaves it unchanged when
        // the tab changes.
        findViewById<CommonTabLayout>(R.id.tab_layout_gift_detail).getTitleView(0).paint.isFakeBoldText = true
        for (i in 0..1) {
            findViewById<CommonTabLayout>(R.id.tab_layout_gift_detail).getTitleView(i)
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.getDimensionPixel(ShowMeR.dimen.s_14).toFloat())
        }
    }

    companion object {
        fun launch() {
            RouterHolder.getInstance().build("/ele_bean_gift_pack/activity").navigation()
        }
    }
}
