/*
 * Makes a clickable text span that, on tap, opens an in-app web page from the current top
 * activity, using a URL read from app config plus the entity's user id.
 */
package com.sysavik.user.person.binder

import android.view.View
import com.sysavik.lib_common.bean.ProfileInfoUserEntity
import com.sysavik.lib_common.util.AppConfig
import app.span.ColorClickableSpan
import net.weltevo.runtime.Router
import activity.ActivityStack

/**
 * 主播等级点击，跳转主播等级页面
 */
class AnchorLevelClickSpan(private val entity: ProfileInfoUserEntity) : ColorClickableSpan() {
    override fun onClick(widget: View) {
        val activity = ActivityStack.getInstance().getTopActivity()
        // The URL is built by plain concatenation, so a configured value ending in /level with
        // userId 42 gives /level?anchor_id=42.
        Router(
            "showme://web",
            activity
        ).withParams(
            mapOf(
                "url" to
                        AppConfig
                            .getInstance()
                            .getString(
                                "anchor_level_url"
                            ) + "?anchor_id=" + entity.userId
            )
        )
            .navigate()
    }
}
