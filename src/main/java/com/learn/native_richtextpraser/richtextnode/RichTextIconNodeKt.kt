/*
 * Loads the icon node's image and puts it in a six-character "[icon]" placeholder, rendered
 * through a VerticalImageSpan. The result is wrapped in a SpannableStringBuilder. It is null when
 * the node has no image or loading returns no drawable.
 */
package com.learn.native_richtextpraser.richtextnode

import android.graphics.Rect
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import com.learn.native_richtextpraser.common.sureNoCallInUI
import richtext.RichTextCodec
import richtext.param.ParamContext
import richtext.span.VerticalImageSpan

suspend fun RichTextCodec.IconNode.toSpannableString(view: View?, param: ParamContext?) = sureNoCallInUI {
    this@toSpannableString.image?.loadImage(param)?.let { drawable ->
        val spanText = "[icon]"
        val string = SpannableString(spanText)

        // Example: a 4px top margin and a 2px bottom margin give an offset of 6. The bounds then
        // become (0, 6, width, height + 6).
        val lineOffset = (marginTop?.toPxOrNullHooked() ?: 0) + (marginBottom?.toPxOrNullHooked() ?: 0)
        drawable.bounds = Rect(0, lineOffset, drawable.intrinsicWidth, drawable.intrinsicHeight + lineOffset)
        val span = VerticalImageSpan(drawable)
        // Alignment and margins reach the span only when verAlign is set. Otherwise only the
        // shifted bounds apply.
        verAlign?.also {
            span.setVerticalAlign(it)
            marginLeft?.toPxOrNullHooked()?.also { span.setMarginStart(it) }
            // The top margin goes to setMarginBottom, and the bottom margin to setMarginTop at
            // 133.
            marginTop?.toPxOrNullHooked()?.also { span.setMarginBottom(it) }
            marginRight?.toPxOrNullHooked()?.also { span.setMarginEnd(it) }
            marginBottom?.toPxOrNullHooked()?.also { span.setMarginTop(it) }
        }
        // The span covers all six placeholder characters, so the image replaces the whole "[icon]"
        // text.
        string.setSpan(span, 0, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        string
    }?.let {SpannableStringBuilder(it) }
}
