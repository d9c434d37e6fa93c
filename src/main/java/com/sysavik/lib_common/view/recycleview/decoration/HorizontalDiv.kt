/*
 * Leaves vertical gaps between RecyclerView items and paints a colored bar in them. A builder
 * collects sizes, color and first/last flags, and build() fills in height. The builder itself is
 * then handed to the decoration, which reads it as config. getItemOffsets reserves height pixels
 * above or below each item, treating grid and linear layouts apart. onDraw paints a bar of
 * defaultHeight centred below each child.
 */
package com.sysavik.lib_common.view.recycleview.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HorizontalDiv private constructor(args: HorizontalDivBuilder) : RecyclerView.ItemDecoration() {
    private val config = args
    private val divider = ColorDrawable(config.color)

    /**
     * 添加底部边距
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val layoutManager = parent.layoutManager
        val adapter = parent.adapter
        // With no adapter the count is Int.MAX_VALUE, so no grid position counts as the last row.
        val itemCount = adapter?.itemCount ?: Int.MAX_VALUE
        if (layoutManager is GridLayoutManager) {
            // Grid layout handling
            outRect.left = 0
            outRect.right = 0
            // Only the first row, positions below spanCount, can skip the top gap.
            if (position >= 0 && position < layoutManager.spanCount) {
                if (config.includeFirst) {
                    outRect.top = config.height
                } else {
                    outRect.top = 0
                }
            } else {
                outRect.top = config.height
            }
            // The last row holds itemCount % spanCount positions, or spanCount when that is 0.
            // For example, 10 items and 3 spans give position 9.
            if (position >= itemCount - (itemCount % layoutManager.spanCount).let { if (it == 0) layoutManager.spanCount else it }) {
                if (config.includeLast) {
                    outRect.bottom = config.height
                } else {
                    outRect.bottom = 0
                }
            } else {
                outRect.bottom = 0
            }
        } else {
            // Linear layout handling
            outRect.left = 0
            outRect.right = 0
            // With includeLast the gap goes below each item, plus above the first if includeFirst.
            // Without it the gap goes above each item except, unless includeFirst, the first.
            if (config.includeLast) {
                if (config.includeFirst && position == 0) {
                    outRect.top = config.height
                } else {
                    outRect.top = 0
                }
                outRect.bottom = config.height
            } else {
                if (position == 0 && !config.includeFirst) {
                    outRect.top = 0
                } else {
                    outRect.top = config.height
                }
                outRect.bottom = 0
            }
        }
    }


    /**
     * 绘制间隔样式
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerLeft = parent.paddingLeft + config.leftInset
        val dividerRight = parent.width - parent.paddingRight - config.rightInset

        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Holds the last adapter position, not the count; with no adapter it is -2.
            val itemCount = (parent.adapter?.itemCount ?: -1) - 1
            if (config.includeLast || position != itemCount) {
                val params: RecyclerView.LayoutParams = child.layoutParams as RecyclerView.LayoutParams
                // centerOffset centres the bar in the gap: height 20 and defaultHeight 4 give 8,
                // so the bar spans child bottom plus 8 to plus 12.
                val dividerTop: Int = child.bottom + params.bottomMargin + Math.round(child.translationY) + config.centerOffset

                val dividerBottom = dividerTop + config.defaultHeight

                divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
                divider.draw(canvas)
            }
        }
    }

    class HorizontalDivBuilder {
        var height: Int = 0
        var defaultHeight: Int = 0
        var leftInset: Int = 0
        var rightInset: Int = 0
        var color: Int = 0
        var includeLast: Boolean = false
        var includeFirst: Boolean = false
        /**
         * Read each time, so it uses the height that build() may set.
         */
        val centerOffset get() = (height - defaultHeight) / 2
        fun build(): HorizontalDiv {
            // A height of 0 makes the gap as tall as the drawn bar.
            if (height == 0) {
                height = defaultHeight
            }
            return HorizontalDiv(this)
        }
    }
}
