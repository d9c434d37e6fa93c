/*
 * Mall query payload: a balance that defaults to 0, and a prize list that has no default and may
 * be null, so readers must handle a null list.
 */
package com.sysavik.module_av.mirora.magic_crystal.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SolleZoQueryMallData(
    @SerializedName("balance")
    val balance: Long = 0,

    @SerializedName("prizes")
    val prizes: List<SolleZoQueryMallItem>?

)
