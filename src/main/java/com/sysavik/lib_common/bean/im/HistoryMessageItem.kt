/*
 * Holds one chat history record, read from JSON keys of the same names.
 */
package com.sysavik.lib_common.bean.im

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter; a missing key keeps its default, but an explicit JSON null stays
 * null.
 */
@JsonClass(generateAdapter = true)
data class HistoryMessageItem(
    @Json(name = "content") val content: String? = "",
    @Json(name = "from") val from: String? = "",
    @Json(name = "id") val id: String? = "",
    @Json(name = "target") val target: String? = "",
    @Json(name = "timestamp") val timestamp: Long? = 0,
    @Json(name = "type") val type: String? = ""
)
