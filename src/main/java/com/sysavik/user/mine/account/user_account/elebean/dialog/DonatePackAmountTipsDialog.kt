/*
 * Shows a centered tip dialog whose HTML message carries two ratio numbers and whose wording
 * depends on a type flag. Callers go through the companion show, which puts the type and both
 * ratios into the fragment arguments. initData2 reads them back, picks the string resource,
 * formats it and wires the throttled close button. Keeping the values in arguments, not only in
 * fields, lets them come back when the fragment is recreated.
 */
package com.sysavik.user.mine.account.user_account.elebean.dialog

import android.os.Bundle
import android.text.Html
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.sysavik.lib_common.util.common.kt.setThrottledClickListener
import com.sysavik.lib_common.view.dialog.EmptyPresenterCommonDialogFragment
import com.sysavik.user.R
import kotlinx.android.synthetic.main.user_dialog_donate_pack_amount_tips.*

class DonatePackAmountTipsDialog : EmptyPresenterCommonDialogFragment() {

    private var type = 0    // 0: 电币, 1: 电豆
    private var firstRatio = 0
    private var secondRatio = 0

    companion object {
        /**
         * These Bundle keys must match the ones read in initData2. The ratios travel as ints and
         * become text only when the string is formatted.
         */
        fun show(activity: FragmentActivity, type: Int, firstRatio: Int, secondRatio: Int) {
            val dialog = DonatePackAmountTipsDialog()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putInt("first_ratio", firstRatio)
            bundle.putInt("second_ratio", secondRatio)
            dialog.arguments = bundle
            dialog.showInActivity(activity, false)
        }
    }

    override fun getLayoutId(): Int = R.layout.user_dialog_donate_pack_amount_tips

    // Any type other than 0 uses the second string, so type 1 and unexpected values read the same.
    // Without an arguments bundle the fields keep their defaults: type 0 with ratios "0" and "0".
    override fun initData2(savedInstanceState: Bundle?) {
        // 从arguments获取参数
        arguments?.let { args ->
            type = args.getInt("type", 0)
            firstRatio = args.getInt("first_ratio", 0)
            secondRatio = args.getInt("second_ratio", 0)
        }

        // 设置提示文案
        if (type == 0) {
            // 电币提示
            tvTips.text = Html.fromHtml(getString(R.string.tv_send_coin_pack_tips, firstRatio.toString(), secondRatio.toString()))
        } else {
            // 电豆提示
            tvTips.text = Html.fromHtml(getString(R.string.tv_send_bean_pack_tips, firstRatio.toString(), secondRatio.toString()))
        }
        // 关闭按钮
        btnClose.setThrottledClickListener { dismissAllowingStateLoss() }
    }

    override fun getDimAmount(): Float {
        // 背景变暗程度，值越大，层次感越明显
        return 0.4f
    }

    override fun getGravity(): Int = Gravity.CENTER
}
