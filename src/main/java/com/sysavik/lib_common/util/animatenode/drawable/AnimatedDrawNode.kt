/*
 * Animates a canvas transform over time and draws child nodes inside it. While the node is
 * running, each draw saves the canvas, applies alpha, translation, scale and rotation from the
 * keyframe lists in nodeData, updates every child on the same canvas, then restores the canvas.
 * start must be called first: it sets the state to Start, and the next draw switches to Runing and
 * starts the children. Progress comes from elapsed time passed through the interpolator, and the
 * node ends itself, stopping its children, once elapsed reaches duration plus delay.
 */
package com.sysavik.lib_common.util.animatenode.drawable

import android.graphics.Canvas
import android.os.SystemClock
import android.view.animation.BaseInterpolator
import android.view.animation.LinearInterpolator
import com.sysavik.lib_common.util.animatenode.AnimateNode
import com.sysavik.lib_common.util.animatenode.AnimateNode.State2

open class AnimatedDrawNode : CanvasDrawNode() {
    private var state: State2 = State2.Init

    /**
     * Only an actual change counts, and only a change to End dispatches, so dispatchEnd runs once
     * per run even if stop is called again.
     */
    private fun setState(value: State2) {
        if (value != state) {
            state = value
            if (value == State2.End) {
                dispatchEnd()
            }
        }
    }

    /**
     * With duration and delay both 0, this is true on the first frame, so the node ends after one
     * draw. Progress uses duration alone, so delay only extends the run.
     */
    override val isFinished: Boolean
        get() = elapsed >= duration + delay

    override fun dispatchEnd() {
        children.forEach { frame: AnimateNode ->
            frame.stop()
        }
        super.dispatchEnd()
    }

    override fun dispatchStart() {
        children.forEach { frame: AnimateNode ->
            frame.start()
        }
        super.dispatchStart()
    }

    /**
     * Children are drawn after this node's transforms, so they inherit its alpha layer,
     * translation, scale and rotation. They start and stop with this node.
     */
    val children: MutableList<AnimateNode> = mutableListOf()

    override fun draw(canvas: Canvas) {
        if (state == State2.Start) {
            setState(State2.Runing)
            dispatchStart()
        }
        if (state == State2.Runing) {
            // restoreToCount in finally undoes every layer and transform applied below, even if a
            // child throws.
            val checkpoint = canvas.save()
            try {
                val d = nodeData
                // start resets startTime to 0, so this branch runs on the first frame of every run
                // and also resets elapsed.
                if (startTime == 0L) {
                    // First frame: apply the initial key value of each property
                    startTime = SystemClock.uptimeMillis()
                    elapsed = 0
                    d?.alpha?.keyV?.getOrNull(0)?.let {
                        canvas.saveLayerAlpha(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), (it * 255).toInt())
                    }
                    // Translation is applied only when both posX and posY exist, and scale follows
                    // the same rule.
                    d?.posX?.keyV?.getOrNull(0)?.let { x ->
                        d.posY?.keyV?.getOrNull(0)?.let { y ->
                            canvas.translate(x, y)
                        }
                    }
                    d?.scaleX?.keyV?.getOrNull(0)?.let { x ->
                        d.scaleY?.keyV?.getOrNull(0)?.let { y ->
                            canvas.scale(x, y)
                        }
                    }
                    d?.rotate?.keyV?.getOrNull(0)?.let { r ->
                        val rx = d.rotatePivotX?.keyV?.getOrNull(0) ?:0f
                        val ry = d.rotatePivotY?.keyV?.getOrNull(0) ?:0f
                        canvas.rotate(r, rx, ry)
                    }
                } else if(!isFinished){
                    // startTime holds the previous frame's time, so elapsed grows by each frame's
                    // delta. For example, with duration 1000 and frames 16 ms apart, elapsed is
                    // 16, 32 and so on, and linear progress is 0.016, 0.032 and so on.
                    elapsed += SystemClock.uptimeMillis() - startTime
                    val progress = interpolator.getInterpolation(elapsed / duration.toFloat())
                    d?.alpha?.let {
                        canvas.saveLayerAlpha(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), (it.interpolate(progress) * 255).toInt())
                    }
                    d?.posX?.interpolate(progress)?.let { x ->
                        d.posY?.interpolate(progress)?.let { y ->
                            canvas.translate(x, y)
                        }
                    }
                    d?.scaleX?.interpolate(progress)?.let { x ->
                        d.scaleY?.interpolate(progress)?.let { y ->
                            canvas.scale(x, y)
                        }
                    }
                    d?.rotate?.interpolate(progress)?.let { r ->
                        val rx = d.rotatePivotX?.interpolate(progress) ?:0f
                        val ry = d.rotatePivotY?.interpolate(progress) ?:0f
                        canvas.rotate(r, rx, ry)
                    }
                    startTime = SystemClock.uptimeMillis()
                }

                children.forEach { it.update(canvas) }
                // Finishing is checked after the children update, so the final frame is still
                // drawn before End is set.
                val finished = isFinished
                frameCallback?.invoke(AnimateNode.frameDuration)

                if (finished) {
                    setState(State2.End)
                }
            } finally {
                canvas.restoreToCount(checkpoint)
            }
        }
    }

    override fun start() {
        // A repeated start while the node is pending or running is ignored, while from Init or End
        // the node restarts.
        if (state == State2.Start || state == State2.Runing) return
        setState(State2.Start)
        startTime = 0L
        frameCallback?.invoke(AnimateNode.frameDuration)
    }

    override fun stop() {
        setState(State2.End)
    }

    var duration: Long = 0
    var delay: Long = 0
    var interpolator: BaseInterpolator = LinearInterpolator()
    var nodeData: DrawNodeData? = null

    private var startTime: Long = 0
    private var elapsed: Long = 0

    /**
     * A null property leaves that part of the transform out, and alpha is a fraction that is
     * scaled by 255.
     */
    data class DrawNodeData(
        var posX: KeyData? = null,
        var posY: KeyData? = null,
        var scaleX: KeyData? = null,
        var scaleY: KeyData? = null,
        val rotate: KeyData? = null,
        val rotatePivotX: KeyData? = null,
        val rotatePivotY: KeyData? = null,
        var alpha: KeyData? = null,
    )

    /**
     * keyV holds the key values, and widget, when it has one entry per segment, sets each
     * segment's relative share of progress.
     */
    class KeyData(val keyV: MutableList<Float> = mutableListOf(), var widget: MutableList<Float>? = null) {
        companion object {
            /**
             * Values alternate key, width, key, so ofPairs(0, 1, 10, 3, 20) gives keys [0, 10, 20]
             * and widths [1, 3].
             */
            fun ofPairs(vararg params: Float): KeyData {
                val result = KeyData()
                var isKey = true
                for (i in params.indices) {
                    if (isKey) {
                        result.keyV.add(params[i])
                    } else {
                        var widgets = result.widget
                        if (widgets == null) {
                            widgets = mutableListOf()
                            result.widget = widgets
                        }
                        widgets.add(params[i])
                    }
                    if (i % 2 == 0 && i + 1 >= params.lastIndex) {
                        break
                    }
                    isKey = !isKey
                }
                return result
            }

            fun ofArray(vararg keys: Float): KeyData {
                return of(keys.toList())
            }

            fun of(keys: List<Float>): KeyData {
                val result = KeyData()
                result.keyV.addAll(keys)
                return result
            }

            /**
             * The new keys begin at the last key of from, and widths are not carried over. An
             * empty from throws NoSuchElementException.
             */
            fun copyWithKeys(from: KeyData, vararg keys: Float): KeyData {
                return ofArray(from.keyV.last(), *keys)
            }
        }

        fun interpolate(progress: Float): Float {
            var prog = progress
            if (prog > 1f) {
                prog = 1f
            }
            val wcs = widget
            // With one width per segment, segments are spread by their relative widths
            if (wcs?.isNotEmpty() == true && wcs.size == keyV.size - 1) {
                // For example, keys [0, 10, 20] with widths [1, 3] give the ranges 0 to 0.25 and
                // 0.25 to 1, so progress 0.5 yields 10 + (0.25 / 0.75) × 10, which is about 13.3.
                val w = wcs.sumOf { it.toDouble() }.toFloat()
                repeat(wcs.size) {
                    val c = wcs.take(it).sum() / w
                    val n = wcs.take(it + 1).sum() / w
                    if (c <= prog && prog <= n) {
                        return keyV[it] + (prog - c) / (n - c) * (keyV[it + 1] - keyV[it])
                    }
                }
            }
            // Otherwise the segments are equal, so keys [0, 10, 20] at progress 0.75 fall in the
            // range 0.5 to 1 and give 15.
            repeat(keyV.size - 1) {
                val c = it / (keyV.size - 1).toFloat()
                val n = (it + 1) / (keyV.size - 1).toFloat()
                if (c <= prog && prog <= n) {
                    return keyV[it] + (prog - c) / (n - c) * (keyV[it + 1] - keyV[it])
                }
            }
            // This line is reached with a single key or with progress below 0, which is not
            // clamped.
            return keyV[0]
        }

        /**
         * Both lists are compared by content, and hashCode combines the same two lists.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is KeyData) return false

            if (keyV != other.keyV) return false
            if (widget != other.widget) return false

            return true
        }

        override fun hashCode(): Int {
            return 31 * keyV.hashCode() + (widget?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "KeyData(keyV=$keyV, widget=$widget)"
        }
    }
}
