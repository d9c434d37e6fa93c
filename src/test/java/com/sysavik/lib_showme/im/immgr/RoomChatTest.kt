package com.sysavik.lib_showme.im.immgr

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.sysavik.lib_common.bean.BasicUserEntity
import com.sysavik.lib_showme.im.immgr.ImTestSupport.account
import com.sysavik.lib_showme.im.immgr.ImTestSupport.await
import com.sysavik.lib_showme.im.immgr.ImTestSupport.call
import com.sysavik.lib_showme.im.immgr.ImTestSupport.click
import com.sysavik.lib_showme.im.immgr.ImTestSupport.rows
import com.sysavik.lib_showme.im.immgr.ImTestSupport.texts
import com.sysavik.lib_showme.service.ShowMeNavigator
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.showme.CommonApp
import com.sysavik.showme.ProgramStart
import com.sysavik.showme.av.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.StubServer

/** Room chat from the program's start (CommonApp), through the mimo module's stand-in and the IM server's
 *  (stubs/mimo_module, stubs/server/ImHub.kt). */
@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApp::class)
class RoomChatTest {

    /** The lines of the room's chat list, each as its row shows it. */
    private fun chatLines(room: LiveRoomAudienceActivity): List<String> = rows(room.findViewById(R.id.liveroom_im_list))

    /** In a live room the viewer's comment shows in the chat list, and so do another member's entry and a gift that
     *  member sends, which the server pushes to the room's IM group. */
    @Test
    fun roomChatShowsCommentsEntriesAndGifts() {
        StubServer.start()
        val host = account()
        val live = call(host, "studio-service/multi/studio/start", mapOf("title" to "Talk", "channelType" to 0, "payRoomType" to 1))
        val groupId = live.getAsJsonObject("detail").get("groupId").asString
        val liveCode = live.getAsJsonObject("detail").get("liveCode").asString
        val me = ImTestSupport.signInOnApp(ImTestSupport.phone())
        val main = ProgramStart.launch()
        await("the IM connected") { IMManagerImpl.getInstance().isCurrentUser(me) }

        ShowMeNavigator.getInstance().openLiveRoomForUser(BasicUserEntity().apply { userId = host.uid; avatar = "" })
        val room = Robolectric.buildActivity(LiveRoomAudienceActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        await("the room's IM group joined") { LiveRoomManager.instance.groupId == groupId }

        // the viewer opens the chat input and sends a comment
        click(room.findViewById<View>(R.id.liveroom_play_comment))
        val input = ShadowDialog.getLatestDialog()
        input.findViewById<EditText>(com.sysavik.lib_showme.R.id.input_edit_text_view).setText("Hello from the front row")
        click(input.findViewById(com.sysavik.lib_showme.R.id.input_confirm_tv))
        await("the comment in the chat list") { chatLines(room).any { it.contains("Hello from the front row") } }

        val other = account()
        call(other, "studio-service/studio/chatroom/memberOnJoin", mapOf("groupId" to groupId, "userId" to other.uid))
        // the entry shows in the chat list or in the room's entry banner
        await("the member's entry") { (chatLines(room) + texts(room.window.decorView)).any { it.contains(other.nickname) } }
        // the viewer's own comment shows once: the IM does not send it back to its sender
        assertEquals(1, chatLines(room).count { it.contains("Hello from the front row") })

        // the member gives the host a rose from its backpack
        call(other, "account-service/pkg/consumeV2", mapOf("propertyId" to "1001", "quantity" to 1, "target" to host.uid, "liveCode" to liveCode))
        await("the gift's line") { chatLines(room).any { it.contains(other.nickname) && it.contains("Rose") } }
        val bubbles = room.findViewById<ViewGroup>(R.id.live_room_gift_bubble_float_view_container)
        await("the gift's bubble") { texts(bubbles).any { it.contains(other.nickname) } }
    }
}
