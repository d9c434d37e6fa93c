/*
 * Checks that the home pager adapter, given one tab whose route is "/home/child", reports one page
 * and builds that page as a HomeChildFragment whose "refId" argument is the tab's last value.
 */
package com.sysavik.module_main.home

import androidx.fragment.app.FragmentActivity
import app.tab.TabInfo
import com.sysavik.module_main.ServerSession
import com.sysavik.module_main.home.adapter.RecommendVPAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecommendVPAdapterTest {
    @Test
    fun pagerShowsAPageForEachTabBuiltFromItsRoute() {
        ServerSession.start()
        // The adapter needs a fragment manager, so a Robolectric activity is built and set up
        // first.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adapter = RecommendVPAdapter(activity.supportFragmentManager, listOf(TabInfo("Hot", "/home/child", "hot", false, "7")))
        assertEquals(1, adapter.count)
        val page = adapter.getItem(0)
        assertTrue(page is HomeChildFragment)
        assertEquals("7", page.arguments?.getString("refId"))
    }
}
