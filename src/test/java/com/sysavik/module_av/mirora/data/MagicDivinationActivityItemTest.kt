/*
 * Writes a MagicDivinationActivityItem into a Parcel, rewinds, reads it back and compares the copy
 * with the original.
 */
package com.sysavik.module_av.mirora.data

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job: the magic-divination (mirora) activity handed to its screen in a Parcel arrives with every field in place. */
@RunWith(RobolectricTestRunner::class)
class MagicDivinationActivityItemTest {

    @Test
    fun parcelRoundTripKeepsEveryField() {
        val item = MagicDivinationActivityItem(
            endTimeStamp = 1_700_000_900_000, name = "Crystal", activityId = 42, oneConsumeNum = 10,
            startTimeStamp = 1_700_000_000_000, tenConsumeNum = 95, prizeVersion = 3, type = 2, divinationNum = 7
        )
        val parcel = Parcel.obtain()
        // writeParcelable stores the class name ahead of the fields, which is why the read below
        // needs a class loader.
        parcel.writeParcelable(item, 0)
        // Writing leaves the position at the end of the data, so reading starts only after this
        // rewind.
        parcel.setDataPosition(0)
        // This class-loader overload is deprecated on newer Android levels.
        @Suppress("DEPRECATION")
        val back = parcel.readParcelable<MagicDivinationActivityItem>(MagicDivinationActivityItem::class.java.classLoader)
        parcel.recycle()
        assertEquals(item, back)
    }
}
