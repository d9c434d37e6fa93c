/*
 * Shows a centered error dialog with an optional title, a message, and a confirm button whose
 * label and target depend on a type flag. The companion show stores the title, content and type in
 * arguments, and initData2 restores them, fills the views and wires both buttons. Confirm checks
 * login first, routes to one of two recharge pages, then dismisses. Cancel only dismisses.
 */
package com.sysavik.user.mine.account.user_account.elebean.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.sysavik.lib_common.view.dialog.EmptyPresenterCommonDialogFragment
import com.sysavik.user.R
import kotlinx.android.synthetic.main.user_dialog_donate_pack_error_action.*
import app.aspect.LoginChecker
import router.RouterHolder

class DonatePackErrorActionDialog : EmptyPresenterCommonDialogFragment() {

    private var title: String = ""
    private var content: String = ""
    private var type: Int = 0   // 0: 电币, 1: 电豆

    companion object {
        /**
         * The title may be null. The reader still gets its empty default, because getString with a
         * default returns that default when the stored value is null.
         */
        fun show(activity: FragmentActivity, title: String?, content: String, type: Int) {
            val dialog = DonatePackErrorActionDialog()
            val bundle = Bundle()
            bundle.putString("show_title", title)
            bundle.putString("show_content", content)
            bundle.putInt("type", type)
            dialog.arguments = bundle
            dialog.showInActivity(activity, false)
        }
    }

    override fun getLayoutId(): Int = R.layout.user_dialog_donate_pack_error_action

    override fun initData2(savedInstanceState: Bundle?) {
        // 从arguments获取参数
        arguments?.let { args ->
            title = args.getString("show_title", "")
            content = args.getString("show_content", "")
            type = args.getInt("type", 0)
        }

        // The title view is made visible only for a non-empty title. Otherwise it keeps whatever
        // visibility the layout gives it.
        if (title.isNotEmpty()) {
            tvTitle.text = title
            tvTitle.visibility = View.VISIBLE
        }

        tvContent.text = content

        // 取消按钮点击事件
        btnCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // 确认按钮点击事件
        btnConfirm.setText(
            if (type == 0) {
                R.string.av_room_gift_go_charge
            } else {
                R.string.donate_ele_bean_convert
            }
        )
        btnConfirm.setOnClickListener {
            // Navigation runs only when LoginChecker.ensureLoggedIn() passes, and only for type 0 or 1;
            // other types get the convert label but no navigation.
            if (LoginChecker.ensureLoggedIn()) {
                if (type == 0) {
                    // 去充值
                    RouterHolder.getInstance()
                        .build("/elecoin_recharge/activity")
                        .navigation()
                } else if (type == 1) {
                    // 跳转电豆充值页面
                    RouterHolder.getInstance()
                        .build("/elebean_recharge/activity")
                        .navigation()
                }
            }
            // Dismissal runs after the login check whether or not it passed or any route matched,
            // so a confirm tap that gets this far always closes the dialog.
            dismissAllowingStateLoss()
        }
    }

    override fun getDimAmount(): Float {
        // 背景变暗程度，值越大，层次感越明显
        return 0.4f
    }

    override fun getGravity(): Int = Gravity.CENTER
}
