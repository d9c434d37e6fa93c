/*
 * One exchange item's id with its bean and coin amounts, each defaulting to 0.
 */
package com.sysavik.lib_common.http.elebean.data

import androidx.annotation.Keep

@Keep
data class EleBeanExchangeItem(
    val eleBeanAmount: Long = 0L,
    val eleCoinAmount: Long = 0L,
    val id: Long = 0L
)
