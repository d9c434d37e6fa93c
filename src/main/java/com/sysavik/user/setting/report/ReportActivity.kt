/*
 * Shows a fixed list of report reasons, grouped under heading rows, and opens the submit screen
 * when a reason row is tapped. initWithBundle first fills items from string resources through
 * initData, then setupAdapter wraps a ReportAdapter in a MultipleViewTypeAdapter and hands it that
 * list. The type and id extras this screen was started with are read back at click time and passed
 * on to ReportSubmitActivity together with the tapped row's text.
 */
package com.sysavik.user.setting.report

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.bean.response.report._ItemData
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.user.R
import kotlinx.android.synthetic.main.user_activity_report.*
import net.fennerel.lib.MultipleViewTypeAdapter
import router.RouterHolder

/**
 * This path must match the string built in start, or navigation finds no screen.
 */
@Route(path = "/report/activity")
class ReportActivity : EmptyPresenterBaseActivity() {

    /**
     * Kept in display order, so each heading row is followed by the reasons that belong to it.
     */
    private val items = mutableListOf<_ItemData>()
    private var reportAdapter: ReportAdapter? = null
    private var adapter: MultipleViewTypeAdapter? = null

    companion object {

        /**
         * Both values travel as intent extras and are only read back in the click listener set up
         * in setupAdapter.
         */
        fun start(type: String, id: String) {
            RouterHolder.getInstance()
                .build("/report/activity")
                .withString("type", type)
                .withString("id", id)
                .navigation()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.user_activity_report
    }

    private fun setupAdapter() {
        reportAdapter = ReportAdapter().apply {
            // The position is not used; missing extras fall back to empty strings rather than
            // null.
            clickListener = { position, item ->

                val type = intent.getStringExtra("type") ?: ""
                val id = intent.getStringExtra("id") ?: ""
                ReportSubmitActivity.start(type, id, item.text)
            }
        }

        adapter = MultipleViewTypeAdapter.Builder()
            .setActivity(this)
            .addBinder(reportAdapter!!)
            .build()


        val llManager = LinearLayoutManager(this@ReportActivity)
        rv_report.layoutManager = llManager
        rv_report.adapter = adapter

        // This has to run after initData, or the list is handed over empty.
        adapter?.replaceItems(items)
    }


    private fun initData() {
        // The second argument marks a heading row. With four headings and seventeen rows,
        // report_content heads the six reasons that follow it.
        items.add(_ItemData(resources.getString(R.string.report_content), true))
        items.add(_ItemData(resources.getString(R.string.report_content_sex), false))
        items.add(_ItemData(resources.getString(R.string.report_content_politics), false))
        items.add(_ItemData(resources.getString(R.string.report_content_crime), false))
        items.add(_ItemData(resources.getString(R.string.report_content_ad), false))
        items.add(_ItemData(resources.getString(R.string.report_content_rumor), false))
        items.add(_ItemData(resources.getString(R.string.report_content_curse), false))
        items.add(_ItemData(resources.getString(R.string.report_rights), true))
        items.add(_ItemData(resources.getString(R.string.report_rights_usurp), false))
        items.add(_ItemData(resources.getString(R.string.report_nonage), true))
        items.add(_ItemData(resources.getString(R.string.report_nonage_behavior), false))
        items.add(_ItemData(resources.getString(R.string.report_nonage_view), false))
        items.add(_ItemData(resources.getString(R.string.report_other), true))
        items.add(_ItemData(resources.getString(R.string.report_other_unwell), false))
        items.add(_ItemData(resources.getString(R.string.report_other_hurt), false))
        items.add(_ItemData(resources.getString(R.string.report_other_induce), false))
        items.add(_ItemData(resources.getString(R.string.report_other_other), false))
    }


    override fun initWithBundle(savedInstanceState: Bundle?) {
        toolBarView.setTitleText(
            resources.getString(R.string.report)
        )

        // This order is required because setupAdapter passes the already-filled items list.
        initData()
        setupAdapter()
    }
}
