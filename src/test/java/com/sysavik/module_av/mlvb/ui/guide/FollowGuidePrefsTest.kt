package com.sysavik.module_av.mlvb.ui.guide

import android.os.SystemClock
import com.sysavik.lib_common.util.SpUtil
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FollowGuidePrefsTest {

    @Test
    fun followGuideShowsAtMostOncePerDay() {
        // Android's clock under Robolectric starts at the epoch; bring it to the real date
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        SpUtil.init(RuntimeEnvironment.getApplication(), "follow_guide_test")
        // never shown: the guide may show
        assertFalse(FollowGuidePrefs.isFollowGuideShownToday())

        FollowGuidePrefs.markFollowGuideShown()
        assertTrue(FollowGuidePrefs.isFollowGuideShownToday())

        // last shown yesterday: the guide may show again today
        SpUtil.putLong("LAST_SHOW_FOLLOW_GUIDE_TIME", System.currentTimeMillis() - 26L * 60 * 60 * 1000)
        assertFalse(FollowGuidePrefs.isFollowGuideShownToday())
    }
}
