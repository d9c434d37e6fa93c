/*
 * Mutable seat entry; every field has a default, and isSelected starts false.
 */
package com.sysavik.lib_common.bean

data class GiftLantaRenSeatInfo(
    var userId: String? = null,
    var avatar: String? = null,
    var nickName: String? = null,
    var seq: Int = 0,
    var isSelected: Boolean = false
)
