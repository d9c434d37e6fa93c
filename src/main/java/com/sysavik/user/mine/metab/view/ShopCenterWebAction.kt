/*
 * Opens the shop center URL taken from configuration.
 */
package com.sysavik.user.mine.metab.view

import android.content.Context
import com.sysavik.lib_common.util.AppConfig
import net.weltevo.runtime.Router

internal class ShopCenterWebAction(
    private val ctx: Context
) : Function0<Unit> {
    /**
     * The config value is read on each click, not once at construction.
     */
    override fun invoke() {
        Router("showme://web", ctx)
            .withParams(mapOf("url" to AppConfig.getInstance().getString("currency_shopcenter_url")))
            .start()
    }
}
