/*
 * Paging request for prize records; with no arguments it asks for page 1 holding 20 items.
 */
package com.sysavik.module_av.mirora.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LoadPrizeRecordsReq(
    @SerializedName("current")
    val current: Int = 1,
    @SerializedName("size")
    val size: Int = 20,
)
