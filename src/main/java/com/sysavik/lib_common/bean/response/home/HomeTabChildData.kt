/*
 * Holds one home tab's content, read by a Moshi-generated adapter that uses the declared defaults
 * for absent keys: tab metadata, an optional ImageCover and its Component list.
 * Component.childCase holds this type in turn, so tabs and components nest recursively.
 */
package com.sysavik.lib_common.bean.response.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class HomeTabChildData(
    @Json(name = "aggregateWindow") val aggregateWindow: Int? = 0,
    @Json(name = "components") val components: List<Component>? = ArrayList(),
    @Json(name = "country") val country: Int? = 0,
    @Json(name = "frontPage") val frontPage: Int? = 0,
    @Json(name = "id") val id: String? = "",
    @Json(name = "regionType") val regionType: String? = "",
    @Json(name = "title") val title: String? = "",
    @Json(name = "type") val type: String? = "",
    @Json(name = "weight") val weight: Int? = 0,
    @Json(name = "image") val image: ImageCover? = null
) : Serializable
