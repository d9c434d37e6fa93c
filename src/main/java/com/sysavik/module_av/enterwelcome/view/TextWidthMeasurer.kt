/*
 * Writes the width of each text layout result into the given state, so code that reads it sees the
 * latest width.
 */
package com.sysavik.module_av.enterwelcome.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

internal class TextWidthMeasurer(private val comingTextWidth: MutableState<Float>) : (TextLayoutResult) -> Unit {
    override fun invoke(textLayoutResult: TextLayoutResult) {
        comingTextWidth.value = textLayoutResult.multiParagraph.width
    }
}
