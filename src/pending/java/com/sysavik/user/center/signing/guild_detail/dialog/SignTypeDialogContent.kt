/*
 * Adapts a GuildSignTypeDialog into a two-argument composable function that renders its
 * SignTypeContent and ignores both arguments.
 */
package com.sysavik.user.center.signing.guild_detail.dialog

import androidx.compose.runtime.Composer

internal class SignTypeDialogContent(
    private val dialog: GuildSignTypeDialog,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        dialog.SignTypeContent()
    }
}
