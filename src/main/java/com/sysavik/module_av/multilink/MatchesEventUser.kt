/*
 * A predicate that is true when an item's user id equals the event item's user id, including when
 * both are null.
 */
package com.sysavik.module_av.multilink

import app.sytato2.SytaToListItem

internal class MatchesEventUser(
    private val event: SytaToListItem.UIData,
) : (SytaToListItem.UIData) -> Boolean {
    override fun invoke(item: SytaToListItem.UIData): Boolean =
        item.user?.userId == event.user?.userId
}
