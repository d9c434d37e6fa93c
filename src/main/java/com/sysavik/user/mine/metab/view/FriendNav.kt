/*
 * Opens the friend screen through the shared router.
 */
package com.sysavik.user.mine.metab.view

import router.RouterHolder

internal object FriendNav : Function0<Unit> {
    override fun invoke() {
        RouterHolder.getInstance()
            .build("/friend/activity")
            .navigation()
    }
}
