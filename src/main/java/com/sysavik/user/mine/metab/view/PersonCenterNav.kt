/*
 * Opens the person center screen with the signed-in user's id as target.
 */
package com.sysavik.user.mine.metab.view

import com.sysavik.lib_showme.service.profile.UserProfileCache
import router.RouterHolder

internal object PersonCenterNav : Function0<Unit> {
    override fun invoke() {
        // The id is read from the profile cache on each click, so it follows account changes.
        RouterHolder.getInstance()
            .build("/person_center/activity")
            .withString(
                "target_id",
                UserProfileCache.getInstance().getUserId2()
            )
            .navigation()
    }
}
