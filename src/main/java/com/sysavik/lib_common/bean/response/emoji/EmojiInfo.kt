/*
 * Holds one emoji parsed by Gson (id, weight, icon, url); only url can be reassigned after
 * parsing.
 */
package com.sysavik.lib_common.bean.response.emoji

import com.google.gson.annotations.SerializedName

data class EmojiInfo(
    @SerializedName("emoteId")
    val emoteId: Int = 0,
    @SerializedName("weight")
    val weight: Int = 0,
    @SerializedName("icon")
    val icon: String = "",
    @SerializedName("url")
    var url: String = ""
)
