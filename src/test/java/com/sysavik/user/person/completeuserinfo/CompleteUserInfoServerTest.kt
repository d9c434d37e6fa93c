package com.sysavik.user.person.completeuserinfo

import android.widget.EditText
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_main.ServerSession
import com.sysavik.user.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import router.RouterHolder

@RunWith(RobolectricTestRunner::class)
class CompleteUserInfoServerTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun openPage(): CompleteUserInfoActivity {
        RouterHolder.getInstance().build("/complete_user/info/activity").navigation()
        return Robolectric.buildActivity(CompleteUserInfoActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun commit(page: CompleteUserInfoActivity, nickname: String, inviteCode: String) {
        page.findViewById<EditText>(R.id.et_motto).setText(nickname)
        page.findViewById<EditText>(R.id.et_code).setText(inviteCode)
        page.findViewById<android.view.View>(R.id.bg_commit).performClick()
    }

    /** The signed-in user's profile as the server holds it (another device's view of it). */
    private fun nicknameOnServer(): String {
        val me = ServerSession.Other(UserProfileCache.getInstance().userId2, UserProfileCache.getInstance().token, "")
        return me.get("account-service/profile/client/load?targetId=${me.uid}").getAsJsonObject("detail").get("nickname").asString
    }

    /** Job: a new user completes the profile with a name and the invite code of the user who invited it: the page
     *  closes with the binding confirmed, and the server holds the new name. */
    @Test
    fun completedProfileIsKeptWithTheInvitation() {
        ServerSession.start()
        val inviter = ServerSession.other()
        val code = inviter.get("account-service/profile/client/load?targetId=${inviter.uid}").getAsJsonObject("detail").get("inviteCode").asString
        val phone = ServerSession.phone()
        ServerSession.signIn(phone)
        val page = openPage()
        commit(page, "Hoshi" + phone.takeLast(5), code)
        assertTrue(ServerSession.await { page.isFinishing })
        assertEquals(app.getString(R.string.invite_sys_2_successful_binding), ShadowToast.getTextOfLatestToast())
        assertEquals("Hoshi" + phone.takeLast(5), nicknameOnServer())
    }

    /** An invite code no user has is refused with its reason: the page stays open and nothing is kept. */
    @Test
    fun unknownInviteCodeKeepsThePageOpen() {
        ServerSession.start()
        val phone = ServerSession.phone()
        ServerSession.signIn(phone)
        val page = openPage()
        commit(page, "Tsuki" + phone.takeLast(5), "NO-SUCH-CODE")
        val refusal = app.getString(R.string.invite_sys_2_wrong_invitation_code)
        assertTrue(ServerSession.await { ShadowToast.getTextOfLatestToast() == refusal })
        assertFalse(page.isFinishing)
        assertEquals("User" + phone.takeLast(4), nicknameOnServer())
    }
}
