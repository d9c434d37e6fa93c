/*
 * Shows one post's video as a muted, looping card that plays only when asked. setData binds a post
 * and prepares the thumbnail, the paid-unlock banner and the duration label. startPlay and
 * pausePlay then drive a Tencent VOD player, which is created lazily on first use. The player's
 * event listener keeps the play icon, progress bar and remaining-time label in step while it
 * plays. The bound post in squareItemDetail is shared by setData, startPlay and the click
 * callback, so setData must run before startPlay can choose a source.
 */
package com.sysavik.lib_showme.square.ui.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXPlayInfoParams
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.sysavik.lib_common.bean.SquareVideoItem
import com.sysavik.lib_common.square.network.bean.SquareItemDetail
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.common.kt.setThrottledClickListener
import com.sysavik.lib_common.util.kt.isAtLeastLong
import com.sysavik.lib_common.util.setGone
import com.sysavik.lib_common.util.setVisible
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.databinding.ViewPostItemVideoBinding
import com.sysavik.lib_showme.utils.ShowmeNavUtil.isPlaybackAllowedOnCurrentNetwork
import logging.LoggerFactory
import java.util.Locale
import kotlin.math.max

/**
 * @description 帖子视频播放
 */
class PostItemVideoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflated once in init, so it is non-null for the rest of the view's lifetime.
     */
    private var binding: ViewPostItemVideoBinding? = null
    /**
     * Stays null until videoPlayer is first read; isPlaying and pausePlay treat null as not
     * playing.
     */
    private var vodPlayer: TXVodPlayer? = null
    private var squareItemDetail: SquareItemDetail? = null

    /**
     * Receives the bound post when the card is tapped.
     */
    var onClickListener: ((SquareItemDetail) -> Unit)? = null

    val squareItem: SquareItemDetail? get() = squareItemDetail

    private val logger = LoggerFactory.getLogger("PostItemVideoView")

    init {
        val from = LayoutInflater.from(context)
        binding = ViewPostItemVideoBinding.inflate(from, this)
    }

    /**
     * Null when no post is bound or the post has no video; setData uses this to hide the whole
     * view.
     */
    private val currentVideoItem: SquareVideoItem?
        get() = squareItemDetail?.moment?.video

    fun isPlaying(): Boolean {
        return vodPlayer?.isPlaying ?: false
    }

    /**
     * When a player exists but is not playing, this returns before touching the play icon. When no
     * player exists yet, the icon is still made visible.
     */
    fun pausePlay() {
        logger.info("pausePlay: ")
        vodPlayer?.let {
            if (!it.isPlaying) {
                return
            }
            it.pause()
        }
        binding?.ivPlay?.setVisible()
    }

    /**
     * Builds the player on first access and caches it in vodPlayer. Autoplay starts off, so only
     * startPlay's fresh-start branch turns it on. Playback is muted and looping and renders into
     * txVideoView.
     */
    private val videoPlayer: TXVodPlayer
        get() {
            if (vodPlayer == null) {
                val player = TXVodPlayer(context).apply {
                    setConfig(TXVodPlayConfig())
                    setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT)
                    enableHardwareDecode(true)
                    setLoop(true)
                    setAutoPlay(false)
                    setMute(true)
                    setPlayerView(binding?.txVideoView)
                    setVodListener(object : ITXVodPlayListener {
                        override fun onPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle?) {
                            when (event) {
                                TXLiveConstants.PLAY_EVT_PLAY_BEGIN -> {
                                    binding?.ivPlay?.setGone()
                                }
                                TXLiveConstants.PLAY_EVT_PLAY_END -> {
                                    binding?.ivPlay?.setVisible()
                                }
                                TXLiveConstants.PLAY_EVT_PLAY_PROGRESS -> {
                                    param?.let {
                                        val duration = it.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS)
                                        val progress = it.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS)

                                        // max guards against a zero duration reported before the
                                        // length is known, which avoids division by zero. Example:
                                        // a duration of 90000 ms and progress of 30000 ms give 33
                                        // percent.
                                        val total = max(1, duration)
                                        val itemProgress = (progress.toDouble() / total * 100).toInt()
                                        binding?.videoProgress?.progress = itemProgress

                                        // Shows the time left, not the time elapsed. For example,
                                        // 60000 ms remaining becomes 60 s, which is 1 minute and 0
                                        // seconds, shown as "01:00".
                                        val remainingTime = duration - progress
                                        val time = remainingTime / 1000
                                        val minutes = time / 60.0
                                        val seconds = time % 60
                                        val timeString = String.format(
                                            "%02d:%02d",
                                            minutes.toInt(),
                                            seconds.toInt(),
                                            Locale.getDefault(),
                                        )
                                        binding?.videoDuration?.text = timeString
                                    }
                                }
                            }
                        }

                        override fun onNetStatus(player: TXVodPlayer?, param: Bundle?) {

                        }
                    })
                }
                vodPlayer = player
            }

            return vodPlayer!!
        }

    fun startPlay() {
        if (squareItemDetail?.playType == 1) {
            logger.info("[startPlay] pay video payStatus=${squareItemDetail?.payStatus} field=${squareItemDetail?.playSignature?.fileId}")
        } else {
            logger.info("[startPlay] free video videoUrl=${currentVideoItem?.videoUrl}")
        }

        // Playback goes ahead only when it is allowed on the current network; otherwise the call ends
        // after logging and nothing starts.
        if (!isPlaybackAllowedOnCurrentNetwork()){
            return
        }
        // A player that was started and then paused has a positive playback time and resumes where
        // it stopped. Otherwise the source is loaded from the start.
        if (!videoPlayer.isPlaying) {
            if (videoPlayer.currentPlaybackTime > 0) {
                videoPlayer.resume()
            } else {
                videoPlayer.setAutoPlay(true)
                val duration = squareItemDetail?.moment?.video?.videoDuration
                // The post's stored duration is split as seconds, so 125 gives "02:05". The label
                // is cleared when the post has no duration, and progress events later overwrite it
                // with the remaining time.
                binding?.videoDuration?.text = duration?.let {
                    val time = duration
                    val minutes = time / 60.0
                    val seconds = time.toInt() % 60
                    String.format(
                        "%02d:%02d",
                        minutes.toInt(),
                        seconds.toInt(),
                        Locale.getDefault(),
                    )
                } ?: ""
                val playType = squareItemDetail?.playType ?: -1
                // playType 1 marks a paid post, which is played through its signature (appId,
                // fileId, sign). Any other value, or no bound post, plays the plain video URL. A
                // paid post without a signature starts nothing. A missing appId becomes 0 and
                // missing strings become empty.
                if (playType != 1) {
                    videoPlayer.startVodPlay(currentVideoItem?.videoUrl)
                }else {
                    squareItemDetail?.playSignature
                        ?.let { psig ->
                            videoPlayer.startVodPlay(
                                TXPlayInfoParams(
                                    psig.appId?.toInt() ?: 0,
                                    psig.fileId ?: "",
                                    psig.playSign ?: ""
                                )
                            )
                        }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops playback when the view leaves the window. vodPlayer is kept, so a later startPlay
        // reuses the same player.
        vodPlayer?.stopPlay(true)
    }

    /**
     * Binds a post, or hides the view when the post has no video. When the view stays visible, the
     * banner, labels and play icon are all set again, so nothing from a previously bound post
     * remains.
     */
    fun setData(
        squareItem: SquareItemDetail?
    ) {
        squareItemDetail = squareItem
        val videoItem = currentVideoItem
        if (videoItem == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        ImageLoadUtils.loadRounded(videoItem.firstFrame, binding?.ivThumb, R.dimen.d_8)

        setThrottledClickListener {
            // The non-null assertion holds because this line is reached only when currentVideoItem
            // is non-null, and that requires a bound post. The throttled listener limits rapid
            // repeat taps.
            onClickListener?.invoke(squareItem!!)
        }

        // payStatus 1 shows the unlock banner with the post's price, or 0 when the price is
        // missing.
        if (squareItem?.payStatus == 1) {
            binding?.elecoinUnlockArea?.visibility = View.VISIBLE
            binding?.elecoinUnlock?.text = context.resources.getString(R.string.elecoin_unlock_video, squareItem?.moment?.payPrice ?: 0L)
        } else {
            binding?.elecoinUnlockArea?.visibility = View.GONE
        }

        val duration = squareItem?.moment?.video?.videoDuration
        // The duration label and progress bar appear only for durations that pass the
        // isAtLeastLong(60) check. The bar is reset to 0 for the new post.
        if (duration != null && duration.isAtLeastLong(60)) {
            binding?.videoDuration?.visibility = View.VISIBLE
            binding?.videoProgress?.visibility = View.VISIBLE
            binding?.videoProgress?.progress = 0
            binding?.videoDuration?.text = duration.let {
                val time = duration
                val minutes = time / 60.0
                val seconds = time.toInt() % 60
                String.format(
                    "%02d:%02d",
                    minutes.toInt(),
                    seconds.toInt(),
                    Locale.getDefault()
                )
            }
        } else {
            binding?.videoDuration?.visibility = View.GONE
            binding?.videoProgress?.visibility = View.GONE
        }

        // Playback has not started for the new post, so the play icon stays visible until
        // PLAY_EVT_PLAY_BEGIN hides it.
        binding?.ivPlay?.setVisible()
    }
}
