package com.sysavik.user.center.account_management

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.sysavik.lib_showme.service.profile.UserProfileCache
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sysavik.lib_showme.service.verify.sms.VerificationInputLayout
import com.sysavik.lib_showme.view.widget.area.mobile_area.SelectCodeMsgAreaActivity
import com.sysavik.lib_showme.view.widget.area.mobile_area.SelectCodeMsgAreaResult
import com.sysavik.module_main.ServerSession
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import router.RouterHolder
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream

@RunWith(RobolectricTestRunner::class)
class AccountBindingServerTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun accountScreen(): AccountManagementActivity {
        RouterHolder.getInstance().build("/account_management/activity").navigation()
        return Robolectric.buildActivity(AccountManagementActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /** Job: the account management screen shows the phone number the server has bound to the account, even when the
     *  app's own copy has lost it, and keeps it as the account's phone from then on. */
    @Test
    fun accountScreenShowsTheBoundPhone() {
        ServerSession.start()
        val phone = ServerSession.phone()
        ServerSession.signIn(phone)
        UserProfileCache.getInstance().saveCountryAndPhone("", "")
        val screen = accountScreen()

        assertTrue(ServerSession.await { UserProfileCache.getInstance().phoneNum == phone })
        assertEquals("886", UserProfileCache.getInstance().countryCode2)
        assertTrue(UserProfileCache.getInstance().formattedPhoneNum in ServerSession.texts(screen.window.decorView))
    }

    /** The text messages the server "sends" (its log lines), as the phone's owner reads them. */
    private val inbox = ByteArrayOutputStream()

    private fun smsCode(mobile: String): String {
        val code = Regex("SMS to \\+886 $mobile .*code is (\\d{4})")
        assertTrue("an SMS code to $mobile", ServerSession.await { code.containsMatchIn(synchronized(inbox) { inbox.toString() }) })
        return synchronized(inbox) { code.findAll(inbox.toString()).last().groupValues[1].also { inbox.reset() } }
    }

    /** Types the picture code as a person reads it: each digit's seven bars, drawn where the server draws them. */
    private fun passCaptcha() {
        val picture = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<ImageView>(R.id.iv_graphic) }
        assertTrue(ServerSession.await { picture()?.drawable is BitmapDrawable })
        val dialog = ShadowDialog.getLatestDialog()
        val bmp = (picture()!!.drawable as BitmapDrawable).bitmap
        val bars = listOf(8 to 7, 14 to 15, 14 to 33, 8 to 40, 1 to 33, 1 to 15, 8 to 24)
        val digits = listOf(0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F)
        val code = (0 until (bmp.width - 8) / 24).joinToString("") { i ->
            digits.indexOf(bars.withIndex().sumOf { (b, p) -> if (Color.red(bmp.getPixel(8 + 24 * i + p.first, p.second)) < 128) 1 shl b else 0 }).toString()
        }
        dialog.findViewById<EditText>(R.id.et_graphic_verify).setText(code)
        dialog.findViewById<View>(R.id.bgv_confirm).performClick()
        assertTrue(ServerSession.await { !dialog.isShowing })
    }

    /** Job: a signed-in user binds a new phone number from account management by typing it: the bound number's SMS
     *  code first, then the new number, its picture and SMS codes; the server then holds the new number for the
     *  account (a sign-in with it reaches the same account) and the screen shows it. */
    @Test
    fun newPhoneIsBoundByTypingIt() {
        ServerSession.start()
        val out = System.out
        System.setOut(PrintStream(object : OutputStream() {
            override fun write(b: Int) { out.write(b); synchronized(inbox) { inbox.write(b) } }
        }, true))
        try {
            val old = ServerSession.phone()
            val new = ServerSession.phone()
            val uid = ServerSession.signIn(old)
            RouterHolder.getInstance().build("/account_management/activity").navigation()
            val account = Robolectric.buildActivity(AccountManagementActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            val screen = account.get()
            screen.findViewById<View>(R.id.layout_phone_num).performClick()
            account.pause()
            val bind = Robolectric.buildActivity(BindPhoneActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            passCaptcha()
            bind.findViewById<VerificationInputLayout>(R.id.sms_input_layout).editText.setText(smsCode(old))

            // the area, picked from the area list
            bind.findViewById<View>(R.id.tv_choose_area).performClick()
            val pick = shadowOf(bind).nextStartedActivityForResult
            val picker = Robolectric.buildActivity(SelectCodeMsgAreaActivity::class.java, pick.intent).setup().get()
            val areas = picker.findViewById<RecyclerView>(R.id.recyclerView)
            @Suppress("UNCHECKED_CAST")
            val at = (areas.adapter as BaseQuickAdapter<SelectCodeMsgAreaResult, *>).data.indexOfFirst { it.code == "886" }
            areas.scrollToPosition(at)
            areas.measure(0, 0)
            areas.layout(0, 0, 1080, 2000)
            areas.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
            shadowOf(bind).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

            val phone = bind.findViewById<EditText>(R.id.et_phone_num)
            val verify = bind.findViewById<View>(R.id.verify_button)
            assertTrue(ServerSession.await { phone.isShown })
            assertFalse(verify.isEnabled)
            phone.setText(new)
            assertTrue(verify.isEnabled)
            verify.performClick()
            passCaptcha()
            bind.findViewById<VerificationInputLayout>(R.id.sms_input_layout).editText.setText(smsCode(new))

            assertTrue(ServerSession.await { bind.isFinishing })
            assertEquals(app.getString(R.string.bind_success), ShadowToast.getTextOfLatestToast())
            account.resume()
            assertTrue(ServerSession.await { UserProfileCache.getInstance().formattedPhoneNum in ServerSession.texts(screen.window.decorView) })
            assertEquals(new, UserProfileCache.getInstance().phoneNum)
            assertEquals(uid, ServerSession.other(new, "secret1").uid)
        } finally {
            System.setOut(out)
        }
    }
}
