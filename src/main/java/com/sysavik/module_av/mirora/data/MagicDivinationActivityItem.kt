/*
 * Holds an activity's time window, identifiers and per-draw costs, parsed from JSON through a
 * Moshi adapter and made Parcelable so it can be passed between Android components. writeToParcel
 * and the Parcel constructor must handle the fields in the same order and with the same types.
 * CREATOR rebuilds each instance through that constructor.
 */
package com.sysavik.module_av.mirora.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MagicDivinationActivityItem(
    val endTimeStamp: Long = 0,
    val name: String = "",
    val activityId: Long = 0,
    val oneConsumeNum: Int = 0,
    val startTimeStamp: Long = 0,
    val tenConsumeNum: Int = 0,
    val prizeVersion: Int = 0,
    val type: Int = 0,
    val divinationNum: Int = 0,
    ) : Parcelable {

    // Reads the fields in the order written by writeToParcel
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * A new field must be written here and read at the same position in the Parcel constructor;
     * otherwise every later value is read from the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(endTimeStamp)
        parcel.writeString(name)
        parcel.writeLong(activityId)
        parcel.writeInt(oneConsumeNum)
        parcel.writeLong(startTimeStamp)
        parcel.writeInt(tenConsumeNum)
        parcel.writeInt(prizeVersion)
        parcel.writeInt(type)
        parcel.writeInt(divinationNum)
    }

    /**
     * Returns 0 because no file descriptors are written to the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MagicDivinationActivityItem> {
        override fun createFromParcel(parcel: Parcel): MagicDivinationActivityItem {
            return MagicDivinationActivityItem(parcel)
        }

        override fun newArray(size: Int): Array<MagicDivinationActivityItem?> {
            return arrayOfNulls(size)
        }
    }
}
