/*
 * Base dialog fragment that listens on EventBus from initData2 until its view is destroyed, closes
 * itself when a ShortVideoJoinPoint event arrives, and gives subclasses a lazily created loading
 * dialog.
 */
package com.sysavik.lib_showme.view.fragment.instance.live

import android.os.Bundle
import com.sysavik.lib_common.view.dialog.EmptyPresenterCommonDialogFragment
import com.sysavik.lib_common.view.dialog.LoadingDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.event.ShortVideoJoinPoint
import org.greenrobot.eventbus.ThreadMode

abstract class LiveRoomDialogFragment : EmptyPresenterCommonDialogFragment() {

    private var loadingDialog: LoadingDialog? = null

    override fun initData2(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomStop(event: ShortVideoJoinPoint?) {
        // dismissAllowingStateLoss does not throw when the event arrives after the fragment's
        // state has been saved.
        dismissAllowingStateLoss()
    }

    protected fun dismissLoading() {
        if (!isAdded) return
        loadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    protected fun showLoading(text: String? = null) {
        val activity = activity ?: return
        if (!isAdded) return
        // The dialog is created once and then reused, so text is taken only from the first call to
        // showLoading.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(activity, text)
        }
        loadingDialog?.show()
    }
}
