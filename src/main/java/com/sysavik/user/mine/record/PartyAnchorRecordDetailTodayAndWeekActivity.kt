/*
 * Shows one screen of party anchor records for a time range, either as daily rows or as weekly
 * rows depending on the type extra. launch opens it through the ARouter route and packs type,
 * start and end into the intent. initWithBundle reads those back, starts the load through the
 * shared view model and builds an adapter with the binder that matches the type. The view model's
 * recordDetailTodayAndWeek LiveData delivers the whole list in one go, with no paging. Tapping a
 * weekly row relaunches this screen with type 1 and that week's range, so a week drills down to
 * its days.
 */
package com.sysavik.user.mine.record

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavik.lib_common.bean.response.PartyAnchorRecordDetailResponseInfo
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.user.R
import com.sysavik.user.databinding.ActivityPartyRecordDetailWeekBinding
import com.sysavik.user.mine.record.binder.PartyAnchorRecordBinder
import com.sysavik.user.mine.record.binder.PartyAnchorRecordWeekBinder
import com.sysavik.user.mine.record.vm.PartyAnchorCenterRecordViewModel
import net.fennerel.lib.MultipleViewTypeAdapter

/**
 * This path must match the string that launch builds.
 */
@Route(path = "/party/anchor/center/record/detail/week")
class PartyAnchorRecordDetailTodayAndWeekActivity : EmptyPresenterBaseActivity() {
    private var binding: ActivityPartyRecordDetailWeekBinding? = null
    private var viewModel: PartyAnchorCenterRecordViewModel? = null
    private lateinit var adapter: MultipleViewTypeAdapter
    private var recordType: Int = 1
    private var endTime = 0L
    private var startTime = 0L
    private var dailyBinder: PartyAnchorRecordBinder? = null
    private var weekBinder: PartyAnchorRecordWeekBinder? = null

    companion object {
        /**
         * The extras keys "type", "start" and "end" are the ones initWithBundle reads back.
         */
        fun launch(type: Int, start: Long, end: Long) {
            ARouter.getInstance().build("/party/anchor/center/record/detail/week")
                .withInt("type", type)
                .withLong("start", start)
                .withLong("end", end)
                .navigation()
        }
    }

    private fun initAdapter() {
        dailyBinder = PartyAnchorRecordBinder()
        weekBinder = PartyAnchorRecordWeekBinder()
        // Drill-down: a weekly row opens the daily records (type 1) for its own start and end.
        weekBinder?.setClickListener { _, info ->
            launch(1, info.startTimeStamp, info.endTimeStamp)
        }

        // Type 1 lists daily records, any other type lists weekly records
        if (recordType == 1) {
            // Each adapter gets only one binder, so the list shows a single row kind.
            adapter =
                MultipleViewTypeAdapter.Builder().setActivity(this@PartyAnchorRecordDetailTodayAndWeekActivity)
                    .addBinder(dailyBinder!!)
                    .build()
        } else {
            adapter =
                MultipleViewTypeAdapter.Builder().setActivity(this@PartyAnchorRecordDetailTodayAndWeekActivity)
                    .addBinder(weekBinder!!)
                    .build()
        }

        binding?.rvList?.layoutManager = LinearLayoutManager(this)
        binding?.rvList?.adapter = adapter
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this).get(PartyAnchorCenterRecordViewModel::class.java)
        viewModel?.recordDetailTodayAndWeek?.observe(this) {
            onRecordLoaded(it)
        }
        showLoading()
        viewModel?.loadPartyAnchorRecordDetailTodayAndWeek(recordType, endTime, startTime)
    }

    private fun onRecordLoaded(data: PartyAnchorRecordDetailResponseInfo) {
        // Each result replaces the whole list.
        adapter.setList(data.list)
        dismissLoading()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_party_record_detail_week
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        // Binds to the cl_container view in the layout from getLayoutId.
        binding = ActivityPartyRecordDetailWeekBinding.bind(findViewById(R.id.cl_container))
        toolBarView.setTitleText(getString(R.string.history_of_live))
        toolBarView.setBackgroundColor(resources.getColor(R.color.c161823))

        intent?.let {
            // Missing extras fall back to type 1, which gives daily rows, and to 0 for both times.
            recordType = it.getIntExtra("type", 1)
            startTime = it.getLongExtra("start", 0)
            endTime = it.getLongExtra("end", 0)
        }
        initViewModel()
        initAdapter()
    }

}
