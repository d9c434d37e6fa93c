package com.sysavik.module_av.mlvb.murphy.http.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 秘钥
 */
@Keep
@JsonClass(generateAdapter = true)
data class ConfigJsonData(
    @Json(name = "videoLicenseUrl") val videoLicenseUrl: String?,
    @Json(name = "videoLicenseKey") val videoLicenseKey: String?,
    @Json(name = "liveLicenseUrl") val liveLicenseUrl: String?,
    @Json(name = "liveLicenseKey") val liveLicenseKey: String?,
)
