/*
 * Limits a text field to a set of allowed characters and a maximum length, and can keep the cursor
 * fixed at the end. Each update goes through filter to applyFilter. It returns the old value when
 * cursor moves are off and the cursor was moved or a range selected, or when validate rejects the
 * text; otherwise it keeps the new value. create sets up a digits-only input with the cursor at
 * the end and fills in its starting text.
 */
package com.sysavik.lib_common.util.compose.input

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * 根据指定字符集，控制可以输入的字符
 * */
class CharFilteredTextInput : BaseTextInput() {

    private var allowedCharSet: Set<Char> = setOf()
    private var maxChars: Int = 0
    private var allowedChars: String = ""
    private var allowCursorMove: Boolean = true

    companion object {
        fun create(maxChars: Int, initText: String): CharFilteredTextInput {
            val res = CharFilteredTextInput()
            res.setAllowedChars("0123456789")
            res.setMaxChars(maxChars)
            res.setAllowCursorMove(false)
            // setText runs last, so the starting text is checked against the digit set and limit
            // just configured.
            res.setText(initText)
            return res
        }
    }

    /**
     * Returns the text if it is valid and null otherwise. An empty allowed set, or a maxChars of 0
     * or less, turns that check off; with maxChars 4, "12345" gives null.
     */
    private fun validate(text: String): String? {
        if (allowedCharSet.isNotEmpty()) {
            for (c in text) {
                if (!allowedCharSet.contains(c)) {
                    return null
                }
            }
        }
        if (maxChars > 0 && text.length > maxChars) {
            return null
        }
        return text
    }

    /** TextField value filter on input */
    private fun applyFilter(
        newValue: TextFieldValue,
        oldValue: TextFieldValue
    ): TextFieldValue {
        // With cursor moves off, "123" with selection (1,1) is refused; only a collapsed cursor at
        // index 3 passes.
        if (!allowCursorMove &&
            (!newValue.selection.collapsed ||
                    newValue.selection.end != newValue.text.length)
        ) {
            return oldValue
        }
        val newText = validate(newValue.text) ?: return oldValue
        return newValue
    }

    override fun filter(newField: TextFieldValue, oldField: TextFieldValue): TextFieldValue {
        return applyFilter(newField, oldField)
    }

    fun setText(initText: String) {
        val newText = validate(initText)
        // Empty or rejected text leaves the state unchanged; valid text is stored with the cursor
        // at its end.
        if (!newText.isNullOrEmpty()) {
            getTextState().value = getTextState().value.copy(
                text = newText, selection = TextRange(newText.length, newText.length)
            )
        }
    }

    fun setAllowedChars(value: String) {
        allowedChars = value
        allowedCharSet = value.toSet()
    }

    fun setAllowCursorMove(value: Boolean) {
        allowCursorMove = value
    }

    fun setMaxChars(value: Int) {
        maxChars = value
    }
}
