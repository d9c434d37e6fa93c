/*
 * Lays out a host video view and a visitor video view inside a ConstraintLayout and sizes and
 * places the whole layout within its FrameLayout parent. layoutVideos switches between two states:
 * an expanded state, where the two views sit side by side at full height, and a collapsed state,
 * where the host fills the layout and the visitor is anchored at the top-start. It records the
 * state and the inviter flag, posts a VideoModeEvent, and then applies constraints and outer
 * layout params taken from modeSize. applyModeSize swaps in new sizes and runs layoutVideos again
 * in whatever state was last applied.
 */
package com.sysavik.module_av.mlvb.ui.dialog.videodialog.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.learn.murphy.widget.VideoViewWrapper
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.view.widget.DnsResolver as ViewLayoutBuilder
import com.sysavik.showme.av.R
import floatcontrol.FloatViewPKController
import videomode.VideoLayoutParams
import videomode.VideoModeEvent

class LiveVideoModeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the expanded and collapsed sizes and margins that layoutVideos reads; a null passed to
     * applyModeSize resets it to VideoLayoutParams.default().
     */
    private var modeSize = VideoLayoutParams.default()
    /**
     * Holds 0 for collapsed and 1 for expanded. It starts at 0, so applyModeSize before any
     * layoutVideos call lays out the collapsed state.
     */
    private var showState = 0
    private var inviter: Boolean? = null
    var homeVideoView: VideoViewWrapper? = null
    var visitorVideoView: VideoViewWrapper? = null

    init {
        VideoLayoutParams.default().videoHeight = FloatViewPKController.getPkVideoHeight(context)
        View.inflate(context, R.layout.av_live_video_mode_layout, this)
        homeVideoView = findViewById<VideoViewWrapper?>(R.id.av_room_host_video_view)
        visitorVideoView = findViewById<VideoViewWrapper?>(R.id.av_room_visitor_video_view)
    }

    /**
     * Replaces the sizes and re-lays out in the remembered state, reusing the inviter flag from
     * the last layoutVideos call so the side-by-side order does not flip.
     */
    fun applyModeSize(modeSize: VideoLayoutParams?) {
        this.modeSize = modeSize ?: VideoLayoutParams.default()
        if (showState == 0) {
            layoutVideos(false, inviter)
        } else if (showState == 1) {
            layoutVideos(true, inviter)
        }
    }

    /**
     * Stores the flag and state before posting, so a later applyModeSize repeats this exact
     * layout.
     */
    fun layoutVideos(show: Boolean, isInviter: Boolean? = null) {
        inviter = isInviter
        showState = if (show) 1 else 0
        // Listeners get the new state and the current modeSize before any constraint or layout
        // param changes are applied.
        BusRegistry.create(VideoModeEvent::class.java).onModeChanged(showState, modeSize)
        if (show) {
            val builder1 = ViewLayoutBuilder.create(this, R.id.av_room_host_video_view)
                .topToTop(0, 0).bottomToBottom(0, 0).width(0).height(0)
            // When isInviter is true the host view is the left half, otherwise the right half;
            // null counts as not inviter.
            if (isInviter == true) {
                builder1.startToStart(0, 0).endToStart(R.id.av_room_visitor_video_view, 0)
            } else {
                builder1.endToEnd(0, 0).startToEnd(R.id.av_room_visitor_video_view, 0)
            }
            builder1.commit()
            // The visitor view is linked to the host view in the opposite way, so the two views
            // form one horizontal chain in either order.
            val builder2 = ViewLayoutBuilder.create(this, R.id.av_room_visitor_video_view)
                .topToTop(0, 0).bottomToBottom(0, 0).width(0).height(0)
            if (isInviter == true) {
                builder2.endToEnd(0, 0).startToEnd(R.id.av_room_host_video_view, 0)
            } else {
                builder2.startToStart(0, 0).endToStart(R.id.av_room_host_video_view, 0)
            }
            builder2.commit()
            // The parent must supply FrameLayout.LayoutParams, or this cast throws
            // ClassCastException.
            val params = this.layoutParams as FrameLayout.LayoutParams
            params.width = modeSize.expandedWidth()
            params.height = modeSize.expandedHeight()
            // The top margin wins over the bottom margin. For example, top 120 and bottom 40 gives
            // topMargin 120 with gravity TOP, and the bottom value is dropped. When both are 0 the
            // layout is pinned to the top with no margin.
            if (modeSize.expandedTopMargin() > 0) {
                params.topMargin = modeSize.expandedTopMargin()
                params.bottomMargin = 0
                params.gravity = Gravity.TOP
            } else if (modeSize.expandedBottomMargin() > 0) {
                params.topMargin = 0
                params.bottomMargin = modeSize.expandedBottomMargin()
                params.gravity = Gravity.BOTTOM
            } else {
                params.topMargin = 0
                params.bottomMargin = 0
                params.gravity = Gravity.TOP
            }
            // Reassigning the params makes the parent lay the view out again with the new size and
            // gravity.
            setLayoutParams(params)
        } else {
            // Host constrained to all four parent edges with width and height 0; the visitor only
            // gets start and top anchors and a 100 by 200 size, so it overlaps the host's
            // top-start corner.
            val params1 = ViewLayoutBuilder.create(this, R.id.av_room_host_video_view)
                .startToStart(0, 0).bottomToBottom(0, 0).topToTop(0, 0).endToEnd(0, 0)
                .width(0).height(0)
            params1.commit()
            val params2 = ViewLayoutBuilder.create(this, R.id.av_room_visitor_video_view)
                .startToStart(0, 0).topToTop(0, 0).width(100).height(200)
            params2.commit()
            // Uses the same margin priority as the expanded branch, but with the collapsed values.
            val params = this.layoutParams as FrameLayout.LayoutParams
            params.width = modeSize.collapsedWidth()
            params.height = modeSize.collapsedHeight()
            if (modeSize.collapsedTopMargin() > 0) {
                params.topMargin = modeSize.collapsedTopMargin()
                params.bottomMargin = 0
                params.gravity = Gravity.TOP
            } else if (modeSize.collapsedBottomMargin() > 0) {
                params.topMargin = 0
                params.bottomMargin = modeSize.collapsedBottomMargin()
                params.gravity = Gravity.BOTTOM
            } else {
                params.topMargin = 0
                params.bottomMargin = 0
                params.gravity = Gravity.TOP
            }
            setLayoutParams(params)
        }
    }
}
