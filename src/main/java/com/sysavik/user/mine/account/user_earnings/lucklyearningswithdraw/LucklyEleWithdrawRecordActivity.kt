/*
 * Shows a list of withdrawal records and their total, fed by the withdrawRecord LiveData of
 * VMStarAndLucklyBean. initWithBundle first subscribes to the ViewModel, then builds the adapter
 * and attaches it to the RecyclerView with a vertical LinearLayoutManager. initData3 asks the
 * ViewModel for the records, and each emission then rewrites the total text and replaces the list.
 * initData3 depends on viewModel having been set by observeViewModel; if it ran first, the safe
 * call would skip the request.
 */
package com.sysavik.user.mine.account.user_earnings.lucklyearningswithdraw

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.bean.response.EleBrickWithdrawRecordResponseInfo
import com.sysavik.lib_common.bean.response.EleBrickWithdrawRecordResponseInfoList
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.lib_common.view.widget.ToolBarView
import com.sysavik.user.R
import com.sysavik.user.mine.account.elebrick.WithdrawRecordAdapter
import com.sysavik.user.mine.account.elebrick.WithdrawRecordDetailActivity
import com.sysavik.user.mine.account.user_earnings.VMStarAndLucklyBean
import net.fennerel.lib.MultipleViewTypeAdapter
import router.RouterHolder

@Route(path = "/luckly_ele_brick_withdraw_record/activity")
class LucklyEleWithdrawRecordActivity : EmptyPresenterBaseActivity() {
    /**
     * Stays null until observeViewModel runs, so every use goes through a safe call.
     */
    private var viewModel: VMStarAndLucklyBean? = null
    private var adapter: MultipleViewTypeAdapter? = null
    private fun observeViewModel() {
        viewModel = ViewModelProvider(this).get(VMStarAndLucklyBean::class.java)
        // A null emission still updates the total, which then shows the formatted 0.0.
        viewModel?.withdrawRecord?.observe(this) { data: EleBrickWithdrawRecordResponseInfo? ->
            findViewById<TextView>(R.id.tv_balance).text =
                NumberFormatUtils.formatAmount(data?.totalCashedReceptions ?: 0.0)
            // If cashings is null, the old rows stay on screen. If the adapter is not yet built,
            // the replace is silently skipped.
            data?.cashings?.let {
                adapter?.replaceItems(it)
            }
        }
    }

    override fun setupToolBar(toolBar: ToolBarView?) {
        super.setupToolBar(toolBar)
        toolBarView.setTitleText(getString(R.string.withdrawals_record))
        toolBarView.setDividerVisible(false)
        toolBarView.setBackgroundColor(resources.getColor(R.color.c161823))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_luckly_ele_brick_withdraw_record
    }

    override fun initData3() {
        viewModel?.getLucklyEleWithdrawRecord()
    }

    override fun initWithBundle(bundle: Bundle?) {
        observeViewModel()
        adapter = MultipleViewTypeAdapter.Builder()
            .setActivity(this)
            .addBinder(
                WithdrawRecordAdapter().apply {
                    // Only the clicked record is used; the position is ignored. The record is
                    // passed to the detail screen with the fixed "Luckly" tag.
                    setItemClickListener { _: Int, data: EleBrickWithdrawRecordResponseInfoList ->
                        WithdrawRecordDetailActivity.navigateToDetail(data, "Luckly")
                    }
                }
            )
            .build()
        findViewById<RecyclerView>(R.id.rv_record).adapter = adapter
        findViewById<RecyclerView>(R.id.rv_record).layoutManager = LinearLayoutManager(this)
    }

    companion object Launcher {
        fun navigate() {
            RouterHolder.getInstance().build("/luckly_ele_brick_withdraw_record/activity")
                .navigation()
        }
    }
}
