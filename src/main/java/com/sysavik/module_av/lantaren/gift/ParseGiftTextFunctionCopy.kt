/*
 * Identical to ParseGiftTextFunction: returns plugin.parseGiftText's result for the message
 * untouched, null included.
 */
package com.sysavik.module_av.lantaren.gift

import app.im.comment.SpanProvider

internal class ParseGiftTextFunctionCopy(
    private val plugin: AudienceLantaRenGiftPlugin,
) : (String) -> List<SpanProvider>? {
    override fun invoke(msg: String): List<SpanProvider>? {
        return plugin.parseGiftText(msg)
    }
}
