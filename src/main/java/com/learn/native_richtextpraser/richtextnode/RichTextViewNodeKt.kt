/*
 * Turns a rich-text view node into its spannable text and applies the node's styling to a target
 * view. Only container nodes produce text. The image is loaded first, by a suspending call. Then,
 * inside one sureCallInUI block, the code sets the drawable, size, margins and padding, rebuilds
 * the draw units of a DrawUnitProvider view and passes the link to a LinkHandler view.
 */
package com.learn.native_richtextpraser.richtextnode

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import com.learn.native_richtextpraser.RichTextHooks
import com.learn.native_richtextpraser.common.sureCallInUI
import com.learn.native_richtextpraser.ui.drawunit.BackgroundBorderDrawUnit
import com.learn.native_richtextpraser.ui.drawunit.DrawUnit
import com.learn.native_richtextpraser.ui.drawunit.ImageDrawUnit
import extensions.setDrawable
import richtext.RichTextCodec
import richtext.callback.DrawUnitProvider
import richtext.callback.LinkHandler
import richtext.param.ParamContext

suspend fun RichTextCodec.ViewNode.toSpannableString(
    view: View?,
    paramContext: ParamContext?,
): SpannableStringBuilder? {
    // Only a ContainerNode yields text; any other view node leaves spanBuilder null.
    val spanBuilder = (this as? RichTextCodec.ContainerNode)?.let {
        it.toSpannableString(view, paramContext)
    }

    // A null image or a null load result sets no drawable, so the view keeps the drawable it
    // already has.
    val drawable: Drawable? = this.image?.let {
        it.loadImage(paramContext)
    }

    sureCallInUI {
        if (view is View) {
            drawable?.let { view.setDrawable(it) }
            view.layoutParams?.let {
                // A null or "wrap" size gives WRAP_CONTENT and "parent" gives MATCH_PARENT; any
                // other size is converted and truncated, so 12.7 becomes 12, and a null conversion
                // leaves the current width unchanged.
                if (this@toSpannableString.width?.size == null || this@toSpannableString.width?.size == "wrap") {
                    it.width = ViewGroup.LayoutParams.WRAP_CONTENT
                } else if (this@toSpannableString.width?.size == "parent") {
                    it.width = ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    this@toSpannableString.width?.toPxOrNullHooked()?.let { value ->
                        it.width = value.toInt()
                    }
                }

                // Height follows the same rules as width above.
                if (this@toSpannableString.height?.size == null || this@toSpannableString.height?.size == "wrap") {
                    it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                } else if (this@toSpannableString.height?.size == "parent") {
                    it.height = ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    this@toSpannableString.height?.toPxOrNullHooked()?.let { value ->
                        it.height = value.toInt()
                    }
                }

                // Margins are applied only when the params support them, and each side is applied
                // on its own; a side with no value keeps its current margin.
                if (it is ViewGroup.MarginLayoutParams) {
                    this@toSpannableString.marginLeft?.toPxOrNullHooked()?.let { value ->
                        it.leftMargin = value.toInt()
                    }
                    this@toSpannableString.marginTop?.toPxOrNullHooked()?.let { value ->
                        it.topMargin = value.toInt()
                    }
                    this@toSpannableString.marginRight?.toPxOrNullHooked()?.let { value ->
                        it.rightMargin = value.toInt()
                    }
                    this@toSpannableString.marginBottom?.toPxOrNullHooked()?.let { value ->
                        it.bottomMargin = value.toInt()
                    }
                }

                // The params object is assigned back to the view so that the view picks up the
                // changed size and margins.
                view.layoutParams = it
            }

            val paddingLeft = this@toSpannableString.paddingLeft?.toPxOrNullHooked()?.toInt()
            val paddingTop = this@toSpannableString.paddingTop?.toPxOrNullHooked()?.toInt()
            val paddingRight = this@toSpannableString.paddingRight?.toPxOrNullHooked()?.toInt()
            val paddingBottom = this@toSpannableString.paddingBottom?.toPxOrNullHooked()?.toInt()
            // Padding is set only if at least one side has a value; if only paddingTop is 8, the
            // left, right and bottom sides keep the view's current padding.
            if (paddingLeft != null || paddingTop != null || paddingRight != null || paddingBottom != null) {
                view.setPadding(
                    paddingLeft ?: view.paddingLeft,
                    paddingTop ?: view.paddingTop,
                    paddingRight ?: view.paddingRight,
                    paddingBottom ?: view.paddingBottom
                )
            }
        }

        (view as? DrawUnitProvider)?.let {
            // The provider's own list is emptied in place, and each old unit is destroyed first,
            // so calling this again on the same view replaces the units rather than piling them
            // up.
            val uriList = it.drawUnit
            uriList.forEach { uri ->
                uri.destroy()
            }
            uriList.clear()
            // A custom factory takes precedence over the built-in draw units.
            this@toSpannableString.drawUnits?.forEach { item ->
                if (item !is RichTextCodec.RichTextNode) return@forEach
                val drawUnitFactory = RichTextHooks.drawUnitFactory
                // When the factory returns null, a ColorDrawUnitNode falls back to
                // BackgroundBorderDrawUnit and an ImageDrawUnitNode to ImageDrawUnit; any other
                // node gets no unit.
                var drawUnit: DrawUnit? = drawUnitFactory?.invoke(item)
                if (drawUnit == null) {
                    if (item is RichTextCodec.ColorDrawUnitNode) {
                        drawUnit = BackgroundBorderDrawUnit()
                    } else if (item is RichTextCodec.ImageDrawUnitNode) {
                        drawUnit = ImageDrawUnit()
                    }
                }
                // Only a unit that was created is initialised with its node, the view and the
                // context, and then added.
                if (drawUnit != null) {
                    drawUnit.init(item, view, paramContext)
                    uriList.add(drawUnit)
                }
            }
        }
        (view as? LinkHandler)?.let {
            // handleLink runs on every call; with no link both arguments are null.
            val href = this@toSpannableString.linkUri
            if (href != null) it.handleLink(href, paramContext?.linkCallback()) else it.handleLink(
                null,
                null
            )
        }
    }

    // Returns the builder made before the view work, or null for a node that is not a container.
    return spanBuilder
}
