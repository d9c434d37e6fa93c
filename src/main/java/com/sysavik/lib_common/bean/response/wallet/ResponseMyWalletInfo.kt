/*
 * Holds four wallet balances, read from JSON through a Moshi-generated adapter.
 */
package com.sysavik.lib_common.bean.response.wallet

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * A missing field keeps its 0 default, but an explicit JSON null stays null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class ResponseMyWalletInfo(
    val eleBeanBalance: Long? = 0,
    val eleCoinBalance: Long? = 0,
    val eleDiamondBalance: Long? = 0,
    val starBalance: Long? = 0
)
