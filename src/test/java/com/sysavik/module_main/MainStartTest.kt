package com.sysavik.module_main

import android.view.View
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.showme.CommonApp
import com.sysavik.showme.ProgramStart
import com.sysavik.user.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApp::class)
class MainStartTest {

    /** The launcher (splash) goes on to the main screen, which shows its five tabs and switches between them;
     *  the Me tab asks a signed-out user to sign in and stays on the current tab. */
    @Test
    fun launcherReachesMainScreenAndSwitchesTabs() {
        assertTrue(RuntimeEnvironment.getApplication() is CommonApp)
        UserProfileCache.getInstance().clearUserId() // signed out (another test may have signed a user in)
        val main = ProgramStart.launch() as MainActivity
        val fm = main.supportFragmentManager
        fun shown(i: Int) = fm.findFragmentByTag("Tag_$i")?.let { it.isAdded && !it.isHidden } == true
        assertTrue(shown(0))
        val tabs = listOf(R.id.tab_1, R.id.tab_2, R.id.tab_3, R.id.tab_4, R.id.tab_5).map { main.findViewById<View>(it) }
        assertEquals(5, tabs.count { it != null })
        for (i in 1..3) {
            tabs[i].performClick()
            ShadowLooper.idleMainLooper()
            assertTrue("tab $i", shown(i))
            assertTrue(!shown(i - 1))
        }
        tabs[4].performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(!shown(4) && shown(3))
    }
}
