package com.sysavik.module_av.mlvb.murphy.http.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 推流各个通道清晰度规格
 */
@Keep
@JsonClass(generateAdapter = true)
data class QualitieJsonData(
    @Json(name = "normal") val normal: QualitieItemJsonData?,
    @Json(name = "link") val link: QualitieItemJsonData?,
    @Json(name = "pk") val pk: QualitieItemJsonData?,
)
