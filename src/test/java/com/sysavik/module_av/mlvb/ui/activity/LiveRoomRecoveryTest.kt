/*
 * Checks, under Robolectric with the stub server, that a host whose show is still live is led back
 * into it when the program starts again. The test starts the show and has a second user join the
 * room's IM group before launching, then waits for the recovery dialog, confirms it, and waits for
 * the streamer screen and the viewer's sticker message. Each step waits on ServerSession.await
 * with a condition.
 */
package com.sysavik.module_av.mlvb.ui.activity

import android.Manifest
import android.app.Dialog
import com.google.gson.JsonParser
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_main.ServerSession
import com.sysavik.showme.CommonApp
import com.sysavik.showme.ProgramStart
import com.sysavik.showme.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApp::class)
class LiveRoomRecoveryTest {
    /** A host whose show is still live starts the program again: the main screen asks to go back to the room, and on
     *  "Confirm" (the camera and microphone granted) the host's screen opens again and the room's sticker is taken off for the viewer still in it. */
    @Test
    fun aHostStartingAgainGoesBackToItsLiveRoom() {
        StubServer.start()
        val me = ServerSession.signIn(ServerSession.phone())
        val show = ServerSession.Other(me, UserProfileCache.getInstance().token, "")
            .post("studio-service/multi/studio/start", mapOf("title" to "Tea time")).getAsJsonObject("detail")
        val viewer = LiveRooms.peer().apply { connectIm() }
        // The viewer joins before the host relaunches, so someone is in the room to receive the
        // sticker message; 0 is the join's success code.
        assertEquals(0, viewer.im("join", mapOf("roomId" to show.get("groupId").asString)))

        val app = RuntimeEnvironment.getApplication()
        // Granted before launch, so Confirm can go on to the host's screen without a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        ProgramStart.launch()
        var dialog: Dialog? = null
        assertTrue("the main screen asks to go back to the room", ServerSession.await(10_000) {
            // The dialog is matched by its recovery text as well as being shown, so another dialog
            // at launch does not pass.
            dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && app.getString(R.string.recovery_livetoom_tip) in ServerSession.texts(it.window!!.decorView) }
            dialog != null
        })
        assertTrue(ServerSession.clickView(dialog!!.window!!.decorView, app.getString(R.string.confirm)))
        assertTrue("the host's screen opens", ServerSession.await(10_000) {
            // Drains every started-activity intent until none is left, so the streamer screen
            // counts even when other screens started before it.
            generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == LiveRoomStreamerActivity::class.java.name }
        })
        var sticker: String? = null
        assertTrue("the viewer hears the sticker taken off", ServerSession.await(10_000) {
            // The first message whose raw text holds the "LiveRoomSticker" key is kept.
            sticker = viewer.messages().firstOrNull { it.contains("\"LiveRoomSticker\"") }; sticker != null
        })
        // The message's resource must carry deleteSticker 1, the sticker taken off.
        assertEquals(1, JsonParser.parseString(sticker).asJsonObject.getAsJsonObject("resource").get("deleteSticker").asInt)
    }
}
