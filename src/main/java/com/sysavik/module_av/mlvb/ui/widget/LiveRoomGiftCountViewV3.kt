/*
 * Shows a gift count as a row of per-character image switchers, one for each character of "x" plus
 * the number, so 12 shows as "x", "1", "2". setText grows or trims the row to the string's length
 * and then swaps only the characters that changed, each swap rolling vertically. Each character's
 * image comes from a drawable named "av_gift_count_" followed by that character. The factory is
 * read only when a switcher is created, so it must be set before the first setText.
 */
package com.sysavik.module_av.mlvb.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ViewSwitcher
import androidx.annotation.DrawableRes
import com.sysavik.lib_common.util.ResourceUtils2
import com.sysavik.showme.av.R
import logging.LoggerFactory

class LiveRoomGiftCountViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val logger = LoggerFactory.getLogger("LiveRoomGiftCountViewV3")
    /**
     * Mirrors the child views in order; switcher i shows character i of the current string.
     */
    private val switchers = mutableListOf<GiftTextSwitcher>()
    /**
     * Invoked once for each new switcher to supply its two child views; showImage only sets an
     * image on a child that is an ImageView.
     */
    var factory: (() -> ViewSwitcher.ViewFactory)? = null

    private class GiftTextSwitcher(context: Context) : ViewSwitcher(context) {
        private val logger = LoggerFactory.getLogger("LiveRoomGiftCountViewV3.MyTextSwitcher")
        /**
         * Holds the last character shown successfully, and is set only after the lookup and switch
         * succeed; after a failure it keeps its old value, so the next setText tries that position
         * again.
         */
        var text: String? = null
            private set

        fun showText(str: String) {
            try {
                // The character "5" looks up av_gift_count_5. Any exception from the lookup or the
                // switch is logged and the shown character stays unchanged.
                val resId = ResourceUtils2.getDrawableResId(context, "av_gift_count_$str")
                showImage(resId)
                text = str
            } catch (ex: Exception) {
                logger.error("设置文字失败", ex)
            }
        }

        private fun showImage(@DrawableRes resId: Int) {
            // The image is loaded into the hidden view and showNext then brings it in, playing the
            // in and out animations.
            val foreground = this.nextView as? ImageView
            foreground?.setImageResource(resId)
            showNext()
        }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    private fun createSwitcher(): GiftTextSwitcher {
        val factory = GiftTextSwitcher(context)

        // A null factory skips setFactory, leaving the switcher without child views.
        this.factory?.invoke()?.let { factory.setFactory(it) }

        //实例化动画
        val rollInX =
            AnimationUtils.loadAnimation(context, R.anim.rolling_text_vertical_in)
                .apply {
                    // In and out animations both run for 200 ms, overriding whatever duration the
                    // anim resource sets.
                    duration = 200L
                }

        val rollOutX =
            AnimationUtils.loadAnimation(context, R.anim.rolling_text_vertical_out)
                .apply {
                    duration = 200L
                }

        factory.inAnimation = rollInX
        factory.outAnimation = rollOutX

        return factory
    }

    // One switcher per character of "x<count>"
    fun setText(textNum: Int) {
        var text = textNum.toString()
        text = "x$text"

        // Going from "x10" to "x5" removes only index 2. Removal runs from the end so the lower
        // indices stay valid.
        if (text.length < switchers.size) {
            for (i in switchers.indices.last downTo text.length) {
                removeView(switchers[i])
                switchers.removeAt(i)
            }
        } else if (text.length > switchers.size) {
            // Going from "x5" to "x100" appends switchers for indices 2 and 3.
            for (i in switchers.size until text.length) {
                val switcher = createSwitcher().apply {
                    switchers.add(this)
                }

                addView(switcher, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            }
        }

        // Comparing with the cached text animates only characters that changed: x19 to x20 rolls
        // both digits but leaves "x" still.
        for (i in text.indices) {
            if (switchers[i].text != text[i].toString()) {
                switchers[i].showText(text[i].toString())
            }
        }
    }
}
