/*
 * Opens the "my moments" screen through the shared router.
 */
package com.sysavik.user.mine.metab.view

import router.RouterHolder

internal object MyMomentsNav : Function0<Unit> {
    override fun invoke() {
        RouterHolder.getInstance()
            .build("/my_moments/activity")
            .navigation()
    }
}
