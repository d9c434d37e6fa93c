/*
 * Drives a viewer into a paid room served by the stub server and checks the room's pay offer. The
 * server starts first, the host opens the paid room, and the viewer signs in and connects to IM.
 * Then the navigator's started intent becomes the audience activity, whose PayTipDialogFragment
 * view is polled for, laid out, and dismissed by tapping its preview.
 */
package com.sysavik.module_av.mlvb.ui.activity

import android.view.View
import android.widget.TextView
import com.sysavik.lib_common.bean.BasicUserEntity
import com.sysavik.lib_showme.service.ShowMeNavigator
import com.sysavik.module_av.payroom.dialog.PayTipDialogFragment
import com.sysavik.module_main.ServerSession
import com.sysavik.showme.CommonApp
import com.sysavik.showme.av.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApp::class)
class LivePaidRoomTest {
    /** A viewer opening a paid room is offered its price and its free preview, apart under the host's name; taking the
     *  preview closes the offer. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun aPaidRoomOffersItsPriceAndItsPreview() {
        StubServer.start()
        val host = LiveRooms.peer()
        // The "time" of 30 given here is the same 30 formatted into the preview text expected
        // below.
        host.post("studio-service/multi/studio/start", mapOf("title" to "Tea time", "payRoomType" to "2", "price" to "100", "time" to "30"))
        LiveRooms.connectIm(ServerSession.signIn(ServerSession.phone()))
        ShowMeNavigator.getInstance().openLiveRoomForUser(BasicUserEntity().apply { userId = host.uid; avatar = "" })
        // nextStartedActivity takes the intent that openLiveRoomForUser just started, so nothing
        // else may start an activity in between.
        val room = Robolectric.buildActivity(LiveRoomAudienceActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        var tip: View? = null
        // The offer appears only once the room's data arrives, so this polls for up to 10 seconds
        // and keeps the fragment's view in tip.
        assertTrue(ServerSession.await(10_000) { tip = room.supportFragmentManager.fragments.firstOrNull { it is PayTipDialogFragment }?.view; tip != null })
        // Valid only after the await above, since tip!! throws while tip is still null.
        fun v(id: Int) = tip!!.findViewById<View>(id)
        LiveRooms.apart(v(R.id.iv_close_user_pay_dialog), v(R.id.upa_pendant_user_pay_dialog), v(R.id.tv_name_user_pay_dialog), v(R.id.tv_pay_user_pay_dialog), v(R.id.tv_free_user_pay_dialog))
        assertEquals(room.getString(R.string.payroom_free_to_look_second, 30), (v(R.id.tv_free_user_pay_dialog) as TextView).text.toString())
        LiveRooms.tap(v(R.id.tv_free_user_pay_dialog))
        // Tapping the preview must remove the fragment itself, not just hide its view.
        assertTrue(ServerSession.await { room.supportFragmentManager.fragments.none { it is PayTipDialogFragment } })
    }
}
