package com.sysavik.user.center

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.sysavik.module_main.ServerSession
import com.sysavik.user.R
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream

/** The phone's side of the server's verification, as its owner reads it: the SMS codes the server "sends" (its log
 *  lines, caught once it [listen]s) and the picture code of the verification dialog. */
internal class PhoneVerification {
    private val inbox = ByteArrayOutputStream()

    /** Catches the server's log lines from now on; gives back the stream to put back when done. */
    fun listen(): PrintStream {
        val out = System.out
        System.setOut(PrintStream(object : OutputStream() {
            override fun write(b: Int) { out.write(b); synchronized(inbox) { inbox.write(b) } }
        }, true))
        return out
    }

    fun smsCode(mobile: String): String {
        val code = Regex("SMS to \\+886 $mobile .*code is (\\d{4})")
        assertTrue("an SMS code to $mobile", ServerSession.await { code.containsMatchIn(synchronized(inbox) { inbox.toString() }) })
        return synchronized(inbox) { code.findAll(inbox.toString()).last().groupValues[1].also { inbox.reset() } }
    }

    /** Types the picture code as a person reads it: each digit's seven bars, drawn where the server draws them. */
    fun passCaptcha() {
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
}
