/*
 * Moshi model for an exchange result, in which the JSON key status is read into changeRespCode and
 * defaults to 0 when absent.
 */
package com.sysavik.lib_common.http.elebean.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class EleBeanExChangeData(
    @Json(name = "content")
    val content: String = "",
    @Json(name = "title")
    val title: String = "",
    @Json(name = "status")
    val changeRespCode: Int = 0
)
