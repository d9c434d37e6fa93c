/*
 * Holds one string per language tag (vi, zh-TW, en, id, zh-CN); each field keeps its default when
 * its key is absent.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.roomcrossingbroadcast

import com.google.gson.annotations.SerializedName

data class Names(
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
