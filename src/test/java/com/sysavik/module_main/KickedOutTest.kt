package com.sysavik.module_main

import com.sysavik.lib_showme.im.immgr.IMManagerImpl
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.showme.CommonApp
import com.sysavik.showme.ProgramStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.StubServer

/** From the program's start (CommonApp, its own process): a session that another device's sign-in ended. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApp::class)
class KickedOutTest {

    /** Job: the signed-in account signs in on a second device; the first device's next request is refused (its IM
     *  connection taken, its token no longer the account's), and its main screen shows the kicked-out dialog, signed out. */
    @Test
    fun secondDeviceSignInShowsTheKickedOutDialog() {
        StubServer.start()
        val phone = ServerSession.phone()
        val uid = ServerSession.signIn(phone)
        val token = UserProfileCache.getInstance().token
        val main = ProgramStart.launch() as MainActivity
        assertTrue("the IM connects", ServerSession.await(15_000) { IMManagerImpl.getInstance().isCurrentUser(uid) })
        ServerSession.other(phone, "secret1") // the second device
        val kickedOut = main.getString(R.string.user_kicked_out, "\u0000").substringBefore('\u0000') // the words before the time
        // at once: the server wakes the first device's waiting IM poll when the second sign-in ends its session
        assertTrue(ServerSession.await(3_000) {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { d -> ServerSession.texts(d.window!!.decorView).any { it.startsWith(kickedOut) } } == true
        })
        assertFalse(UserProfileCache.getInstance().isLoggedIn)
        assertEquals(10000, ServerSession.Other(uid, token, "").get("account-service/certify/client/detail").get("code").asInt)
    }
}
