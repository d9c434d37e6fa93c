/*
 * Groups gift icons with gift points; neither list is nullable.
 */
package com.sysavik.lib_common.bean

data class DoddleGiftPoints(
    val giftIcons: List<GiftIcons>,
    val points:List<GiftPoints>,
)
