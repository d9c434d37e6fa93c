/*
 * Shows the star bean earnings summary: total, balance and frozen amounts, plus today, month and
 * overall totals, all taken from starBeanResponse. It also shows a checkbox for whether income is
 * shown. The fragment keeps that choice in showIncome. Each summary load copies the server value
 * into showIncome, and a tap asks the ViewModel to store the opposite. Each non-null
 * showIncomeStatus emission then flips the local value and redraws the checkbox. reloadData
 * triggers the summary fetch, and two other tap targets open the withdrawals screen and the daily
 * earnings list.
 */
package com.sysavik.user.mine.account.user_earnings.starearnings

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.sysavik.lib_common.bean.ReceptionResponse
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseFragment
import com.sysavik.user.R
import com.sysavik.user.mine.account.user_earnings.VMStarAndLucklyBean
import com.sysavik.user.mine.account.withdrawals.WithdrawalsActivity

class StarBeanFragment : EmptyPresenterBaseFragment() {
    private var viewModel: VMStarAndLucklyBean? = null

    /**
     * Starts false and is overwritten by every summary response. It is also inverted by each
     * status emission.
     */
    private var showIncome = false
    private fun observeViewModel() {
        viewModel =
            ViewModelProvider(this).get(VMStarAndLucklyBean::class.java)
        // Nothing is updated when either the response or its detail is null. Each call to
        // requireView throws if the fragment's view does not exist when data arrives.
        viewModel?.starBeanResponse?.observe(this, Observer { earnings: ReceptionResponse? ->
            earnings?.run {
                detail?.run {
                    requireView().findViewById<TextView>(R.id.tv_balance).text =
                        NumberFormatUtils.formatAmount(totalReceptions)
                    requireView().findViewById<TextView>(R.id.tv_star_balance).text =
                        NumberFormatUtils.formatAmount(balance)
                    requireView().findViewById<TextView>(R.id.tv_star_withdrawals).text =
                        NumberFormatUtils.formatAmount(frozonReceptions)
                    requireView().findViewById<TextView>(R.id.tv_toady_earing_nums).text =
                        NumberFormatUtils.formatAmount(totalToday)
                    requireView().findViewById<TextView>(R.id.tv_month_earing_nums).text =
                        NumberFormatUtils.formatAmount(totalMonth)
                    requireView().findViewById<TextView>(R.id.tv_total_earing_nums).text =
                        NumberFormatUtils.formatAmount(total)
                    // Inside detail?.run, detail is the innermost receiver, so the unqualified
                    // showIncome is the detail's value. The qualified name is needed to write it
                    // into the fragment's field.
                    this@StarBeanFragment.showIncome = showIncome
                    if (this@StarBeanFragment.showIncome) {
                        ImageLoadUtils.loadRes(
                            R.drawable.img_checkbox_checked,
                            requireView().findViewById<ImageView>(R.id.iv_show_status)
                        )
                    } else {
                        ImageLoadUtils.loadRes(
                            R.drawable.img_checkbox_normal,
                            requireView().findViewById<ImageView>(R.id.iv_show_status)
                        )
                    }
                }
            }
        })
        // every update result flips the local checkbox state
        viewModel?.showIncomeStatus?.observe(this, Observer<Boolean> {
            // Only null is filtered out; the Boolean itself is never read. So true and false both
            // toggle. For example: showIncome is false, a tap sends true, and the emission turns
            // showIncome to true and shows the checked image.
            it?.run {
                showIncome = !showIncome
                if (showIncome) {
                    ImageLoadUtils.loadRes(
                        R.drawable.img_checkbox_checked,
                        requireView().findViewById<ImageView>(R.id.iv_show_status)
                    )

                } else {
                    ImageLoadUtils.loadRes(
                        R.drawable.img_checkbox_normal,
                        requireView().findViewById<ImageView>(R.id.iv_show_status)
                    )
                }
            }
        })
    }

    /**
     * Does nothing before initWithBundle has created the ViewModel.
     */
    override fun reloadData() {
        viewModel?.getStarBeanInfo()
    }

    override fun getLayoutId(): Int {
        return R.layout.user_fragment_star_bean_earnings
    }

    override fun initWithBundle(bundle: Bundle?) {
        observeViewModel()
        // The image does not change on tap; it changes only when the ViewModel emits on
        // showIncomeStatus.
        requireView().findViewById<ImageView>(R.id.iv_show_status).clickWithTrigger {
            viewModel?.setShowIncomeStatus(!showIncome)
        }
        requireView().findViewById<TextView>(R.id.tv_withdrawals_record).clickWithTrigger {
            WithdrawalsActivity.launch(activity)
        }
        requireView().findViewById<ConstraintLayout>(R.id.cl_daily_earning).clickWithTrigger {
            StarEleEarningsActivity.navigate()
        }
    }
}
