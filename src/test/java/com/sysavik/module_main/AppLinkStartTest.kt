package com.sysavik.module_main

import android.content.Intent
import android.net.Uri
import com.sysavik.communicate.message.activity.msgfollow.MsgFollowActivity
import com.sysavik.showme.CommonApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Boots the app (CommonApp) as a link from outside starts it: a process of its own (pom.xml's start-test execution). */
@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApp::class)
class AppLinkStartTest {

    /** An outside showme:// link (a browser's or another app's VIEW intent) reaches the main screen, which opens the
     *  link's screen through the URI router. */
    @Test
    fun outsideShowmeLinkOpensItsScreen() {
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("showme://message_follow_list/"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo.name
        assertEquals(MainActivity::class.java.name, target)
        Robolectric.buildActivity(MainActivity::class.java, link.setClassName(app, target)).setup()
        var opened = emptyList<String?>()
        assertTrue(ServerSession.await {
            opened = opened + generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }
            MsgFollowActivity::class.java.name in opened })
    }
}
