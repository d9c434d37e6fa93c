/*
 * Adapts the picture-selector video engine to EleVideoPlayerView. Metadata given to the setters is
 * held on the engine and copied into each view when onCreateVideoPlayer builds it, so it has to be
 * set before the view is created. Each view reports its events to one listener, which passes them
 * on to every registered OnPlayerListener. The lifecycle callbacks forward to the view and do
 * nothing when it is null.
 */
package com.sysavik.lib_showme.utils.preview

import android.content.Context
import android.view.View
import com.luck.picture.lib.engine.VideoPlayerEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnPlayerListener
import java.util.concurrent.CopyOnWriteArrayList

class EleVideoPlayerEngine : VideoPlayerEngine<EleVideoPlayerView> {
    /**
     * Copy-on-write lets a listener add or remove listeners while an event is being passed on,
     * without breaking the loop.
     */
    private val playListeners: CopyOnWriteArrayList<OnPlayerListener> = CopyOnWriteArrayList()
    private var traceStartTime: Long = 0
    private var completed: Boolean = false
    private var clipId: String = ""
    private var authorId: String = ""
    private var authorNickname: String = ""
    private var entryPoint: String = ""

    override fun onCreateVideoPlayer(context: Context): View {
        val playerView = EleVideoPlayerView(context)
        playerView.clipId = clipId
        playerView.authorId = authorId
        playerView.authorNickname = authorNickname
        playerView.entryPoint = entryPoint
        playerView.mTraceStartTime = traceStartTime
        playerView.setCompleted(completed)
        // The list is read when each event fires, so listeners added after the view was created
        // still get its events, in the order they were registered.
        playerView.playerListener = object : OnPlayerListener {
            override fun onPlayerEnd() {
                playListeners.forEach { it.onPlayerEnd() }
            }

            override fun onPlayerError() {
                playListeners.forEach { it.onPlayerError() }
            }

            override fun onPlayerLoading() {
                playListeners.forEach { it.onPlayerLoading() }
            }

            override fun onPlayerReady() {
                playListeners.forEach { it.onPlayerReady() }
            }
        }
        return playerView
    }

    override fun onStarPlayer(videoPlayer: EleVideoPlayerView?, media: LocalMedia) {
        videoPlayer?.play(media)
    }

    /**
     * Attaching the view prepares its player through ensurePlayer; detaching stops it.
     */
    override fun onPlayerAttachedToWindow(videoPlayer: EleVideoPlayerView?) {
        videoPlayer?.ensurePlayer()
    }

    override fun onPlayerDetachedFromWindow(videoPlayer: EleVideoPlayerView?) {
        videoPlayer?.stop()
    }

    override fun onPause(videoPlayer: EleVideoPlayerView?) {
        videoPlayer?.pausePlayback()
    }

    /**
     * A null view counts as not playing.
     */
    override fun isPlaying(videoPlayer: EleVideoPlayerView?): Boolean =
        videoPlayer?.isPlaying() ?: false

    override fun onResume(videoPlayer: EleVideoPlayerView?) {
        videoPlayer?.resumePlayback()
    }

    override fun destroy(videoPlayer: EleVideoPlayerView?) {
        videoPlayer?.release()
    }

    override fun addPlayListener(playerListener: OnPlayerListener) {
        // Duplicates are skipped, so adding the same listener twice still gives one callback per
        // event.
        if (!playListeners.contains(playerListener)) {
            playListeners.add(playerListener)
        }
    }

    override fun removePlayListener(playerListener: OnPlayerListener?) {
        // A null argument removes every listener at once; otherwise only that listener is removed.
        when (playerListener) {
            null -> playListeners.clear()
            else -> playListeners.remove(playerListener)
        }
    }

    /**
     * Stored for the next view that is created; views that already exist keep their old value.
     */
    fun setClipId(clipId: String) {
        this.clipId = clipId
    }

    fun setAuthorId(authorId: String) {
        this.authorId = authorId
    }

    fun setAuthorNickname(authorNickname: String) {
        this.authorNickname = authorNickname
    }

    fun setEntryPoint(entryPoint: String) {
        this.entryPoint = entryPoint
    }

    fun setCompleted(completed: Boolean) {
        this.completed = completed
    }

    fun setTraceStartTime(traceStartTime: Long) {
        this.traceStartTime = traceStartTime
    }
}
