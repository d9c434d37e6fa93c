/*
 * Shows a dialog whose convert button closes it and then routes the user to the recharge screen or
 * to login, depending on the cached login state, while the close button only dismisses it; callers
 * open it through the companion show method.
 */
package com.sysavik.module_av.mirora.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.view.fragment.instance.live.LiveRoomDialogFragment
import com.sysavik.showme.av.R
import router.RouterHolder

class MiroRaErrorDialog : LiveRoomDialogFragment() {

    override fun getLayoutId(): Int = R.layout.av_dialog_magic_divine_divine_error

    override fun getHeight(): Int {
        // Height is the d_500 dimension resolved to pixels through the app-wide context rather
        // than the fragment's own.
        return AppContext.getContext().resources.getDimensionPixelSize(R.dimen.d_500)
    }

    override fun getAnimationStyle(): Int {
        return com.sysavik.commonlib.R.style.CenterDialog_AnimationStyle
    }

    override fun initData2(savedInstanceState: Bundle?) {
        super.initData2(savedInstanceState)

        // requireView throws when no view is attached, so these listeners depend on the layout
        // already being inflated when initData2 runs.
        requireView().findViewById<TextView>(R.id.btnConvert).setOnClickListener {
            onConvertClick(it)
        }

        requireView().findViewById<ImageView>(R.id.btnClose).setOnClickListener {
            onCloseClick(it)
        }
    }

    private fun onConvertClick(view: View) {
        // Dismissing with state loss allowed closes the dialog even after the activity's state was
        // saved; navigation then starts independently of the dialog.
        dismissAllowingStateLoss()
        // Logged-in users go to recharge, others to login first
        if (UserProfileCache.getInstance().isLoggedIn()) {
            RouterHolder.getInstance().build("/elebean_recharge/activity").navigation()
        } else {
            RouterHolder.getInstance().build("/login/activity").navigation()
        }
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    companion object {
        fun show(
            activity: FragmentActivity,
        ) {
            MiroRaErrorDialog().showInActivity(activity, true)
        }
    }
}
