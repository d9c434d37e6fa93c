/*
 * Plays and pauses the inline videos of a RecyclerView post feed as items scroll and as the
 * lifecycle changes. Every entry point requires a LinearLayoutManager and returns silently for any
 * other layout. Each item's PostItemVideoView is found through findVideoViewAt. That lookup
 * rejects out-of-range positions, missing views and hidden views, and visibility is then measured
 * on the inner TXCloudVideoView. On resume, at most one fully visible video is started. On pause,
 * every visible video is paused, and during scrolling only the video at the leading edge is
 * checked and possibly paused.
 */
package com.sysavik.module_av.square.ui.util

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.rtmp.ui.TXCloudVideoView
import com.sysavik.lib_showme.square.ui.widget.PostItemVideoView
import com.sysavik.showme.av.R
import logging.Logger2
import logging.LoggerFactory

object VideoScrollHelper {
    private val LOG: Logger2 = LoggerFactory.getLogger("RVVideoScrollHelper")
    private val observers: MutableMap<String, LifecycleObserver> = mutableMapOf()

    /**
     * 完整可视判定：TXCloudVideoView 的本地可见区域顶部为 0 且底部等于 PostItemVideoView 的高度。
     */
    private fun isFullyVisible(videoView: PostItemVideoView): Boolean {
        val cloud = videoView.findViewById<TXCloudVideoView>(R.id.tx_video_view)
        val visible = Rect()
        cloud.getLocalVisibleRect(visible)
        return visible.top == 0 && visible.bottom == videoView.height
    }

    /**
     * 滑动方向判定：按 dy 方向判断视频是否已被裁剪。
     * - 向下滑：可见高度 < View 高度 → 超出；
     * - 向上滑：可见区域底部 < View 高度 → 超出；
     * - dy 为 0：不判定为超出。
     */
    private fun isPartiallyVisibleInDirection(
        videoView: PostItemVideoView,
        dy: Int
    ): Boolean {
        val cloud = videoView.findViewById<TXCloudVideoView>(R.id.tx_video_view)
        val local = Rect()
        cloud.getLocalVisibleRect(local)
        val videoHeight = videoView.height
        // Scrolling down compares the visible height against the full height. For example, videoHeight = 600
        // with a visible top of 100 and bottom of 600 gives 500 < 600, so the video counts as
        // clipped.
        val scrollBottomClipped = dy > 0 && (local.bottom - local.top) < videoHeight
        // Scrolling up looks only at the bottom edge. A visible bottom of 450 with videoHeight = 600 counts
        // as clipped.
        val scrollTopClipped = dy < 0 && local.bottom < videoHeight
        return scrollBottomClipped || scrollTopClipped
    }

    /**
     * 滚动中调用：取运动方向一端的视频，若已被裁剪则暂停。
     * 仅处理 LinearLayoutManager；非该类型不生效。
     */
    private fun onScrolled(
        rv: RecyclerView,
        dy: Int
    ) {
        val lm = rv.layoutManager as? LinearLayoutManager ?: return
        // 向下滑取首个可见条目，否则取最后一个可见条目；该位置没有可见视频则跳过。
        val anchor = findVideoViewAt(lm, if (dy > 0) lm.findFirstVisibleItemPosition() else lm.findLastVisibleItemPosition()) ?: return
        // Scrolling only ever pauses. Starting a video is left to playMostVisibleVideo.
        if (isPartiallyVisibleInDirection(anchor, dy)) anchor.pausePlay()
    }

    /** 查指定索引的 PostItemVideoView，越界、无该 View 或不可见返回 null */
    private fun findVideoViewAt(
        lm: LinearLayoutManager,
        index: Int
    ): PostItemVideoView? {
        // This upper bound lets callers probe i + 1 past the last item safely, as
        // playMostVisibleVideo does for the neighbour check.
        if (index >= lm.itemCount) return null
        val holder = lm.findViewByPosition(index) ?: return null
        val videoView = holder.findViewById<PostItemVideoView>(R.id.videoView) ?: return null
        if (videoView.visibility != View.VISIBLE) return null
        return videoView
    }

    /**
     * ON_RESUME and ON_PAUSE are the only events that act. Every other event is ignored.
     */
    private fun onLifecycleEvent(
        rv: RecyclerView,
        event: Lifecycle.Event,
    ) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> playMostVisibleVideo(rv)
            Lifecycle.Event.ON_PAUSE -> pauseAllVideos(rv)
            else -> {}
        }
    }

    /** 回调完全可见区间，并播放可见范围内首个完全可见且下一条未在播放的视频 */
    fun playMostVisibleVideo(
        rv: RecyclerView?,
        pvBlock: ((Int, Int) -> Unit)? = null,
    ) {
        // pvBlock receives the completely visible range before any playback decision. It is
        // invoked even when no item holds a video.
        rv ?: return
        val lm = rv.layoutManager as? LinearLayoutManager ?: return
        pvBlock?.invoke(lm.findFirstCompletelyVisibleItemPosition(), lm.findLastCompletelyVisibleItemPosition())
        val first = lm.findFirstVisibleItemPosition()
        val last = lm.findLastVisibleItemPosition()
        for (i in first..last) {
            // The neighbour is looked up before the visibility test. For the last visible item, i
            // + 1 may fall outside the list and yield null, which counts as not playing.
            val videoView = findVideoViewAt(lm, i) ?: continue
            val content = findVideoViewAt(lm, i + 1)
            if (!isFullyVisible(videoView)) continue
            // 若下一条视频正在播放，跳过本条
            if (content?.isPlaying() == true) continue
            videoView.startPlay()
            // Stopping after the first start means one call starts at most one video. Example: for
            // visible items 2..4, where item 2 is clipped and item 3 is fully visible with a
            // non-playing item 4, only item 3 starts.
            break
        }
    }

    /**
     * Pauses every visible item's video whether or not it is playing. Items scrolled out of the
     * visible range are not touched.
     */
    fun pauseAllVideos(rv: RecyclerView?) {
        rv ?: return
        val lm = rv.layoutManager as? LinearLayoutManager ?: return
        val first = lm.findFirstVisibleItemPosition()
        val last = lm.findLastVisibleItemPosition()
        for (i in first..last) {
            findVideoViewAt(lm, i)?.pausePlay()
        }
    }
}
