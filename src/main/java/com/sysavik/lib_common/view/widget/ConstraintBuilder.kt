/*
 * Collects layout constraints for one child of a ConstraintLayout in a private ConstraintSet and
 * writes them to the layout only when apply() is called. Each setter records one edge connection
 * or one size for viewId and returns the same builder, so calls chain, e.g. create(layout,
 * id).setWidth(200).alignTopTo(parentId, 8).apply(). The chain must end with apply(), or nothing
 * on screen changes.
 */
package com.sysavik.lib_common.view.widget

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

class ConstraintBuilder(
    private val layout: ConstraintLayout, private val viewId: Int
) {

    /**
     * Starts empty rather than cloned from the layout, so it holds only what this builder sets.
     */
    private val constraintSet: ConstraintSet = ConstraintSet()

    init {
        constraintSet.clear(viewId)
    }

    /**
     * 执行操作
     */
    fun apply() {
        constraintSet.applyTo(layout)
    }

    /**
     * 与viewId底部对齐
     */
    fun alignBottomTo(peerViewId: Int, margin: Int): ConstraintBuilder {
        // Margins passed to connect() are in pixels, not dp.
        constraintSet.connect(viewId, ConstraintSet.BOTTOM, peerViewId, ConstraintSet.BOTTOM, margin)
        return this
    }

    /**
     * 设置视图高度
     */
    fun setHeight(h: Int): ConstraintBuilder {
        constraintSet.constrainHeight(viewId, h)
        return this
    }

    /**
     * 视图左与viewId左边对齐
     */
    fun alignLeftTo(peerViewId: Int, margin: Int): ConstraintBuilder {
        // connect() replaces the view's left anchor, so alignLeftTo and leftToRightOf override
        // each other and the later call wins; the right-side methods behave the same way.
        constraintSet.connect(viewId, ConstraintSet.LEFT, peerViewId, ConstraintSet.LEFT, margin)
        return this
    }

    /**
     * 视图左与viewId的右边对齐
     */
    fun leftToRightOf(peerViewId: Int, margin: Int): ConstraintBuilder {
        constraintSet.connect(viewId, ConstraintSet.LEFT, peerViewId, ConstraintSet.RIGHT, margin)
        return this
    }

    /**
     * 视图右边与viewId的左边对齐
     */
    fun rightToLeftOf(peerViewId: Int, margin: Int): ConstraintBuilder {
        constraintSet.connect(viewId, ConstraintSet.RIGHT, peerViewId, ConstraintSet.LEFT, margin)
        return this
    }

    /**
     * 与viewId右边对齐
     */
    fun alignRightTo(peerViewId: Int, margin: Int): ConstraintBuilder {
        constraintSet.connect(viewId, ConstraintSet.RIGHT, peerViewId, ConstraintSet.RIGHT, margin)
        return this
    }

    /**
     * 与viewId顶部对齐
     */
    fun alignTopTo(peerViewId: Int, margin: Int): ConstraintBuilder {
        constraintSet.connect(viewId, ConstraintSet.TOP, peerViewId, ConstraintSet.TOP, margin)
        return this
    }

    /**
     * 设置视图宽度
     */
    fun setWidth(w: Int): ConstraintBuilder {
        // Takes a size in pixels or one of ConstraintSet's MATCH_CONSTRAINT or WRAP_CONTENT
        // values.
        constraintSet.constrainWidth(viewId, w)
        return this
    }

    companion object {
        /**
         * 创建对象
         */
        fun create(layout: ConstraintLayout, viewId: Int): ConstraintBuilder {
            return ConstraintBuilder(layout, viewId)
        }
    }
}
