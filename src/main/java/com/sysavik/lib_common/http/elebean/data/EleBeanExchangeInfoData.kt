/*
 * Moshi model holding name, avatar, both balances and the exchange items; items stays null when
 * its key is absent.
 */
package com.sysavik.lib_common.http.elebean.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class EleBeanExchangeInfoData(
    val avatar: String = "",
    val eleBeanBalance: Long = 0L,
    val eleCoinBalance: Long = 0L,
    val items: List<EleBeanExchangeItem>? = null,
    val name: String = ""
)
