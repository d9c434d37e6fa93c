/*
 * Lays out a TextView that paints a list of DrawUnit items underneath its text, runs ClickableSpan
 * clicks from touches, and can also act as one whole-view link. Whoever holds it as a
 * DrawUnitProvider fills the shared list, and draw paints that list on every frame. handleLink
 * stores a uri and a listener and turns clickability on or off. onDone clears them. performClick
 * reports the stored uri when the text has no selection.
 */
package com.learn.native_richtextpraser.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import com.learn.native_richtextpraser.ui.drawunit.DrawUnit
import richtext.callback.DrawUnitProvider
import richtext.callback.LinkClickListener
import richtext.callback.LinkHandler
import richtext.callback.VoidCallback

open class RichTextView : TextView, DrawUnitProvider, VoidCallback, LinkHandler {
    /**
     * Each constructor turns off font padding, so the text layout has no extra space above the
     * first line or below the last.
     */
    constructor(context: Context) : super(context) {
        includeFontPadding = false
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        includeFontPadding = false
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        includeFontPadding = false
    }

    /**
     * Passing nulls clears the link and makes the view unclickable again.
     */
    override fun onDone() = handleLink(null, null)

    private var linkUri: String? = null

    private var clickListener: LinkClickListener? = null

    /**
     * The view is clickable only while a listener is set. A uri stored without a listener is never
     * reported, because clickListener stays null.
     */
    override fun handleLink(uri: String?, onClickLink: LinkClickListener?) {
        linkUri = uri
        clickListener = onClickLink
        isClickable = onClickLink != null
    }

    /**
     * The list order is the paint order, so later units are drawn over earlier ones.
     */
    val drawUnits: MutableList<DrawUnit> = mutableListOf()

    /**
     * Units are painted before super.draw, so the text is drawn on top of them. Each unit gets the
     * full view width and height.
     */
    override fun draw(canvas: Canvas?) {
        if (canvas != null) {
            for (unit in drawUnits) {
                unit.draw(canvas, width, height)
            }
        }
        super.draw(canvas)
    }

    /**
     * This returns the same list instance, so units a provider adds show up on the next draw.
     */
    override val drawUnit: MutableList<DrawUnit>
        get() = drawUnits


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMeasureSpec = widthMeasureSpec
        var heightMeasureSpec = heightMeasureSpec
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // An AT_MOST bound is measured as UNSPECIFIED with the same size
        if (widthMode == MeasureSpec.AT_MOST) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.UNSPECIFIED)
        }
        if (heightMode == MeasureSpec.AT_MOST) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.UNSPECIFIED)
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val text = text
        if (text is Spanned) {
            val action = event.action
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                // Converts the touch point from view coordinates into layout coordinates. For
                // example, x=50 with totalPaddingLeft 10 and scrollX 0 gives a layout x of 40.
                var x = event.x - totalPaddingLeft
                var y = event.y - totalPaddingTop

                x += scrollX
                y += scrollY

                val layout = layout
                val line = layout.getLineForVertical(y.toInt())
                val off = layout.getOffsetForHorizontal(line, x)

                // The zero-length range returns spans that cover the offset, and only the first
                // one is clicked. DOWN is consumed without a click so that the matching UP arrives
                // here, and the click fires on UP.
                val link = text.getSpans(off, off, ClickableSpan::class.java)
                if (link.isNotEmpty()) {
                    if (action == MotionEvent.ACTION_UP) {
                        link[0].onClick(this)
                    }
                    return true
                }
            }
        }
        // Moves, cancels and touches outside any span go to TextView, which calls performClick on
        // a tap while the view is clickable.
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        // The listener fires only when there is no selection, meaning both ends are -1.
        // super.performClick runs in every case.
        if (selectionStart == -1 && selectionEnd == -1) {
            linkUri?.also { link -> clickListener?.onLinkClicked(link) }
        }
        return super.performClick()
    }


    // Every drawable is treated as belonging to this view
    override fun verifyDrawable(who: Drawable): Boolean {
        super.verifyDrawable(who)
        return true
    }

}
