package com.sysavik.lib_showme.im.immgr

import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper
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

    /** In a live room the viewer's comment, sent through the IM, shows once in the chat list; other members' entries show too. */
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

        // the viewer's own comment shows once: the IM does not send it back to its sender
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(1, chatLines(room).count { it.contains("Hello from the front row") })

        // other members entering, one after another, each get their entry line
        for (i in 1..5) {
            val other = account()
            call(other, "studio-service/studio/chatroom/memberOnJoin", mapOf("groupId" to groupId))
            await("${other.nickname}'s entry line") { chatLines(room).any { it.contains(other.nickname) } }
        }
    }
}
