package com.sysavik.module_main

import android.view.View
import android.widget.TextView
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

    /** The launcher (splash) goes on to the main screen, which shows its five tabs in one row along its bottom, each
     *  with its icon and word, and switches between them; the Me tab asks a signed-out user to sign in and stays on the
     *  current tab. */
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
        val bottom = main.window.decorView.height
        val at = IntArray(2)
        var right = 0
        tabs.forEachIndexed { i, tab ->
            tab.getLocationInWindow(at)
            assertTrue("tab ${i + 1} has a size", tab.width > 0 && tab.height > 0)
            assertEquals("tab ${i + 1} sits on the bottom edge", bottom, at[1] + tab.height)
            assertTrue("tab ${i + 1} is right of tab $i", at[0] >= right)
            right = at[0] + tab.width
            val word = tab.findViewById<TextView>(listOf(R.id.text_1, R.id.text_2, R.id.text_3, R.id.text_4, R.id.text_5)[i])
            assertTrue("tab ${i + 1} shows its word", word.text.isNotBlank() && word.width > 0)
            assertTrue("tab ${i + 1} shows its icon", tab.findViewById<View>(listOf(R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_4, R.id.img_5)[i]).width > 0)
        }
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
