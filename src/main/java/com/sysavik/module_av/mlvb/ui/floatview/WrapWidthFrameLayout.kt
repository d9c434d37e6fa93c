/*
 * A FrameLayout that takes the width of its widest child plus that child's start and end margins.
 */
package com.sysavik.module_av.mlvb.ui.floatview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.children
import kotlin.math.max

/**
 * 包裹子view的宽度
 */
open class WrapWidthFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var maxWidth = 0

        children.forEach { child ->
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            maxWidth = max(child.measuredWidth + child.layoutParams.run {
                if (this is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginStart(this) else 0
            } + child.layoutParams.run {
                if (this is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginEnd(this) else 0
            }, maxWidth)
        }

        // For example, a 120 px child with margins 8 and 4 and a 200 px child with none give
        // max(132, 200) = 200. That value is then forced as an exact width. With no children the
        // width is 0.
        super.onMeasure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY), heightMeasureSpec)
    }
}
