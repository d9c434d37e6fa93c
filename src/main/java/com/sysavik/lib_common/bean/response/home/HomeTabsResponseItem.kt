/*
 * Models one home tab decoded by a Moshi-generated adapter; keys absent from the JSON keep the
 * constructor defaults, and the three unannotated var fields are read under their own property
 * names.
 */
package com.sysavik.lib_common.bean.response.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * discoverPage alone is non-nullable, so an explicit JSON null for it fails decoding instead of
 * becoming 0.
 */
@JsonClass(generateAdapter = true)
data class HomeTabsResponseItem(
    @Json(name = "country")
    val country: Int? = 0,
    @Json(name = "frontPage")
    val frontPage: Int? = 0,
    @Json(name = "id")
    val id: String? = "",
    @Json(name = "image")
    val image: ImageCover? = ImageCover(),
    @Json(name = "name")
    val name: String? = "",
    @Json(name = "regionType")
    val regionType: String? = "",
    @Json(name = "title")
    val title: String? = "",
    @Json(name = "type")
    val type: String? = "",
    @Json(name = "discoverPage")
    val discoverPage: Int = 0,
    var resettingDate: Int? = 1,
    var labelImage: String? = null,
    var uuid: Long = 0L
) : Serializable
