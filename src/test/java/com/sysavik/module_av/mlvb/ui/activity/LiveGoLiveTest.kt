package com.sysavik.module_av.mlvb.ui.activity

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.sysavik.lib_showme.im.immgr.IMManagerImpl
import com.sysavik.lib_showme.service.profile.UserProfileCache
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

    /** From the program's start, the home's go-live button, then "Go live" (the camera, microphone and storage
     *  granted), opens the host's setup; a password room chosen (its 6 digits set) and a title given, one room starts
     *  with them, with no network error, and stays live: the host hears no "closed" refusal. */
    @Test
    fun goLiveFromTheHomeStartsARoomWithItsTitle() {
        StubServer.start()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val me = ServerSession.signIn(ServerSession.phone())
        val main = ProgramStart.launch()
        assertTrue("the IM connects", ServerSession.await(15_000) { IMManagerImpl.getInstance().isCurrentUser(me) })
        val button = composeRoot(main.findViewById(com.sysavik.module_main.R.id.openlive_dialog_level_area))!!
        assertTrue("the go-live button shows", ServerSession.await { clickable(button.semanticsOwner.unmergedRootSemanticsNode)?.config?.get(SemanticsActions.OnClick)?.action?.invoke() == true })
        assertTrue("Go live", ServerSession.await { ServerSession.clickText(main.window.decorView, "Go live") })

        var started: Intent? = null
        assertTrue("the host's setup opens", ServerSession.await {
            started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component?.className == LiveRoomStreamerActivity::class.java.name }
            started != null
        })
        val host = Robolectric.buildActivity(LiveRoomStreamerActivity::class.java, started).setup().get()
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.live_room_preview_float_view).visibility)
        assertTrue("the room type selector shows", ServerSession.await { host.findViewById<View>(R.id.tv_title_select_type_layout)?.isShown == true })
        LiveRooms.tap(host.findViewById(R.id.tv_title_select_type_layout))
        LiveRooms.tap(host.findViewById(R.id.tv_password_select_type_layout))
        assertTrue("the password dialog opens", ServerSession.await { host.supportFragmentManager.fragments.any { it is SetPasswordDialogFragment && it.view != null } })
        val password = host.supportFragmentManager.fragments.first { it is SetPasswordDialogFragment }.requireView()
        password.findViewById<EditText>(R.id.et_set_password_dialog_av).setText("246810")
        LiveRooms.tap(password.findViewById(R.id.iv_enter_set_password_dialog))
        host.findViewById<EditText>(R.id.av_preview_edit_room_title).setText("Morning run")
        LiveRooms.tap(host.findViewById(R.id.preview_start))
        assertTrue("the room starts", ServerSession.await { host.roomInfo.liveShow?.title == "Morning run" })
        // the go-live asks for the wish list's state (WishListViewModel) as well: it is served, so no network error shows
        runBlocking { ApiClient.getCoroutinesService().getWishListInvalidFlag().apiCallData<WishListInvalidFlag>() }
        ShadowLooper.idleMainLooper()
        assertFalse(ShadowToast.showedToast(host.getString(R.string.network_error_tip)))
        assertEquals(3, host.roomInfo.liveShow.payRoomType)
        val live = ServerSession.Other(me, UserProfileCache.getInstance().token, "").get("studio-service/room/payRoom/load?anchorId=$me").getAsJsonObject("detail")
        assertEquals(host.roomInfo.liveShow.liveCode, live.get("liveCode")?.asString)
        assertFalse(ShadowToast.showedToast("the room has closed"))
    }
}
