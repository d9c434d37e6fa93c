package com.sysavik.module_av.mlvb.streamer.plugin

import com.sysavik.module_av.mlvb.streamer.BaseLiveRoomStreamerActivityPlugin

/**
 * Passes null to the base plugin, so it carries no host; its constructor is protected.
 */
class EmptyPlugin protected constructor(): BaseLiveRoomStreamerActivityPlugin(null)
