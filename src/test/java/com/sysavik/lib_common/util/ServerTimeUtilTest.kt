package com.sysavik.lib_common.util

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Server time used for expiry/countdowns: the first server time calibrates, later ones only when forced. */
@RunWith(RobolectricTestRunner::class)
class ServerTimeUtilTest {

    @Test
    fun calibratesOnceUnlessForced() {
        val util = ServerTimeUtil()
        val before = System.currentTimeMillis()
        assertTrue(util.getServerTime() >= before)  // uncalibrated: device time

        val server = 5_000_000_000L
        assertTrue(util.calibrate(server))
        assertEquals(server, util.getServerTime())
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals(server + 1_000, util.getServerTime())  // runs on with the device's elapsed time

        assertFalse(util.calibrate(9_000_000_000L))
        assertEquals(server + 1_000, util.getServerTime())
        assertTrue(util.calibrate(9_000_000_000L, force = true))
        assertEquals(9_000_000_000L, util.getServerTime())
    }
}
