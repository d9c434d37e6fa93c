package com.sysavik.user.mine.metab.view

import router.RouterHolder

/**
 * Stateless click handler that opens the union lists screen by route path.
 */
internal object UnionListsNav : Function0<Unit> {
    override fun invoke() {
        RouterHolder.getInstance()
            .build("/union_lists/activity")
            .navigation()
    }
}
