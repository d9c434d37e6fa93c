package com.sysavik.user.mine.metab

import androidx.fragment.app.Fragment
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_main.ServerSession
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import router.RouterHolder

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
}
