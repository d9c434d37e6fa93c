/*
 * Holds noble page details parsed by Moshi. nickname, avatar, etimeMill and roleType may be null
 * or absent, but every other field must be present or the generated adapter throws.
 */
package com.sysavik.lib_common.bean.noble

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoblePageData(
    @Json(name = "nickname")
    val nickname: String?,
    @Json(name = "avatar")
    val avatar: String?,
    @Json(name = "openType")
    val openType: Int,
    @Json(name = "coinType")
    val coinType: Int,
    @Json(name = "nobleType")
    val nobleType: String,
    @Json(name = "nobleCoin")
    val nobleCoin: Int,
    @Json(name = "price")
    val price: Int,
    @Json(name = "etimeMill")
    val etimeMill: Long?,
    @Json(name = "roleType")
    val roleType: Int?
)
