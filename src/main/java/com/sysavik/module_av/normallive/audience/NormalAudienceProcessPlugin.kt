/*
 * Starts and stops stream playback for a viewer of a normal live room, and keeps the video
 * container sized from layout bus events. When a show entity arrives, at creation or through
 * onShowEntityUpdated, a live host leads to publishing the cover URL and entering the room through
 * LiveRoomManager; a host who is not live leads to leaving the room. The room id returned on entry
 * and the play-stream callback are shared with onPluginDestroy, which uses them to leave the room
 * and release the callback.
 */
package com.sysavik.module_av.normallive.audience

import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.service.debugservice.DebugMgr
import com.sysavik.lib_common.util.AppConfig
import com.sysavik.lib_showme.service.FirstFrameTimer
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
import com.sysavik.module_av.mlvb.murphy.helper.ILifecyclePlayStreamCallBackImpl
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.mlvb.ui.dialog.videodialog.view.LiveVideoModeLayout
import app.live.control.PlayerControlListener
import app.player.PlayerListenerProxy
import streaminfo.PlayStreamHelper
import cover.CoverListener
import videobus.VideoLayoutBus
import videomode.VideoLayoutParams

/**
 * 处理拉流，封面事件逻辑
 */
class NormalAudienceProcessPlugin(
    activity: LiveRoomAudienceActivity,
    private val videoView: LiveVideoModeLayout,
    private val reSizeVideoSize: Boolean = true
) : BaseLiveRoomAudienceActivityPlugin(activity), VideoLayoutBus {

    /**
     * Holds the id returned by enterRoom, which onPluginDestroy later passes to onAudienceLeave;
     * it stays null if no room was entered.
     */
    @Volatile
    private var enteredRoomId: String? = null

    /**
     * Created on the first pull and reused by later pulls, so repeated show updates do not build
     * new listeners; it is released and cleared on destroy.
     */
    private var playStreamCallback: ILifecyclePlayStreamCallBackImpl? = null

    /**
     * 开始拉流
     */
    private fun beginPullStream() {
        FirstFrameTimer.mark(false, "[${activity.currentRoomId}]begin pull stream")
        // The timer mark is recorded even when there is no live show yet, in which case nothing is
        // pulled.
        val live = currentLiveShow() ?: return
        val callback = playStreamCallback ?: ILifecyclePlayStreamCallBackImpl(
            activity, object : PlayerListenerProxy() {
                override fun onError(errCode: Int, errInfo: String?) {
                    // A player error exits and switches rooms unless the activity is already
                    // finishing.
                    if (!activity.isFinishing) activity.exitRoomAndSwitch()
                }

                override fun onFirstFrame() {
                    FirstFrameTimer.mark(
                        false,
                        "[${activity.currentRoomId}] firstFrame"
                    )
                }
            }
        ).also { playStreamCallback = it }
        // The trailing block runs once the room is entered, receiving the player, which may be
        // null.
        enteredRoomId = LiveRoomManager.sharedInstance.enterRoom(
            activity, scope, live, videoView.homeVideoView, callback
        ) { player ->
            activity.setKeepScreenOn()
            activity.onLiveEntityLoaded(live)
            activity.initPokeState(live)
            // Stream quality statistics are observed only while playback is not blocked, and are
            // bound to this plugin's lifecycle; null samples are skipped.
            if (!AppConfig.current().isPlaybackBlocked()) {
                player?.liveDataPlayQuality?.observe(this@NormalAudienceProcessPlugin) {
                    it ?: return@observe
                    BusRegistry.create(PlayerControlListener::class.java).showTip(
                        PlayStreamHelper.formatStreamStats(it, live.pullStreamUrl)
                    )
                }
            }
        }
    }

    private fun currentLiveShow(): LiveShowEntity? {
        val roomInfo = activity.roomInfo
        return if (roomInfo != null) roomInfo.liveShow else null
    }

    /**
     * 重置视频容器尺寸
     */
    override fun onPluginCreate() {
        // The container is reset to the default size only when the constructor flag allows it.
        if (reSizeVideoSize) {
            videoView.applyModeSize(VideoLayoutParams.defaultSize())
        }

        // A show already present at creation is handled as an update, which may start pulling at
        // once.
        activity.roomInfo?.liveShow?.let(this::onShowEntityUpdated)
    }

    /**
     * 销毁播放器
     */
    override fun onPluginDestroy() {
        // The room is left only when a live show exists; enteredRoomId may still be null here.
        if (activity.roomInfo?.liveShow != null) {
            LiveRoomManager.sharedInstance.onAudienceLeave(enteredRoomId)
        }
        playStreamCallback?.onDestroy()
        playStreamCallback = null
    }

    /**
     * 重新设置视频容器尺寸
     */
    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onVideoLayoutChanged(size: VideoLayoutParams) {
        videoView.applyModeSize(size)
    }

    override fun usesPluginLifecycle(): Boolean {
        return true
    }

    override fun onShowEntityUpdated(entity: LiveShowEntity) {
        val onLiveShow = entity.user.isOnLiveShow
        if (onLiveShow) {
            // A null or empty cover URL is not broadcast.
            entity.cover.takeUnless(String?::isNullOrEmpty)?.let {
                BusRegistry.create(CoverListener::class.java).onCoverUrlChanged(it)
            }
            beginPullStream()
        } else {
            DebugMgr.getInstance().log("直播间", "进入房间时，房间关闭${entity.groupId}")
            // The host is not live, so the viewer leaves instead of pulling.
            activity.exitRoom()
        }
    }
}
