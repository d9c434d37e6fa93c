/*
 * One emoji group parsed by Gson, with its entries in detailList; isSelect has no SerializedName
 * and is mutable, so it can be changed locally.
 */
package com.sysavik.lib_common.bean.response.emoji

import com.google.gson.annotations.SerializedName

data class ResponseEmojiInfo(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("weight")
    val weight: Int = 0,
    @SerializedName("icon")
    val icon: String = "",
    @SerializedName("detailList")
    val detailList: List<EmojiInfo>? = ArrayList(),
    var isSelect: Boolean = false
)
