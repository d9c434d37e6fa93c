package com.sysavik.lib_common.http.elebean.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * @description 转账页请求体
 */
@JsonClass(generateAdapter = true)
@Keep
data class TransferPageRequest(
    val toUserId: String?,
)
