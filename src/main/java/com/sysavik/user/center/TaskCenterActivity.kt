/*
 * Acts only as a redirect. When its route opens it, it opens the web router target with the
 * configured task center URL and a fixed image style, then finishes at once so it does not stay in
 * the back stack.
 */
package com.sysavik.user.center

import android.app.Activity
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.util.AppConfig
import net.weltevo.runtime.Router

@Route(path = "/monthly_sign/activity")
class TaskCenterActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router("showme://web", this)
            .withParams(
                mapOf(
                    "img_style" to "1",
                    "url" to AppConfig.get().getString("task_center_url")
                )
            )
            .open()
        finish()
    }
}
