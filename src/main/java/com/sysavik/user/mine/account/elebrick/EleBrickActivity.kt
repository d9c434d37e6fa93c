/*
 * Shows the wallet balance screen. It obtains a VmEleBrick, observes its brick info and writes
 * each amount into its text view, and it asks for a reload on every page resume. Two tappable
 * areas open the withdrawal record screen and the daily detail screen. viewModel is assigned only
 * in observeBalance, so the load in onPageResume is skipped by the safe call until initWithBundle
 * has run.
 */
package com.sysavik.user.mine.account.elebrick

import android.os.Bundle
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.bean.response.EleBrickResponseInfo
import com.sysavik.lib_common.util.NumberFormatUtils.formatAmount
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.lib_common.view.widget.ToolBarView
import com.sysavik.user.R
import com.sysavik.user.mine.account.viewmodel.VmEleBrick
import router.RouterHolder
import com.sysavik.user.mine.account.elebrick.WithdrawRecordActivity

@Route(path = "/ele_brick/activity")
class EleBrickActivity : EmptyPresenterBaseActivity() {
    companion object {
        fun navigate() {
            RouterHolder.getInstance().build("/ele_brick/activity").navigation()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ele_brick
    }

    override fun setupToolBar(toolBar: ToolBarView?) {
        super.setupToolBar(toolBar)
        toolBarView.setTitleText(getString(R.string.lantaren_wallet_elerich))
        toolBarView.setDividerVisible(false)
        toolBarView.setBackgroundColor(resources.getColor(R.color.c161823))
    }

    private var viewModel: VmEleBrick? = null

    override fun initWithBundle(savedInstanceState: Bundle?) {
        observeBalance()
        initListener()
    }

    override fun onPageResume() {
        viewModel?.loadEleBrickInfo()
    }

    private fun observeBalance() {
        // The view model is scoped to this activity, so it is kept across configuration changes.
        // Observing with this activity as owner ties updates to its lifecycle.
        viewModel = ViewModelProvider(this).get(VmEleBrick::class.java)
        viewModel?.getBrickInfo()?.observe(this) {
            updateBalanceViews(it)
        }
    }

    /**
     * A null info object, or any null field in it, is shown as formatAmount(0.0). Every balance
     * view therefore always gets text instead of keeping its previous value.
     */
    private fun updateBalanceViews(eleBrickInfo: EleBrickResponseInfo?) {
        findViewById<TextView>(R.id.tv_balance).text =
            formatAmount(eleBrickInfo?.balance ?: 0.0)
        findViewById<TextView>(R.id.tv_can_used_balance).text =
            formatAmount(eleBrickInfo?.eleDiamondAmount ?: 0.0)
        findViewById<TextView>(R.id.tv_bind_brick).text =
            formatAmount(eleBrickInfo?.bindingDiamondAmount ?: 0.0)
        findViewById<TextView>(R.id.tv_withdrawing).text =
            formatAmount(eleBrickInfo?.waitCashOutAmount ?: 0.0)
        findViewById<TextView>(R.id.tv_toady_earing_nums).text =
            formatAmount(eleBrickInfo?.totalToday ?: 0.0)
        findViewById<TextView>(R.id.tv_month_earing_nums).text =
            formatAmount(eleBrickInfo?.totalWeek ?: 0.0)
        findViewById<TextView>(R.id.tv_total_earing_nums).text =
            formatAmount(eleBrickInfo?.total ?: 0.0)
    }

    /**
     * Only navigation is wired here; balances are refreshed through the observer, not by these
     * clicks.
     */
    private fun initListener() {
        findViewById<TextView>(R.id.tv_withdrawals_record).clickWithTrigger {
            WithdrawRecordActivity.navigateToRecords()
        }
        findViewById<ConstraintLayout>(R.id.cl_daily_earning).clickWithTrigger {
            EleBrickDetailActivity.navigate()
        }
    }

}
