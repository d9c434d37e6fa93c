/*
 * Sets up the same floating playback for the streamer room, but builds the bridge in
 * onPluginCreate instead of on entering a room. The live_video_mode layout is looked up on the
 * activity cast to LiveRoomStreamerActivity. Each dialog-ready event, delivered on the main
 * thread, attaches the dialog to the bridge, and while bridge is null the event does nothing.
 */
package com.sysavik.module_av.mlvb.ui.dialog.videodialog.plugin

import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2 as ThreadMode
import com.sysavik.module_av.mlvb.streamer.BaseLiveRoomStreamerActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomStreamerActivity
import com.sysavik.module_av.mlvb.ui.dialog.videodialog.LiveRoomVideoWebViewDialog
import com.sysavik.module_av.mlvb.ui.dialog.videodialog.LiveVideoActivityDialogBridge
import com.sysavik.module_av.mlvb.ui.dialog.videodialog.view.LiveVideoModeLayout
import com.sysavik.showme.av.R
import app.liveroom.callback.LiveRoomVideoDialogListener

/**
 * 主播直播间视频悬浮播放插件
 */
class StreamerLiveVideoFloatPlugin(activity: LiveRoomStreamerActivity) : BaseLiveRoomStreamerActivityPlugin(activity), LiveRoomVideoDialogListener {

    private var bridge: LiveVideoActivityDialogBridge? = null

    override fun onPluginCreate() {
        val liveVideoView = (activity as LiveRoomStreamerActivity).findViewById<LiveVideoModeLayout>(R.id.live_video_mode)
        bridge = LiveVideoActivityDialogBridge(activity, liveVideoView)
    }

    /**
     * Attaching the dialog the bridge already holds changes nothing; a different dialog replaces
     * the earlier one.
     */
    @Subscribe(subscribeMode = ThreadMode.Main)
    override fun onVideoDialogReady(dialog: LiveRoomVideoWebViewDialog) {
        bridge?.attachDialog(dialog)
    }
}
