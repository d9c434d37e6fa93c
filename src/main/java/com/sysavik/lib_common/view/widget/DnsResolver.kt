/*
 * Collects constraint edits for one child of a ConstraintLayout in a ConstraintSet and writes them
 * to the layout in one step. The constructor or create snapshots the layout, each connecting or
 * sizing call edits only that snapshot and returns the same builder for chaining, and commit
 * applies it, so nothing changes on screen until commit.
 */
package com.sysavik.lib_common.view.widget

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Chained constraint changes of one child of a ConstraintLayout, applied together by commit. A target
 * id of 0 is the parent; margins and sizes are in px.
 */
class DnsResolver(private val layout: ConstraintLayout, private val viewId: Int) {
    /**
     * Cloned once at construction, so the set holds every child's constraints as they were then;
     * commit writes all of them back, not only this child's.
     */
    private val set = ConstraintSet().apply { clone(layout) }

    fun startToStart(targetId: Int, margin: Int) = apply { set.connect(viewId, ConstraintSet.START, targetId, ConstraintSet.START, margin) }

    fun endToEnd(targetId: Int, margin: Int) = apply { set.connect(viewId, ConstraintSet.END, targetId, ConstraintSet.END, margin) }

    fun topToTop(targetId: Int, margin: Int) = apply { set.connect(viewId, ConstraintSet.TOP, targetId, ConstraintSet.TOP, margin) }

    fun bottomToBottom(targetId: Int, margin: Int) = apply { set.connect(viewId, ConstraintSet.BOTTOM, targetId, ConstraintSet.BOTTOM, margin) }

    fun bottomToTop(targetId: Int, margin: Int) = apply { set.connect(viewId, ConstraintSet.BOTTOM, targetId, ConstraintSet.TOP, margin) }

    fun topToBottom(targetId: Int, margin: Int) = apply { set.connect(viewId, ConstraintSet.TOP, targetId, ConstraintSet.BOTTOM, margin) }

    fun endToStart(targetId: Int, margin: Int) = apply { set.connect(viewId, ConstraintSet.END, targetId, ConstraintSet.START, margin) }

    fun startToEnd(targetId: Int, margin: Int) = apply { set.connect(viewId, ConstraintSet.START, targetId, ConstraintSet.END, margin) }

    fun width(px: Int) = apply { set.constrainWidth(viewId, px) }

    fun height(px: Int) = apply { set.constrainHeight(viewId, px) }

    /**
     * Can be called again to reapply the same set; edits made after a commit need another commit
     * to show.
     */
    fun commit() {
        set.applyTo(layout)
    }

    companion object {
        @JvmStatic
        fun create(layout: ConstraintLayout, viewId: Int) = DnsResolver(layout, viewId)
    }
}
