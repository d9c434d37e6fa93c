/*
 * Hosts one TXVodPlayer inside a ConstraintLayout, plays local or signed on-demand media, and
 * gates paid EleMedia behind an unlock button. play() stores the media, creates the player lazily
 * through ensurePlayer(), then either starts playback or, for payStatus 1, shows the unlock area,
 * whose button opens UnLockPayVideoDialog. When that dialog closes with OK, requestPlaySignature()
 * fetches a signature off the main thread, marks the media paid and calls play() again. Player
 * events drive the seek bar and the OnPlayerListener callbacks, while the seek bar's drag listener
 * reports back through isSeeking and seek(). release() sends a view-time trace before it stops the
 * player.
 */
package com.sysavik.lib_showme.utils.preview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import androidx.annotation.UiThread
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnPlayerListener
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXPlayInfoParams
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.service.traceservice.TraceManager
import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.common.kt.findFragmentActivity
import com.sysavik.lib_common.util.common.kt.findViewScope
import com.sysavik.lib_common.util.kt.registerSafely
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.databinding.ViewEleVideoPlayerBinding
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.utils.preview.dialog.UnLockPayVideoDialog
import event.ResultEvent
import java.util.HashMap
import java.util.Locale
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import player.PlayerViewDetachListener
import post.events.MomentPlayListener

class EleVideoPlayerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), BaseDialogFragment.DismissListener {

    /**
     * The binding is readable from outside but only this class assigns it, once in init.
     */
    var binding: ViewEleVideoPlayerBinding? = null
        private set

    /**
     * Created on the first play() by ensurePlayer() and then reused. release() and stop() do not
     * null it.
     */
    private var player: TXVodPlayer? = null
    /**
     * The media last passed to play(). onLogin() reads it to decide whether there is an EleMedia
     * to act on after a login.
     */
    var currentMedia: LocalMedia? = null
        private set

    /**
     * Read by traceEnd() as seconds since the epoch, because it is subtracted from
     * currentTimeMillis() / 1000.
     */
    var mTraceStartTime = 0L
    /**
     * Set by PLAY_EVT_PLAY_END or by setCompleted(), and reported as isCompleted in the
     * end-of-view trace.
     */
    private var completed = false
    var clipId = ""
    var authorId = ""
    var authorNickname = ""
    var entryPoint = ""

    var playerListener: OnPlayerListener? = null

    /**
     * True only while the user drags the seek bar. It keeps PLAY_EVT_PLAY_PROGRESS from moving the
     * thumb under the finger.
     */
    var isSeeking = false

    init {
        binding = ViewEleVideoPlayerBinding.inflate(LayoutInflater.from(context), this)
        // The thumb is hidden when idle and only tinted visible while a drag is in progress.
        binding?.videoProgress?.thumbTintList =
            ColorStateList.valueOf(Color.TRANSPARENT)
        binding?.videoProgress?.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags update the time labels, so progress set by the player's progress
                // events leaves them untouched.
                if (fromUser) {
                    val player = player ?: return
                    // The bar runs 0..100, so progress is a percentage of the duration. For
                    // example, 50 on a 200 s clip gives 100 s, shown as "01:40 / ", with the total
                    // shown as "03:20".
                    val seekSeconds = (progress / 100f * player.duration).toLong()
                    binding?.curVideoDuration?.text = String.format(
                        "%02d:%02d",
                        (seekSeconds / 60.0).toInt(),
                        seekSeconds.toInt() % 60,
                        Locale.getDefault()
                    ) + " / "
                    val totalSeconds = player.duration.toLong()
                    binding?.videoDuration?.text = String.format(
                        "%02d:%02d",
                        (totalSeconds / 60.0).toInt(),
                        totalSeconds.toInt() % 60,
                        Locale.getDefault()
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isSeeking = true
                seekBar?.progressDrawable =
                    AppContext.context.resources.getDrawable(R.drawable.av_progress_video2)
                seekBar?.thumbTintList =
                    ColorStateList.valueOf(0xFFFEFFFE.toInt())
                // The time labels are shown only during a drag and hidden again in
                // onStopTrackingTouch.
                binding?.videoDurationArea?.visibility = VISIBLE
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The flag is cleared before the null check, so progress events resume even if no
                // player exists.
                isSeeking = false
                val player = player ?: return
                // The seek happens once, on release, not on every move. The duration has a floor
                // of 1 s, so a duration that is not yet known cannot make the target 0. For
                // example, 25 on a 120 s clip seeks to 30 s.
                player.seek(
                    seekBar.progress * 1f / 100 * max(
                        player.duration,
                        1f
                    )
                )
                seekBar.progressDrawable =
                    AppContext.context.resources.getDrawable(R.drawable.av_progress_video1)
                seekBar.thumbTintList =
                    ColorStateList.valueOf(Color.TRANSPARENT)
                binding?.videoDurationArea?.visibility = GONE
            }

        })
    }


    private fun clearKeepScreenOn() {
        findFragmentActivity()?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    // 保持屏幕常亮
    private fun keepScreenOn() {
        findFragmentActivity()?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }


    @UiThread
    private fun requestPlaySignature(media: EleMedia) {
        // Reports loading before the async unlock, because nothing starts playing until the
        // signature arrives.
        playerListener?.onPlayerLoading()
        // If the view has no scope, no request is made and the loading state from above stays as
        // it is.
        findViewScope()?.launch(Dispatchers.IO) {
            // A null result, or a result with no playSignature, leaves the media unchanged and
            // does not call play again.
            UnlockCoroutine(media, this@EleVideoPlayerView).run()?.let {
                // Apply the signature on the main thread, since it restarts playback
                withContext(Dispatchers.Main) {
                    it.playSignature?.let { sign ->
                        media.appId = sign.appId
                        media.fileId = sign.fileId
                        media.playSign = sign.playSign
                        // Setting payStatus to 2 makes the following play() take the paid branch
                        // and start playback instead of showing the unlock area again.
                        media.payStatus = 2
                        play(media)
                        // Tells other listeners which moment was unlocked, passing the same status
                        // 2 and the signature.
                        BusRegistry.create(MomentPlayListener::class.java)
                            .onPlaySignature(media.momentId, 2, sign)
                    }
                }
            }
        }
    }

    private fun startPlay(player: TXVodPlayer, media: LocalMedia?) {
        // Signed playback with playType 1 needs all three of appId, fileId and playSign. If any is
        // missing, the method returns before keepScreenOn(), so nothing plays and the screen flag
        // is not set.
        if (media is EleMedia && media.playType == 1) {
            val appId = media.appId ?: return
            val fileId = media.fileId.takeUnless { it.isNullOrEmpty() } ?: return
            val pSign = media.playSign.takeUnless { it.isNullOrEmpty() } ?: return

            val params = TXPlayInfoParams(appId.toInt(), fileId, pSign)
            keepScreenOn()
            player.startVodPlay(params)
        } else {
            keepScreenOn()
            // An unsigned media prefers path, then realPath. A null media ends up calling
            // startVodPlay with an empty string.
            if (media != null && !media.path.isNullOrEmpty()) {
                player.startVodPlay(media.path)
            } else {
                player.startVodPlay(media?.realPath ?: "")
            }
        }

    }

    /**
     * Clears the keep-screen-on flag together with the stop, pairing it with the keepScreenOn() in
     * startPlay.
     */
    private fun stopPlayer(player: TXVodPlayer) {
        clearKeepScreenOn()
        player.stopPlay(false)
    }


    internal fun ensurePlayer() {
        // Idempotent: a second call keeps the existing player and its listener.
        if (player != null) {
            return
        }
        val shortVideoPlayer = TXVodPlayer(context)
        val mPlayConfig = TXVodPlayConfig()
        shortVideoPlayer.setConfig(mPlayConfig)

        shortVideoPlayer.setRenderRotation(1)
        shortVideoPlayer.enableHardwareDecode(true)
        shortVideoPlayer.isLoop = true
        shortVideoPlayer.isMute = false
        // With auto-play on, startVodPlay in startPlay begins playback with no separate start
        // call.
        shortVideoPlayer.setAutoPlay(true)
        shortVideoPlayer.setPlayerView(getPlayView())
        shortVideoPlayer.setVodListener(object : ITXVodPlayListener {
            override fun onPlayEvent(txVodPlayer: TXVodPlayer?, event: Int, param: Bundle?) {
                when (event) {
                    TXLiveConstants.PLAY_EVT_PLAY_BEGIN -> playerListener?.onPlayerReady()
                    TXLiveConstants.PLAY_EVT_PLAY_PROGRESS -> {
                        // Leave the bar alone while the user is dragging it
                        if (!isSeeking) {
                            // Progress is the current time as a percentage of the duration. For
                            // example, 45 s of 180 s sets 25. A duration of 0 is skipped to avoid
                            // dividing by zero.
                            val duration = shortVideoPlayer.duration
                            if (duration > 0) {
                                binding?.videoProgress?.progress =
                                    (shortVideoPlayer.currentPlaybackTime / duration * 100).toInt()
                            }
                        }
                    }
                    TXLiveConstants.PLAY_EVT_PLAY_END -> {
                        completed = true
                        playerListener?.onPlayerEnd()
                    }
                    else -> if (event < 0) {
                        playerListener?.onPlayerError()
                    }
                }
            }

            override fun onNetStatus(txVodPlayer: TXVodPlayer?, status: Bundle?) {
            }
        })
        player = shortVideoPlayer
    }


    fun play(media: LocalMedia?) {
        currentMedia = media
        ensurePlayer()


        val mediaTemp = media as? EleMedia

        // payStatus 2 means paid and plays at once. payStatus 1 means locked and shows only the
        // cover and the unlock price. Any other status, or any media that is not EleMedia, plays
        // like free media.
        if (mediaTemp != null && mediaTemp.payStatus == 2) {
            player?.let { startPlay(it, media) }
            binding?.videoUnlockArea?.visibility = View.GONE
            setupClick(null)
        } else if (mediaTemp != null && mediaTemp.payStatus == 1) {
            binding?.videoUnlockArea?.visibility = View.VISIBLE
            binding?.unlockBntText2?.text = (mediaTemp?.elecoin ?: 0).toString()
            // Locked media reports ready even though no playback starts, so listeners can end
            // their loading state while the cover is shown.
            playerListener?.onPlayerReady()
            ImageLoadUtils.loadWithStyle(mediaTemp.videoThumbnailPath, binding?.videoCover, "style/2x")
            setupClick(mediaTemp)
        } else {
            binding?.videoUnlockArea?.visibility = View.GONE
            player?.let { startPlay(it, media) }
            setupClick(null)
        }

        binding?.videoProgress?.visibility = GONE
    }

    /**
     * A null media removes the click listener, so the unlock button does nothing for media that is
     * free or already paid.
     */
    private fun setupClick(media: EleMedia?) {
        if (media == null) {
            binding?.unlockBnt?.setOnClickListener(null)
            return
        }
        binding?.unlockBnt?.setOnClickListener { view ->
            val activity = view.findFragmentActivity() ?: return@setOnClickListener
            // Users who are not logged in are sent to the login route instead of the dialog.
            // onLogin() can then carry on once a login succeeds.
            if (!UserProfileCache.getInstance().isLoggedIn()) {
                ARouter.getInstance().build("/login/activity").navigation()
                return@setOnClickListener
            }
            UnLockPayVideoDialog.Args().apply {
                // onDialogDismissed matches this tag to recognise its own dialog.
                tag = "EleVideoPlayerView"
                elecoin = media.elecoin ?: 0
                this.media = media
            }.showDialog(activity)
        }
    }

    private fun traceEnd() {
        // Whole seconds since mTraceStartTime. For example, a start of 1000 and a current time of
        // 1045 give 45.
        val duration = (System.currentTimeMillis() / 1000 - mTraceStartTime)
        val params = HashMap<TraceEventField, Any?>().apply {
            put(TraceEventField.clipId, clipId)
            put(TraceEventField.authorId, authorId)
            put(TraceEventField.authorNickname, authorNickname)
            put(TraceEventField.accessorId, UserProfileCache.getInstance().userId2)
            put(TraceEventField.accessorNickname, UserProfileCache.getInstance().nickname)
            put(TraceEventField.duration, "$duration")
            put(TraceEventField.isCompleted, "$completed")
            put(TraceEventField.entryPoint, "$entryPoint")
        }
        TraceManager.getInstance()
            .trace(TraceEvent.EndOfClipView, params)
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun <T : BaseDialogFragment.Builder> onDialogDismissed(
        dialog: BaseDialogFragment<T>,
        tag: String,
    ) {
        if (tag == "EleVideoPlayerView") {
            if (dialog is UnLockPayVideoDialog) {
                // Only an OK dismissal proceeds. Login is checked again because the session may
                // have changed while the dialog was open.
                if ((dialog.builder as UnLockPayVideoDialog.Args?)?.clickOk == true) {
                    if (!UserProfileCache.getInstance().isLoggedIn()) {
                        ARouter.getInstance().build("/login/activity").navigation()
                        return
                    }

                    (dialog.builder as UnLockPayVideoDialog.Args?)?.media?.let {
                        requestPlaySignature(it)
                    }

                }
            }
        }
    }

    fun release() {
        // The trace is sent before stopping, so it reads the completed flag and start time as they
        // stood during playback.
        traceEnd()
        player?.let { stopPlayer(it) }
        // Detaches the render view. The player instance itself stays in the field.
        player?.setPlayerView(null as TXCloudVideoView?)
    }

    fun getPlayView(): TXCloudVideoView? {
        return binding?.txVideoView
    }

    fun isPlaying(): Boolean {
        return player?.isPlaying ?: false
    }

    // No-op.
    fun reset() {
    }

    fun stop() {
        player?.let { stopPlayer(it) }
    }

    fun pausePlayback() {
        clearKeepScreenOn()
        player?.pause()
    }

    fun resumePlayback() {
        keepScreenOn()
        player?.resume()
    }

    fun setCompleted(completed: Boolean) {
        this.completed = completed
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering on attach and unregistering on detach keeps the login and dialog events
        // limited to views that are on screen.
        EventBus.getDefault().registerSafely(this)
        BusRegistry.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
        BusRegistry.unregister(this)
        // After unregistering, notifies PlayerViewDetachListener subscribers that this view left
        // the window.
        BusRegistry.create(PlayerViewDetachListener::class.java).onDetached(this, "EleVideoPlayerView")
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: ResultEvent) {
        // Acts only when the current media is an EleMedia and the login result reports success.
        val media = currentMedia as? EleMedia ?: return
        if (event.success) {
            findViewScope()?.launch(Dispatchers.IO) {
                LoginCoroutine(media, this@EleVideoPlayerView).run()
            }
        }
    }
}
