/*
 * Function object whose invocation does nothing, usable as an empty callback.
 */
package com.sysavik.module_av.mlvb.ui.dialog

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
