/*
 * Shows a home child fragment as a standalone page for one region and showcase. On creation it
 * reads regionCode, showcase_id and titleName from the launching intent and wires the title bar's
 * back, search and ranking actions. It then routes to /home/child to get the fragment it places in
 * frame_container.
 */
package com.sysavik.module_main.home

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.util.StatusBarUtil
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.module_main.R
import com.sysavik.module_main.ranking.RankingActivity
import com.sysavik.module_main.search.SearchActivity
import kotlinx.android.synthetic.main.main_activity_home_aggregate.*
import router.RouterHolder

@Route(path = "/home/aggregate")
class HomeAggregateActivity : EmptyPresenterBaseActivity() {
    private var regionCode: String = ""
    private var titleName: String = ""
    private var showcaseId: String = ""
    override fun getLayoutId() = R.layout.main_activity_home_aggregate

    @SuppressLint("NotifyDataSetChanged")
    override fun initWithBundle(savedInstanceState: Bundle?) {


        // Missing extras fall back to empty strings, so the router and ranking extras always get
        // non-null values.
        regionCode = intent.getStringExtra("regionCode") ?: ""
        showcaseId = intent.getStringExtra("showcase_id") ?: ""
        title_view.setOnBackClickListener {
            finish()
        }
        // Without a titleName extra, the title bar keeps its default title.
        intent.getStringExtra("titleName")?.let {
            titleName = it
            title_view.setTitle(titleName)
        }

        title_view.setIcon1OnClickListener {
            startActivity(Intent(this, SearchActivity::class.java))
        }
        title_view.setIcon2OnClickListener {
            startActivity(
                Intent(
                    this,
                    RankingActivity::class.java
                ).putExtra("region", regionCode)
            )

        }
        title_view.setIcon3Enabled(false)
        // The top padding equals the status bar height, because the status bar is transparent and
        // the content would otherwise sit under it.
        layout_container.setPadding(0,StatusBarUtil.getStatusBarHeight(this),0,0)

        val fragment = (RouterHolder.getInstance()
            .build("/home/child")
            .withString("showcase_id", showcaseId)
            .withString("region",regionCode)
            .withInt("front_page", 0)
            .withInt("page_type",3)
            .navigation() as?HomeChildFragment)
        // The as? cast gives null when the route returns anything other than HomeChildFragment;
        // then nothing is attached and the container stays empty.
        if (fragment != null){
            supportFragmentManager.beginTransaction().replace(R.id.frame_container, fragment)
                .commit()
        }

    }

    override fun useCustomLayout(): Boolean {
        return true
    }

    override fun isTransparentStatusBar(): Boolean {
        return true
    }

}
