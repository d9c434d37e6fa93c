/*
 * Immutable record of an x, y position, a Long duration and a gift id.
 */
package com.sysavik.lib_common.bean

data class GiftPoints(
    val x: Int,
    val y: Int,
    val duration: Long,
    val giftId: String
)
