/*
 * Shows a paged list of monthly party anchor records and uses a page stamp as the cursor for
 * paging through the shared record view model. initWithBundle binds the view, reads the show type,
 * starts the first load and then builds the adapter and the refresh listeners. Each response comes
 * back through the view model's recordDetail LiveData into onRecordLoaded. When pageStamp is 0 it
 * replaces the list, otherwise it appends to it, and then it stores the returned stamp for the
 * next page. Tapping a month opens the detail activity with type 2 and that month's time range.
 */
package com.sysavik.user.mine.record

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.sysavik.lib_common.bean.response.PartyAnchorRecordDetailResponseInfo
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseFragment
import com.sysavik.user.R
import com.sysavik.user.databinding.FragmentPartyRecordDetailMonthBinding
import com.sysavik.user.mine.record.binder.PartyAnchorRecordMonthBinder
import com.sysavik.user.mine.record.vm.PartyAnchorCenterRecordViewModel
import kotlinx.android.synthetic.main.fragment_party_record_detail_month.*
import net.fennerel.lib.MultipleViewTypeAdapter

class PartyAnchorRecordDetailMonthFragment : EmptyPresenterBaseFragment() {
    private var binding: FragmentPartyRecordDetailMonthBinding? = null
    private var viewModel: PartyAnchorCenterRecordViewModel? = null
    /**
     * Paging cursor: 0 asks for the first page, and after each response it holds the stamp that
     * came back with that page.
     */
    private var pageStamp: Long = 0
    private lateinit var adapter: MultipleViewTypeAdapter
    /**
     * The default of 3 is used when no arguments bundle or no "show_type" key is present.
     */
    private var showType: Int = 3

    companion object {
        /**
         * Passes the show type through the arguments bundle under "show_type", the same key that
         * initWithBundle reads back.
         */
        fun newInstance(showType: Int): PartyAnchorRecordDetailMonthFragment {
            val fragment = PartyAnchorRecordDetailMonthFragment()
            val bundle = Bundle()
            bundle.putInt("show_type", showType)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun initViews() {
        val partyRecordBinder = PartyAnchorRecordMonthBinder()
        // Type 2 makes the detail activity take its weekly branch, so a month opens its weeks for
        // the same start and end range.
        partyRecordBinder.onItemClick = { _, info ->
            PartyAnchorRecordDetailTodayAndWeekActivity.launch(2, info.startTimeStamp, info.endTimeStamp)
        }
        adapter =
            MultipleViewTypeAdapter.Builder().setFragment(this@PartyAnchorRecordDetailMonthFragment)
                .addBinder(partyRecordBinder)
                .build()

        binding?.rvList?.layoutManager = LinearLayoutManager(this.context)
        binding?.rvList?.adapter = adapter

        refreshLayout.setOnRefreshListener {
            refreshFirstPage(it)
        }

        refreshLayout.setOnLoadMoreListener {
            loadNextPage(it)
        }
    }

    private fun refreshFirstPage(refreshLayout: RefreshLayout) {
        // Resetting the cursor before the request makes onRecordLoaded replace the list instead of
        // appending to it.
        pageStamp = 0
        refreshLayout.setEnableLoadMore(true)
        viewModel?.loadPartyAnchorRecordDetail(showType, 0)
    }

    private fun loadNextPage(refreshLayout: RefreshLayout) {
        // Asks for the page that follows the stamp saved from the last response.
        pageStamp?.let {
            viewModel?.loadPartyAnchorRecordDetail(showType, it)
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this).get(PartyAnchorCenterRecordViewModel::class.java)
        viewModel?.recordDetail?.observe(this) {
            onRecordLoaded(it)
        }
        showLoading()
        // pageStamp is still 0 at this point, so the first result replaces the list.
        viewModel?.loadPartyAnchorRecordDetail(showType, pageStamp)
    }

    private fun onRecordLoaded(data: PartyAnchorRecordDetailResponseInfo) {
        // A page stamp of 0 means the first page was requested
        if (pageStamp == 0L) {
            adapter.setList(data.list)
        } else {
            // An empty page turns load-more off. A refresh of the first page turns it back on.
            if (data.list.isEmpty()) {
                refreshLayout.setEnableLoadMore(false)
            }
            // Appends by giving the adapter a new list made of the old items followed by the new
            // page.
            adapter.replaceItems(adapter.items + data.list)
        }

        // For example, a first load sent with stamp 0 returns some stamp S, the next load-more
        // sends S, and its result is appended.
        pageStamp = data.pageStamp
        // Both indicators are finished because the same handler serves both refresh and load-more
        // results.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        dismissLoading()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_party_record_detail_month
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        view?.let {
            // Binds to the cl_container view only once the fragment view exists; if there is no
            // view, binding stays null and the rvList setup in initViews is skipped.
            binding = FragmentPartyRecordDetailMonthBinding.bind(it.findViewById(R.id.cl_container))
        }

        arguments?.let {
            showType = it.getInt("show_type", 3)
        }
        initViewModel()
        initViews()
    }

}
