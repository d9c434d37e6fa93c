/*
 * Draws the refresh layout with a full-width band of height absorbTopHeight left undrawn at its
 * top, so whatever lies beneath shows through there; zero draws normally.
 */
package com.sysavik.lib_common.view.recycleview.absorbtop

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.Region
import android.util.AttributeSet

import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * @Description 顶部悬浮融合布局 顶部挖空绘制
 **/
class HoleSmartRefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SmartRefreshLayout(context, attrs, defStyleAttr) {

    var absorbTopHeight = 0

    override fun draw(canvas: Canvas) {
        if (absorbTopHeight == 0) {
            super.draw(canvas)
            return
        }
        // Saving first lets restoreToCount drop the clip, so drawing after this view is not
        // clipped.
        val save = canvas.save()
        //设置整个View的顶部区域为空白
        canvas.clipRect(
            Rect(0, 0, width, absorbTopHeight),
            Region.Op.DIFFERENCE
        )
        super.draw(canvas)
        canvas.restoreToCount(save)
    }
}
