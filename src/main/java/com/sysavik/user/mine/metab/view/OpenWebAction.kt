/*
 * Opens a fixed URL, given at construction, in the web route.
 */
package com.sysavik.user.mine.metab.view

import android.content.Context
import net.weltevo.runtime.Router

internal class OpenWebAction(
    private val ctx: Context,
    private val url: String
) : Function0<Unit> {
    override fun invoke() {
        Router("showme://web", ctx)
            .withParams(mapOf("url" to url))
            .start()
    }
}
