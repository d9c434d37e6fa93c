/*
 * A predicate that matches list items to the user of a cancel notification by user id.
 */
package com.sysavik.module_av.multilink

import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.SytaToCancelNotificationEvent
import app.sytato2.SytaToListItem

internal class MatchesCancelEventUser(
    private val event: SytaToCancelNotificationEvent,
) : (SytaToListItem.UIData) -> Boolean {
    /**
     * If neither the item nor the event has a user, both ids are null and the item matches.
     */
    override fun invoke(item: SytaToListItem.UIData): Boolean =
        item.user?.userId == event.user?.userId
}
