/*
 * Returns the position of the first old item whose user id equals the new item's user id, or -1
 * when none match.
 */
package com.sysavik.module_av.multilink

import app.sytato2.SytaToListItem

internal object FindUserIndex : (List<SytaToListItem.UIData>, SytaToListItem.UIData) -> Int {
    override fun invoke(olds: List<SytaToListItem.UIData>, new: SytaToListItem.UIData): Int {
        var index = -1
        for (i in olds.indices) {
            // When both users are missing, both ids are null and null == null is true, so the
            // items match.
            if (olds[i].user?.userId == new.user?.userId) {
                index = i
                break
            }
        }
        return index
    }
}
