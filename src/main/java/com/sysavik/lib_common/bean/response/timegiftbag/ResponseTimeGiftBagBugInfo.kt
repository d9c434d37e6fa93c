/*
 * Holds the productId and recordId strings Moshi reads from a response; both are nullable and
 * default to empty.
 */
package com.sysavik.lib_common.bean.response.timegiftbag

import com.squareup.moshi.Json

data class ResponseTimeGiftBagBugInfo(
    @Json(name = "productId") val productId: String? = "",
    @Json(name = "recordId") val recordId: String? = ""
)
