/*
 * Checks that comments are masked against a word pack. The first test starts the stub server and
 * has another account go live. It then signs in, connects to the IM and opens that host's room on
 * the audience screen. After waiting until the room has joined the show's group and the word pack
 * has loaded, it posts a comment through the comment dialog and waits for the masked text in the
 * room's message list. The second test builds a trie from two words and masks a string directly,
 * on a plain Application.
 */
package com.sysavik.module_av.mlvb.ui.activity

import android.app.Application
import android.view.View
import android.widget.EditText
import com.sysavik.lib_common.bean.BasicUserEntity
import com.sysavik.lib_showme.service.ShowMeNavigator
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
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
import org.robolectric.shadows.ShadowDialog
import server.StubServer
import text.filter.WordFilter
import text.filter.WordFilterHolder

@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApp::class)
class LiveSensitiveWordTest {

    /** The app fetches the server's word pack; a comment holding one of its words shows with that word masked. */
    @Test
    fun aCommentWithAWordOfThePackIsMasked() {
        StubServer.start()
        val host = ServerSession.other()
        val show = host.post("studio-service/multi/studio/start", """{"title":"Word games"}""").getAsJsonObject("detail")
        LiveRooms.connectIm(ServerSession.signIn(ServerSession.phone()))
        ShowMeNavigator.getInstance().openLiveRoomForUser(BasicUserEntity().apply { userId = host.uid; avatar = "" })
        val room = Robolectric.buildActivity(LiveRoomAudienceActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        // Waits for the room to join the show's group so that the comment is sent into that show's
        // chat.
        assertTrue("the room is entered", ServerSession.await(10_000) { LiveRoomManager.instance.groupId == show.get("groupId").asString })
        // The trie stays null until the server's word pack has arrived, so the test waits for it
        // before commenting.
        assertTrue("the word pack is in", ServerSession.await(10_000) { WordFilterHolder.trie != null })

        room.findViewById<View>(R.id.liveroom_play_comment).performClick()
        // The comment button opens an input dialog, and the latest shown dialog is that input.
        val input = ShadowDialog.getLatestDialog()
        input.findViewById<EditText>(com.sysavik.lib_showme.R.id.input_edit_text_view).setText("That offer is a SCAM")
        input.findViewById<View>(com.sysavik.lib_showme.R.id.input_confirm_tv).performClick()
        assertTrue("the comment shows masked", ServerSession.await(10_000) {
            // The listed word is typed in capitals but is still masked, with one star for each of
            // its four letters.
            ServerSession.texts(room.findViewById(R.id.liveroom_im_list)).any { it.contains("That offer is a ****") }
        })
    }

    /** A listed word is masked also when the text goes on along a longer listed word without completing it. */
    @Test
    @Config(application = Application::class)
    fun aWordOnTheWayToALongerOneIsMasked() {
        val trie = WordFilter.buildTrie(listOf("scam", "scammers"))
        // "scamming" matches "scam", then goes on along "scammers" with one more "m", and "i"
        // breaks that match. Only the four letters of "scam" are masked, so "ming" stays.
        assertEquals("a ****ming call", WordFilter.replaceAll(trie!!, "a scamming call", true, true, '*'))
    }
}
