/*
 * Shows two pages, star beans first and lucky beans second, in a ViewPager2 tied to a tab row.
 * initWithBundle fills the fragment list, inflates one tab per title, then installs the pager.
 * That order matters because the pager adapter reads mFragments for its page count. Page index and
 * tab index line up only while both lists keep the same order.
 */
package com.sysavik.user.mine.account.user_earnings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavik.lib_common.util.ScreenUtil
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.lib_common.view.widget.tablayout.ViewPager2Delegate
import com.sysavik.user.R
import com.sysavik.user.mine.account.user_earnings.lucklyearnings.LucklyBeanFragment
import com.sysavik.user.mine.account.user_earnings.starearnings.StarBeanFragment
import kotlinx.android.synthetic.main.user_activity_star_and_luckly_bean.*

@Route(path = "/ele_star_and_luckly_bean/activity")
class StarAndLuckyBeanActivity : EmptyPresenterBaseActivity() {
    // Builds the same path as the @Route annotation above, so the two strings must stay equal for
    // navigation to find this screen.
    companion object Navigator{
        fun navigateToActivity(){
            ARouter.getInstance().build("/ele_star_and_luckly_bean/activity").navigation()
        }
    }

    override fun getLayoutId(): Int = R.layout.user_activity_star_and_luckly_bean

    override fun initWithBundle(savedInstanceState: Bundle?) {
        (rl_container.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = ScreenUtil.getStatusBarHeight()
        iv_back.clickWithTrigger {
            finish()
        }
        // Must run before setupViewPager, because the adapter's count comes from mFragments.
        addFragments()
        addTabs()
        setupViewPager()
    }

    // Index 0 is the star page and index 1 is the lucky page; addTabs lists titles in the same
    // order.
    private val mFragments = arrayListOf<Fragment>()

    private fun addFragments() {
        mFragments.add(StarBeanFragment())
        mFragments.add(LucklyBeanFragment())
    }

    private fun addTabs() {
        listOf<Int>(
            R.string.star_coin,
            R.string.lucky_coin_title
        ).forEach {
            // If the inflated view is not a TextView, that title is skipped and the loop moves on
            // to the next one.
            val tabView = LayoutInflater.from(this)
                .inflate(com.sysavik.lib_showme.R.layout.item_star_luckly_tabs, view_tab, false) as? TextView
                ?: return@forEach
            tabView.text = tabView.resources.getString(it)
            view_tab.addView(tabView)
        }
    }

    private fun setupViewPager() {
        // Links the pager to the tab row built in addTabs.
        ViewPager2Delegate.install(vp_layout_detail, view_tab, true)
        vp_layout_detail.isUserInputEnabled = true
        vp_layout_detail.adapter = object : FragmentStateAdapter(this) {

            override fun getItemCount(): Int = mFragments.size

            // Returns the instance stored in mFragments at that position instead of creating a new
            // fragment.
            override fun createFragment(position: Int): Fragment = mFragments[position]
        }
        vp_layout_detail.setCurrentItem(0)
    }

    override fun isToolBarVisible(): Boolean = false
}
