/*
 * Gson model for one prize entry in a blind box; name and typeName are read through
 * LanguageTypeAdapter. Every parameter has a default, so Kotlin supplies a no-arg constructor, and
 * absent keys keep these defaults.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.campaign

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.sysavik.lib_common.framework.json.LanguageTypeAdapter
import java.io.Serializable

data class BlindBoxGiftInfo(
    @SerializedName("icon")
    var icon: String? = "",
    @JsonAdapter(LanguageTypeAdapter::class)
    @SerializedName("name")
    var name: String = "",//礼物名称
    @SerializedName("num")
    var num: Int? = 0,//礼物数量
    @SerializedName("time")
    var time: Long? = 0,
    @SerializedName("coin")
    var coin: Int? = 0,
    @SerializedName("type")
    var type: Int? = 0,
    @JsonAdapter(LanguageTypeAdapter::class)
    @SerializedName("typeName")
    var typeName: String = "",
    @SerializedName("coinType")
    var coinType: Int? = null,
    @SerializedName("userType")
    var userType: Int? = 1,
) : Serializable
