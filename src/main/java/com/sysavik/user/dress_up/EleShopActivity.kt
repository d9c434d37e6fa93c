/*
 * Opens the shop web page and closes itself: it reads the shop URL from app configuration, passes
 * it with an image style flag to the router's web route, then finishes.
 */
package com.sysavik.user.dress_up

import android.app.Activity
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.util.AppConfig
import net.weltevo.runtime.Router

@Route(path = "/ele_shop/activity")
class EleShopActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val params = mapOf(
            "img_style" to "1",
            "url" to AppConfig.instance().getString("ele_shop_url")
        )
        Router("showme://web", this).withParams(params).open()
        finish()
    }
}
