/*
 * Sets up floating playback for the audience room. When the room is entered, it builds a bridge
 * around the activity's live_video_mode layout, and each dialog-ready event hands the dialog to
 * that bridge on the main thread. Events that arrive before onEnterRoom are dropped, because
 * bridge is still null.
 */
package com.sysavik.module_av.mlvb.ui.dialog.videodialog.plugin

import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2 as ThreadMode
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.mlvb.ui.dialog.videodialog.LiveRoomVideoWebViewDialog
import com.sysavik.module_av.mlvb.ui.dialog.videodialog.LiveVideoActivityDialogBridge
import com.sysavik.module_av.mlvb.ui.dialog.videodialog.view.LiveVideoModeLayout
import com.sysavik.showme.av.R
import app.liveroom.callback.LiveRoomVideoDialogListener

/**
 * 观众直播间视频悬浮播放插件
 */
class AudienceLiveVideoFloatPlugin(activity: LiveRoomAudienceActivity) :
    BaseLiveRoomAudienceActivityPlugin(activity), LiveRoomVideoDialogListener {

    private var bridge: LiveVideoActivityDialogBridge? = null

    override fun onEnterRoom() {
        // Each onEnterRoom creates a new bridge, which also registers another lifecycle observer
        // on the activity.
        val liveVideoView = activity.findViewById<LiveVideoModeLayout>(R.id.live_video_mode)
        bridge = LiveVideoActivityDialogBridge(activity, liveVideoView)
    }

    @Subscribe(subscribeMode = ThreadMode.Main)
    override fun onVideoDialogReady(dialog: LiveRoomVideoWebViewDialog) {
        bridge?.attachDialog(dialog)
    }
}
