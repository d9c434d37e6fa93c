/*
 * Singleton that handles bus notifications for the audience side of a voice room's OBS video
 * stream. A pull notification writes the event's pull URL into the current live-show info and
 * starts playback through LiveRoomManager. A stop notification closes that pull stream. UI code
 * hooks in through the nullable properties: videoViewProvider is asked for the render view at
 * start time, playingListener hears true once the player is prepared and false on stop, and
 * playStreamListener receives the player. Both changes are also broadcast through
 * PlaybackListener. The bus registration in init runs once, on first access to the object.
 */
package com.sysavik.module_av.lantaren.video

import com.learn.murphy.widget.VideoViewWrapper
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_showme.im.event.imnotification.event.lantaren.ILantaRenPullVideoStreamNotify
import com.sysavik.lib_showme.im.event.imnotification.event.lantaren.ILantaRenStopVideoStreamNotify
import com.sysavik.lib_showme.im.event.imnotification.event.lantaren.LantaRenObsLivePullStreamNotificationEvent
import com.sysavik.lib_showme.service.liveroom.LiveRoomService
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
import listeners.PlaybackListener
import net.telrira.lib.getMainScope
import app.player.PlayerListenerProxy
import live.stream.LivePlayer

object LantaRenVideoStream : ILantaRenPullVideoStreamNotify, ILantaRenStopVideoStreamNotify {
    val isStreamPlaying: Boolean
        get() {
            // False whenever there is no audio play stream.
            return LiveRoomManager.getInstance().audioPlayStream?.let {
                it.isPlaying
            } ?: false
        }

    var playingListener: ((Boolean) -> Unit)? = null
    var videoViewProvider: (() -> VideoViewWrapper?)? = null
    var muted: Boolean = false
        set(value) {
            field = value
            LiveRoomManager.getInstance().setAudienceMute(value)
        }

    var playStreamListener: ((LivePlayer) -> Unit)? = null

    init {
        BusRegistry.register(this)
    }

    /**
     * 语音房拉流通知，观众端接收 obs 拉流 url
     */
    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onLantaRenPullVideoStreamNotify(event: LantaRenObsLivePullStreamNotificationEvent) {
        // Without live-show info, the notification is dropped and no stream starts.
        val liveShowEntity = LiveRoomService.getInstance().getLiveShowInfo() ?: return
        liveShowEntity.setPullStreamUrl(event.getResource()?.pullStreamUrl)
        LiveRoomManager.getInstance().startAudiencePullStream(
            getMainScope(),
            liveShowEntity.getPullStreamUrl(),
            videoViewProvider?.invoke(),
            object : PlayerListenerProxy(null) {
                override fun onPrepared() {
                    playingListener?.invoke(true)
                    BusRegistry.create(PlaybackListener::class.java).onPlaybackToggled(true)
                }
            },
            { iLivePlayStream ->
                playStreamListener?.invoke(iLivePlayStream)
            }
        )
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onLantaRenStopVideoStreamNotify() {
        LiveRoomManager.getInstance().closeAudiencePullStream(getMainScope(), true)
        playingListener?.invoke(false)
        BusRegistry.create(PlaybackListener::class.java).onPlaybackToggled(false)
    }
}
