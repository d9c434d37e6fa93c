/*
 * Moshi generates this class's adapter; it holds a count and a gift name, defaulting to zero and
 * empty.
 */
package com.sysavik.lib_common.bean.response.guide

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowGuideConfigBean(
    val num: Int = 0,
    val propName: String = "",//礼物名字
)
