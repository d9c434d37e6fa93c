/*
 * Function object that runs the given confirm callback when invoked.
 */
package com.sysavik.module_av.mlvb.ui.dialog

internal class ConfirmAction(private val onConfirm: () -> Unit) : () -> Unit {
    override fun invoke() {
        onConfirm()
    }
}
