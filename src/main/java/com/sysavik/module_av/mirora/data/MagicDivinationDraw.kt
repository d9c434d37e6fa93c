/*
 * Holds the outcome of a draw, parsed through a Moshi adapter. Every field has a default, so
 * missing keys fall back to it, and balance and its timestamp stay null when absent.
 */
package com.sysavik.module_av.mirora.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MagicDivinationDraw(
    val balance: Long? = null,
    val balanceTimestamp: Long? = null,
    val errorMsg: String = "",
    val gifts: MutableList<LoadPrizeRecordsDataGiftItem> = mutableListOf(),
    val status: Int = 200,
    val divinationNum: Int = 0,
    val oneConsumeNum: Int = 0,
    val tenConsumeNum: Int = 0,
    val divinationValue: Long = 0L,
)
