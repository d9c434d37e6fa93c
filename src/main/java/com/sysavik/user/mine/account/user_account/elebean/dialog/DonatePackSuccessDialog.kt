/*
 * Shows a centered success dialog whose background changes with a type flag and which closes with
 * its single button. The companion show stores only the type in arguments, and initData2 reads it
 * before styling the background.
 */
package com.sysavik.user.mine.account.user_account.elebean.dialog

import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.sysavik.lib_common.view.dialog.EmptyPresenterCommonDialogFragment
import com.sysavik.user.R
import kotlinx.android.synthetic.main.user_dialog_donate_pack_success.*

class DonatePackSuccessDialog : EmptyPresenterCommonDialogFragment() {

    private var type = 0    // 0: 电币, 1: 电豆

    companion object {
        fun show(activity: FragmentActivity, type: Int) {
            val dialog = DonatePackSuccessDialog()
            val bundle = Bundle()
            bundle.putInt("type", type)
            dialog.arguments = bundle
            dialog.showInActivity(activity, false)
        }
    }

    override fun getLayoutId(): Int = R.layout.user_dialog_donate_pack_success

    // Only type 1 replaces the background. Type 0, any other value, and a missing bundle (which
    // leaves type at 0) all keep the layout's default drawable.
    override fun initData2(savedInstanceState: Bundle?) {
        // 从arguments获取参数
        arguments?.let { args ->
            type = args.getInt("type", 0)
        }

        // 根据type设置背景
        if (type == 1) {
            // 电豆样式
            clBg.setBackgroundResource(R.drawable.bg_donate_bean_success)
        }

        btnClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun getDimAmount(): Float {
        // 背景变暗程度，值越大，层次感越明显
        return 0.4f
    }

    override fun getGravity(): Int = Gravity.CENTER
}
