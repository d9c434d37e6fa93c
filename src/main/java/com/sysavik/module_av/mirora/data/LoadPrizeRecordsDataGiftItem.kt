/*
 * Describes one gift inside a prize record, parsed from JSON through Gson or Moshi keys and
 * written to a Parcel so it can be put into Intents or Bundles. The secondary constructor and
 * writeToParcel must keep the same field order, since Parcel values are read back purely by
 * position.
 */
package com.sysavik.module_av.mirora.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LoadPrizeRecordsDataGiftItem(
    @SerializedName("beanCount")
    val beanCount: Int = 0,
    @SerializedName("coinType")
    val coinType: Int = 1,
    @SerializedName("count")
    val count: Int = 0,
    @SerializedName("img")
    val img: String? = "",
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("typeName")
    val typeName: String? = null
) : Parcelable {
    /**
     * Reads beanCount, coinType, count, img, name and type in the order writeToParcel wrote them;
     * typeName takes its default null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    /**
     * A field added here must be read at the same position in the Parcel constructor, or every
     * later value is misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(beanCount)
        parcel.writeInt(coinType)
        parcel.writeInt(count)
        parcel.writeString(img)
        parcel.writeString(name)
        parcel.writeInt(type)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework finds it when rebuilding instances; newArray returns
     * an array of nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<LoadPrizeRecordsDataGiftItem> {
        override fun createFromParcel(parcel: Parcel): LoadPrizeRecordsDataGiftItem {
            return LoadPrizeRecordsDataGiftItem(parcel)
        }

        override fun newArray(size: Int): Array<LoadPrizeRecordsDataGiftItem?> {
            return arrayOfNulls(size)
        }
    }
}
