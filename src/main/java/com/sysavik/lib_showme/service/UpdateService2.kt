/*
 * Shows one update prompt dialog over the top activity and, when the user taps the update button,
 * opens the given link in whatever app can view it. showUpdateDialog blocks overlapping prompts
 * using the pending flag and the stored dialog, then builds and shows the dialog on the main
 * thread inside a coroutine. The positive button calls launchViewIntent, which shows a toast on
 * Huawei-branded devices when no viewer is found.
 */
package com.sysavik.lib_showme.service

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.view.widget.dialog.CommonAlertDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import activity.ActivityStack
import activity.AppContext
import ui.toast.ToastUtils2

class UpdateService2 {
    /**
     * Lazily created shared instance; the first read of instance constructs it.
     */
    companion object {
        private val instanceHolder = lazy { UpdateService2() }
        val instance: UpdateService2 by instanceHolder
    }

    /**
     * Last dialog shown; a new prompt is allowed only when this is null or no longer showing.
     */
    var dialog: CommonAlertDialog? = null

    @Volatile
    private var pending = false

    @SuppressLint("QueryPermissionsNeeded")
    private fun launchViewIntent(url: String?) {
        if (url == null) {
            return
        }
        try {
            val view = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            val resolveInfo = view.resolveActivity(AppContext.getInstance().packageManager)
            if (resolveInfo != null) {
                AppContext.getInstance().startActivity(view)
            } else {
                if ("huawei".equals(AppContext.getInstance().brand, true)) {
                    ActivityStack.getInstance().topActivity?.run {
                        ToastUtils2.show(getString(R.string.tv_no_huawei_gallery_tips))
                    }
                }
            }
        } catch (e: Exception) {
            if ("huawei".equals(AppContext.getInstance().brand, true)) {
                ActivityStack.getInstance().topActivity?.run {
                    ToastUtils2.show(getString(R.string.tv_no_huawei_gallery_tips))
                }
            }
        }
    }

    fun showUpdateDialog(tips: String?, url: String?) {
        if (!pending && (dialog == null || dialog?.isShowingDialog() == false)) {
            pending = true
            val activity = ActivityStack.getInstance().topActivity as? FragmentActivity
            MainScope().launch {
                val data = CommonAlertDialog.CommonAlertData(
                    descRes = tips,
                    negativeRes = R.string.cancel,
                    positiveRes = R.string.update_now,
                    positiveBlock = {
                        launchViewIntent(url)
                    },
                    positiveAutoDismiss = false,
                    maxLines = -1,
                    descGravity = Gravity.START,
                    dismissOnTouchOutside = false
                )
                val alertDialog = CommonAlertDialog(data)
                alertDialog.showInActivity(activity, true)
                // The field is set only inside the coroutine; the pending flag keeps a second call
                // made before it runs from passing the check above.
                dialog = alertDialog
                pending = false
            }
        }
    }
}
