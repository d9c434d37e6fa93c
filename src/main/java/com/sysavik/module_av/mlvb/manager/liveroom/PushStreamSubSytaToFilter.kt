/*
 * Picks a push config by tag: "mPushStreamSubSytaToMgr" gets RoomLiveCfgMgr's audio-only config
 * for isMic, any other or null tag gets null; the incoming config is ignored.
 */
package com.sysavik.module_av.mlvb.manager.liveroom

import com.sysavik.module_av.mlvb.murphy.RoomLiveCfgMgr
import app.push.PushStreamConfig

internal class PushStreamSubSytaToFilter(private val isMic: Boolean) :
    Function2<String?, PushStreamConfig?, PushStreamConfig?> {
    override fun invoke(tag: String?, config: PushStreamConfig?): PushStreamConfig? {
        return when (tag) {
            "mPushStreamSubSytaToMgr" -> {
                RoomLiveCfgMgr.getAudioOnlyPushConfig(isMic)
            }
            else -> null
        }
    }
}
