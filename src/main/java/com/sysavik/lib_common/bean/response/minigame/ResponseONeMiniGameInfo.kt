package com.sysavik.lib_common.bean.response.minigame

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * half : “游戏小偶遇”横幅背景（长条形）
 * full : “游戏小偶遇”背景（长大）
 */
@JsonClass(generateAdapter = true)
data class ResponseONeMiniGameInfo(
    @Json(name = "tip") val tip:String = "",
    @Json(name = "half") val halfUrl:String = "",
    @Json(name = "full") val fullUrl:String = "",
    @Json(name = "status") val status:Int = 0
)
