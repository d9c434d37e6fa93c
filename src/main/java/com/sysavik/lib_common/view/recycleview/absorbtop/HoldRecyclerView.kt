/*
 * Vertical list view that, when absorbTopHeight is non-zero, leaves its top absorbTopHeight pixels
 * undrawn; when it is 0 it draws normally.
 */
package com.sysavik.lib_common.view.recycleview.absorbtop

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

class HoldRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {
    var absorbTopHeight = 0;

    override fun draw(c: Canvas) {
        if (absorbTopHeight == 0) {
            super.draw(c)
        } else {
            // The clip sits between save and restoreToCount in finally, so it never carries over
            // to later drawing on the same canvas, even if super.draw throws.
            val saveCount = c.save()
            try {
                // clipOutRect exists from API 26; older versions get the same cut-out through
                // clipRect with Region.Op.DIFFERENCE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    c.clipOutRect(RectF(0f, 0f, width.toFloat(), absorbTopHeight.toFloat()))
                } else {
                    @Suppress("DEPRECATION")
                    c.clipRect(RectF(0f, 0f, width.toFloat(), absorbTopHeight.toFloat()), Region.Op.DIFFERENCE)
                }
                super.draw(c)
            } finally {
                c.restoreToCount(saveCount)
            }
        }
    }
}
