/*
 * Extends the segment tab layout with a per-tab background drawable and a separate text size for
 * the selected tab. After the library's own drawing, onDraw paints a drawable sized to the
 * indicator area. Its resource id is the entry at the current tab's index in tabIndicatorBk. The
 * text sizes are reapplied whenever the sizes, the current tab or the tab data change.
 */
package com.sysavik.lib_common.view.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.flyco.tablayout.SegmentTabLayout

import com.sysavik.lib_common.util.AppContext

class AwardSegmentTabLayout: SegmentTabLayout{

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)
    val tabIndicatorBk: MutableList<Int> = mutableListOf()

    /** The library keeps its indicator rect private: the current tab view's bounds give the same rect. */
    private val indicatorRect: Rect
        get() = (getTitleView(currentTab).parent as View).let { Rect(it.left, it.top, it.right, it.bottom) }

    /**
     * A tab with no entry in the list gets no drawable.
     */
    private fun getTabIndicatorBkDrawable() = tabIndicatorBk.getOrNull(currentTab)?.let {
        AppContext.context.resources.getDrawable(it)
    }

    override fun onDraw(canvas: Canvas) {

        super.onDraw(canvas)
        val tabIndicatorBkDrawable: Drawable? = getTabIndicatorBkDrawable()
        if (tabIndicatorBkDrawable != null) {
            // Horizontal bounds add paddingLeft to the tab's edges: paddingLeft 10,
            // indicatorMarginLeft 4 and a left edge of 100 give 114. Vertically the drawable spans
            // from indicatorMarginTop to that plus indicatorHeight.
            tabIndicatorBkDrawable.setBounds(
                ((paddingLeft + indicatorMarginLeft) + indicatorRect.left).toInt(),
                indicatorMarginTop.toInt(),
                ((paddingLeft - indicatorMarginRight) + indicatorRect.right).toInt(),
                (indicatorMarginTop + indicatorHeight).toInt()
            )
            tabIndicatorBkDrawable.draw(canvas)
        }
    }

    /** Tab text sizes in px, unselected and selected; 0 keeps the library's single text size. */
    private var textSizePx = 0f
    private var textSelectedSizePx = 0f

    fun setTextSizePx(px: Float) {
        textSizePx = px
        applyTabTextSizes()
    }

    fun setTextSelectedSizePx(px: Float) {
        textSelectedSizePx = px
        applyTabTextSizes()
    }

    /** The selected tab gets the selected size, the others the unselected one. */
    private fun applyTabTextSizes() {
        for (i in 0 until tabCount) {
            // With textSizePx 14 and textSelectedSizePx 0, every tab gets 14; a size of 0 for a
            // tab leaves its view unchanged.
            val size = if (i == currentTab && textSelectedSizePx > 0f) textSelectedSizePx else textSizePx
            if (size > 0f) getTitleView(i)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        }
    }

    override fun setCurrentTab(currentTab: Int) {
        super.setCurrentTab(currentTab)
        applyTabTextSizes()
    }

    override fun setTabData(titles: Array<String>?) {
        super.setTabData(titles)
        applyTabTextSizes()
    }
}
