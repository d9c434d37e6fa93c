package com.sysavik.module_main

import com.sysavik.lib_showme.service.UpdateService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import region.IpAreaCache
import region.RegionManager

@RunWith(RobolectricTestRunner::class)
class StartServerTest {
    private class Outcome : UpdateService.UpdateCallback {
        var result: String? = null
        override fun onNoUpdate() { result = "none" }
        override fun onOptionalUpdate() { result = "optional" }
        override fun onForceUpdate() { result = "force" }
    }

    /** Job: at the start the app asks for its region and phone area code (RegionManager.fetchRegion): for a user
     *  signed in with a Singapore number the server gives Singapore's, which the home tabs and rankings then use. */
    @Test
    fun startFetchesTheUsersRegion() {
        ServerSession.start()
        ServerSession.signInAs("65", ServerSession.phone())
        assertEquals("SG", ServerSession.fetchRegion())
        assertEquals("SG", RegionManager.getManager().country)
        assertTrue(ServerSession.await { IpAreaCache.getInstance().areaCode == "65" })
    }

    /** Job: the update check finds the installed version current; an older install (an earlier version code) is
     *  offered the server's version as a forced update. */
    @Test
    fun updateCheck() {
        ServerSession.start()
        val current = Outcome()
        UpdateService.getInstance().checkUpdate(current)
        assertTrue(ServerSession.await { current.result != null })
        assertEquals("none", current.result)

        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = 0
        val older = Outcome()
        UpdateService.getInstance().checkUpdate(older)
        assertTrue(ServerSession.await { older.result != null })
        assertEquals("force", older.result)
        // the forced update's dialog (over whatever activity this JVM left open) would stay up, and UpdateService
        // shows no other while it does: closed, as a new process starts without it
        ShadowDialog.getLatestDialog()?.dismiss()
    }
}
