/*
 * One winning user's entry in a plunder result, with the coin awarded.
 */
package com.sysavik.lib_common.bean.im.pk

data class PKPlunderResultUser(
    val avatar: String?,
    val awardCoin: Double,
    val myself: Boolean,
    val nickname: String?,
    val userId: String
)
