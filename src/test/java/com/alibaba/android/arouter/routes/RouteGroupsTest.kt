/*
 * Checks that after RouterHolder.init, ARouter's LogisticsCenter completes postcards from the
 * generated group tables. /upload/crash resolves to CrashActivity as an ACTIVITY route, and
 * navigating to /folder_error/activity starts FolderErrorActivity. A path missing from a known
 * group throws NoRouteFoundException, and NormalService.serviceLazy yields a NormalService.
 */
package com.alibaba.android.arouter.routes

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.enums.RouteType
import com.sysavik.lib_showme.view.activity.FolderErrorActivity
import com.sysavik.module_av.mlvb.ui.fragment.NormalService
import com.sysavik.module_main.config.CrashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.RouterHolder

/** The router set up at start resolves a path to its screen through the generated group tables. */
@RunWith(RobolectricTestRunner::class)
class RouteGroupsTest {

    @Test
    fun resolvesPathsThroughGroupTables() {
        val app = RuntimeEnvironment.getApplication() as Application
        RouterHolder.init(app)
        // Postcard takes a path and its group; completion fills in the destination and route type
        // on that same postcard.
        val crash = Postcard("/upload/crash", "upload").also { LogisticsCenter.completion(it) }
        assertEquals(CrashActivity::class.java, crash.destination)
        assertEquals(RouteType.ACTIVITY, crash.type)
        // navigation goes through ARouter's interceptor service and starts the screen
        RouterHolder.getInstance().build("/folder_error/activity").navigation(app)
        // Navigating with the application context starts the activity, which Robolectric records
        // as the next started intent.
        assertEquals(FolderErrorActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // a path that no group table holds is refused
        assertThrows(NoRouteFoundException::class.java) { LogisticsCenter.completion(Postcard("/upload/none", "upload")) }
    }

    @Test
    fun normalServiceLazyGivesBackTheNormalService() {
        RouterHolder.init(RuntimeEnvironment.getApplication() as Application)
        // Initialises the router again because Robolectric gives each test its own Application
        // instance.
        assertTrue(NormalService.serviceLazy is NormalService)
    }
}
