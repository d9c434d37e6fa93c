/*
 * Draws one image inside the view's bounds. init copies the size, alignment and margin settings
 * from an ImageDrawUnitNode and loads the drawable once. draw works out the size and position
 * again on each call from the current view size, then hands the rectangle to drawAt, which sets
 * the bounds and paints.
 */
package com.learn.native_richtextpraser.ui.drawunit

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import com.learn.native_richtextpraser.richtextnode.loadImage
import com.learn.native_richtextpraser.richtextnode.toPxOrNullHooked
import richtext.param.ParamContext
import richtext.RichTextCodec.DimenNode
import richtext.RichTextCodec.ImageDrawUnitNode
import richtext.RichTextCodec.ImageNode
import richtext.RichTextCodec.RichTextNode

open class ImageDrawUnit : DrawUnit {
    var drawable: Drawable? = null
        private set
    private var imageSource: ImageNode? = null
    private var widthSpec: DimenNode? = null
    private var heightSpec: DimenNode? = null
    /**
     * Alignment values other than right, bottom and center leave the image at the left and top
     * margins.
     */
    private var horizontalAlign: String = "left"
    private var verticalAlign: String = "top"
    private var marginLeft: DimenNode? = null
    private var marginTop: DimenNode? = null
    private var marginRight: DimenNode? = null
    private var marginBottom: DimenNode? = null

    override suspend fun init(node: RichTextNode, view: View?, param: ParamContext?) {
        if (node is ImageDrawUnitNode) {
            imageSource = node.image
            heightSpec = node.height
            widthSpec = node.width
            node.horAlign?.also { horizontalAlign = it }
            node.verAlign?.also { verticalAlign = it }
            marginLeft = node.marginLeft
            marginTop = node.marginTop
            marginRight = node.marginRight
            marginBottom = node.marginBottom
            // For any node that is not an ImageDrawUnitNode, every field keeps its default and
            // drawable stays null, so draw paints nothing.
            drawable = imageSource?.let { it.loadImage(param) }
        }
    }

    override fun draw(canvas: Canvas, width: Int, height: Int) {
        val drawable = drawable ?: return
        // A missing margin, or one that fails to convert, counts as 0.
        val marginLeft = marginLeft?.toPxOrNullHooked() ?: 0
        val marginTop = marginTop?.toPxOrNullHooked() ?: 0
        val marginRight = marginRight?.toPxOrNullHooked() ?: 0
        val marginBottom = marginBottom?.toPxOrNullHooked() ?: 0

        // With no size set, the intrinsic size is used. "parent" fills the space between the
        // margins: a width of 300 with margins 10 and 20 gives 270. If a size fails to convert,
        // nothing is drawn.
        val unitWidth = when (widthSpec?.size) {
            null -> drawable.intrinsicWidth
            "parent" -> width - marginLeft - marginRight
            else -> widthSpec?.toPxOrNullHooked()
        } ?: return
        val unitHeight = when (heightSpec?.size) {
            null -> drawable.intrinsicHeight
            "parent" -> height - marginTop - marginBottom
            else -> heightSpec?.toPxOrNullHooked()
        } ?: return
        var x = marginLeft
        var y = marginTop
        // With width 300, margins 10 and 20, and unitWidth 100, right gives 300-100-20=180 and
        // center gives (300+10-20-100)/2=95.
        when (horizontalAlign) {
            "right" -> x = width - unitWidth - marginRight
            "center" -> x = (width + marginLeft - marginRight - unitWidth) / 2
        }
        when (verticalAlign) {
            "bottom" -> y = height - unitHeight - marginBottom
            "center" -> y = (height + marginTop - marginBottom - unitHeight) / 2
        }
        drawAt(canvas, x, y, unitWidth, unitHeight)
    }

    /**
     * Open so that subclasses can change how the computed rectangle is used. The bounds are
     * replaced with a new Rect on every draw.
     */
    open fun drawAt(canvas: Canvas, left: Int, top: Int, unitWidth: Int, unitHeight: Int) {
        drawable?.bounds = Rect(left, top, left + unitWidth, top + unitHeight)
        drawable?.draw(canvas)
    }

    override fun destroy() {
    }
}
