/*
 * Carries the loaded activity list and a ticket-activity flag; activities has no default, so
 * Moshi's generated adapter requires it.
 */
package com.sysavik.module_av.mirora.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MagicDivinationLoadData(
    @SerializedName(value = "activities")
    val activities: List<MagicDivinationActivityItem>,
    val showTicketActivity: Int = 0,// 0不满足,1 满足
)
