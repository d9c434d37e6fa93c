package com.sysavik.lib_common.http.elebean.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * 查询是否有礼物包权限
 */
@JsonClass(generateAdapter = true)
@Keep
data class GiftBagEntry(
    /**
     * 是否可以赠送 eleBean
     */
    val beanEntry: Boolean = false,
    /**
     * 是否可以赠送金币
     */
    val coinEntry: Boolean = false
)
