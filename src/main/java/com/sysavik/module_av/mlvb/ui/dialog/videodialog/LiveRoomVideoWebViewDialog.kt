/*
 * Hosts a video area inside a web-view dialog and exposes a JavaScript bridge object named
 * LiveVideoJSBridge to the page. initViews inflates the layout into dialogContainer, keeps the
 * video container and area for other classes to move views into, and registers the bridge.
 * updateListener passes its listener to the bridge so that page calls reach it. dismiss runs
 * dismissCallback once, then clears both callbacks and the listener before the base dismiss.
 */
package com.sysavik.module_av.mlvb.ui.dialog.videodialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogWebView
import com.sysavik.showme.av.R
import liveplayer.LivePlayerBridge as LiveVideoJsBridge
import liveplayer.LivePlayerListener as LiveVideoBridgeListener

/**
 * 直播间视频WebView对话框
 */
class LiveRoomVideoWebViewDialog(context: Context, isFull: Boolean) : LiveRoomDialogWebView(context, isFull) {

    /**
     * Assigned in initViews, so updateListener, and through it dismiss, throw if called before
     * initViews has run.
     */
    private lateinit var bridge: LiveVideoJsBridge
    private var listener: LiveVideoBridgeListener? = null

    var videoContainer: ViewGroup? = null
        private set
    var videoArea: View? = null
        private set

    var dismissCallback: (() -> Unit)? = null
    var closeCallback: (() -> Unit)? = null

    override fun dismiss() {
        dismissCallback?.invoke()
        dismissCallback = null
        closeCallback = null
        updateListener(null)
        super.dismiss()
    }

    fun updateListener(listener: LiveVideoBridgeListener?) {
        bridge.listener = listener
        this.listener = listener
    }

    override fun initViews(context: Context) {
        super.initViews(context)

        val view = View.inflate(
            context,
            R.layout.av_live_room_video_webview_dialog, dialogContainer
        )
        videoContainer = view.findViewById(R.id.video_container)
        videoArea = view.findViewById(R.id.video_area)

        view.findViewById<View>(R.id.window_close).setOnClickListener {
            onWindowCloseClick(it)
        }

        bridge = LiveVideoJsBridge()
        webView.addJavascriptInterface(bridge, "LiveVideoJSBridge")
    }

    private fun onWindowCloseClick(v: View) {
        closeCallback?.invoke()
    }
}
