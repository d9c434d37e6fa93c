/*
 * Restores a linker's push stream on a LivePusher from a saved PushConfig, acting only when its
 * customTag is "mPushStreamSubSytaToMgr". A null config or any other tag is ignored. With accType
 * true the config is filled with this object's URL, view and encoder and the link bitrates, then
 * passed to restoreContext; otherwise the pusher is driven directly. Both paths end by handing the
 * pusher to onReadyPush.
 */
package com.sysavik.module_av.mlvb.manager.liveroom

import app.player.FrameListener
import com.learn.murphy.widget.VideoViewWrapper
import com.sysavik.module_av.mlvb.murphy.RoomLiveCfgMgr
import app.push.PushConfig
import app.push.VideoEncodeType
import live.stream.LivePusher

internal class LinkerPushRestoreAction(
    private val callBack: FrameListener?,
    private val pushUrl: String?,
    private val pullView: VideoViewWrapper?,
    private val videoEncode: VideoEncodeType?,
    private val onReadyPush: ((LivePusher) -> Unit)?
) : (LivePusher, Boolean, PushConfig?) -> Unit {
    override fun invoke(
        push: LivePusher,
        accType: Boolean,
        config: PushConfig?
    ) {
        config?.let {
            //过滤实际的tag
            when (it.customTag) {
                "mPushStreamSubSytaToMgr" -> {
                    // Set on the config in both branches, but only the restore branch passes the
                    // config on to the pusher.
                    it.pushStreamCb = callBack
                    when (accType) {
                        true -> {
                            it.pushUrl = pushUrl ?: ""
                            it.videoView = pullView
                            it.enableAEC = true

                            // A null videoEncode keeps whatever encodeType the saved config
                            // already held.
                            videoEncode?.let { eType ->
                                it.encodeType = eType
                            }
                            it.minBitrate = RoomLiveCfgMgr.getLinkPushConfig().minBitrate
                            it.maxBitrate = RoomLiveCfgMgr.getLinkPushConfig().maxBitrate
                            push.restoreContext(it)

                        }
                        else -> {

                            // Preview is stopped first; with a null pullView it is not started
                            // again.
                            push.stopLocalPreview()
                            pullView?.let { view ->
                                push.startLocalPreview(view)
                            }

                            videoEncode?.let { eType ->
                                push.setVideoEncode(eType)
                            }


                            val linkMinBitrate = RoomLiveCfgMgr.getLinkPushConfig().minBitrate
                            // setVideoBitrate runs only when both link limits are non-null; if
                            // either is null it is skipped.
                            if (null != linkMinBitrate) {
                                val linkMaxBitrate = RoomLiveCfgMgr.getLinkPushConfig().maxBitrate
                                if (null != linkMaxBitrate) {
                                    push.setVideoBitrate(linkMinBitrate, linkMaxBitrate)//最低码率, 最高码率
                                }
                            }
                            // A null pushUrl is pushed as an empty string, as in the restore
                            // branch.
                            push.startPushStream(pushUrl ?: "")
                            push.enableAEC(true)
                        }
                    }

                    onReadyPush?.invoke(push)
                }
                else -> {
                }
            }
        }
    }
}
