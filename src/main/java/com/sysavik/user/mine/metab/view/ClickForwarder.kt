/*
 * Wraps a lambda so it can be handed over as a Function0.
 */
package com.sysavik.user.mine.metab.view

internal class ClickForwarder(private val onClick: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        onClick()
    }
}
