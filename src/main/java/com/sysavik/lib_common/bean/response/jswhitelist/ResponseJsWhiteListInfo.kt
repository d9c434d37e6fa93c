/*
 * Holds one JS whitelist URL, read by Moshi from the "url" field and passed between Android
 * components as a Parcelable that carries that single string.
 */
package com.sysavik.lib_common.bean.response.jswhitelist

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import base.BaseBean

@JsonClass(generateAdapter = true)
data class ResponseJsWhiteListInfo(
    /**
     * url
     */
    @Json(name = "url")
    val url: String? = ""
) : BaseBean, Parcelable {
    /**
     * Reads the string in the same order writeToParcel wrote it, so a null URL written there comes
     * back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseJsWhiteListInfo> {
        override fun createFromParcel(parcel: Parcel): ResponseJsWhiteListInfo {
            return ResponseJsWhiteListInfo(parcel)
        }

        override fun newArray(size: Int): Array<ResponseJsWhiteListInfo?> {
            return arrayOfNulls(size)
        }
    }
}
