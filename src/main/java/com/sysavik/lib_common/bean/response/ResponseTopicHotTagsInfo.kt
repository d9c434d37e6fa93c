/*
 * A topic tag with an id and a nullable name that can travel through Android Parcels. The Parcel
 * constructor reads fields in the same order that writeToParcel writes them.
 */
package com.sysavik.lib_common.bean.response

import android.os.Parcel
import android.os.Parcelable

data class ResponseTopicHotTagsInfo(
        var id: Int = 0,
        var topic: String? = ""
) : Parcelable {
    /**
     * Reads id first, then topic. Reordering either this or writeToParcel would mismatch the
     * values. A null string read back fits the nullable topic.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(topic)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR so Android can rebuild instances. newArray returns slots
     * that are all null.
     */
    companion object CREATOR : Parcelable.Creator<ResponseTopicHotTagsInfo> {
        override fun createFromParcel(parcel: Parcel): ResponseTopicHotTagsInfo {
            return ResponseTopicHotTagsInfo(parcel)
        }

        override fun newArray(size: Int): Array<ResponseTopicHotTagsInfo?> {
            return arrayOfNulls(size)
        }
    }

}
