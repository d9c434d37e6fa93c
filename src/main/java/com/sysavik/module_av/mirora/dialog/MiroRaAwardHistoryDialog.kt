/*
 * Shows a bottom-anchored, full-width dialog that lists prize history loaded by
 * MiroRaLookAwardViewModel. Setup wires pull-to-refresh to queryPrizeRecords(false) and load-more
 * to queryPrizeRecords(true), requests the first page, then observes loadResult. Each result
 * rebuilds the whole adapter list from viewModel.records instead of appending rows here. showState
 * switches between the empty area and the refresh list, and ends any running refresh or load-more
 * animation.
 */
package com.sysavik.module_av.mirora.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.mirora.toAwardViewFromGift
import app.mirora.toPrizeRecord
import app.sollezo.ui.SolleZoNoHistoryAdapter
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.view.recycleview.BaseRecycleViewAdapter
import com.sysavik.lib_common.view.recycleview.LinearLayoutManagerWrapper
import com.sysavik.lib_showme.view.fragment.instance.live.LiveRoomDialogFragment
import com.sysavik.module_av.mirora.holder.AwardHistoryListHolder
import com.sysavik.module_av.mirora.holder.HistoryTitleHolder
import com.sysavik.module_av.mirora.viewmodel.MiroRaLookAwardViewModel
import com.sysavik.showme.av.R
import kotlinx.android.synthetic.main.dialog_magic_divine_award_history.*

/**
 * @Description 博易历史奖品
 */
class MiroRaAwardHistoryDialog : LiveRoomDialogFragment() {
    companion object {
        fun show(activity: FragmentActivity) {
            val dialog = MiroRaAwardHistoryDialog()
            dialog.showInActivity(activity, true)
        }
    }

    // Both are created in initData2 and stay null before it runs, so every use goes through a safe
    // call.
    private var adapter: BaseRecycleViewAdapter? = null
    private var viewModel: MiroRaLookAwardViewModel? = null

    override fun getLayoutId() = R.layout.dialog_magic_divine_award_history

    override fun getHeight(): Int {
        return AppContext.app.resources.getDimensionPixelSize(R.dimen.d_500)
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getGravity() = Gravity.BOTTOM


    override fun initData2(savedInstanceState: Bundle?) {
        super.initData2(savedInstanceState)
        viewModel = ViewModelProvider(this)[MiroRaLookAwardViewModel::class.java]
        adapter = BaseRecycleViewAdapter(list)
        // Each registration pairs a holder class with the row data class it draws.
        adapter?.registerItemType(AwardHistoryListHolder::class.java, AwardHistoryListHolder.Data::class.java, Any::class.java)
        adapter?.registerItemType(HistoryTitleHolder::class.java, HistoryTitleHolder.HistoryTitleData::class.java, Any::class.java)
        adapter?.registerItemType(SolleZoNoHistoryAdapter::class.java, SolleZoNoHistoryAdapter.Holder::class.java, Any::class.java)
        list.adapter = adapter
        list.layoutManager = LinearLayoutManagerWrapper(activity, RecyclerView.VERTICAL, false)
        layout_refresh.setOnLoadMoreListener { _ -> viewModel?.queryPrizeRecords(true) }
        layout_refresh.setOnRefreshListener { _ -> viewModel?.queryPrizeRecords(false) }
        // The first page is requested before the observer is attached. LiveData still delivers its
        // latest value to an observer added later, so a result that arrives early is not lost.
        viewModel?.queryPrizeRecords(false)
        showState(1)
        observeViewModel()
        btn_back.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    // Callers here pass 1 while loading, 0 when there are rows, 2 for no records and 3 for a null
    // result. In every case the refresh layout's pending refresh and load-more are ended.
    fun showState(type: Int) {
        // 2、3、4 显示空视图，其余显示列表
        when (type) {
            2, 3, 4 -> {
                empty_area.visibility = View.VISIBLE
                layout_refresh.visibility = View.GONE
            }
            else -> {
                empty_area.visibility = View.GONE
                layout_refresh.visibility = View.VISIBLE
            }
        }
        layout_refresh.finishRefresh()
        layout_refresh.finishLoadMore()
    }

    private fun observeViewModel() {
        viewModel?.loadResult?.observe(this) {
            layout_refresh.finishLoadMore()
            layout_refresh.finishRefresh()
            // A null result is checked first. If records is null, the second test is false, so the
            // else branch runs and sets an empty list.
            when {
                it == null -> {
                    showState(3)
                }
                viewModel?.records?.isEmpty() == true -> {
                    showState(2)
                }
                else -> {
                    showState(0)
                    val dataList = ArrayList<Any>()
                    // Each record yields two rows in order: its header from toPrizeRecord, then
                    // one Data row holding all its gifts converted for display. For example, 3
                    // records give 6 rows, plus the footer row.
                    viewModel?.records?.onEach { drawRecord ->
                        dataList.add(drawRecord.toPrizeRecord())
                        dataList.add(AwardHistoryListHolder.Data(drawRecord.gifts.map { gift ->
                            gift.toAwardViewFromGift()
                        }))
                    }
                    // The trailing no-history row is added only once no more pages remain.
                    if (viewModel?.hasMore == false) {
                        dataList.add(SolleZoNoHistoryAdapter.Holder())
                    }
                    // The full list is handed over in one call, and no rows from earlier results
                    // are kept here.
                    adapter?.setItems(dataList)
                }
            }

        }
    }
}
