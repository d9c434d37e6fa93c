/*
 * Horizontal LinearLayout whose children are the tabs. Each added child gets a click listener that
 * calls setCurrentItem, and the first child is selected silently. setCurrentItem stores
 * currentItemIndex, recolours every tab's text through updateTabStyles and reports the change to
 * both TabLayoutConfig callbacks. dispatchDraw paints the indicator under the selected child, then
 * each badge from the index-keyed badge map over its tab.
 */
package com.sysavik.lib_common.view.widget.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row of tabs (its child views) with one selected tab: the selected tab gets the selected
 * text colour and an indicator drawable under it, any tab can carry a badge, and selection
 * changes are reported to [tabLayoutConfig]'s callbacks. [ViewPager2Delegate] ties it to a
 * ViewPager2.
 */
class DslTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * generateLayoutParams and generateDefaultLayoutParams return this type, so children added in
     * XML or code get it.
     */
    class LayoutParams : LinearLayout.LayoutParams {
        constructor(width: Int, height: Int) : super(width, height)
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
        constructor(source: ViewGroup.LayoutParams) : super(source)
    }

    /** Selection callbacks and the selected and deselected text colours. */
    inner class TabLayoutConfig {
        var onSelectViewChange: (fromView: View?, selectViewList: List<View>, reselect: Boolean, fromUser: Boolean) -> Unit =
            { _, _, _, _ -> }
        var onSelectIndexChange: (fromIndex: Int, selectIndexList: List<Int>, reselect: Boolean, fromUser: Boolean) -> Unit =
            { _, _, _, _ -> }
        /**
         * While selectedColor is null, updateTabStyles leaves all text colours untouched.
         */
        internal var selectedColor: Int? = null
        internal var deselectColor: Int? = null

        fun onSelectViewChange(action: (View?, List<View>, Boolean, Boolean) -> Unit) {
            onSelectViewChange = action
        }

        fun onSelectIndexChange(action: (Int, List<Int>, Boolean, Boolean) -> Unit) {
            onSelectIndexChange = action
        }

        fun setSelectedColor(color: Int) {
            selectedColor = color
            updateTabStyles()
        }

        fun setDeselectColor(color: Int) {
            deselectColor = color
            updateTabStyles()
        }

        /**
         * Selects with notification on and fromUser false.
         */
        fun setSelectedIndex(index: Int) = setCurrentItem(index)
    }

    /** Drawable drawn at the bottom of the selected tab, centred, at its own width when it has one. */
    inner class TabIndicator {
        internal var drawable: Drawable? = null

        fun setIndicatorDrawable(drawable: Drawable?) {
            this.drawable = drawable
            invalidate()
        }
    }

    /** Badge of one tab: a rounded label (or a dot when the text is empty) at a corner of the tab. */
    class TabBadgeConfig {
        internal var text: String? = null
        internal var textColor = Color.WHITE
        internal var backgroundColor = Color.RED
        internal var gravityValue = Gravity.TOP or Gravity.END
        internal var size = 0
        internal var marginStartValue = 0
        internal var marginEndValue = 0
        internal var marginTopValue = 0
        internal var paddingStartValue = 0
        internal var paddingEndValue = 0

        fun setBadgeText(text: String?) { this.text = text }
        fun setBadgeTextColor(color: Int) { textColor = color }
        fun setBadgeBackgroundColor(color: Int) { backgroundColor = color }
        fun setGravity(gravity: Int) { gravityValue = gravity }
        fun setBadgeSize(size: Int) { this.size = size }
        fun setMarginStart(margin: Int) { marginStartValue = margin }
        fun setMarginEnd(margin: Int) { marginEndValue = margin }
        fun setMarginTop(margin: Int) { marginTopValue = margin }
        fun setPaddingStart(padding: Int) { paddingStartValue = padding }
        fun setPaddingEnd(padding: Int) { paddingEndValue = padding }
    }

    val tabLayoutConfig = TabLayoutConfig()
    val tabIndicator = TabIndicator()
    /**
     * Keyed by tab position, not by view, so a badge stays with whatever child is at that index
     * and is skipped while no child is there.
     */
    private val badges = HashMap<Int, TabBadgeConfig>()
    /**
     * The first text colour seen for each tab, taken before it is recoloured, is used as its
     * deselected colour whenever no deselectColor is configured.
     */
    private val deselectColors = HashMap<View, Int>()
    private var clickListener: ((Boolean) -> Unit)? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    /** Index of the selected tab, -1 before any selection. */
    var currentItemIndex = -1
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setWillNotDraw(false)
    }

    fun configTabLayoutConfig(config: TabLayoutConfig.() -> Unit) {
        tabLayoutConfig.config()
    }

    /** Called after a tab was selected by a click; true when the tab was already selected. */
    fun setClickListener(listener: (Boolean) -> Unit) {
        clickListener = listener
    }

    fun updateBadge(index: Int, config: TabBadgeConfig.() -> Unit) {
        // A badge is created on first use; changes to a TabBadgeConfig appear only after a redraw,
        // which this call requests.
        badges.getOrPut(index) { TabBadgeConfig() }.config()
        invalidate()
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        // Replaces any click listener the child already had.
        child.setOnClickListener { v ->
            val index = indexOfChild(v)
            // Computed before setCurrentItem changes the index, so a click on the selected tab
            // reports true.
            val reselect = index == currentItemIndex
            setCurrentItem(index, true, true)
            clickListener?.invoke(reselect)
        }
        // Only the first child is selected automatically, and without callbacks; later children
        // just get their colours.
        if (currentItemIndex < 0 && childCount > 0) setCurrentItem(0, false, false) else updateTabStyles()
    }

    @JvmOverloads
    fun setCurrentItem(index: Int, notify: Boolean = true, fromUser: Boolean = false) {
        // Out-of-range indexes, including -1, are ignored and change nothing.
        if (index !in 0 until childCount) return
        val from = currentItemIndex
        val reselect = from == index
        currentItemIndex = index
        updateTabStyles()
        invalidate()
        if (notify) {
            // On the first notified selection, from is -1, so the view callback gets null as
            // fromView and the index callback gets -1.
            tabLayoutConfig.onSelectViewChange(getChildAt(from), listOf(getChildAt(index)), reselect, fromUser)
            tabLayoutConfig.onSelectIndexChange(from, listOf(index), reselect, fromUser)
        }
    }

    private fun updateTabStyles() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.isSelected = i == currentItemIndex
            // The text of a tab is the child itself or its first direct TextView child; TextViews
            // nested deeper are not found.
            val text = child as? TextView ?: (child as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt).firstOrNull { it is TextView } as? TextView }
            val selectedColor = tabLayoutConfig.selectedColor
            if (text != null && selectedColor != null) {
                val deselect = tabLayoutConfig.deselectColor ?: deselectColors.getOrPut(child) { text.currentTextColor }
                text.setTextColor(if (i == currentItemIndex) selectedColor else deselect)
            }
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Before any selection, getChildAt(-1) is null, so no indicator is drawn.
        val selected = getChildAt(currentItemIndex)
        tabIndicator.drawable?.let { d ->
            if (selected != null) {
                // Without an intrinsic width the indicator is as wide as the tab; without an
                // intrinsic height it gets zero height.
                val w = if (d.intrinsicWidth > 0) d.intrinsicWidth else selected.width
                val h = if (d.intrinsicHeight > 0) d.intrinsicHeight else 0
                val cx = (selected.left + selected.right) / 2
                // For a tab at x 100..300 and a 40 px drawable, the bounds are 180..220, resting
                // on the bottom padding.
                d.setBounds(cx - w / 2, height - paddingBottom - h, cx + w / 2, height - paddingBottom)
                d.draw(canvas)
            }
        }
        // Drawn after the children, so badges sit on top of the tabs.
        badges.forEach { (index, badge) -> getChildAt(index)?.let { drawBadge(canvas, it, badge) } }
    }

    private fun drawBadge(canvas: Canvas, tab: View, badge: TabBadgeConfig) {
        val text = badge.text
        if (badge.backgroundColor == Color.TRANSPARENT && text.isNullOrEmpty()) return
        // The badge size is doubled to give the text size; without one the text is 20 px.
        paint.textSize = if (badge.size > 0) badge.size * 2f else 20f
        val textWidth = if (text.isNullOrEmpty()) 0f else paint.measureText(text)
        // An empty-text badge is a dot as tall as its size; with text the height is 1.3 times the
        // text size.
        val h = if (text.isNullOrEmpty()) badge.size.toFloat() else paint.textSize * 1.3f
        // The width is at least the height, so short text gives a circle and longer text a pill;
        // size 10 gives a text size of 20, a height of 26, and for text 22 wide with 4 px padding
        // on each side a width of 30.
        val w = maxOf(h, textWidth + badge.paddingStartValue + badge.paddingEndValue)
        // END is resolved against the layout direction, so the default TOP|END badge sits at the
        // right corner in left-to-right layouts.
        val right = (Gravity.getAbsoluteGravity(badge.gravityValue, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT
        val left = if (right) tab.right - badge.marginEndValue - w else tab.left + badge.marginStartValue.toFloat()
        val top = tab.top + badge.marginTopValue.toFloat()
        rect.set(left, top, left + w, top + h)
        paint.color = badge.backgroundColor
        canvas.drawRoundRect(rect, h / 2, h / 2, paint)
        if (!text.isNullOrEmpty()) {
            paint.color = badge.textColor
            // Half of descent plus ascent shifts the baseline so the text is vertically centred in
            // the badge.
            canvas.drawText(text, rect.left + badge.paddingStartValue, rect.centerY() - (paint.descent() + paint.ascent()) / 2, paint)
        }
    }

    override fun generateDefaultLayoutParams(): LinearLayout.LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): LinearLayout.LayoutParams = LayoutParams(context, attrs)

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): LinearLayout.LayoutParams =
        LayoutParams(lp ?: generateDefaultLayoutParams())
}
