package com.sysavik.lib_common.util.compose.input

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.TextFieldValue

/**
 * A text field drawn by [content] (e.g. one cell per character); the field itself stays invisible
 * over it and takes the focus (requested once, shortly after it is shown, when enabled). On the IME
 * action the caller's onDone runs, then the focus moves on (autoNextWhenFinish) and/or is dropped
 * (autoClearFocusWhenFinish).
 */
@Composable
fun Input(
    value: TextFieldValue,
    localOnValueChange: (TextFieldValue) -> Unit,
    localEnabled: Boolean = true,
    localKeyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    localKeyboardActions: KeyboardActions = KeyboardActions.Default,
    autoNextWhenFinish: Boolean = false,
    localMaxLines: Int = Int.MAX_VALUE,
    autoClearFocusWhenFinish: Boolean = false,
    content: @Composable () -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    if (localEnabled) {
        LaunchedEffect(focusRequester, block = FocusRequestCoroutine(focusRequester))
    }
    BasicTextField(
        value = value,
        onValueChange = localOnValueChange,
        modifier = Modifier.focusRequester(focusRequester),
        enabled = localEnabled,
        keyboardOptions = localKeyboardOptions,
        keyboardActions = KeyboardActions(onDone = {
            localKeyboardActions.onDone?.invoke(this)
            if (autoNextWhenFinish) focusManager.moveFocus(FocusDirection.Next)
            if (autoClearFocusWhenFinish) focusManager.clearFocus()
        }),
        singleLine = localMaxLines == 1,
        maxLines = localMaxLines,
        decorationBox = { innerTextField ->
            Box {
                content()
                Box(Modifier.alpha(0f)) { innerTextField() }
            }
        }
    )
}
