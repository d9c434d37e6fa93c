package com.sysavik.module_av.mlvb.ui.activity

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.lib_showme.view.widget.dialog.CommonAlertDialog
import com.sysavik.module_av.mlvb.ui.dialog.BeautyViewDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.sysavik.lib_showme.im.immgr.IMManagerImpl
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.payroom.dialog.PayBottomTipDialogFragment
import com.sysavik.module_av.payroom.dialog.PaySetDialogFragment
import com.sysavik.module_av.payroom.dialog.SetPasswordDialogFragment
import com.sysavik.module_main.ServerSession
import com.sysavik.showme.CommonApp
import com.sysavik.showme.ProgramStart
import com.sysavik.showme.av.R
import app.video.ApiClient
import com.sysavik.lib_common.bean.WishListInvalidFlag
import com.sysavik.lib_common.http.ext.apiCallData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApp::class)
class LiveGoLiveTest {

    private fun clickable(n: SemanticsNode): SemanticsNode? =
        if (n.config.contains(SemanticsActions.OnClick)) n else n.children.firstNotNullOfOrNull { clickable(it) }

    private fun composeRoot(v: View): ViewRootForTest? =
        v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    /** From the program's start, the home's go-live button, then a finger on "Go live" (the camera, microphone and storage
     *  granted; another host's room counting down in the home's floating window under it), opens the host's setup, not
     *  that room; a paid room offers its prices and previews apart (and is left); a password room
     *  chosen (its 6 digits set) and a title given, one room starts with them, with no network error, tells the host what
     *  it asks of viewers, and stays live: the host hears no "closed" refusal. The beauty tips' "Try it"
     *  opens the beauty panel: its tabs side by side with their words, each list's items in a row; the filter tab shows
     *  the filters. Two viewers entering, the top bar counts 2 (the host not among them). */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun goLiveFromTheHomeStartsARoomWithItsTitle() {
        StubServer.start()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val me = ServerSession.signIn(ServerSession.phone())
        val main = ProgramStart.launch()
        assertTrue("the IM connects", ServerSession.await(15_000) { IMManagerImpl.getInstance().isCurrentUser(me) })
        // another host goes live: on the New tab, the home's floating window offers its room, counting down, under the menu opened
        ServerSession.other().post("studio-service/multi/studio/start", """{"title":"Tea time at B"}""")
        assertTrue(ServerSession.clickView(main.findViewById(com.sysavik.module_main.R.id.view_tab), "New"))
        val floating = main.findViewById<View>(com.sysavik.module_main.R.id.bv_living_floating_window_container)
        assertTrue("the floating window shows", ServerSession.await(10_000) { floating.isShown })
        val button = composeRoot(main.findViewById(com.sysavik.module_main.R.id.openlive_dialog_level_area))!!
        assertTrue("the go-live button shows", ServerSession.await { clickable(button.semanticsOwner.unmergedRootSemanticsNode)?.config?.get(SemanticsActions.OnClick)?.action?.invoke() == true })
        fun text(n: SemanticsNode, t: String): SemanticsNode? = if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == t } == true) n else n.children.firstNotNullOfOrNull { text(it, t) }
        var goLive: SemanticsNode? = null
        assertTrue("Go live", ServerSession.await { goLive = text(button.semanticsOwner.unmergedRootSemanticsNode, "Go live"); goLive != null })
        val at = goLive!!.boundsInWindow.center
        assertTrue("the floating window counts down under Go live", floating.isShown && LiveRooms.box(floating).contains(at.x.toInt(), at.y.toInt()))
        val t = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
            main.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, action, at.x, at.y, 0))

        var started: Intent? = null
        assertTrue("the host's setup opens", ServerSession.await { started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; started != null })
        assertEquals(LiveRoomStreamerActivity::class.java.name, started!!.component?.className)
        val host = Robolectric.buildActivity(LiveRoomStreamerActivity::class.java, started).setup().get()
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.live_room_preview_float_view).visibility)
        assertTrue("the room type selector shows", ServerSession.await { host.findViewById<View>(R.id.tv_title_select_type_layout)?.isShown == true })
        // a paid room offers the server's prices and free previews apart, and a tap above the card leaves it a public room
        LiveRooms.tap(host.findViewById(R.id.tv_title_select_type_layout))
        LiveRooms.tap(host.findViewById(R.id.tv_pay_select_type_layout))
        var paySet: View? = null
        assertTrue(ServerSession.await { paySet = host.supportFragmentManager.fragments.firstOrNull { it is PaySetDialogFragment }?.view; paySet != null })
        fun pay(id: Int) = paySet!!.findViewById<View>(id)
        LiveRooms.apart(pay(R.id.ppv_first_coin_pay_setting_dialog), pay(R.id.ppv_second_coin_pay_setting_dialog), pay(R.id.tv_first_time_pay_setting_dialog),
            pay(R.id.tv_second_time_pay_setting_dialog), pay(R.id.tv_third_time_pay_setting_dialog), pay(R.id.tv_ok_pay_setting_dialog))
        assertEquals(listOf("0s", "30s", "60s"), listOf(R.id.tv_first_time_pay_setting_dialog, R.id.tv_second_time_pay_setting_dialog, R.id.tv_third_time_pay_setting_dialog).map { (pay(it) as TextView).text.toString() })
        LiveRooms.tap(pay(R.id.view_top_pay_setting_dialog))
        Thread.sleep(800) // the title takes a second tap after its 800 ms throttle
        LiveRooms.tap(host.findViewById(R.id.tv_title_select_type_layout))
        LiveRooms.tap(host.findViewById(R.id.tv_password_select_type_layout))
        assertTrue("the password dialog opens", ServerSession.await { host.supportFragmentManager.fragments.any { it is SetPasswordDialogFragment && it.view != null } })
        val password = host.supportFragmentManager.fragments.first { it is SetPasswordDialogFragment }.requireView()
        password.findViewById<EditText>(R.id.et_set_password_dialog_av).setText("246810")
        LiveRooms.tap(password.findViewById(R.id.iv_enter_set_password_dialog))
        host.findViewById<EditText>(R.id.av_preview_edit_room_title).setText("Morning run")
        LiveRooms.tap(host.findViewById(R.id.preview_start))
        assertTrue("the room starts", ServerSession.await { host.roomInfo.liveShow?.title == "Morning run" })
        // live, the host is told what its password room asks of viewers, above its "Got it"
        var tip: View? = null
        assertTrue(ServerSession.await { tip = host.supportFragmentManager.fragments.firstOrNull { it is PayBottomTipDialogFragment }?.view; tip != null })
        LiveRooms.apart(tip!!.findViewById(R.id.tv_title_bottom_tip_pay_dialog), tip!!.findViewById(R.id.tv_condition_bottom_tip_pay_dialog), tip!!.findViewById(R.id.tv_ok_bottom_tip_pay_dialog))
        assertEquals(host.getString(R.string.string_password_room_title), tip!!.findViewById<TextView>(R.id.tv_title_bottom_tip_pay_dialog).text.toString())
        LiveRooms.tap(tip!!.findViewById(R.id.tv_ok_bottom_tip_pay_dialog))
        // the go-live asks for the wish list's state (WishListViewModel) as well: it is served, so no network error shows
        runBlocking { ApiClient.getCoroutinesService().getWishListInvalidFlag().apiCallData<WishListInvalidFlag>() }
        ShadowLooper.idleMainLooper()
        assertFalse(ShadowToast.showedToast(host.getString(R.string.network_error_tip)))
        assertEquals(3, host.roomInfo.liveShow.payRoomType)
        val live = ServerSession.Other(me, UserProfileCache.getInstance().token, "").get("studio-service/room/payRoom/load?anchorId=$me").getAsJsonObject("detail")
        assertEquals(host.roomInfo.liveShow.liveCode, live.get("liveCode")?.asString)
        assertFalse(ShadowToast.showedToast("the room has closed"))

        var tips: CommonAlertDialog? = null
        val tipsTitle = host.getString(R.string.av_room_beauty_upgrade_tips_title)
        assertTrue(ServerSession.await { tips = host.supportFragmentManager.fragments.filterIsInstance<CommonAlertDialog>()
            .firstOrNull { it.view?.findViewById<TextView>(com.sysavik.lib_showme.R.id.tv_title)?.text?.toString() == tipsTitle }; tips != null })
        LiveRooms.tap(tips!!.requireView().findViewById(com.sysavik.lib_showme.R.id.bv_positive))
        val beauty = ShadowDialog.getLatestDialog() as BeautyViewDialog
        fun inARow(views: List<View>) = views.size > 1 && views.zipWithNext().all { (a, b) -> LiveRooms.box(b).left >= LiveRooms.box(a).right }
        fun items(id: Int) = beauty.findViewById<RecyclerView>(id)!!.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }
        val tabs = listOf(R.id.cb_color_container, R.id.cb_filter_container, R.id.cb_face_lift_container).map { beauty.findViewById<View>(it)!! }
        assertEquals(listOf(R.string.av_room_beauty_tab_skin, R.string.av_room_beauty_tab_filter, R.string.av_room_beauty_tab_face_lift).map { host.getString(it) },
            tabs.map { ServerSession.texts(it).single() })
        assertTrue(inARow(tabs) && inARow(items(R.id.sb_type_rv)))
        LiveRooms.tap(tabs[1])
        assertTrue(ServerSession.await { beauty.findViewById<View>(R.id.rv_filter)!!.isShown && inARow(items(R.id.rv_filter)) })
        assertFalse(beauty.findViewById<View>(R.id.av_beauty_container)!!.isShown)

        // each viewer's entry reaches the host's top bar before the next enters
        val uv = host.findViewById<TextView>(R.id.av_room_uv_num)
        repeat(2) {
            val before = uv.text.toString()
            LiveRooms.peer().apply { connectIm(); im("join", mapOf("roomId" to host.roomInfo.liveShow.groupId))
                post("studio-service/studio/chatroom/memberOnJoin", mapOf("groupId" to host.roomInfo.liveShow.groupId)) }
            assertTrue(ServerSession.await(10_000) { uv.text.toString() != before })
        }
        assertEquals("2", uv.text.toString())
    }
}
