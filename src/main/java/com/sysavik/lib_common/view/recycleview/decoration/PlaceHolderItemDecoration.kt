/*
 * Sets left and right offsets for the items of a horizontal list: an outer inset on the first
 * item's left and the last item's right, and half the spacing on every other side, so neighbours
 * sit spacing apart.
 */
package com.sysavik.lib_common.view.recycleview.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * @Description 适用于横向列表的左右边距
 **/
class PlaceHolderItemDecoration private constructor(builder: PlaceHolderItemDecorationBuilder) : RecyclerView.ItemDecoration() {
    private val config = builder
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = parent.adapter?.itemCount ?: 0
        // An empty or missing adapter leaves outRect untouched.
        if (itemCount == 0) return
        val position = parent.getChildAdapterPosition(view)
        // set horizontal margins for each item
        outRect.left = if (position == 0) config.startInset else config.spacing / 2
        // A single item gets both startInset and endInset.
        outRect.right = if (position == itemCount - 1) config.endInset else config.spacing / 2
        outRect.top = 0
        outRect.bottom = 0
    }

    class PlaceHolderItemDecorationBuilder {
        /**
         * 第一个item左边距
         */
        var startInset: Int = 0

        /**
         * 两个item的距离
         */
        var spacing: Int = 0

        /**
         * 最后一个item右边距
         */
        var endInset: Int = 0

        fun build(): PlaceHolderItemDecoration {
            return PlaceHolderItemDecoration(this)
        }
    }
}
