/*
 * Moshi model for one detail-list entry, where missing fields fall back to zero or an empty
 * string.
 */
package com.sysavik.lib_common.http.elebean.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class EleBeanDetailListData(
    val amount: Long = 0L,
    val channel: String = "",
    val id: String = "",
    val time: Int = 0,
    val type: Int = 0
)
