/*
 * Maps the code, status and msg JSON keys, and generateAdapter has Moshi codegen build the
 * adapter; msg defaults to the string "null" rather than Kotlin null when the key is absent.
 */
package com.sysavik.lib_common.bean.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HttpCodeRaw(
    @Json(name = "code")
    val code: Int?,
    @Json(name = "status")
    val status: Int?,
    @Json(name = "msg")
    val msg: String? = "null",
)
