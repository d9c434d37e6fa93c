package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.enums.RouteType
import com.sysavik.lib_showme.view.activity.FolderErrorActivity
import com.sysavik.module_main.config.CrashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** ARouter resolves a path to its screen through the generated group tables. */
@RunWith(RobolectricTestRunner::class)
class RouteGroupsTest {

    @Test
    fun resolvesPathsThroughGroupTables() {
        LogisticsCenter.addRouteGroupDynamic("upload", `ARouter$$Group$$upload`())
        LogisticsCenter.addRouteGroupDynamic("folder_error", `ARouter$$Group$$folder_error`())
        val crash = Postcard("/upload/crash", "upload").also { LogisticsCenter.completion(it) }
        assertEquals(CrashActivity::class.java, crash.destination)
        assertEquals(RouteType.ACTIVITY, crash.type)
        val folder = Postcard("/folder_error/activity", "folder_error").also { LogisticsCenter.completion(it) }
        assertEquals(FolderErrorActivity::class.java, folder.destination)
        // a path that no group table holds is refused
        assertThrows(NoRouteFoundException::class.java) { LogisticsCenter.completion(Postcard("/upload/none", "upload")) }
    }
}
