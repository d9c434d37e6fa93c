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
import com.sysavik.module_main.ServerSession
import com.sysavik.showme.CommonApp
import com.sysavik.showme.ProgramStart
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
class LiveGoLiveTest {

    private fun clickable(n: SemanticsNode): SemanticsNode? =
        if (n.config.contains(SemanticsActions.OnClick)) n else n.children.firstNotNullOfOrNull { clickable(it) }

    private fun composeRoot(v: View): ViewRootForTest? =
        v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    /** From the program's start, the home's go-live button, then "Go live" (the camera, microphone and storage
     *  granted), opens the host's setup; a title given, the room starts with it. */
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
        host.findViewById<EditText>(R.id.av_preview_edit_room_title).setText("Morning run")
        host.findViewById<View>(R.id.preview_start).performClick()
        assertTrue("the room starts", ServerSession.await { host.roomInfo.liveShow?.title == "Morning run" })
    }
}
