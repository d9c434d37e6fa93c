/*
 * Holds the transfer-page payload, decoded by a Moshi-generated adapter; every field has a
 * default, so an absent key becomes empty text or zero.
 */
package com.sysavik.lib_common.http.elebean.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class TransferPageData(
    val avatar: String = "",
    val balance: Long = 0,
    val name: String = "",
    val transferMin: Long = 0,
    val transactionId: String = "",
    val amountProportion: Float = 0f,
    val giftProportion: Float = 0f
)
