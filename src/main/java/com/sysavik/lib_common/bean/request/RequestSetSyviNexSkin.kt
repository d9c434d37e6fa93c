/*
 * Moshi request body with a generated adapter, carrying itermId and location; wearStatus is 0 when
 * the caller omits it.
 */
package com.sysavik.lib_common.bean.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestSetSyviNexSkin(
    @Json(name = "itermId")
    val itermId: String,
    val location: String,
    @Json(name = "wearStatus")
    val wearStatus: Int = 0
)
