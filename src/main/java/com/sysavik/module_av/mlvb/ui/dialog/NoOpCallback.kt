/*
 * Function object that does nothing when invoked, for callers that need no callback.
 */
package com.sysavik.module_av.mlvb.ui.dialog

internal object NoOpCallback : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
