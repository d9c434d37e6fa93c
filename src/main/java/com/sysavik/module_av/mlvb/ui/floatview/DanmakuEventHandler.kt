/*
 * Stores the parameters of a parsed rich-text node in a shared AtomicReference, then starts the
 * scroll animation of one danmaku after the host view posts it. A ViewNode stores its param and
 * any other node clears the reference to null. UrlLoadListener reads a reference of the same type
 * when a link is clicked.
 */
package com.sysavik.module_av.mlvb.ui.floatview

import com.learn.native_richtextpraser.ui.RichTextView
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.roundToInt
import richtext.RichTextCodec.MapNode as NodeParam
import richtext.RichTextCodec.RichTextNode
import richtext.RichTextCodec.ViewNode

/**
 * 记录ViewNode参数，post后运行弹幕动画
 */
internal class DanmakuEventHandler(private val nodeParam: AtomicReference<NodeParam?>, private val view: FloatViewTopDanmakuView, private val motionLayouts: MutableList<DanmakuMotionLayout2>, private val index: Int, private val danmakus: MutableList<RichTextView>, private val line: Int) : (RichTextNode) -> Unit {

    override fun invoke(node: RichTextNode) {
        nodeParam.set(if (node is ViewNode) {
            node.param
        } else null)
        // Posting runs startScroll on a later turn of the view's message queue. This lets the
        // widths it reads come from a completed layout pass instead of the current one.
        view.post { startScroll(motionLayouts, index, danmakus, view, line) }
    }

    companion object {
        private fun startScroll(motionLayouts: MutableList<DanmakuMotionLayout2>, index: Int, danmakus: MutableList<RichTextView>, view: FloatViewTopDanmakuView, line: Int) {
            // Sets the share of the total travel distance taken up by the danmaku's own width. For
            // example, a 300 px danmaku on a 1080 px view gives 300/1380 ≈ 0.217.
            motionLayouts[index].setWholeInScreenPercent(
                    danmakus[index].width.toFloat() / (danmakus[index].width + view.width))
            // Resetting progress to 0 makes transitionToEnd replay from the start even if this
            // layout already ran to its end.
            motionLayouts[index].progress = 0f
            // Sets a constant speed of 2·view.width per 10000 ms, so wider danmakus take longer to
            // cross. For example, (10000/2160)·1380 ≈ 6389 ms for a 300 px item on a 1080 px view.
            motionLayouts[index].setTransitionDuration(
                    ((10000L / (2f * view.width)) * (danmakus[index].width + view.width)).roundToInt())
            view.logger.info("line${line}的弹幕${index}加载完成，visibility=${motionLayouts[index].visibility}," +
                    "弹幕宽度${danmakus[index].width}，屏幕宽度${view.width},推入屏幕")
            motionLayouts[index].transitionToEnd()
        }
    }
}
