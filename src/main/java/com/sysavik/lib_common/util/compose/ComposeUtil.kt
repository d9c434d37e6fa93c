/*
 * Runs the given composable block in place.
 */
package com.sysavik.lib_common.util.compose

import androidx.compose.runtime.Composable

@Composable
fun composeField(block: @Composable () -> Unit) {
    block()
}
