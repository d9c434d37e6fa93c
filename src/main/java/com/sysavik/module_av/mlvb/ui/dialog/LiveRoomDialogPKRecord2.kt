/*
 * Shows an anchor's PK summary and a paged list of PK records in a fixed-height bottom dialog.
 * initData2 builds the list, the load-more layout and the view model in that order, then asks for
 * the summary and the first page. Results come back through two LiveData observers. bindSummary
 * switches between the stats view and the empty view. onRecordsLoaded uses the page counter to
 * decide whether to advance and whether more data remains.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.view.setViewVisible

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.sysavik.lib_common.bean.PKRecordDetail
import com.sysavik.lib_common.bean.PKSummaryDetail
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_showme.view.fragment.instance.live.LiveRoomDialogFragment
import com.sysavik.module_av.mlvb.ui.binder.PkRecordBinder
import com.sysavik.module_av.mlvb.ui.viewmodel.VMPKRecordSummary
import com.sysavik.showme.av.R

import net.fennerel.lib.MultipleViewTypeAdapter

class LiveRoomDialogPKRecord2() : LiveRoomDialogFragment() {

    // anchorId is kept in the arguments, which the system restores when it recreates the dialog.
    constructor(anchorId: String) : this() {
        arguments = bundleOf("anchorId" to anchorId)
    }

    /**
     * Read from the arguments on every access; a missing key gives an empty string rather than
     * null.
     */
    private val anchorId get() = requireArguments().getString("anchorId").orEmpty()
    private lateinit var viewModel: VMPKRecordSummary
    override fun getLayoutId(): Int = R.layout.av_fragment_pk_record
    private lateinit var adapter: MultipleViewTypeAdapter
    /**
     * Index of the next page to request. It advances only when a load grows the list.
     */
    private var page: Int = 0
    private fun setupRecyclerView() {
        adapter = MultipleViewTypeAdapter.Builder().setFragment(this).addBinder(PkRecordBinder())
            .build()

        requireView().findViewById<RecyclerView>(R.id.av_room_pk_record_rv).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.av_room_pk_record_rv).adapter = adapter
    }

    /**
     * Pull-to-refresh is turned off, so load-more at the bottom is the only way to fetch more
     * records.
     */
    private fun setupRefreshLayout() {
        requireView().findViewById<SmartRefreshLayout>(R.id.av_room_pk_record_refresh)
            .setEnableRefresh(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.av_room_pk_record_refresh)
            .setOnLoadMoreListener { layout: RefreshLayout -> this.onLoadMore(layout) }
    }

    /**
     * Requests the current page; the result arrives through recordLiveData, not from this call.
     */
    private fun onLoadMore(layout: RefreshLayout) {
        viewModel.fetchRecordList(anchorId, page)
    }

    private fun setupViewModel() {
        // Scoped to this fragment, so the view model and its LiveData last as long as the fragment
        // does.
        viewModel = ViewModelProvider(this).get(VMPKRecordSummary::class.java)
        viewModel.summaryLiveData.observe(
            this,
            { summary: PKSummaryDetail.PKSummary -> this.bindSummary(summary) })
        viewModel.recordLiveData.observe(
            this,
            { records: List<PKRecordDetail.PKRecord> -> this.onRecordsLoaded(records) })

        // Both fetches start right after the observers are attached, so their results reach
        // bindSummary and onRecordsLoaded.
        viewModel.fetchRecordSummary(anchorId)
        viewModel.fetchRecordList(anchorId, page)
    }

    private fun bindSummary(summary: PKSummaryDetail.PKSummary) {
        // A total of zero shows the empty view in place of the stats container.
        if (summary.total == 0) {
            requireView().findViewById<RelativeLayout>(R.id.av_room_pk_record_container).setViewVisible(false)
            requireView().findViewById<LinearLayout>(R.id.av_room_pk_record_empty).setViewVisible(true)
        } else {
            requireView().findViewById<RelativeLayout>(R.id.av_room_pk_record_container).setViewVisible(true)
            requireView().findViewById<LinearLayout>(R.id.av_room_pk_record_empty).setViewVisible(false)
            requireView().findViewById<TextView>(R.id.av_room_pk_record_total).text =
                summary.total.toString()
            requireView().findViewById<TextView>(R.id.av_room_pk_record_victory).text =
                summary.victories.toString()
            requireView().findViewById<TextView>(R.id.av_room_pk_record_rate).text =
                summary.winRate
        }
    }

    /**
     * Treats records as the whole list to show and compares it with the adapter's size before
     * replacing it. For example, from 20 items to 40, page goes up by one and more data stays
     * allowed; 40 again leaves page as it is and marks no more data.
     */
    private fun onRecordsLoaded(records: List<PKRecordDetail.PKRecord>) {
        // Taken before setList, because afterwards the adapter already holds the new records.
        val currentItemCount = adapter.itemCount
        requireView().findViewById<SmartRefreshLayout>(R.id.av_room_pk_record_refresh)
            .finishLoadMore()
        adapter.setList(
            records
        ) {
            if (records.size > currentItemCount) {
                page += 1
            }
            requireView().findViewById<SmartRefreshLayout>(R.id.av_room_pk_record_refresh)
                .setNoMoreData(records.size == currentItemCount)
        }
    }

    override fun getHeight(): Int {
        // A fixed height from the d_346 dimension, in pixels.
        return AppContext.getInstance().resources.getDimensionPixelSize(R.dimen.d_346)
    }

    override fun initData2(savedInstanceState: Bundle?) {
        super.initData2(savedInstanceState)
        // Reset before setupViewModel so the first request is always page 0.
        page = 0
        setupRecyclerView()
        setupRefreshLayout()
        setupViewModel()
    }

    companion object {
        fun newInstance(anchorId: String): LiveRoomDialogPKRecord2 {
            return LiveRoomDialogPKRecord2(anchorId)
        }
    }
}
