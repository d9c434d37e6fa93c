package com.sysavik.lib_showme.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.collection.ArrayMap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.sysavik.lib_common.bean.DoddleGiftPoints
import com.sysavik.lib_common.bean.GiftIcons
import com.sysavik.lib_common.bean.GiftPoints

/**
 * Doodle gift canvas. In draw mode the finger lays the selected gift's icon along its path, one
 * icon per icon width; each stroke is a group that undo removes. In play mode it replays a
 * received doodle point by point. Points travel as per-mille of the view's width and height, so a
 * doodle keeps its shape on any screen.
 */
class DrawGiftView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    interface PlaybackListener {
        fun onPlaybackEnd()
        fun onPointsReady()
        fun onIconLoading()
        fun onIconLoaded()
        fun onIconLoadFailed()
        fun onCountChanged(count: Long)
        fun onTotalChanged(current: Array<Long>)
        fun onCountsChanged(arrayMap: ArrayMap<String, Int>)
    }

    private val iconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, resources.displayMetrics)
    private val icons = ArrayMap<String, Bitmap>()
    private val gifts = ArrayMap<String, DrawGiftBean>()
    private val points = ArrayList<DrawGiftPoint>()
    private val groupSizes = ArrayList<Int>()
    private var currentGift: DrawGiftBean? = null
    private var listener: PlaybackListener? = null
    private var playMode = false
    private var doodleStart = 0L
    // Replay steps posted by playGift, so stopGift cancels only these and not other views' posted work.
    private val playbackTasks = ArrayList<Runnable>()

    /** Number of icons drawn per gift id. */
    val giftCounts = ArrayMap<String, Int>()

    /** The drawn doodle as DoddleGiftPoints JSON, the form playGift receives. */
    val giftPointsJson: String
        get() = Gson().toJson(
            DoddleGiftPoints(
                gifts.values.map { GiftIcons(it.id, it.iconUrl) },
                points.map { GiftPoints(toPermille(it.x, width), toPermille(it.y, height), it.duration, it.iconId) }
            )
        )

    fun setListener(listener: PlaybackListener?) {
        this.listener = listener
    }

    /** In play mode the view ignores touches and only replays doodles. */
    fun setPlayMode(playMode: Boolean) {
        this.playMode = playMode
    }

    /** Fills the parent's height less bottomOffset (the panel below the canvas). */
    fun adjustLayoutSize(bottomOffset: Int) {
        val parentHeight = (parent as? View)?.height ?: 0
        val lp = layoutParams ?: return
        if (parentHeight > 0) lp.height = parentHeight - bottomOffset
        layoutParams = lp
    }

    /** Loads the icon of the gift to draw with; prices are per icon. */
    fun loadGiftIcon(id: String, url: String, unitPriceElecoin: Long, unitPriceElebean: Long) {
        listener?.onIconLoading()
        loadBitmap(url, { bitmap ->
            icons[id] = bitmap
            currentGift = DrawGiftBean(unitPriceElecoin, unitPriceElebean, id, bitmap, url)
            listener?.onIconLoaded()
        }, { listener?.onIconLoadFailed() })
    }

    /** Clears the drawing; with clearGift the selected gift is dropped too. */
    fun resetState(clearGift: Boolean) {
        clearPoints()
        if (clearGift) currentGift = null
    }

    fun clearPoints() {
        points.clear()
        groupSizes.clear()
        gifts.clear()
        notifyChanged()
    }

    fun undoLastGroup() {
        if (groupSizes.isEmpty()) return
        repeat(groupSizes.removeAt(groupSizes.size - 1)) { points.removeAt(points.size - 1) }
        notifyChanged()
    }

    /** Replays a received doodle: icons load first, then each point appears at its time. */
    fun playGift(data: DoddleGiftPoints) {
        stopGift()
        var pending = data.giftIcons.size
        val start: () -> Unit = {
            listener?.onPointsReady()
            data.points.forEach { p ->
                postDelayed(Runnable {
                    points.add(DrawGiftPoint(p.x * width / 1000f, p.y * height / 1000f, p.duration, iconId = p.giftId))
                    invalidate()
                }.also { playbackTasks.add(it) }, p.duration)
            }
            postDelayed(Runnable {
                stopGift()
                listener?.onPlaybackEnd()
            }.also { playbackTasks.add(it) }, (data.points.maxOfOrNull { it.duration } ?: 0L) + PLAY_HOLD_MS)
        }
        if (pending == 0) start()
        data.giftIcons.forEach { icon ->
            loadBitmap(icon.iconUrl, { bitmap ->
                icons[icon.giftId] = bitmap
                if (--pending == 0) start()
            }, { if (--pending == 0) start() })
        }
    }

    fun stopGift() {
        playbackTasks.forEach { removeCallbacks(it) }
        playbackTasks.clear()
        points.clear()
        invalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val gift = currentGift
        if (playMode || gift == null) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                groupSizes.add(0)
                addPoint(gift, event)
            }
            MotionEvent.ACTION_MOVE -> {
                val last = points.lastOrNull()
                if (last == null || Math.hypot((event.x - last.x).toDouble(), (event.y - last.y).toDouble()) >= iconSize) {
                    addPoint(gift, event)
                }
            }
        }
        return true
    }

    private fun addPoint(gift: DrawGiftBean, event: MotionEvent) {
        if (points.isEmpty()) doodleStart = event.eventTime
        // Replay shows each icon at the moment it was drawn, counted from the first icon.
        val duration = event.eventTime - doodleStart
        points.add(DrawGiftPoint(event.x, event.y, duration, iconId = gift.id))
        groupSizes[groupSizes.size - 1] = groupSizes.last() + 1
        gifts[gift.id] = gift
        notifyChanged()
    }

    private fun notifyChanged() {
        giftCounts.clear()
        var coin = 0L
        var bean = 0L
        points.forEach { p ->
            giftCounts[p.iconId] = (giftCounts[p.iconId] ?: 0) + 1
            gifts[p.iconId]?.let { coin += it.unitPriceElecoin; bean += it.unitPriceElebean }
        }
        invalidate()
        listener?.onCountChanged(points.size.toLong())
        listener?.onTotalChanged(arrayOf(coin, bean))
        listener?.onCountsChanged(giftCounts)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = iconSize / 2
        points.forEach { p ->
            val bitmap = icons[p.iconId] ?: return@forEach
            val rect = p.rectF ?: RectF(p.x - half, p.y - half, p.x + half, p.y + half).also { p.rectF = it }
            canvas.drawBitmap(bitmap, null, rect, null)
        }
    }

    private fun loadBitmap(url: String, onReady: (Bitmap) -> Unit, onFailed: () -> Unit) {
        Glide.with(this).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = onReady(resource)
            override fun onLoadFailed(errorDrawable: Drawable?) = onFailed()
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    private fun toPermille(v: Float, size: Int) = if (size > 0) (v * 1000 / size).toInt() else 0

    private companion object {
        /** How long a replayed doodle stays on screen after its last point. */
        const val PLAY_HOLD_MS = 2000L
    }
}
