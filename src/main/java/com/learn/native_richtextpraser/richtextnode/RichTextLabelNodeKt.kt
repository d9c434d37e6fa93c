/*
 * Applies a label node's layout settings to a TextView and returns the styled text. The text comes
 * from the ViewNode conversion. When the view is a TextView, the sureCallInUI block sets its line
 * limits, gravity and line spacing.
 */
package com.learn.native_richtextpraser.richtextnode

import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.learn.native_richtextpraser.common.sureCallInUI
import richtext.param.ParamContext
import richtext.RichTextCodec

/**
 * 富文本标签解析器
 */
suspend fun RichTextCodec.LabelNode.toSpannableString(
        view: View?, param: ParamContext?): SpannableStringBuilder? {
    val spannableString = (this as RichTextCodec.ViewNode).toSpannableString(view, param)
    if (view is TextView) {
        sureCallInUI {
            // maxLines
            maxLines?.apply { view.maxLines = this.toInt() }
            // minLines
            minLines?.apply { view.minLines = this.toInt() }

            // gravity
            var gravity = 0
            // Horizontal and vertical flags are ORed into one value. For example, horGravity
            // "center" with a null verGravity gives CENTER_HORIZONTAL or TOP. Any unmatched or
            // null value falls back to LEFT or TOP.
            gravity = gravity or when (horGravity) {
                "center" -> Gravity.CENTER_HORIZONTAL
                "right" -> Gravity.RIGHT
                else -> Gravity.LEFT
            }
            gravity = gravity or when (verGravity) {
                "center" -> Gravity.CENTER_VERTICAL
                "bottom" -> Gravity.BOTTOM
                else -> Gravity.TOP
            }
            view.gravity = gravity

            // line space
            lineSpace?.let {
                // If lineSpace cannot be converted to pixels, spacing stays unchanged. Otherwise
                // the value is extra added spacing, with the multiplier kept at 1.
                it.toPxOrNullHooked()?.apply { view.setLineSpacing(toFloat(), 1.0f) }
            }
        }
    }
    return spannableString
}
