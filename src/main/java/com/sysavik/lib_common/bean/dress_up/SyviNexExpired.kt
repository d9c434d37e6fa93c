package com.sysavik.lib_common.bean.dress_up

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

//装扮过期 bean 相关数据
@JsonClass(generateAdapter = true)
data class SyviNexExpired(
    @Json(name = "anchorId") val anchorId: String? = "",
    @Json(name = "catalog") val catalog: String? = "",
    @Json(name = "createTime") val createTime: String? = "",
    @Json(name = "endTime") val endTime: String? = "",
    @Json(name = "hugeImage") val hugeImage: String? = "",
    @Json(name = "iconUrl") val iconUrl: String? = "",
    @Json(name = "imageUrl") val imageUrl: String? = "",
    @Json(name = "isNew") val isNew: Int? = 0,
    @Json(name = "itremId") val itremId: String? = "",
    @Json(name = "location") val location: String? = "",
    @Json(name = "medalType") val medalType: String? = "",
    @Json(name = "name") val name: String? = "",
    @Json(name = "position") val position: Int? = 0,
    @Json(name = "skinId") val skinId: String? = "",
    @Json(name = "wearStatus") val wearStatus: Int? = 0
)
