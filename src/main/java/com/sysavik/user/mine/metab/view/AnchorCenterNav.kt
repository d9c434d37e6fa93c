/*
 * Opens the anchor center screen through the shared router when invoked.
 */
package com.sysavik.user.mine.metab.view

import router.RouterHolder

internal object AnchorCenterNav : Function0<Unit> {
    override fun invoke() {
        RouterHolder.getInstance()
            .build("/anchor_center/activity")
            .navigation()
    }
}
