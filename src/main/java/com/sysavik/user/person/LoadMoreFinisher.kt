package com.sysavik.user.person

/**
 * Finishes the load-more state of the refresh layout
 */
class LoadMoreFinisher(private val activity: PersonCenterActivity) : () -> Unit {
    override fun invoke() {
        // Both the binding and the refresh layout may be null, in which case nothing happens.
        activity.binding?.layoutRefresh?.finishLoadMore()
    }
}
