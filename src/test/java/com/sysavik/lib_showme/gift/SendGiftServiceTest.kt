package com.sysavik.lib_showme.gift

import com.sysavik.communicate.msgchat.activity.MsgChatActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import router.RouterHolder

@RunWith(RobolectricTestRunner::class)
class SendGiftServiceTest {
    /** The live room's gift button opens the gift panel; the panel is kept and reused, and closing the room dismisses it. */
    @Test
    fun giftButtonOpensThePanelAndClosingTheRoomDismissesIt() {
        RouterHolder.init(RuntimeEnvironment.getApplication())
        // the panel follows the lifecycle of the app screen on top (a BaseActivity: the room, or the chat screens)
        val activity = Robolectric.buildActivity(MsgChatActivity::class.java).setup().get()
        val service = SendGiftService(activity, false, 1)

        service.showGiftV2(false)
        ShadowLooper.idleMainLooper()
        val panel = service.giftSendV2Dialog
        assertNotNull(panel)
        assertTrue(panel!!.isShowing)

        service.showGiftV2(false)
        assertSame(panel, service.giftSendV2Dialog)

        service.dismissDialogs(false)
        assertTrue(panel.isShowing)
        service.dismissDialogs(true)
        assertFalse(panel.isShowing)
    }
}
