/*
 * Shows a centered error dialog with an optional title and a message; its single button only
 * closes it. The companion show puts both strings into arguments. initData2 reads them back,
 * reveals the title only when it has text, and sets the message.
 */
package com.sysavik.user.mine.account.user_account.elebean.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.sysavik.lib_common.view.dialog.EmptyPresenterCommonDialogFragment
import com.sysavik.user.R
import kotlinx.android.synthetic.main.user_dialog_donate_pack_error_tips.*

class DonatePackErrorTipsDialog : EmptyPresenterCommonDialogFragment() {

    private var title: String? = null
    private var content: String = ""

    companion object {
        fun show(activity: FragmentActivity, title: String?, content: String) {
            val dialog = DonatePackErrorTipsDialog()
            val bundle = Bundle()
            bundle.putString("show_title", title)
            bundle.putString("show_content", content)
            dialog.arguments = bundle
            dialog.showInActivity(activity, false)
        }
    }

    override fun getLayoutId(): Int = R.layout.user_dialog_donate_pack_error_tips

    // getString without a default can return null, so both values are coalesced to empty. If there
    // are no arguments the title keeps its initial null, which the null-safe check below handles.
    override fun initData2(savedInstanceState: Bundle?) {
        // 从arguments获取参数
        arguments?.let { args ->
            title = args.getString("show_title") ?: ""
            content = args.getString("show_content") ?: ""
        }

        if (title?.isNotEmpty() == true) {
            tvTitle.text = title
            tvTitle.visibility = View.VISIBLE
        }

        tvContent.text = content
        btnIKnow.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun getDimAmount(): Float {
        // 背景变暗程度，值越大，层次感越明显
        return 0.4f
    }

    override fun getGravity(): Int = Gravity.CENTER
}
