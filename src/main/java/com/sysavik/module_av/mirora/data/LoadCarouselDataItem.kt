/*
 * One carousel entry: a nickname, empty by default, and its prize names, null by default, keyed
 * for both Gson and Moshi.
 */
package com.sysavik.module_av.mirora.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LoadCarouselDataItem(
    @SerializedName("nickname")
    val nickname: String = "",
    @SerializedName("prizeNames")
    val prizeNames: List<String>? = null
)
