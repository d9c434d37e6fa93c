/*
 * Shows a loading dialog carrying text for the streamer screen on bus events, and dismisses it
 * when the overlay is tapped. The dialog is created lazily and reused across showText calls. A tap
 * discards it, so the next showText builds a new one.
 */
package com.sysavik.module_av.normallive.plugin

import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.view.dialog.LoadingDialog
import com.sysavik.module_av.mlvb.streamer.BaseLiveRoomStreamerActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomStreamerActivity
import app.live.control.TextOverlayListener

class StreamerLoadingPlugin(activity: LiveRoomStreamerActivity) : BaseLiveRoomStreamerActivityPlugin(activity), TextOverlayListener {

    private var loadingDialog: LoadingDialog? = null

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onTap() {
        // Dismissal is attempted only while the dialog is showing, and an IllegalArgumentException
        // from dismiss is printed rather than thrown.
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            try {
                loadingDialog?.dismiss()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
        // The reference is cleared even if the dialog was not showing.
        loadingDialog = null
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun showText(text: String?, isImmersive: Boolean) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(activity)
        }
        loadingDialog?.setTips(text)
        // Immersive mode shows the dialog without taking focus, while otherwise a normal show is
        // used.
        if (isImmersive) {
            loadingDialog?.showWithoutFocus()
        } else {
            loadingDialog?.show()
        }
    }
}
