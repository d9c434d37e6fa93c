package com.sysavik.lib_common.bean

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * @Description: 心愿单失效标识
 */
@Keep
@JsonClass(generateAdapter = true)
data class WishListInvalidFlag(
    val invalidFlag: Int? = 0
)
