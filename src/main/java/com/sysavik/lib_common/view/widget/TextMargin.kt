/*
 * Indents text by putting one leading-margin span over the whole text and returning it as a new
 * SpannableString.
 */
package com.sysavik.lib_common.view.widget

import android.text.SpannableString
import android.text.style.LeadingMarginSpan

/**
 * 增加padding
 */
fun CharSequence.addLeadingMargin(first: Int, rest: Int) = applyLeadingMargin(this, first, rest)

private fun applyLeadingMargin(text: CharSequence, marginFirstLine: Int, marginNextLines: Int): CharSequence {
    val result = SpannableString(text)
    // E.g. first = 40, rest = 0 indents only the first line, by 40 px.
    result.setSpan(
        LeadingMarginSpan.Standard(marginFirstLine, marginNextLines), 0, text.length, 0
    )
    return result
}
