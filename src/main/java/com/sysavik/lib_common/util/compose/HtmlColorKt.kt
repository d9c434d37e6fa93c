/*
 * Builds an AnnotatedString from text with font-color tags: text between tags stays unstyled, and
 * each tag's inner text gets its color. For example, a<font color="#ff0000">b</font>c gives plain
 * a, red b, plain c.
 */
package com.sysavik.lib_common.util.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle
import com.sysavik.lib_common.util.kt.replaceIndexed

/**
 * parse span
 * like: xxxx<font color="#fffff">pattern</font>ooo%s
 */
fun parseColoredHtml(html: String, vararg params: String): AnnotatedString {
    // The counter persists across every match, so params are used in order across all spans, and
    // missing ones become empty.
    var index = 0
    var copyStart = 0
    val pattern = Regex("""<font color="#(.+?)">(.+?)</font>""")
    val builder = AnnotatedString.Builder()
    pattern.findAll(html).forEach { matchResult ->
        val (colorValue, pattern) = matchResult.destructured
        val color = Color(android.graphics.Color.parseColor("#$colorValue"))
        builder.append(html.substring(copyStart, matchResult.range.first))
        builder.withStyle(SpanStyle(color = color)){
            builder.append(pattern.replaceIndexed("%s") { params.getOrNull(index++) ?: "" })
        }
        copyStart = matchResult.range.last + 1
    }
    // Appends the text after the last tag, or the whole html when nothing matches.
    builder.append(html.substring(copyStart))
    return builder.toAnnotatedString()
}
