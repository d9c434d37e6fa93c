/*
 * A function object that runs the wrapped onClick callback when invoked.
 */
package com.sysavik.module_av.lantaren.lineupmic.dialog

internal class ClickForwardAction(
    val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
