/*
 * Shows a user's lucky-coin balance, withdrawing amount and earnings totals, and opens the
 * withdrawal-record and daily-earnings screens. Setup gets the view model and observes its
 * luckyBeanInfo, rebinding all seven text views on each value it emits. reloadData asks the view
 * model to fetch again, and the result comes back through that same observer. The two click
 * handlers are registered once, during setup.
 */
package com.sysavik.user.mine.account.user_earnings.lucklyearnings

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.sysavik.lib_common.bean.response.LucklyCoinResponseInfo
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.util.formatAmount
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseFragment
import com.sysavik.user.R
import com.sysavik.user.mine.account.user_earnings.VMStarAndLucklyBean
import com.sysavik.user.mine.account.user_earnings.lucklyearningswithdraw.LucklyEleWithdrawRecordActivity
import kotlinx.android.synthetic.main.user_fragment_luckly_bean_earnings.*

class LucklyBeanFragment : EmptyPresenterBaseFragment() {
    private var viewModel: VMStarAndLucklyBean? = null

    private fun bindEarnings(
        info: LucklyCoinResponseInfo?
    ) {
        // A null info leaves every view showing what it last held, while a null field inside a
        // non-null info shows as formatted 0.0.
        info?.let {
            tv_balance.text = (it.luckyCoinBalance ?: 0.0).formatAmount()
            tv_star_balance.text = (it.balance ?: 0.0).formatAmount()
            tv_star_withdrawals.text = (it.withdrawing ?: 0.0).formatAmount()
            tv_toady_earing_nums.text = (it.totalToday ?: 0.0).formatAmount()
            tv_week_earnings_nums.text = (it.totalWeek ?: 0.0).formatAmount()
            tv_month_earing_nums.text = (it.totalMonth ?: 0.0).formatAmount()
            tv_total_earing_nums.text = (it.total ?: 0.0).formatAmount()
        }
    }

    // Only starts the fetch; the views change later, when luckyBeanInfo emits.
    override fun reloadData() {
        viewModel?.getLucklyBeanInfo()
    }

    override fun getLayoutId(): Int {
        return R.layout.user_fragment_luckly_bean_earnings
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        // ViewModelProvider(this) scopes the view model to this fragment rather than to its
        // activity.
        viewModel = ViewModelProvider(this).get(VMStarAndLucklyBean::class.java)
        viewModel?.luckyBeanInfo?.observe(this) {
            bindEarnings(it)
        }
        tv_withdrawals_record.clickWithTrigger {
            LucklyEleWithdrawRecordActivity.Launcher.navigate()
        }
        cl_daily_earning.clickWithTrigger {
            LucklyEleEarningsActivity.navigate()
        }
    }
}
