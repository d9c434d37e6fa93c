/*
 * Function object that forwards each invocation to the wrapped dismiss callback.
 */
package com.sysavik.module_av.mlvb.ui.dialog

internal class DismissCallback(private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
