/*
 * Wraps the prize record list; records is non-null with no default, so Moshi's generated adapter
 * rejects JSON without it.
 */
package com.sysavik.module_av.mirora.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LoadPrizeRecordsData(
    @SerializedName("records")
    val records: List<LoadPrizeRecordsDataItem>
)
