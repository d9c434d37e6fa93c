/*
 * For the "tagmPushStreamMgr" tag, copies the PK video quality and frame rate into the given
 * config in place.
 */
package com.sysavik.module_av.mlvb.manager.liveroom

import com.sysavik.module_av.mlvb.murphy.RoomLiveCfgMgr
import app.push.PushStreamConfig

object PushQualityLambda : (String, PushStreamConfig?) -> PushStreamConfig? {
    override fun invoke(tag: String, pushStreamConfig: PushStreamConfig?): PushStreamConfig? {
        if (tag == "tagmPushStreamMgr") {
            val pkPushConfig = RoomLiveCfgMgr.pkPushConfig
            pushStreamConfig?.videoQuality = pkPushConfig.videoQuality
            pushStreamConfig?.videoFPS = pkPushConfig.videoFPS
        }
        // This always returns null, so the change is visible only through the mutated config.
        return null
    }
}
