/*
 * Opens the live room list H5 page under the configured base URL.
 */
package com.sysavik.user.mine.metab.view

import android.content.Context
import com.sysavik.lib_common.util.AppConfig
import net.weltevo.runtime.Router

internal class LiveRoomListWebAction(
    private val ctx: Context
) : Function0<Unit> {
    override fun invoke() {
        // The path is joined with no separator, so the configured base must end with its own
        // slash.
        Router("showme://web", ctx)
            .withParams(mapOf("url" to (AppConfig.getInstance().getString("h5_base_url") + "webview/banManagement/liveroom-list.html")))
            .start()
    }
}
