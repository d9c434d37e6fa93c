/*
 * One user's ranking entry, parsed from JSON by a generated Moshi adapter.
 */
package com.sysavik.module_av.mirora.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Keys missing from the JSON default to zero or empty, except flag, which defaults to 1.
 */
@Keep
@JsonClass(generateAdapter = true)
data class MagicDivinationUserRankInfo(
    val divinationNum: Long = 0,
    val headerImg: String = "",
    val nickname: String = "",
    val rank: Int = 0,
    val uid: String = "",
    val flag: Int = 1
)
