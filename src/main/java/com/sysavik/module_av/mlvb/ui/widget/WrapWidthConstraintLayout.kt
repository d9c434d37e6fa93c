/*
 * ConstraintLayout whose width is fixed to its widest child, margins included.
 */
package com.sysavik.module_av.mlvb.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.children
import kotlin.math.max

/**
 * 包裹子view的宽度（ConstraintLayout 版本，同 WrapWidthFrameLayout）
 */
open class WrapWidthConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var maxWidth = 0
        children.forEach { child ->
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val lp = child.layoutParams as? ViewGroup.MarginLayoutParams
            // Example: a child 120 wide with a start margin of 8 and an end margin of 12 counts as
            // 140; with no children the width stays 0.
            maxWidth = max(child.measuredWidth + (lp?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0) +
                    (lp?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0), maxWidth)
        }
        // The final layout then runs with exactly that width and the parent's own height spec.
        super.onMeasure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY), heightMeasureSpec)
    }
}
