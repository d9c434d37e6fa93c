/*
 * Holds coin status, coin total and noble type, with defaults of 1, 1 and an empty string.
 */
package com.sysavik.lib_common.bean.response.nobility

import com.squareup.moshi.Json

data class NobilityCoinResponseInfo (
    @Json(name = "coinStatus") val coinStatus: Int? = 1,
    @Json(name = "coinTotal") val coinTotal: Int? = 1,
    @Json(name = "nobleType") val nobleType: String? = ""
)
