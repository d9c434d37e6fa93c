/*
 * A suspend (CoroutineScope) -> Unit object, so it can be passed directly where a coroutine block
 * is expected; each invoke persists its one reward event.
 */
package com.sysavik.module_av.square.database

import com.sysavik.lib_showme.im.event.imnotification.event.square.SquareRewardNotificationEvent
import kotlinx.coroutines.CoroutineScope
import square.toRewardEntity

/**
 * Stores a reward notification and then refreshes the unread counts.
 */
internal class OnRewardEventCoroutine(
    private val event: SquareRewardNotificationEvent,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This save finishes before the unread-count refresh begins, because both calls run one
        // after another in the same suspend function.
        MsgSquareDB.saveRewardItem(event.toRewardEntity())
        MsgSquareBus.updateUnreadCounts()
    }
}
