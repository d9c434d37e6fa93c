/*
 * Opens the anchor level web page for a fixed user id, using the given context.
 */
package com.sysavik.user.mine.metab.view

import android.content.Context
import com.sysavik.lib_common.util.AppConfig
import net.weltevo.runtime.Router

internal class AnchorLevelWebAction(
    private val ctx: Context,
    private val userId: String
) : Function0<Unit> {
    override fun invoke() {
        // Uses the same URL form as the span, but sends no "type" parameter.
        Router("showme://web", ctx)
            .withParams(mapOf("url" to (AppConfig.getInstance().getString("anchor_level_url") + "?anchor_id=${userId}")))
            .start()
    }
}
