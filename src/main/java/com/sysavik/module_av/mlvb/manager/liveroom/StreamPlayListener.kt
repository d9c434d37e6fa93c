/*
 * Wraps a player listener to feed audience tracing. Frame data is sampled with the room's online
 * count and mode, and preparation starts a pull trace when an SDK type is set. Errors stop the
 * trace. The first-frame callback is passed on only once per shared flag.
 */
package com.sysavik.module_av.mlvb.manager.liveroom

import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager as LiveRoomMgr

import rxbus.EventBus
import com.sysavik.module_av.mlvb.murphy.MurphyModule
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction
import java.util.concurrent.atomic.AtomicReference
import app.player.PlayerListener
import app.player.PlayerListenerProxy
import app.push.StreamQualityData

class StreamPlayListener(
    private val playerListener: PlayerListener?,
    private val firstFrameFlag: AtomicReference<Boolean?>,
    private val roomManager: LiveRoomMgr,
    private val streamId: String
) : PlayerListenerProxy(playerListener)
{
    override fun onFrameData(data: StreamQualityData) {
        super.onFrameData(data)
        roomManager.audienceTrace.addSample(
            data, roomManager.onlineCount, roomManager.roomMode
        )
    }

    override fun onPrepared() {
        super.onPrepared()
        MurphyModule.currentSdkType?.let { sdkType ->
            roomManager.audienceTrace.startPull(
                sdkType.name, MurphyModule.sdkName, streamId
            )
        }
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
        super.onVideoSizeChanged(width, height)
        // A ratio under 1.3 posts the rotate guide. For example, 1280x720 gives 0.5625. A zero
        // width with positive height gives infinity, which posts nothing.
        if (height / width.toFloat() < 1.3f) {
            EventBus.getInstance().post(CommonInteraction("ShowRotateGuide").setData(true))
        }
    }
    override fun onError(errCode: Int, errInfo: String?) {
        super.onError(errCode, errInfo)
        roomManager.audienceTrace.stopPull()
    }
    override fun onFirstFrame() {
        // Once the shared flag is true, later first-frame callbacks are dropped. The wrapped
        // listener is called directly, not through super.
        if (firstFrameFlag.get() == true) return
        firstFrameFlag.set(true)
        playerListener?.onFirstFrame()
    }
}
