/*
 * Maps a JSON object keyed by language tag to one string field per language; a missing tag keeps
 * its default.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.roomcrossingbroadcast

import com.google.gson.annotations.SerializedName

data class Content(
    @SerializedName("vi")
    val vi: String = "",
    @SerializedName("zh-TW")
    val zhTW: String = "",
    @SerializedName("en")
    val en: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("zh-CN")
    val zhCN: String = ""
)
