/*
 * Wraps a no-argument callback as a Function0, so invoking the handler simply runs onClick.
 */
package com.sysavik.user.center.signing.guild_detail.dialog

internal class ClickHandler(
    private val onClick: () -> Unit,
) : Function0<Unit> {
    override fun invoke() = onClick()
}
