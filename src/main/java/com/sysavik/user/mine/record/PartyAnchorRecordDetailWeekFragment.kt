/*
 * Shows a paged, pull-to-refresh list of weekly anchor record rows for one show type, loaded
 * through PartyAnchorCenterRecordViewModel and drawn with PartyAnchorRecordWeekBinder. Tapping a
 * row opens PartyAnchorRecordDetailTodayAndWeekActivity with that row's start and end timestamps.
 * Setup order and the pageStamp cursor work as in the today fragment: zero replaces the list, any
 * other value appends to it, and each result sets the cursor for the next load-more.
 */
package com.sysavik.user.mine.record

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseFragment
import com.sysavik.user.R
import com.sysavik.user.databinding.FragmentPartyRecordDetailWeekBinding
import com.sysavik.user.mine.record.binder.PartyAnchorRecordWeekBinder
import com.sysavik.user.mine.record.vm.PartyAnchorCenterRecordViewModel
import kotlinx.android.synthetic.main.fragment_party_record_detail_week.refreshLayout
import net.fennerel.lib.MultipleViewTypeAdapter

class PartyAnchorRecordDetailWeekFragment : EmptyPresenterBaseFragment() {

    companion object {

        fun newInstance(showType: Int): PartyAnchorRecordDetailWeekFragment {
            val f = PartyAnchorRecordDetailWeekFragment()
            val bd = Bundle()
            bd.putInt("show_type", showType)
            f.arguments = bd
            return f
        }

    }

    private var binding: FragmentPartyRecordDetailWeekBinding? = null
    private var viewModel: PartyAnchorCenterRecordViewModel? = null

    private var pageStamp: Long = 0L
    private var showType: Int = 2

    private lateinit var adapter: MultipleViewTypeAdapter

    private fun initRecyclerView() {
        adapter = MultipleViewTypeAdapter.Builder()
            .setFragment(this)
            .addBinder(PartyAnchorRecordWeekBinder().apply {
                this.setClickListener { _, data ->
                    PartyAnchorRecordDetailTodayAndWeekActivity.launch(
                        1,
                        data.startTimeStamp,
                        data.endTimeStamp
                    )
                }
            })
            .build()
        binding?.rvList?.layoutManager = LinearLayoutManager(context)
        binding?.rvList?.adapter = adapter

        refreshLayout.setOnRefreshListener {
            // Resetting the cursor makes the observer replace the list with the next result
            // instead of appending it.
            pageStamp = 0L
            viewModel?.loadPartyAnchorRecordDetail(showType, 0L)
        }
        refreshLayout.setOnLoadMoreListener {
            viewModel?.loadPartyAnchorRecordDetail(showType, pageStamp)
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this).get(PartyAnchorCenterRecordViewModel::class.java).apply {
            this.recordDetail?.observe(this@PartyAnchorRecordDetailWeekFragment) {
                if (pageStamp == 0L) {
                    adapter.setList(it.list)
                } else {
                    // Only an appended page can switch off load-more. An empty first page or
                    // refresh result (pageStamp 0) just clears the list.
                    if (it.list.isEmpty() == true) {
                        refreshLayout.setEnableLoadMore(false)
                    }
                    adapter.replaceItems(adapter.items + it.list)
                }
                // This runs after the branch above because the branch must read the stamp of the
                // request being answered, not the stamp this result returns.
                pageStamp = it.pageStamp
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
                dismissLoading()
            }
        }
        showLoading()
        // This load is issued before initRecyclerView runs, while pageStamp is still 0, so the
        // first result takes the replace branch.
        viewModel?.loadPartyAnchorRecordDetail(showType, pageStamp)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_party_record_detail_week
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {

        view?.let {
            binding = FragmentPartyRecordDetailWeekBinding.bind(it.findViewById(R.id.cl_container))
        }
        arguments?.let {
            // Falls back to 2 when no show_type argument is set, so a fragment created without
            // newInstance still loads type 2.
            showType = it.getInt("show_type", 2)
        }
        initViewModel()
        initRecyclerView()
    }

}
