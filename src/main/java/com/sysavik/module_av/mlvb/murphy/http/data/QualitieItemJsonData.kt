package com.sysavik.module_av.mlvb.murphy.http.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 画质相关配置param 子类
 */
@Keep
@JsonClass(generateAdapter = true)
open class QualitieItemJsonData(
    @Json(name = "quality") val quality: String,
    @Json(name = "fps") val fps: Int,
    @Json(name = "maxVideoBitrate") val maxVideoBitrate: Int? = null,
    @Json(name = "minVideoBitrate") val minVideoBitrate: Int? = null,
    @Json(name = "gop") val gop: Int? = null,
)
