/*
 * Adds an extension that returns gift icons without repeats, keeping first occurrences in order.
 */
@file:JvmName("DoddleGiftPointsKt")

package com.sysavik.lib_common.bean

fun List<GiftIcons>.removeDuplicate(): List<GiftIcons> {
    val listGifts = ArrayList<GiftIcons>()
    this.forEach {
        // indexOf compares with equals and scans the new list each time, so cost is quadratic.
        if (listGifts.indexOf(it) < 0) {
            listGifts.add(it)
        }
    }
    return listGifts
}
