/*
 * A share dialog with two rows, invite and living. Each row's click goes through clickWithTrigger
 * to the one OnClickShareListener stored on the dialog.
 */
package com.sysavik.lib_common.view.dialog.share

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.sysavik.commonlib.R
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.view.dialog.CommonDialog

@StabilityInferred(parameters = 0)
class InviteShareDialog(context: Context) :
    CommonDialog(context) {
    // 分享操作事件监听回调
    private var listener: OnClickShareListener? = null
    override fun getLayoutId(): Int = R.layout.dialog_invite_share

    override fun initViews(context: Context?) {
        setupClickListeners()
    }

    private fun setupClickListeners() {
        (findViewById<View>(R.id.ll_share_invite) as LinearLayout).
            clickWithTrigger {
            // If no listener has been set, the click does nothing.
            listener?.onInviteClick()
        }
        (findViewById<View>(R.id.ll_share_living) as LinearLayout).
            clickWithTrigger {
            listener?.onLivingClick()
        }
    }

    /**
     * Only one listener is kept, so this replaces any earlier one.
     */
    fun setOnClickShareListener(mOnClickShareListener: OnClickShareListener) {
        this.listener = mOnClickShareListener
    }

    interface OnClickShareListener {
        fun onLivingClick()

        fun onInviteClick()
    }
}
