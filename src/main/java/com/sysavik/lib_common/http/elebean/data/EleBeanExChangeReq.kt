/*
 * Request body that carries the item id, which Moshi serializes under the key itemId.
 */
package com.sysavik.lib_common.http.elebean.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class EleBeanExChangeReq(
    @Json(name = "itemId")
    val itemId: Long = 0
)
