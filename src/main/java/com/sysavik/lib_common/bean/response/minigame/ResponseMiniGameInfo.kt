/*
 * Holds one mini game entry, parsed from JSON by a generated Moshi adapter and passed between
 * Android components as a Parcelable. writeToParcel and the parcel constructor must handle the
 * seven fields in the same order. A null bannerUrl comes back as an empty string after a round
 * trip.
 */
package com.sysavik.lib_common.bean.response.minigame

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseMiniGameInfo(
    /**
     * desc : 描述
     */
    @Json(name = "icon") val icon:String? = "",
    @Json(name = "banner") val banner:String? = "",
    @Json(name = "tip") val tip:String? = "",
    @Json(name = "type") val type:Int? = 0,
    @Json(name = "status") val status:Int? = 0,
    @Json(name = "desc") val desc:String? = "",

    val bannerUrl: String? = null

):Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other mixes values up.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(banner)
        parcel.writeString(tip)
        // writeValue keeps a null type or status apart from zero; the constructor restores it
        // through the as? Int cast.
        parcel.writeValue(type)
        parcel.writeValue(status)
        parcel.writeString(desc)
        // a missing banner url is written as an empty string
        parcel.writeString(bannerUrl ?: "")
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild entries and arrays.
     */
    companion object CREATOR : Parcelable.Creator<ResponseMiniGameInfo> {
        override fun createFromParcel(parcel: Parcel): ResponseMiniGameInfo {
            return ResponseMiniGameInfo(parcel)
        }

        override fun newArray(size: Int): Array<ResponseMiniGameInfo?> {
            return arrayOfNulls(size)
        }
    }
}
