/*
 * Clickable text span that opens the anchor level page for one user's profile. The click handler
 * takes the activity on top of the stack as the launch context, builds the level URL from
 * configuration and the user's id, and starts the web route with the half type.
 */
package com.sysavik.user.mine.metab.view

import android.app.Activity
import android.view.View
import com.sysavik.lib_common.bean.ProfileInfoUserEntity
import com.sysavik.lib_common.util.AppConfig
import net.weltevo.runtime.Router
import app.span.ColorClickableSpan
import activity.ActivityStack

class AnchorLevelSpan internal constructor(private val entity: ProfileInfoUserEntity) : ColorClickableSpan() {

    override fun onClick(widget: View) {
        val activity: Activity = ActivityStack.getInstance().getTopActivity()
        // With base B from "anchor_level_url" and userId 42, the URL becomes B?anchor_id=42, and
        // the "half" type goes along with it.
        Router("showme://web", activity)
            .withParams(
                mapOf(
                    "type" to "half",
                    "url" to (AppConfig.getInstance()
                        .getString("anchor_level_url") + "?anchor_id=${entity.userId}")
                )
            )
            .start()
    }
}
