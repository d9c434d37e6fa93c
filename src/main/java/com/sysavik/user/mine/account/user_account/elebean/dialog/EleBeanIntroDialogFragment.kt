/*
 * Shows a fixed intro dialog with no arguments. It is centered, wraps its content in height, takes
 * its width from a dimension resource, and has one close view that dismisses it.
 */
package com.sysavik.user.mine.account.user_account.elebean.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.view.dialog.EmptyPresenterCommonDialogFragment
import com.sysavik.user.R
import kotlinx.android.synthetic.main.user_elebean_intro_dialog_fragment.*

class EleBeanIntroDialogFragment : EmptyPresenterCommonDialogFragment() {
    override fun getLayoutId(): Int {
        return R.layout.user_elebean_intro_dialog_fragment
    }

    override fun initData2(savedInstanceState: Bundle?) {
        close.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun getDimAmount(): Float {
        // 背景变暗程度，值越大，层次感越明显
        return 0.4f
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    // getDimensionPixelSize converts the dimension resource to whole pixels. The lookup goes
    // through the app-wide context, not the fragment's.
    override fun getWidth(): Int {
        return AppContext.getContext().resources.getDimensionPixelSize(R.dimen.d_296)
    }
}
