/*
 * Shows a paged, pull-to-refresh list of anchor record rows for one show type. The rows are loaded
 * through PartyAnchorCenterRecordViewModel and drawn by a MultipleViewTypeAdapter with
 * PartyAnchorRecordBinder. initWithBundle reads the type from the arguments, subscribes to
 * recordDetail and starts the first load, then sets up the list and refresh layout. The pageStamp
 * field is shared by the request side and the observer: zero means the next result replaces the
 * list, any other value means it is appended, and each result sets the stamp for the next
 * load-more.
 */
package com.sysavik.user.mine.record

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseFragment
import com.sysavik.user.R
import com.sysavik.user.databinding.FragmentPartyRecordDetailToadyBinding
import com.sysavik.user.mine.record.binder.PartyAnchorRecordBinder
import com.sysavik.user.mine.record.vm.PartyAnchorCenterRecordViewModel
import kotlinx.android.synthetic.main.fragment_party_record_detail_toady.refreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.fennerel.lib.MultipleViewTypeAdapter
import net.telrira.lib.mainScope

class PartyAnchorRecordDetailTodayFragment : EmptyPresenterBaseFragment() {

    companion object {

        fun newInstance(showType: Int): PartyAnchorRecordDetailTodayFragment {
            val f = PartyAnchorRecordDetailTodayFragment()
            val bd = Bundle()
            bd.putInt("show_type", showType)
            f.arguments = bd
            return f
        }

    }

    private var binding: FragmentPartyRecordDetailToadyBinding? = null
    private var viewModel: PartyAnchorCenterRecordViewModel? = null

    /**
     * Paging cursor sent with each load. It stays 0 until the first result arrives, so the initial
     * load asks for the first page.
     */
    private var pageStamp: Long = 0L
    private var showType: Int = 1

    private lateinit var adapter: MultipleViewTypeAdapter

    private fun initRecyclerView() {
        adapter = MultipleViewTypeAdapter.Builder()
            .setFragment(this)
            .addBinder(PartyAnchorRecordBinder().apply {
                setItemActionListener { _, _ ->
                    mainScope.launch(Dispatchers.Main) {
                        // Items of today's list trigger no further action.
                    }
                }
            })
            .build()

        binding?.rvList?.layoutManager = LinearLayoutManager(context)
        binding?.rvList?.adapter = adapter

        // Resetting the cursor makes the observer replace the list with the next result instead of
        // appending it. Load-more is turned back on because an empty page may have switched it
        // off.
        refreshLayout.setOnRefreshListener {
            pageStamp = 0L
            refreshLayout.setEnableLoadMore(true)
            viewModel?.loadPartyAnchorRecordDetail(showType, 0L)
        }
        refreshLayout.setOnLoadMoreListener {
            viewModel?.loadPartyAnchorRecordDetail(showType, pageStamp)
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this).get(PartyAnchorCenterRecordViewModel::class.java).apply {
            this.recordDetail?.observe(this@PartyAnchorRecordDetailTodayFragment) {
                // Results from both refresh and load-more arrive here, so the branch depends on
                // pageStamp. For example, if the first result carries stamp 50, the next load-more
                // sends 50 and its rows are appended. If a later result returned stamp 0, the
                // result after it would replace the list.
                if (pageStamp == 0L) {
                    adapter.setList(it.list)
                } else {
                    // An empty page after the first one turns off further load-more for this
                    // fragment; a refresh turns it back on.
                    if (it.list.isEmpty() == true) {
                        refreshLayout.setEnableLoadMore(false)
                    }
                    adapter.replaceItems(adapter.items + it.list)
                }
                pageStamp = it.pageStamp
                // The observer cannot tell which gesture started the request, so it ends both
                // indicators and the loading dialog.
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
                dismissLoading()
            }
        }
        showLoading()
        viewModel?.loadPartyAnchorRecordDetail(showType, pageStamp)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_party_record_detail_toady
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        view?.let {
            binding = FragmentPartyRecordDetailToadyBinding.bind(it.findViewById(R.id.cl_container))
        }
        arguments?.let {
            showType = it.getInt("show_type", 1)
        }
        initViewModel()
        initRecyclerView()
    }
}
