package com.sysavik.user.center.account_management

import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_main.ServerSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.RouterHolder

@RunWith(RobolectricTestRunner::class)
class AccountBindingServerTest {
    /** Job: the account management screen shows the phone number the server has bound to the account, even when the
     *  app's own copy has lost it, and keeps it as the account's phone from then on. */
    @Test
    fun accountScreenShowsTheBoundPhone() {
        ServerSession.start()
        val phone = ServerSession.phone()
        ServerSession.signIn(phone)
        UserProfileCache.getInstance().saveCountryAndPhone("", "")
        RouterHolder.getInstance().build("/account_management/activity").navigation()
        val screen = Robolectric.buildActivity(AccountManagementActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()

        assertTrue(ServerSession.await { UserProfileCache.getInstance().phoneNum == phone })
        assertEquals("886", UserProfileCache.getInstance().countryCode2)
        assertTrue(UserProfileCache.getInstance().formattedPhoneNum in ServerSession.texts(screen.window.decorView))
    }
}
