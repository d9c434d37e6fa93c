/*
 * Turns a text node into styled text. It truncates the content to maxChars and then covers the
 * whole string with spans. Without an align value it uses standard size, color, underline and
 * style spans. With one it uses a single StyledTextSpan.
 */
package com.learn.native_richtextpraser.richtextnode

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import extensions.substringRangeOrNull
import richtext.param.ParamContext
import richtext.RichTextCodec
import richtext.span.StyledTextSpan

/**
 * 富文本文本解析器
 */
fun RichTextCodec.RichTextTextNode.toSpannableString(view: View?, param: ParamContext?): SpannableStringBuilder? {
    // 默认的字符串构造(忽略span)
    var validString = content
    // Null or empty content returns null, which the container skips when appending.
    if (validString != null && validString.isNotEmpty()) {

        // 非空处理和截断处理
        val sMaxChar = maxChars
        // The limit counts only the content, not the suffix. For example, maxChars 5, content
        // "abcdefgh" and suffix "..." give "abcde...". If the substring call returns null, the
        // full text is kept.
        if (sMaxChar != null && sMaxChar > 0 && validString.length > sMaxChar) {
            val substring = validString.substringRangeOrNull(
                    0, sMaxChar.toInt())
            if (substring != null) {
                validString = "$substring${suffix ?: ""}"
            }
        }

        // 样式构造
        val spannableString = SpannableString(validString)
        // A non-null align switches to StyledTextSpan, which carries size, color, alignment,
        // underline and bold together.
        if (align == null) {
            // FontSize
            fontSize?.let { it.toPxOrNullHooked() }?.let {
                spannableString.setSpan(
                        AbsoluteSizeSpan(it.toInt(), false),
                        0, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            // FontColor
            fontColor?.let {
                spannableString.setSpan(
                        ForegroundColorSpan(it.toInt()),
                        0, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            // Underline、Bold、Italic
            if (isUnderLine == true) {
                spannableString.setSpan(
                        UnderlineSpan(),
                        0, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            // Bold and italic combine by bitwise OR, so both set gives BOLD|ITALIC. When neither
            // is set, no StyleSpan is added.
            var style = if (isBold == true) Typeface.BOLD else 0
            style = if (isItalic == true) style or Typeface.ITALIC else style
            if (style != 0) {
                spannableString.setSpan(
                        StyleSpan(style),
                        0, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        } else {
            // 视图垂直对齐, 替换属性Span
            val styleSpan = StyledTextSpan()
            // The pixel size is truncated to a whole number before being passed as a float.
            styleSpan.setTextSize(fontSize?.let { it.toPxOrNullHooked() }?.toInt()?.toFloat())
            styleSpan.setTextColor(fontColor?.toInt())
            align?.let { styleSpan.setVerticalAlign(it) }
            styleSpan.setUnderlined(isUnderLine)
            styleSpan.setBold(isBold)
            spannableString.setSpan(styleSpan,
                    0, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // Italic is not passed to StyledTextSpan, so it is layered on as a separate StyleSpan.
            if (isItalic == true) {
                spannableString.setSpan(
                        StyleSpan(Typeface.ITALIC),
                        0, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }

        // 容器数据构造
        return SpannableStringBuilder(spannableString)
    }
    return null
}
