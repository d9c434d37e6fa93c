/*
 * Holds a tab's two image URLs, and is Serializable so that a serialized HomeTabsResponseItem can
 * carry it.
 */
package com.sysavik.lib_common.bean.response.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ImageCover(
    @Json(name = "checkUrl")
    val checkUrl: String? = "",
    @Json(name = "noCheckUrl")
    val noCheckUrl: String? = ""
):Serializable
