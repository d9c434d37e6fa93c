/*
 * Function object that runs the given dismiss callback when invoked.
 */
package com.sysavik.module_av.mlvb.ui.dialog

internal class DismissAction(private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
