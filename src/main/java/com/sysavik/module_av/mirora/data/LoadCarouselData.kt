/*
 * Holds the carousel entries; carousels is nullable, so readers must handle a null list.
 */
package com.sysavik.module_av.mirora.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LoadCarouselData(
    @SerializedName("carousels")
    val carousels: List<LoadCarouselDataItem>?
)
