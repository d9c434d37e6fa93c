/*
 * Shows one withdrawal record passed in the launching intent. navigateToDetail puts the record
 * under "data" and a type string under "withdrawType". initWithBundle reads both back and sets the
 * wallet label from the type. It then fills the status icon, label and colour and the amount.
 * Optional rows such as payment time, penalty and failure reason are made visible only when their
 * field is present and meaningful, and this code never hides a row.
 */
package com.sysavik.user.mine.account.elebrick

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.bean.response.EleBrickWithdrawRecordResponseInfoList
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.lib_common.view.widget.ToolBarView
import com.sysavik.user.R
import router.RouterHolder

@Route(path = "/ele_brick_withdraw_record_detail/activity")
class WithdrawRecordDetailActivity : EmptyPresenterBaseActivity(){
    private var record: EleBrickWithdrawRecordResponseInfoList? = null
    companion object {
        /**
         * The extra keys used here must match the ones read back in initWithBundle. The record
         * goes in as a Serializable extra, so its type must stay Serializable.
         */
        fun navigateToDetail(data: EleBrickWithdrawRecordResponseInfoList, withdrawType:String) {
            RouterHolder.getInstance().build("/ele_brick_withdraw_record_detail/activity")
                .withSerializable("data", data)
                .withString("withdrawType", withdrawType)
                .navigation()
        }
    }

    override fun setupToolBar(toolBar: ToolBarView?) {
        super.setupToolBar(toolBar)
        toolBarView.setTitleText(getString(R.string.detail))
        toolBarView.setDividerVisible(false)
        toolBarView.setBackgroundColor(resources.getColor(R.color.c161823))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_withdraw_record_detail
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        // The safe cast yields null when the extra is missing or of another type. In that case
        // only the wallet label is set, and every other view keeps its layout state.
        record = intent.getSerializableExtra("data") as? EleBrickWithdrawRecordResponseInfoList
        // Only the exact string "Brick" selects the brick wallet label; a missing extra or any
        // other value falls through to the lucky coin label.
        if("Brick" == intent.getStringExtra("withdrawType")) {
            findViewById<TextView>(R.id.tv_type).text = resources.getString(R.string.lantaren_wallet_elerich)
        }else{
            findViewById<TextView>(R.id.tv_type).text = resources.getString(R.string.lucky_coin_title)
        }
        record?.let {
            /**
             * Uses the same status codes as the list rows: 2 success, 1 awaiting payment, 0
             * awaiting audit, -1 failure, each with its own icon. Any other code leaves the icon
             * and label untouched.
             */
            when(it.status) {
                2 -> {
                    ImageLoadUtils.loadRes(R.drawable.lantaren_withdraw_success_icon, findViewById<ImageView>(R.id.iv_icon_status))
                    findViewById<TextView>(R.id.tv_icon_status).text = getString(R.string.successful_withdrawals)
                    findViewById<TextView>(R.id.tv_icon_status).setTextColor(getColor(R.color.cFF1FCF4A))
                }
                1 -> {
                    ImageLoadUtils.loadRes(R.drawable.lantaren_withdraw_wait_icon, findViewById<ImageView>(R.id.iv_icon_status))
                    findViewById<TextView>(R.id.tv_icon_status).text = getString(R.string.to_be_paid)
                    findViewById<TextView>(R.id.tv_icon_status).setTextColor(getColor(R.color.cFFF59A23))
                }
                0 -> {
                    ImageLoadUtils.loadRes(R.drawable.lantaren_withdraw_wait_icon, findViewById<ImageView>(R.id.iv_icon_status))
                    findViewById<TextView>(R.id.tv_icon_status).text = getString(R.string.to_be_audited)
                    findViewById<TextView>(R.id.tv_icon_status).setTextColor(getColor(R.color.cFFF59A23))
                }
                -1 -> {
                    ImageLoadUtils.loadRes(R.drawable.lantaren_withdraw_fail_icon, findViewById<ImageView>(R.id.iv_icon_status))
                    findViewById<TextView>(R.id.tv_icon_status).text = getString(R.string.cash_withdrawal_failure)
                    findViewById<TextView>(R.id.tv_icon_status).setTextColor(getColor(R.color.cFFFF0059))
                }
            }
            /**
             * A null amount leaves tv_nums as the layout defines it.
             */
            it.consumedReceptions?.let {
                findViewById<TextView>(R.id.tv_nums).text =  NumberFormatUtils.formatAmount(it.toDouble())
            }
            /**
             * Creation date and request id are shown even when they are empty strings. Payment
             * time and failure reason also require a non-empty string.
             */
            it.createdDate?.let {
                findViewById<TextView>(R.id.tv_application_time).text = it
                findViewById<ConstraintLayout>(R.id.cl_application_time).visibility = View.VISIBLE
            }
            it.requestId?.let {
                findViewById<TextView>(R.id.tv_application_code).text = it
                findViewById<ConstraintLayout>(R.id.cl_application_code).visibility = View.VISIBLE
            }
            /**
             * Only a positive count is shown, as the integer followed by the frequency string; for
             * example, 3 becomes "3" with that suffix. A count of zero or less does not make the
             * row visible.
             */
            it.violations?.let {
                if(it.toInt() > 0) {
                    findViewById<TextView>(R.id.tv_violation_times).text =
                        it.toInt().toString() + getString(R.string.frequency)
                    findViewById<ConstraintLayout>(R.id.cl_violation_times).visibility =
                        View.VISIBLE
                }
            }
            /**
             * A positive penalty is shown as the formatted amount, then a space, then the record's
             * currency, so 5 appears as the formatted 5.0 followed by " " and the currency value.
             */
            it.forfeitedAmount?.let {
                if (it.toDouble() > 0) {
                    findViewById<TextView>(R.id.tv_amount_of_penalty).text =
                        NumberFormatUtils.formatAmount(it.toDouble()) + " " + record?.currency
                    findViewById<ConstraintLayout>(R.id.cl_amount_of_penalty).visibility =
                        View.VISIBLE
                }
            }
            it.remittedDate?.let {
                if (it.isNotEmpty()) {
                    findViewById<TextView>(R.id.tv_payment_time).text = it
                    findViewById<ConstraintLayout>(R.id.cl_payment_time).visibility = View.VISIBLE
                }
            }
            it.rejectReason?.let {
                if (it.isNotEmpty()) {
                    findViewById<TextView>(R.id.tv_reasons_for_failure).text = it
                    findViewById<ConstraintLayout>(R.id.cl_reasons_for_failure).visibility =
                        View.VISIBLE
                }
            }
        }
    }
}
