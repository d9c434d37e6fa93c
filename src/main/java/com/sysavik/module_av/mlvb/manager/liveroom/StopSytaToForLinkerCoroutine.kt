/*
 * Returns a linker to plain audience playback. It destroys and clears the manager's co-host push
 * stream and restarts the anchor's stream on the audio play stream without acceleration. It then
 * prunes play streams for linkers no longer listed and restarts the rest with their normal pull
 * URLs.
 */
package com.sysavik.module_av.mlvb.manager.liveroom

import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager as LiveRoomMgr

import com.learn.murphy.widget.VideoViewWrapper
import com.sysavik.module_av.mlvb.murphy.PlayUrlHelper

// 连麦者（观众）停止连麦
internal class StopSytaToForLinkerCoroutine(
    private val manager: LiveRoomMgr,
    private val streamerPullUrl: String?,
    private val otherLinkerInfo: MutableMap<String, LiveRoomMgr.PullSytaToInfo>?,
    private val pullView: VideoViewWrapper?,
    private val group: LiveRoomMgr.PlayStreamGroup
) : suspend () -> Unit {
    override suspend fun invoke() {
        manager.sytaToPushStream?.destory()
        // Cleared after destroy so later calls find no push stream.
        manager.sytaToPushStream = null

        // AEC is switched off on the audio play stream before it is restarted below.
        manager.audioPlayStream?.enableAEC(false)

        // A null or empty anchor URL leaves the audio play stream unchanged.
        if (!streamerPullUrl.isNullOrEmpty()) {
            manager.audioPlayStream?.let {
                PlayUrlHelper.startPlayWithH264Template(
                    player = it,
                    url = streamerPullUrl,
                    accType = false,
                    videoView = pullView
                )
            }
        }

        // With a null map, the group's streams are left untouched.
        otherLinkerInfo?.let { map ->
            // remove old group
            val iterator = group.streamMap.iterator()
            while (iterator.hasNext()) {
                val data = iterator.next()
                val userId = data.key
                val playWrapper = data.value
                if (map[userId] == null) {
                    playWrapper.destory()
                    iterator.remove()
                }
            }

            // replay remaining linker streams
            map.forEach { (userId, pullSytaToInfo) ->
                group.streamMap[userId]?.let { ps ->
                    val pullUrl = pullSytaToInfo.pullUrl
                    // Only existing streams with a non-empty pull URL restart. Listed linkers
                    // without a stream get none here.
                    if (!pullUrl.isNullOrEmpty()) {
                        PlayUrlHelper.startPlayWithH264Template(
                            player = ps,
                            url = pullUrl,
                            accType = false,
                            videoView = pullSytaToInfo.pullView
                        )
                    }
                }
            }
        }
    }
}
