/*
 * Shows a centered, fixed-size confirmation dialog for resending a gift message and reports the
 * user's choice through ResendListener. Callers go through show(), which stores the listener and
 * displays the fragment. initData2 then wires the Cancel and Resend buttons, and both paths close
 * the dialog with dismissAllowingStateLoss.
 */
package com.sysavik.communicate.msgchat.chatview.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.sysavik.communicate.R
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.view.dialog.EmptyPresenterCommonDialogFragment
import kotlinx.android.synthetic.main.communicate_dialog_im_gift_message_resend.*

/**
 * 礼物消息重发确认Dialog
 */
class IMGiftMessageReSendDialog : EmptyPresenterCommonDialogFragment() {


    companion object {
        /**
         * The listener is set before the fragment is shown, so it is in place by the time Resend
         * can be tapped.
         */
        fun show(activity: FragmentActivity, resendListener: ResendListener) {
            val fragment = IMGiftMessageReSendDialog()
            fragment.listener = resendListener
            fragment.showInActivity(activity, true)
        }
    }

    // Only show() assigns this field, so an instance created any other way has no listener, for
    // example one the FragmentManager rebuilds.
    private lateinit var listener: ResendListener

    override fun getWidth(): Int = AppContext.getContext().resources.getDimensionPixelSize(
            R.dimen.d_279
        )

    override fun getHeight(): Int = AppContext.getContext().resources.getDimensionPixelSize(
            R.dimen.d_116
        )

    override fun getLayoutId(): Int {
        return R.layout.communicate_dialog_im_gift_message_resend
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun initData2(savedInstanceState: Bundle?) {
        btnCancel.setOnClickListener { v ->
            onCancelClick(v)
        }
        btnResend.setOnClickListener { v ->
            onResendClick(v)
        }
    }

    private fun onCancelClick(v: View) {
        // Allowing state loss avoids the exception a plain dismiss would raise once the activity
        // has saved its state.
        dismissAllowingStateLoss()
    }

    private fun onResendClick(v: View) {
        // The isInitialized check means Resend just closes the dialog when no listener was set,
        // instead of throwing.
        if (::listener.isInitialized) listener.onResend()
        dismissAllowingStateLoss()
    }


    interface ResendListener {
        fun onResend()
    }

}
