/*
 * A predicate that is true for items whose isLinkMicing flag is false.
 */
package com.sysavik.module_av.multilink

import app.sytato2.SytaToListItem

internal object LinkerNotFlagged : (SytaToListItem.UIData) -> Boolean {
    override fun invoke(item: SytaToListItem.UIData): Boolean = !item.isLinkMicing
}
