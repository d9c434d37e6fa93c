package com.sysavik.module_av.mlvb.streamer.plugin

import com.sysavik.module_av.mlvb.streamer.BaseLiveRoomStreamerActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomStreamerActivity

/**
 * A streamer room plugin that adds nothing to the base plugin's hooks.
 */
class EmptyPlugin(activity: LiveRoomStreamerActivity) : BaseLiveRoomStreamerActivityPlugin(activity)
