/*
 * Describes one worn item parsed by Moshi from JSON: identifiers, image URLs, catalog, position,
 * wear and comment status, and two colour strings. Every field is nullable with a default, so a
 * missing key keeps its default while an explicit JSON null stores null.
 */
package com.sysavik.lib_common.bean.response.dress_up

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi builds a dedicated adapter for this class at compile time.
 */
@JsonClass(generateAdapter = true)
data class SyviNexWearingResponseItem(
    @Json(name = "anchorId") val anchorId: String? = "",
    @Json(name = "catalog") val catalog: String? = "", // catalog
    @Json(name = "hugeImage") val hugeImage: String? = "", // 图片
    @Json(name = "imageUrl") val imageUrl: String? = "", // 图片
    @Json(name = "itremId") val itremId: String? = "",
    @Json(name = "location") val location: String? = "",
    @Json(name = "medalType") val medalType: String? = "", // medal
    @Json(name = "position") val position: Int? = 0, // 位置
    @Json(name = "skinId") val skinId: String? = "",
    @Json(name = "wearStatus") val wearStatus: Int? = 0,
    /**
     * 是否评价过
     */
    @Json(name = "isComment") val isComment: Int ? = 0,
    @Json(name = "colour1") val colour1: String? = "",
    @Json(name = "colour2") val colour2: String? = ""
)
