/*
 * Payload with one nullable flag from key "flag"; unset means null, not false.
 */
package com.sysavik.user.mine.metab.http.data

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class QuerySingAnchorRespData(
    @Json(name = "flag") var flag: Boolean? = null
)
