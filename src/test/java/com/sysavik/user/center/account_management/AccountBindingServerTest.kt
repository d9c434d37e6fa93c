/*
 * Robolectric tests check that the account management screen shows the server's phone number and
 * that a new number can be bound from it. Each test starts a ServerSession, signs in with a fresh
 * phone and opens AccountManagementActivity from the intent the router started. The first test
 * blanks the cached phone and waits for the screen's load to fill it with the server's number and
 * area 886. The second test runs the whole binding flow and ends by signing in with the new
 * number. PhoneVerification must listen before any SMS code is read, and System.out is put back in
 * finally.
 */
package com.sysavik.user.center.account_management

import android.view.View
import android.widget.EditText
import com.sysavik.lib_showme.service.profile.UserProfileCache
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sysavik.lib_showme.service.verify.sms.VerificationInputLayout
import com.sysavik.lib_showme.view.widget.area.mobile_area.SelectCodeMsgAreaActivity
import com.sysavik.lib_showme.view.widget.area.mobile_area.SelectCodeMsgAreaResult
import com.sysavik.module_main.ServerSession
import com.sysavik.user.center.PhoneVerification
import com.sysavik.user.R
import com.sysavik.user.center.account_management.phone.BindPhoneActivity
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
class AccountBindingServerTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun accountScreen(): AccountManagementActivity {
        RouterHolder.getInstance().build("/account_management/activity").navigation()
        // The router's navigation only records the started intent on the shadow application, so
        // the activity is built from that intent and taken through setup.
        return Robolectric.buildActivity(AccountManagementActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /** Job: the account management screen shows the phone number the server has bound to the account, even when the
     *  app's own copy has lost it, and keeps it as the account's phone from then on. */
    @Test
    fun accountScreenShowsTheBoundPhone() {
        ServerSession.start()
        val phone = ServerSession.phone()
        ServerSession.signIn(phone)
        // Blanking the country and phone means the wait below passes only once the screen has
        // taken the number back from the server.
        UserProfileCache.getInstance().saveCountryAndPhone("", "")
        val screen = accountScreen()

        assertTrue(ServerSession.await { UserProfileCache.getInstance().phoneNum == phone })
        assertEquals("886", UserProfileCache.getInstance().countryCode2)
        assertTrue(UserProfileCache.getInstance().formattedPhoneNum in ServerSession.texts(screen.window.decorView))
    }

    /**
     * JUnit makes a new instance for each test, so each test gets its own empty inbox.
     */
    private val verification = PhoneVerification()

    /** Job: a signed-in user binds a new phone number from account management by typing it: the bound number's SMS
     *  code first, then the new number, its picture and SMS codes; the server then holds the new number for the
     *  account (a sign-in with it reaches the same account) and the screen shows it. */
    @Test
    fun newPhoneIsBoundByTypingIt() {
        ServerSession.start()
        val out = verification.listen()
        try {
            val old = ServerSession.phone()
            val new = ServerSession.phone()
            // The uid is kept for the final check against a sign-in with the new number.
            val uid = ServerSession.signIn(old)
            RouterHolder.getInstance().build("/account_management/activity").navigation()
            val account = Robolectric.buildActivity(AccountManagementActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            val screen = account.get()
            screen.findViewById<View>(R.id.layout_phone_num).performClick()
            // The account screen is paused while the bind screen is in front, and resumed later so
            // that it refreshes.
            account.pause()
            val bind = Robolectric.buildActivity(BindPhoneActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            // The old number's picture code comes before its SMS code is typed.
            verification.passCaptcha()
            bind.findViewById<VerificationInputLayout>(R.id.sms_input_layout).editText.setText(verification.smsCode(old))

            // the area, picked from the area list
            bind.findViewById<View>(R.id.tv_choose_area).performClick()
            // receiveResult below hands the picker's result back to the bind screen with this same
            // intent.
            val pick = shadowOf(bind).nextStartedActivityForResult
            val picker = Robolectric.buildActivity(SelectCodeMsgAreaActivity::class.java, pick.intent).setup().get()
            val areas = picker.findViewById<RecyclerView>(R.id.recyclerView)
            @Suppress("UNCHECKED_CAST")
            val at = (areas.adapter as BaseQuickAdapter<SelectCodeMsgAreaResult, *>).data.indexOfFirst { it.code == "886" }
            areas.scrollToPosition(at)
            // A RecyclerView binds no rows until it is measured and laid out, so without these
            // calls findViewHolderForAdapterPosition would return null.
            areas.measure(0, 0)
            areas.layout(0, 0, 1080, 2000)
            areas.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
            shadowOf(bind).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

            val phone = bind.findViewById<EditText>(R.id.et_phone_num)
            val verify = bind.findViewById<View>(R.id.verify_button)
            // The number field is awaited as shown after the area is chosen, and verify stays
            // disabled until a number is typed.
            assertTrue(ServerSession.await { phone.isShown })
            assertFalse(verify.isEnabled)
            phone.setText(new)
            assertTrue(verify.isEnabled)
            verify.performClick()
            verification.passCaptcha()
            bind.findViewById<VerificationInputLayout>(R.id.sms_input_layout).editText.setText(verification.smsCode(new))

            // The binding is treated as done once the bind screen finishes and shows the
            // bind_success toast.
            assertTrue(ServerSession.await { bind.isFinishing })
            assertEquals(app.getString(R.string.bind_success), ShadowToast.getTextOfLatestToast())
            account.resume()
            assertTrue(ServerSession.await { UserProfileCache.getInstance().formattedPhoneNum in ServerSession.texts(screen.window.decorView) })
            assertEquals(new, UserProfileCache.getInstance().phoneNum)
            // A separate sign-in with the new number must return the uid of the first account.
            assertEquals(uid, ServerSession.other(new, "secret1").uid)
        } finally {
            // Restoring the original stream stops later tests from writing into this inbox.
            System.setOut(out)
        }
    }
}
