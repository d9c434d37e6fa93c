/*
 * Delegates parsing to plugin.parseGiftText and returns its span list, which may be null.
 */
package com.sysavik.module_av.lantaren.gift

import app.im.comment.SpanProvider

internal class ParseGiftTextFunction(
    private val plugin: AudienceLantaRenGiftPlugin,
) : (String) -> List<SpanProvider>? {
    override fun invoke(msg: String): List<SpanProvider>? {
        return plugin.parseGiftText(msg)
    }
}
