/*
 * Moshi wraps the JSON "nobles" array as a list of UserNobleInfo.
 */
package com.sysavik.lib_common.bean.noble

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserNobleInfoList(@Json(name = "nobles") val nobles: List<UserNobleInfo>)
