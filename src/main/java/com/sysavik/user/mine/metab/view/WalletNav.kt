/*
 * Opens the wallet screen through the shared router.
 */
package com.sysavik.user.mine.metab.view

import router.RouterHolder

internal object WalletNav : Function0<Unit> {
    override fun invoke() {
        RouterHolder.getInstance()
            .build("/my_wallet/activity")
            .navigation()
    }
}
