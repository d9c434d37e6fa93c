/*
 * Exercises two dialog paths on a set-up plain activity: a MessageDialog's views after show,
 * setTitleText, setBackCancelable and its confirm button, and the LoadingCounter driven by
 * blocking CommonDialogs. The counter is reached through a shared instance, so the second test
 * resets it first and clears its listener at the end for the tests that follow.
 */
package com.sysavik.lib_common.view.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.sysavik.commonlib.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The message dialog (e.g. the kicked-out notice): message shown, title only once set, back blocked when asked, confirm closes. */
@RunWith(RobolectricTestRunner::class)
class MessageDialogTest {

    @Test
    fun showsMessageAndFollowsItsButtons() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = MessageDialog(activity, "Signed in elsewhere")
        dialog.show()
        val message = dialog.findViewById<TextView>(R.id.tv_message)
        assertEquals("Signed in elsewhere", message.text.toString())
        // Before setTitleText the title block is GONE, not merely empty.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.layout_title).visibility)

        dialog.setTitleText("Notice")
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.layout_title).visibility)
        assertEquals("Notice", dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        // Once a title shows, the message text is expected in the grey #666666.
        assertEquals(Color.parseColor("#666666"), message.currentTextColor)

        dialog.setBackCancelable(false)
        // With back blocked the dialog must stay open after onBackPressed.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tv_comfirm).performClick()
        assertFalse(dialog.isShowing)
    }

    /** A blocking dialog (e.g. the gift panel) closed twice leaves the loading shown while another one is still open. */
    @Test
    fun closingABlockingDialogTwiceKeepsTheOtherOnesLoading() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Layout id 0 and an empty initViews keep these dialogs free of views; only
        // isBlockingDialog matters to the loading count.
        fun blocking() = object : CommonDialog(activity) {
            override fun getLayoutId() = 0
            override fun initViews(context: Context) {}
            override fun isBlockingDialog() = true
        }
        var hides = 0
        LoadingCounter.instance.reset()
        LoadingCounter.instance.setListener(object : OnLoadingChangeListener {
            override fun onShow() {}
            override fun onHide() { hides++ }
        })
        val gift = blocking().apply { show() }
        val card = blocking().apply { show() }
        // The second dismiss of an already closed dialog must not lower the count again; if it
        // did, hides would reach 1 while gift is still open.
        card.dismiss()
        card.dismiss()
        assertEquals(0, hides)
        gift.dismiss()
        // Expected trace: two shows raise the count to 2, card's dismisses bring it to 1, gift's
        // brings it to 0 and fires onHide once.
        assertEquals(1, hides)
        LoadingCounter.instance.setListener(null)
    }
}
