/*
 * Moshi model for an account's balances: each balance falls back to 0 when its key is absent, and
 * frozenBalance stays null.
 */
package com.sysavik.lib_common.http.elebean.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ContributionBalanceMyAccount(
    val eleBeanBalance: Long = 0L,
    val eleCoinBalance: Long = 0L,
    val eleVipCoinBalance: Long = 0L,
    val frozenBalance: Long? = null
)
