package com.sysavik.module_av.mlvb.murphy.http.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 选择sdk解析类
 */
@Keep
@JsonClass(generateAdapter = true)
data class ChooseSdkRespData(
    @Json(name = "channelType") val channelType: Int,
    @Json(name = "qualities") val qualities: QualitieJsonData?,
    @Json(name = "config") var config: ConfigJsonData?,
    @Json(name = "function") val function: Function?,
    @Json(name = "h265Config") val h265Config: H265config?,
)
