/*
 * Builds a deep link that opens a half-height web page whose address comes from the app config key
 * suit_gift_desc, then routes to it; the clicked layout is ignored.
 */
package com.sysavik.lib_showme.suitgift

import android.content.Context
import android.widget.RelativeLayout
import com.sysavik.lib_common.util.AppConfig
import net.weltevo.runtime.Router

internal class OpenSuitGiftDescAction(private val context: Context) : (RelativeLayout) -> Unit {

    override fun invoke(it: RelativeLayout) {
        //打开_web@小礼物说明页面
        val url = buildString {
            append("showme://live_web?").append("url=")
                .append(AppConfig.getInstance().getString("suit_gift_desc")).append("&type=").append("half")
        }

        // Navigation uses the context captured at construction, not the clicked view's context.
        Router(url, context).navigate()
    }

}
