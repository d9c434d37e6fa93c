package com.sysavik.module_av.mlvb.ui.activity

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.lib_showme.view.widget.dialog.CommonAlertDialog
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.module_main.ServerSession
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogGameRuleCenter
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogPlayFunMore
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogSettingSticker
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogSettingWelcomeMsg
import com.sysavik.showme.CommonApp
import com.sysavik.communicate.msgchat.chatview.ChatActivity
import com.sysavik.communicate.msgchat.sessionview.ChatSessionListDialogFragment
import com.sysavik.showme.av.R
import event.LocalFileInfo
import media.config.PictureConfig
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import app.event.StartEvent
import com.sysavik.lib_showme.im.immgr.IMManagerImpl
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.showme.ProgramStart
import server.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // text measured as drawn
@Config(application = CommonApp::class)
class LiveShowHostTest {

    private fun png(): File = File(RuntimeEnvironment.getApplication().cacheDir, "cover.png").apply {
        outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The words a cell of a list shows. */
    private fun words(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString()).filter { it.isNotEmpty() && v.isShown }
        is ViewGroup -> (0 until v.childCount).flatMap { words(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** A signed-in user goes live from the main screen with a title and a cover of its own; live, its Chat opens its private
     *  chats, its More sheet is the host's (not the viewers' magic divination or game bag), its game centre shows the
     *  room's functions by word and one of them works by a tap; the room is listed on the home page while live; another
     *  account enters, follows and gives a gift, which the host's top bar counts in this round and in its total; the host
     *  ends the show and its summary shows the viewer, the new follower and the earnings; back on the main screen (the
     *  host's screen gone), it goes live again: one new room, its round from nothing and its total kept, its own summary,
     *  and two shows in its live history, each keeping its own new followers. */
    @Test
    @Config(qualifiers = "w360dp-h740dp-xxhdpi") // a phone's screen: the figures' text measured at its size
    fun hostGoesLiveAndEndsWithTheSummaryOfTheShow() {
        StubServer.start()
        val hostId = ServerSession.signIn(ServerSession.phone())
        ProgramStart.launch()
        assertTrue("the IM connects", ServerSession.await(15_000) { IMManagerImpl.getInstance().isCurrentUser(hostId) })
        EventBus.getDefault().post(StartEvent()) // the main screen's start-live
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .first { it.component?.className == LiveRoomStreamerActivity::class.java.name }
        val hostScreen = Robolectric.buildActivity(LiveRoomStreamerActivity::class.java, started).setup()
        val host = hostScreen.get()

        // the open-live setup: a title, and a cover picked, uploaded and chosen in the cover dialog
        host.findViewById<EditText>(R.id.av_preview_edit_room_title).setText("Morning tea")
        host.findViewById<View>(R.id.av_preview_cover_bg).performClick()
        val coverDialog = ShadowDialog.getLatestDialog()
        EventBus.getDefault().post(LocalFileInfo().apply { file = png(); source = PictureConfig() })
        val covers = coverDialog.findViewById<RecyclerView>(R.id.cover_list)
        assertTrue(ServerSession.await { covers.adapter?.itemCount == 1 && covers.childCount == 1 })
        // the dialog's Add reads apart from the cover, whose review state reads below it; a tap on the cover picks it
        val add = coverDialog.findViewById<TextView>(R.id.cover_add)
        assertEquals(host.getString(R.string.av_upload_room_cover_add), add.text.toString())
        val cover = covers.getChildAt(0)
        LiveRooms.apart(add, cover.findViewById(R.id.cover_iv), cover.findViewById(R.id.cover_status_tv))
        assertEquals(host.getString(R.string.av_upload_room_cover_check_success), cover.findViewById<TextView>(R.id.cover_status_tv).text.toString())
        LiveRooms.tap(cover.findViewById(R.id.cover_iv))
        host.findViewById<View>(R.id.preview_start).performClick()
        assertTrue(ServerSession.await { host.roomInfo.liveShow != null })
        val show = host.roomInfo.liveShow
        assertEquals("Morning tea", show.title)
        assertTrue(show.cover.endsWith("cover.png"))
        // the count-down over, the stream is pushed: the setup goes away
        assertTrue(ServerSession.await(8000) { host.findViewById<View>(R.id.live_room_preview_float_view).visibility == View.GONE })

        // the host's Chat in its own room opens its private chats (the session list, as the More sheet's Private chat does),
        // not a chat page with itself
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.count()
        LiveRooms.finger(host.findViewById(R.id.liveroom_private_chat))
        var chats: ChatSessionListDialogFragment? = null
        assertTrue(ServerSession.await { chats = host.supportFragmentManager.fragments.filterIsInstance<ChatSessionListDialogFragment>().firstOrNull { it.isAdded }; chats != null })
        assertTrue(generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.none { it.component?.className == ChatActivity::class.java.name })
        chats!!.dismiss()

        // the host's More sheet offers private chat, and leaves out the viewers' magic divination and game bag
        LiveRooms.tap(host.findViewById(R.id.liveroom_fun_more))
        var more = emptyList<String>()
        assertTrue(ServerSession.await { more = host.supportFragmentManager.fragments.filterIsInstance<LiveRoomDialogPlayFunMore>()
            .firstOrNull()?.view?.let { ServerSession.texts(it) }.orEmpty(); host.getString(R.string.private_chat) in more })
        assertTrue(more.toString(), host.getString(R.string.magic_divination) !in more && host.getString(R.string.game_bag) !in more)
        host.supportFragmentManager.fragments.filterIsInstance<LiveRoomDialogPlayFunMore>().forEach { it.dismiss() }

        // the host's game centre holds the room's play functions and the host's functions, each with its word; the sticker
        // function opens the room's sticker setting
        LiveRooms.tap(host.findViewById(R.id.liveroom_game))
        var centre: LiveRoomDialogGameRuleCenter? = null
        fun cells() = centre?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }.orEmpty()
        assertTrue(ServerSession.await {
            centre = host.supportFragmentManager.fragments.filterIsInstance<LiveRoomDialogGameRuleCenter>().firstOrNull()
            cells().map { words(it) }.containsAll(listOf(listOf("Task centre"), listOf(host.getString(R.string.anchor_room_sticker)), listOf(host.getString(R.string.av_room_fun_more_screen_shoot))))
        })
        LiveRooms.tap(cells().first { words(it) == listOf(host.getString(R.string.anchor_room_sticker)) })
        var sticker: LiveRoomDialogSettingSticker? = null
        assertTrue(ServerSession.await { sticker = host.supportFragmentManager.fragments.filterIsInstance<LiveRoomDialogSettingSticker>().firstOrNull { it.isAdded }; sticker != null })
        assertTrue(ServerSession.await { sticker!!.view?.findViewById<RecyclerView>(R.id.rv_sticker_skin)?.adapter?.itemCount == 2 })
        sticker!!.dismiss()

        // from the same menu the host writes the welcome message each viewer who enters is greeted with, and saves it
        val welcomeWord = host.getString(R.string.cus_welcome_set_message)
        assertTrue(ServerSession.await {
            if (host.supportFragmentManager.fragments.none { it is LiveRoomDialogGameRuleCenter && it.isAdded }) LiveRooms.tap(host.findViewById(R.id.liveroom_game))
            centre = host.supportFragmentManager.fragments.filterIsInstance<LiveRoomDialogGameRuleCenter>().firstOrNull { it.isAdded }
            centre?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.let { l -> l.scrollToPosition(l.adapter!!.itemCount - 1); ShadowLooper.idleMainLooper() }
            cells().any { words(it) == listOf(welcomeWord) }
        })
        LiveRooms.tap(cells().first { words(it) == listOf(welcomeWord) })
        var welcome: LiveRoomDialogSettingWelcomeMsg? = null
        assertTrue(ServerSession.await { welcome = host.supportFragmentManager.fragments.filterIsInstance<LiveRoomDialogSettingWelcomeMsg>().firstOrNull { it.isAdded }; welcome?.view != null })
        assertTrue(ServerSession.await { welcome!!.requireView().findViewById<TextView>(R.id.tv_text_num).text.toString() == "0/50" })
        welcome!!.requireView().findViewById<EditText>(R.id.input_edit_text_view).setText("Welcome, have a seat!")
        LiveRooms.tap(welcome!!.requireView().findViewById(R.id.bg_save))
        assertTrue(ServerSession.await { !welcome!!.isAdded })

        // listed on the home page of another account while live
        val viewer = ServerSession.other()
        val tab = viewer.post("system-service/showcase/region/tabs", "{}").getAsJsonArray("data")[0].asJsonObject.get("id").asString
        val home = viewer.post("system-service/showcase/region/child", """{"id":"$tab","frontPage":1}""").toString()
        assertTrue(home.contains("\"liveCode\":\"${show.liveCode}\""))

        // the other account enters, follows the host and gives the host a rose from its backpack
        viewer.post("studio-service/studio/chatroom/memberOnJoin", """{"groupId":"${show.groupId}","userId":"${viewer.uid}"}""")
        // the viewer's chat, once in, asks for the room's welcome and posts it: the host's text, switched on
        val greeting = viewer.get("studio-service/room/entry/welcome/conf?roomId=$hostId").getAsJsonObject("data")
        assertEquals("Welcome, have a seat!" to 1, greeting.get("content").asString to greeting.get("enable").asInt)
        viewer.follow(hostId)
        val sent = viewer.post("account-service/pkg/consumeV2",
            """{"propertyId":"1001","itemType":"Gift","quantity":1,"liveCode":"${show.liveCode}","target":"$hostId","source":"${viewer.uid}"}""")
        assertEquals(200, sent.get("status").asInt)
        // the host's top bar counts the rose as it comes: "This round" what the show received (its received-gifts panel's
        // sum), "Total" all the host has earned (its wallet's star balance)
        val me = ServerSession.Other(hostId, UserProfileCache.getInstance().token, "")
        fun total() = me.post("wallet-service/wallet/my").getAsJsonObject("data").get("starBalance").asDouble
        fun round(liveCode: String) = me.get("account-service/gift/popularity/$hostId/$liveCode").getAsJsonObject("detail").get("receptions").asDouble
        fun figures(a: LiveRoomStreamerActivity) = a.findViewById<ViewGroup>(R.id.vf_income_container).let { f -> (0 until f.childCount).map { f.getChildAt(it) } }
            .map { it.findViewById<TextView>(R.id.tv_icon).text.toString() to it.findViewById<TextView>(R.id.tv_content).text.toString() }
        fun expected(liveCode: String) = listOf(host.getString(R.string.top_optimize_this_round) to NumberFormatUtils.format(round(liveCode)),
            host.getString(R.string.top_optimize_total) to NumberFormatUtils.format(total()))
        assertTrue(round(show.liveCode) > 0)
        assertTrue("the top bar's figures: ${figures(host)}", ServerSession.await { figures(host) == expected(show.liveCode) })
        // each figure, as the bar flips to it, is as wide as its whole text, so the marquee's fading edge leaves its end alone
        val bar = host.findViewById<ViewFlipper>(R.id.vf_income_container)
        for (i in 0 until bar.childCount) {
            bar.displayedChild = i
            val figure = bar.getChildAt(i).findViewById<TextView>(R.id.tv_content)
            assertTrue("\"${figure.text}\" ${figure.width}px wide", ServerSession.await { !figure.isLayoutRequested && figure.width > 0
                && figure.width >= figure.paint.measureText(figure.text.toString()) && figure.layout.getLineWidth(0) <= figure.width - figure.totalPaddingLeft - figure.totalPaddingRight })
        }

        // the host ends the show from its close button's confirmation, and sees what happened in it
        host.onBackPressed()
        var confirm: CommonAlertDialog? = null
        val tip = host.getString(R.string.av_room_close_tip)
        assertTrue(ServerSession.await {
            confirm = host.supportFragmentManager.fragments.filterIsInstance<CommonAlertDialog>()
                .lastOrNull { it.view?.findViewById<TextView>(com.sysavik.lib_showme.R.id.tv_title)?.text?.toString() == tip }
            confirm != null
        })
        val end = confirm!!.requireView().findViewById<View>(com.sysavik.lib_showme.R.id.bv_positive)
        assertEquals(host.getString(R.string.av_room_close_confirm), end.findViewById<TextView>(com.sysavik.lib_showme.R.id.tv_positive).text.toString())
        LiveRooms.tap(end)
        assertTrue(ServerSession.await { host.findViewById<TextView>(R.id.av_room_close_uv)?.text?.toString() == "1" })
        assertEquals("1", host.findViewById<TextView>(R.id.av_room_close_new_focus).text.toString())
        assertEquals("5", host.findViewById<TextView>(R.id.av_room_close_star_earn).text.toString())
        val again = viewer.post("system-service/showcase/region/child", """{"id":"$tab","frontPage":1}""").toString()
        assertTrue(!again.contains("\"liveCode\":\"${show.liveCode}\""))

        // back to the main screen, the host's screen destroyed as a phone does, and live again
        LiveRooms.tap(host.findViewById(R.id.av_room_close_back_main))
        assertTrue(host.isFinishing)
        hostScreen.pause().stop().destroy()
        EventBus.getDefault().post(StartEvent())
        val host2 = Robolectric.buildActivity(LiveRoomStreamerActivity::class.java, generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .first { it.component?.className == LiveRoomStreamerActivity::class.java.name }).setup().get()
        host2.findViewById<EditText>(R.id.av_preview_edit_room_title).setText("Evening songs")
        LiveRooms.tap(host2.findViewById(R.id.preview_start))
        assertTrue(ServerSession.await(8000) { host2.findViewById<View>(R.id.live_room_preview_float_view).visibility == View.GONE })
        val show2 = host2.roomInfo.liveShow
        assertEquals("Evening songs", show2.title)
        // the new show's round starts from nothing, its total keeps what the host earned before
        assertTrue("the top bar's figures: ${figures(host2)}", ServerSession.await { figures(host2) == expected(show2.liveCode) && total() > 0 })
        viewer.post("studio-service/studio/chatroom/memberOnJoin", """{"groupId":"${show2.groupId}","userId":"${viewer.uid}"}""")
        ServerSession.other().follow(hostId)
        host2.onBackPressed()
        assertTrue(ServerSession.await {
            host2.supportFragmentManager.fragments.filterIsInstance<CommonAlertDialog>().lastOrNull { it.view != null }
                ?.requireView()?.findViewById<View>(com.sysavik.lib_showme.R.id.bv_positive)?.performClick() == true
        })
        assertTrue(ServerSession.await { host2.findViewById<TextView>(R.id.av_room_close_uv)?.text?.toString() == "1" })
        assertEquals("0", host2.findViewById<TextView>(R.id.av_room_close_star_earn).text.toString())
        // the first show's record keeps its one new follower: the follow during the second counts only there
        assertEquals(listOf(1, 1), listOf(show, show2).map { me.get("studio-service/liveCode/client/load/${it.liveCode}").getAsJsonObject("detail").get("fansDifference").asInt })
        val history = me.get("studio-service/liveCode/client/history?type=0")
        assertEquals(listOf(show2.liveCode, show.liveCode), history.getAsJsonArray("items").flatMap { it.asJsonObject.getAsJsonArray("histories") }
            .map { it.asJsonObject.get("liveCode").asString })
    }
}
