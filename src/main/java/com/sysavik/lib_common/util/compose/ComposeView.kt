/*
 * Sets a ComposeView's content so the whole tree is wrapped in composeScreenFit's width-based
 * density.
 */
package com.sysavik.lib_common.util.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

fun ComposeView.setContentScreenFit(content: @Composable () -> Unit) {
    setContent { composeScreenFit { content() } }
}
