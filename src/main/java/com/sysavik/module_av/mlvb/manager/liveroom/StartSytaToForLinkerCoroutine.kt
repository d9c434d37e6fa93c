/*
 * Runs as a suspend function that sets up a linker's streams against shared state: the group's
 * streamMap and the manager's sytaToPushStream. It first prunes players whose keys are absent from
 * otherLinkerInfo, then switches the SDK with a filter and restore actions, then lazily creates
 * the linker push stream. Last, it creates players only for linkers still missing from the map, so
 * players that are already present are not duplicated.
 */
package com.sysavik.module_av.mlvb.manager.liveroom

import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager as LiveRoomMgr

import app.player.FrameListener
import app.push.FocusMode
import app.push.VideoEncodeType
import com.learn.murphy.widget.VideoViewWrapper
import com.sysavik.lib_common.bean.ServiceVideoCodec
import com.sysavik.module_av.mlvb.murphy.MurphyModule
import com.sysavik.module_av.mlvb.murphy.PlayUrlHelper
import com.sysavik.module_av.mlvb.murphy.RoomLiveCfgMgr
import com.sysavik.module_av.mlvb.murphy.SdkTypeMapper
import live.stream.LivePusher
import log.Logger

/**
 * 连麦者开始连麦
 *
 * 1. 销毁不在连麦信息中的 PlayStream
 * 2. sub 连麦 + restore 回调
 * 3. 连麦推流不存在时创建并推流
 * 4. 为还没有拉流的连麦者拉流
 */
internal class StartSytaToForLinkerCoroutine(
    private val channelType: Int,
    private val isMic: Boolean,
    private val useVideoCodec: ServiceVideoCodec,
    private val accPullUrl: String,
    private val pullUrl: String,
    private val pushUrl: String,
    private val plugin: LiveRoomMgr.PlayStreamGroup,
    private val liveRoomMgr: LiveRoomMgr,
    private val videoEncode: VideoEncodeType?,
    private val callBack: FrameListener?,
    private val pushView: VideoViewWrapper?,
    private val otherLinkerInfo: Map<String, LiveRoomMgr.PullSytaToInfo>?,
    private val pullView: VideoViewWrapper?,
    private val onReadyPush: ((LivePusher) -> Unit)?
) : suspend () -> Unit {
    override suspend fun invoke() {
        Logger.d("rePull", "[startSytaToForLinker] channelType=$channelType isMic=$isMic useVideoCodec=$useVideoCodec accPullUrl=$accPullUrl pullUrl=$pullUrl" +
            "pushUrl=$pushUrl ")

        // An unknown channelType maps to null and ends setup before anything is destroyed or
        // created.
        val sdkType = SdkTypeMapper.fromCode(channelType) ?: return

        // 1. 销毁旧 PlayStream
        val iter = plugin.streamMap.entries.iterator()
        // An explicit iterator lets entries be removed while walking; when otherLinkerInfo is
        // null, every existing player is destroyed and removed.
        while (iter.hasNext()) {
            val entry = iter.next()
            val isLinker = otherLinkerInfo?.get(entry.key) != null
            if (!isLinker) {
                entry.value.destory()
                iter.remove()
            }
        }

        // 2. sub 连麦 + restore 回调
        MurphyModule.cutLiveSdk(
            sdkType,
            PushStreamSubSytaToFilter(isMic),
            LinkerPlayRestoreAction(accPullUrl, pullView, plugin, otherLinkerInfo),
            LinkerPushRestoreAction(callBack, pushUrl, pullView, videoEncode, onReadyPush),
        )

        // 3. 推流侧推流
        if (liveRoomMgr.sytaToPushStream == null) {
            // The push stream is created once per manager and an existing one is left untouched;
            // if getLiveSdk() returns null, it stays null and the later calls in this block do
            // nothing.
            Logger.d("rePull", "[startSytaToForLinker] new mPushStreamSubSytaToMgr")
            liveRoomMgr.sytaToPushStream =
                MurphyModule.getLiveSdk()?.createLivePushStream(RoomLiveCfgMgr.getAudioOnlyPushConfig(isMic))
            liveRoomMgr.sytaToPushStream?.setCustomTag("mPushStreamSubSytaToMgr")
            liveRoomMgr.sytaToPushStream?.enableAutoFocus(FocusMode.AutoFocus)
            videoEncode?.let { liveRoomMgr.sytaToPushStream?.setVideoEncode(it) }
            // The link bitrate is applied only when both bitrate and minBitrate are set in the
            // link push config.
            RoomLiveCfgMgr.getLinkPushConfig().bitrate?.let { bitrate ->
                RoomLiveCfgMgr.getLinkPushConfig().minBitrate?.let { minBitrate ->
                    liveRoomMgr.sytaToPushStream?.setVideoBitrate(bitrate, minBitrate)
                }
            }
            // Mic linkers start pushing here, with the caller's callback; for other linkers, only
            // preview starts, and PushStreamStartTask receives the callback, manager and pushUrl
            // instead.
            if (isMic) {
                liveRoomMgr.sytaToPushStream?.setPushStreamCb(callBack)
                pushView?.let { liveRoomMgr.sytaToPushStream?.startLocalPreview(it) }
                liveRoomMgr.sytaToPushStream?.startPushStream(pushUrl)
            } else {
                liveRoomMgr.sytaToPushStream?.setPushStreamCb(PushStreamStartTask(callBack, liveRoomMgr, pushUrl))
                pushView?.let { liveRoomMgr.sytaToPushStream?.startLocalPreview(it) }
            }
            // onReadyPush fires only when the push stream was created in this call.
            liveRoomMgr.sytaToPushStream?.let { onReadyPush?.invoke(it) }
        }

        // 4. 拉流侧拉流
        otherLinkerInfo?.filterKeys { plugin.streamMap[it] == null }?.forEach { linker ->
            val play = MurphyModule.getLiveSdk()?.createLivePlayStream()
                ?.let { liveRoomMgr.createPlayStreamWrapper(it) }
            // Each player is stored under its linker key before playback starts, so a later run
            // skips it; if the SDK is missing, that linker gets no player.
            play?.let {
                it.customTag = linker.key
                plugin.streamMap[linker.key] = it
                it.setPlayStreamCb(linker.value.callback)
                PlayUrlHelper.startPlayWithH264Template(it, linker.value.accPullUrl ?: "", true, linker.value.pullView)
                linker.value.onReadyPlay?.invoke(it)
            }
        }
    }
}
