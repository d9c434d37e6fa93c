/*
 * Opens the monthly sign screen through the shared router.
 */
package com.sysavik.user.mine.metab.view

import router.RouterHolder

internal object MonthlySignNav : Function0<Unit> {
    override fun invoke() {
        RouterHolder.getInstance()
            .build("/monthly_sign/activity")
            .navigation()
    }
}
