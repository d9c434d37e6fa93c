package com.sysavik.user.center.personal_information

import android.widget.EditText
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_main.ServerSession
import com.sysavik.user.R
import com.sysavik.lib_common.view.widget.UserInfoFormLayout
import org.greenrobot.eventbus.EventBus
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
class ProfileEditServerTest {

    private fun openEditor(): PersonalInformationActivity {
        RouterHolder.getInstance().build("/personal_information/activity").navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(PersonalInformationActivity::class.java, intent).setup().get()
    }

    private fun save(editor: PersonalInformationActivity, nickname: String, motto: String) {
        editor.findViewById<UserInfoFormLayout>(R.id.layout_nickname).findViewById<EditText>(R.id.ed_menu_value).setText(nickname)
        editor.findViewById<EditText>(R.id.et_motto).setText(motto)
        editor.findViewById<android.view.View>(com.sysavik.commonlib.R.id.tv_bar_right).performClick()
    }

    /** A new process: the profile cache starts empty and the app's start restores it (UserProfileCache.loadSelfProfile). */
    private fun startAnew() {
        EventBus.getDefault().unregister(UserProfileCache.instance)
        UserProfileCache.instance = UserProfileCache::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        UserProfileCache.getInstance().loadSelfProfile()
    }

    /** Job: the personal information screen saves a new nickname and motto; the server keeps them, so when the app
     *  starts anew (its own cached copy still the old one) the profile it loads shows them again. */
    @Test
    fun profileEditIsKeptAndShownAfterANewStart() {
        ServerSession.start()
        val phone = ServerSession.phone()
        ServerSession.signIn(phone)
        val nickname = "Rin" + phone.takeLast(5)
        val editor = openEditor()
        save(editor, nickname, "tea and rain")
        assertTrue(ServerSession.await { editor.isFinishing })

        startAnew()
        assertTrue(ServerSession.await { UserProfileCache.getInstance().profileOrNull?.nickname == nickname })
        assertEquals("tea and rain", UserProfileCache.getInstance().profileOrNull.signature)
    }

    /** A nickname another account holds is refused (code 1008, the screen's conflict path): the server's message
     *  is shown, the screen stays open with the edit, and the server still holds the old nickname. */
    @Test
    fun takenNicknameIsRefusedAndTheScreenStays() {
        ServerSession.start()
        val other = ServerSession.other()
        val taken = "Kai" + other.uid
        other.rename(taken)
        val phone = ServerSession.phone()
        ServerSession.signIn(phone)
        val editor = openEditor()
        save(editor, taken, "")
        assertTrue(ServerSession.await { ShadowToast.getTextOfLatestToast()?.contains(taken) == true })
        assertFalse(editor.isFinishing)
        startAnew()
        assertTrue(ServerSession.await { UserProfileCache.getInstance().profileOrNull?.nickname == "User" + phone.takeLast(4) })
    }
}
