/*
 * Holds one bullet chat skin entry parsed by Moshi, plus a selection flag that is not part of the
 * JSON constructor fields. The generated adapter throws if any non-nullable field, such as
 * nobleType or price, is missing or null.
 */
package com.sysavik.lib_common.bean.noble

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BulletChatInfo(
    @Json(name = "freeCountPerDay")
    val freeCountPerDay: Int,
    @Json(name = "isLock")
    val isLock: Boolean,
    @Json(name = "nobleType")
    val nobleType: String,
    @Json(name = "avatarBorder")
    val avatarBorder: String?,
    @Json(name = "picUrl")
    val picUrl: String?,
    @Json(name = "smallPicUrl")
    val smallPicUrl: String?,
    @Json(name = "price")
    val price: Long,
    @Json(name = "surplus")
    val surplus: Int,
    @Json(name = "skinId")
    val skinId: String?
) {
    /**
     * This is declared outside the constructor, so the data class equals, hashCode and copy ignore
     * it, and copy() resets it to false.
     */
    var isSelected: Boolean = false // 是否选中
}
