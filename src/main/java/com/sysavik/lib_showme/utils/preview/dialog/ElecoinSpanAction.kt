/*
 * Builds an annotated string one segment per call: the preceding plain text, then, depending on
 * step, an inline icon placeholder or the styled elecoin count. The placeholder's alternate text
 * "[icon]" is the string ElecoinIconComposable checks before drawing, so the two values must stay
 * identical.
 */
package com.sysavik.lib_showme.utils.preview.dialog

import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

internal class ElecoinSpanAction(
    private val builder: AnnotatedString.Builder,
    private val inlineContentId: String,
    private val currentStyle: SpanStyle,
    private val dialog: UnLockPayVideoDialog
) : (
    String, String, Int
) -> Boolean {
    /**
     * 根据 [step] 向 [builder] 追加内容，总是返回 true。
     * 0：先追加 [last]，再插入图标占位；1：先追加 [last]，再追加带样式的电币数；其他：只追加 [last]。
     */
    override fun invoke(
        key: String,
        last: String,
        step: Int
    ): Boolean {
        when (step) {
            0 -> {
                if (last.isNotEmpty()) {
                    builder.append(last)
                }
                // 插入图标占位，由 inlineContentId 对应的内联内容绘制
                builder.appendInlineContent(inlineContentId, "[icon]")
            }

            1 -> {
                if (last.isNotEmpty()) {
                    builder.append(last)
                }
                // pushStyle returns an index, and popping to it in finally keeps the style from
                // spreading over text appended later, even if reading the count throws.
                val spanIndex = builder.pushStyle(currentStyle)
                try {
                    // With no builder the count shows as 0.
                    val hcoins = dialog.getBuilder()?.elecoin ?: 0
                    builder.append(hcoins.toString())
                } finally {
                    builder.pop(spanIndex) // 结束样式
                }
            }

            else -> {
                if (last.isNotEmpty()) {
                    builder.append(last)
                }
            }
        }

        return true
    }
}
