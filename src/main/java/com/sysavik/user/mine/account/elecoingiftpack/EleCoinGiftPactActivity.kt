/*
 * Builds the gift-pack detail screen from two list fragments under a tab layout that swaps them in
 * the fl_layout_gift_detail container. initWithBundle first creates the fragments, received then
 * sent, and then the tabs, because initTabs hands the fragment list to the tab layout. The tab at
 * index i shows the fragment at index i, so the title ids and the fragment list must stay in the
 * same order. open() reaches the screen through the router path declared in @Route.
 */
package com.sysavik.user.mine.account.elecoingiftpack

import android.os.Bundle
import android.util.TypedValue
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.lib_common.view.widget.ToolBarView
import com.sysavik.user.R
import kotlinx.android.synthetic.main.user_activity_ele_coin_gift_pack.*
import router.RouterHolder
import com.flyco.tablayout.listener.OnTabSelectListener
import com.flyco.tablayout.listener.CustomTabEntity

/**
 * 礼包详情，分收入、送出两个标签页
 */
@Route(path = "/ele_coin_gift_pack/activity")
class EleCoinGiftPactActivity : EmptyPresenterBaseActivity() {
    /**
     * Stays null until initFragments runs; initTabs reads it, so that order is required.
     */
    private var fragments: ArrayList<Fragment>? = null
    override fun setupToolBar(toolBarView: ToolBarView?) {
        super.setupToolBar(toolBarView)
        getToolBarView().setTitleText(getString(R.string.tv_ele_coin_pack_detail_title))
        getToolBarView().setDividerVisible(false)
        getToolBarView().setBackgroundColor(resources.getColor(R.color.c161823))
    }

    private fun createTab(strId: String, selectIcon: Int, unSelectIcon: Int): CustomTabEntity {
        // Entries carry only a title; initTabs passes 0 for both icon ids.
        return object : CustomTabEntity {

            override fun getTabTitle(): String = strId

            override fun getTabSelectedIcon(): Int = selectIcon

            override fun getTabUnselectedIcon(): Int = unSelectIcon

        }
    }

    private fun initFragments() {
        fragments = ArrayList()
        fragments?.add(EleCoinGiftDetailListFragment.newInstance("INCOME"))
        fragments?.add(EleCoinGiftDetailListFragment.newInstance("OUTCOME"))
    }

    private fun initTabs() {
        val ids = intArrayOf(R.string.av_room_person_detail_get, R.string.av_room_person_detail_send)
        val list = ArrayList<CustomTabEntity>()
        for (i in ids.indices) {
            val strId = getString(ids[i])
            list.add(createTab(strId, 0, 0))
        }
        tab_layout_gift_detail.setTabData(list, this, R.id.fl_layout_gift_detail, fragments)
        // Both callbacks are empty, so switching or reselecting tabs triggers nothing beyond the
        // tab layout's own fragment swap.
        tab_layout_gift_detail.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
            }

            override fun onTabReselect(position: Int) {
            }
        })
        // Only the first title, the received tab, is drawn bold; the loop below resizes every
        // title.
        tab_layout_gift_detail.getTitleView(0).paint.setFakeBoldText(true)
        for (i in ids.indices) {
            // The dimen value is applied as raw pixels, so no further sp scaling is added.
            tab_layout_gift_detail.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.getDimenFloat(com.sysavik.lib_showme.R.dimen.s_14))
        }
    }

    override fun getLayoutId() = R.layout.user_activity_ele_coin_gift_pack

    override fun initWithBundle(bundle: Bundle?) {
        // If the container already holds a fragment, as it can when the activity is recreated from
        // saved state, the activity finishes instead of adding a second pair of fragments.
        if (supportFragmentManager.findFragmentById(R.id.fl_layout_gift_detail) != null) {
            finish()
            return
        }
        initFragments()
        initTabs()
    }

    companion object {
        @JvmStatic
        fun open(){
            // This path must stay identical to the @Route path above, or navigation finds no
            // target.
            RouterHolder.getInstance().build("/ele_coin_gift_pack/activity").navigation()

        }
    }
}
