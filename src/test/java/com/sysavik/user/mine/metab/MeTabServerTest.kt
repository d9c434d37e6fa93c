package com.sysavik.user.mine.metab

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.utils.ShowmeUrlUtil
import com.sysavik.module_main.ServerSession
import com.sysavik.user.R
import java.net.URL
import net.weltevo.runtime.WelteVo
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import router.RouterHolder
import server.Store

@RunWith(RobolectricTestRunner::class)
class MeTabServerTest {
    /** Job: a user signs in with a phone number and password; the Me tab (the main screen's /me/fragmentv2) shows
     *  that user as the server holds it: the nickname the server gave the new account, and its ID. */
    @Test
    fun meTabShowsTheSignedInUser() {
        ServerSession.start()
        val phone = ServerSession.phone()
        val uid = ServerSession.signIn(phone)
        val me = ServerSession.host(RouterHolder.getInstance().build("/me/fragmentv2").navigation() as Fragment)
        val nickname = "User" + phone.takeLast(4)
        assertTrue(ServerSession.await { ServerSession.texts(me.window.decorView).let { t -> nickname in t && t.any { uid in it } } })
        assertTrue(UserProfileCache.getInstance().isLoggedIn)
    }

    /** A finger on the Me tab's "My level" opens the web screen on the server's level page, which shows the user's
     *  level as the server holds it. */
    @Test
    fun myLevelOpensTheServersLevelPage() {
        ServerSession.start()
        val uid = ServerSession.signIn(ServerSession.phone())
        val me = ServerSession.host(RouterHolder.getInstance().build("/me/fragmentv2").navigation() as Fragment)
        WelteVo.init() // the app's showme:// entries, as the app registers them at its start
        fun roots(v: View): List<ViewRootForTest> = if (v is ViewRootForTest) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        var entry: SemanticsNode? = null
        assertTrue("the entry shows", ServerSession.await { entry = roots(me.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == me.getString(R.string.my_level) } }; entry != null })
        val at = entry!!.boundsInWindow.center
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            me.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.x, at.y, 0))
        ShadowLooper.idleMainLooper()
        val url = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra("url")!!
        assertTrue("the web screen opens \"$url\"", url.startsWith("http://localhost:8080/h5/user-level"))
        // the page as the web screen loads it (WebViewActivity adds the user and the app's other common parameters)
        val page = URL(ShowmeUrlUtil.appendCommonParams(url, null)).readText()
        assertTrue(page, page.contains("Level ${Store.user(uid.toLong())["level"]}."))
    }
}
