/*
 * Moshi request body whose JSON keys equal the property names.
 */
package com.sysavik.lib_common.bean.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi uses a generated adapter here rather than reflection.
 */
@JsonClass(generateAdapter = true)
data class RequestSetSyviNexChatMedal(
    @Json(name = "isComment")
    val isComment: Int,
    @Json(name = "itermId")
    val itermId: String,
    @Json(name = "position")
    val position: Int? = 0,
    @Json(name = "wearStatus")
    val wearStatus: Int = 0
)
