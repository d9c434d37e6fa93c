/*
 * Wires sticker notifications into the streamer live room by registering a
 * StickerNotificationHandler for the activity when the plugin starts.
 */
package com.sysavik.module_av.sticker

import app.sticker.StickerNotificationHandler
import com.sysavik.module_av.mlvb.streamer.BaseLiveRoomStreamerActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomStreamerActivity

class StreamerStickerPlugin(activity: LiveRoomStreamerActivity) :
    BaseLiveRoomStreamerActivityPlugin(activity) {

    /**
     * The handler is built per plugin instance and is unregistered on destroy, so both calls
     * always act on the same instance.
     */
    private val stickerHandler = StickerNotificationHandler(activity)

    override fun onPluginCreate() {
        stickerHandler.register()
    }

    override fun onPluginDestroy() {
        stickerHandler.unregister()
    }
}
