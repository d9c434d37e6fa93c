/*
 * Shows the brick withdrawal history. A VmEleBrick view model supplies one record object: its
 * total fills the balance text and its cashings list fills the RecyclerView. observeViewModel
 * creates the view model and subscribes to it, and initData3 asks it to load. The LiveData
 * observer then passes the result into updateSummary. Tapping a row opens the detail screen for
 * that record.
 */
package com.sysavik.user.mine.account.elebrick

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.bean.response.EleBrickWithdrawRecordResponseInfo
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.lib_common.view.widget.ToolBarView
import com.sysavik.user.R
import com.sysavik.user.mine.account.viewmodel.VmEleBrick
import net.fennerel.lib.MultipleViewTypeAdapter
import router.RouterHolder

@Route(path = "/ele_brick_withdraw_record/activity")
class WithdrawRecordActivity : EmptyPresenterBaseActivity(){
    private var adapter: MultipleViewTypeAdapter? = null
    private var viewModel: VmEleBrick? = null

    companion object {
        /**
         * Opens this screen through the router path declared on the class, with no extras.
         */
        fun navigateToRecords() {
            RouterHolder.getInstance().build("/ele_brick_withdraw_record/activity").navigation()
        }
    }

    override fun setupToolBar(toolBar: ToolBarView?) {
        super.setupToolBar(toolBar)
        toolBarView.setTitleText(getString(R.string.withdrawals_record))
        toolBarView.setDividerVisible(false)
        toolBarView.setBackgroundColor(resources.getColor(R.color.c161823))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ele_brick_withdraw_record
    }

    /**
     * observeViewModel runs first so that viewModel exists, because loadWithdrawRecord in
     * initData3 is reached only through a safe call and is skipped while viewModel is null.
     */
    override fun initWithBundle(savedInstanceState: Bundle?) {
        observeViewModel()
        adapter = MultipleViewTypeAdapter.Builder()
        .setActivity(this)
        .addBinder(WithdrawRecordAdapter().apply {
            // "Brick" is the withdrawType the detail screen compares against to pick its brick
            // wallet label; any other string would give the lucky coin label there.
            setItemClickListener { position, data ->
                WithdrawRecordDetailActivity.navigateToDetail(data, "Brick")
            }
        })
        .build()
        findViewById<RecyclerView>(R.id.rv_record).adapter = adapter
        findViewById<RecyclerView>(R.id.rv_record).layoutManager = LinearLayoutManager(this)
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this).get(VmEleBrick::class.java)
        viewModel?.getWithdrawRecord()?.observe(this){
            updateSummary(this, it)
        }
    }

    /**
     * A null record shows a formatted balance of 0.0. A null cashings list leaves the current rows
     * in place rather than clearing them.
     */
    private fun updateSummary(mActivity: WithdrawRecordActivity, withdrawRecordDataBean: EleBrickWithdrawRecordResponseInfo?) {
        mActivity.findViewById<TextView>(R.id.tv_balance).text = NumberFormatUtils.formatAmount(withdrawRecordDataBean?.totalCashedReceptions ?: 0.0)
        withdrawRecordDataBean?.cashings?.let {
            adapter?.replaceItems(it)
        }
    }

    override fun initData3() {
        viewModel?.loadWithdrawRecord()
    }
}
