/*
 * Holds a single, required count value read from the "count" JSON key.
 */
package com.sysavik.lib_common.bean.noble

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NobleSeatCountData(
    @Json(name = "count")
    val count: Int
)
