/*
 * Shows one region's home content as a pager of tabbed child pages under a title bar with search
 * and ranking shortcuts. The region code and an optional showcase id arrive as intent extras.
 * initWithBundle creates the HomeFragmentVM, asks it for the region's showcase and observes two
 * LiveData streams. Tab items refill homeTabs, which HomeChildVPAdapter was given, and the pager
 * can jump once to the tab matching caseId. Sub-window tabs rebuild the views in region_tabs,
 * which ViewPager2Delegate binds to the pager, and the region code is also passed on to the search
 * and ranking screens.
 */
package com.sysavik.module_main.home

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.bean.SubWindowTab
import com.sysavik.lib_common.bean.response.home.HomeTabsResponseItem
import com.sysavik.lib_common.util.StatusBarUtil
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.lib_common.view.widget.tablayout.ViewPager2Delegate
import com.sysavik.module_main.R
import com.sysavik.module_main.home.adapter.HomeChildVPAdapter
import com.sysavik.module_main.ranking.RankingActivity
import com.sysavik.module_main.search.SearchActivity
import kotlinx.android.synthetic.main.main_activity_home_region.*

@Route(path = "/home/region")
class HomeRegionActivity : EmptyPresenterBaseActivity() {
    // Filled only by the sub-window observer; each entry becomes one tab view in region_tabs if
    // its inflated view is a TextView.
    private val subWindowTabs: MutableList<SubWindowTab> = mutableListOf()
    // The list given to HomeChildVPAdapter at creation is this same object, so the observer clears
    // and refills it in place before notifying the adapter.
    private val homeTabs: MutableList<HomeTabsResponseItem> = mutableListOf()
    private var homeViewModel: HomeFragmentVM? = null
    private var regionCode: String = ""       // 地区、国家
    private var titleName: String = ""        // 标题名字
    private var caseId: String = ""           // 橱窗ID
    override fun isTransparentStatusBar(): Boolean {
        return true
    }

    override fun initData3() {
        super.initData3()
        // homeViewModel is assigned only in initWithBundle; if this runs before that, the safe
        // call skips selectCountry.
        homeViewModel?.selectCountry(regionCode)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initWithBundle(savedInstanceState: Bundle?) {
        homeViewModel = ViewModelProvider(this)[HomeFragmentVM::class.java]
        regionCode = intent.getStringExtra("regionCode") ?: ""
        caseId = intent.getStringExtra("caseId") ?: ""
        // 如果有caseId
        var casePos = 0


        homeViewModel?.selectShowcase(regionCode)
        // On each emission every item gets a new uuid from the elapsed-nanosecond clock. The index
        // of the item whose id equals caseId is saved in casePos, a local variable this closure
        // keeps across emissions.
        homeViewModel?.tabItemsLiveData?.observe(this, Observer { items ->
            items.forEachIndexed { index, item ->
                // 动态赋值uuid
                item.uuid = SystemClock.elapsedRealtimeNanos()
                // 添加进来的时候，记录配置橱窗的下标
                if (item.id == caseId) {
                    casePos = index
                }
            }
            homeTabs.clear()
            homeTabs.addAll(items)
            vp_home_region.adapter?.notifyDataSetChanged()

            // The jump is posted so it runs after the pager has handled the data-set change. Index
            // 0 needs no jump. For example, if caseId matches the third item, casePos is 2 and the
            // pager moves there without animation.
            vp_home_region.post {
                if (casePos > 0) {
                    vp_home_region.setCurrentItem(casePos, false)
                    // Both values are reset after the jump, so later emissions do not pull the
                    // pager back to the showcase tab.
                    caseId = ""
                    casePos = 0
                }

            }
        })
        homeViewModel?.subWindowTabsLiveData?.observe(this, Observer { subWindowIem->
            subWindowTabs.clear()
            subWindowTabs.addAll(subWindowIem)
            // Old tab views are removed first so that repeated emissions do not stack duplicate
            // tabs.
            region_tabs.removeAllViews()
            subWindowTabs.forEach {
                val tabView = LayoutInflater.from(this).inflate(R.layout.main_item_home_region_tabs, region_tabs, false)
                if (tabView is TextView) {
                    tabView.text = it.title
                    region_tabs.addView(tabView)
                }
            }
        })
        vp_home_region.adapter =
            HomeChildVPAdapter(supportFragmentManager, lifecycle, homeTabs, 2, regionCode)
        ViewPager2Delegate.bind(vp_home_region, region_tabs, false)
        title_view.setOnBackClickListener {
            onBackClicked(it)
        }
        // 设置标题
        intent.getStringExtra("titleName")?.let {
            // 先不用titleName做为标题
            titleName = it
            // titleName is kept only for trackPageView; the visible title is set empty.
            title_view.setTitle("")
            trackPageView(titleName)
        }
        title_view.setIcon1OnClickListener {
            openSearch(it)
        }
        title_view.setIcon2OnClickListener {
            openRanking(it)
        }
        // The status bar is transparent, so a top padding of its height keeps the content below
        // it.
        layout_container.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0)
    }

    /**
     * 打开搜索页面
     */
    private fun openSearch(view: View) {
        // The region code is passed under the key region here, not regionCode.
        startActivity(Intent(this@HomeRegionActivity, SearchActivity::class.java).putExtra("region",regionCode))
    }

    /**
     * 打开主播排行榜
     */
    private fun openRanking(view: View) {
        // 跳转页面
        startActivity(Intent(this@HomeRegionActivity, RankingActivity::class.java).putExtra("region",regionCode))
    }

    /**
     * 返回/关闭按钮
     */
    private fun onBackClicked(view: View) {
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.main_activity_home_region
    }

    override fun useCustomLayout(): Boolean {
        return true
    }

}
