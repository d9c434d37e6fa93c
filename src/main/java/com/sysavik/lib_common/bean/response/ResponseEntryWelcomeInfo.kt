/*
 * Welcome entry payload with four nullable fields, each bound to an explicit JSON name through
 * @Json and given a default value.
 */
package com.sysavik.lib_common.bean.response

import com.squareup.moshi.Json

data class ResponseEntryWelcomeInfo(
    @Json(name = "userId") val userId: String? = "",
    @Json(name = "content") val content: String? = "",
    @Json(name = "enable") val enable: Int? = 0,
    @Json(name = "maxWord") val maxWord: Int? = 0, //最大输入字符
)
