/*
 * A text view that, when measured under an AT_MOST limit in either direction, passes the same size
 * on in UNSPECIFIED mode instead, so its text can report a size larger than the parent offers;
 * EXACTLY and UNSPECIFIED specs pass through unchanged.
 */
package com.sysavik.module_av.mlvb.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class InfiniteTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) :
    AppCompatTextView(context, attributeSet) {

    // AT_MOST is relaxed to UNSPECIFIED so the text is measured without the parent's limit
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
        var forcedWidthSpecMode = widthSpecMode
        if (widthSpecMode == MeasureSpec.AT_MOST) {
            forcedWidthSpecMode = MeasureSpec.UNSPECIFIED
        }

        var forcedHeightSpecMode = heightSpecMode
        if (heightSpecMode == MeasureSpec.AT_MOST) {
            forcedHeightSpecMode = MeasureSpec.UNSPECIFIED
        }

        // The original size stays in the rebuilt spec but becomes only a hint, so AT_MOST 300
        // turns into UNSPECIFIED 300 and long text may measure wider than 300.
        val forcedWidthMeasureSpec = MeasureSpec.makeMeasureSpec(
            widthSpecSize,
            forcedWidthSpecMode
        )
        val forcedHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
            heightSpecSize,
            forcedHeightSpecMode
        )
        // Each direction is handled on its own, so an EXACTLY width still binds while an AT_MOST
        // height is relaxed.
        super.onMeasure(forcedWidthMeasureSpec, forcedHeightMeasureSpec)
    }
}
