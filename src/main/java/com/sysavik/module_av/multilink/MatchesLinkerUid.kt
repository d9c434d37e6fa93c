/*
 * A predicate that is true when an item's user id equals the given linker uid. Items without a
 * user never match.
 */
package com.sysavik.module_av.multilink

import app.sytato2.SytaToListItem

internal class MatchesLinkerUid(
    private val linkerUid: String,
) : (SytaToListItem.UIData) -> Boolean {
    override fun invoke(item: SytaToListItem.UIData): Boolean = item.user?.userId == linkerUid
}
