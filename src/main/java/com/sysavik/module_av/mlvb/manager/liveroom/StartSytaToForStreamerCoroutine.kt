/*
 * Rebuilds the anchor's co-host play streams for a given channel type. It first drops streams
 * whose user is missing from the linker map. It then switches the live SDK, passing restore
 * callbacks for play and push streams. Finally it creates and starts a play stream for each linker
 * still without one. group.streamMap is changed in place.
 */
package com.sysavik.module_av.mlvb.manager.liveroom

import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager as LiveRoomMgr

import com.sysavik.module_av.mlvb.murphy.MurphyModule
import com.sysavik.module_av.mlvb.murphy.PlayUrlHelper
import com.sysavik.module_av.mlvb.murphy.SdkTypeMapper
import log.Logger
import app.push.VideoEncodeType

/**
 * 主播开始连麦：清理已不在连麦列表中的拉流，恢复推拉流，并为新的连麦者创建拉流。
 */
internal class StartSytaToForStreamerCoroutine(
    private val channelType: Int,
    private val group: LiveRoomMgr.PlayStreamGroup,
    private val allLinkerInfo: Map<String, LiveRoomMgr.PullSytaToInfo>?,
    private val pushUrl: String,
    private val videoEncode: VideoEncodeType,
    private val manager: LiveRoomMgr,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // An unknown channel code returns before any stream is touched.
        val progressType = SdkTypeMapper.fromCode(channelType) ?: return
        Logger.debug("rePull", "[startSytaToForStreamer]")
        val it = group.streamMap.iterator()
        while (it.hasNext()) {
            val (userId, playStream) = it.next()
            // A null map counts as empty, so every existing stream is destroyed and removed.
            if (allLinkerInfo?.get(userId) == null) {
                playStream.destory()
                it.remove()
            }
        }
        MurphyModule.cutLiveSdk(
            progressType,
            NullPushStreamFactory,
            PlayStreamRestoreCallback(group, allLinkerInfo),
            PushStreamRestoreCallback(pushUrl, videoEncode)
        )
        // Runs after the SDK switch, so new streams come from the current SDK. Only linkers
        // without a stream in the group get one.
        allLinkerInfo?.filter { group.streamMap[it.key] == null }?.forEach {
            Logger.debug("rePull", "[startSytaToForStreamer] new mPlayStreamSubSytaToMgr")
            val sytaToSubPlayer = MurphyModule.getLiveSdk()?.createLivePlayStream()
                ?.let { player -> manager.createPlayStreamWrapper(player) }
                ?.also { stream -> group.streamMap[it.key] = stream }
            sytaToSubPlayer?.customTag = it.key
            sytaToSubPlayer?.enableAEC(true)
            sytaToSubPlayer?.setPlayStreamCb(it.value.callback)
            sytaToSubPlayer?.let { stream ->
                val accPullUrl = it.value.accPullUrl ?: ""
                PlayUrlHelper.startPlayWithH264Template(
                    stream, accPullUrl, true, it.value.pullView
                )
            }
            sytaToSubPlayer?.let { stream -> it.value.onReadyPlay?.invoke(stream) }
        }
    }
}
