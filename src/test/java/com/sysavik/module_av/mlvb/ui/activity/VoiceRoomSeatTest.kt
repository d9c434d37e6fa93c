package com.sysavik.module_av.mlvb.ui.activity

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sysavik.module_av.lantaren.morefunctiondialog.LantaRenMoreFunctionDialog
import com.sysavik.lib_common.bean.BasicUserEntity
import com.sysavik.lib_showme.service.ShowMeNavigator
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.lantaren.view.LantaRenSeatView
import com.sysavik.module_av.lantaren.dialog.SeatMenu
import com.sysavik.module_av.lantaren.mini.LantaRenSeatServer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import org.robolectric.annotation.Config
import server.StubServer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApp::class)
class VoiceRoomSeatTest {
    /** The chat module that CommonApp starts takes the app's static event bus, and the IM stays signed in as the
     *  test's user: the next test's app starts the module afresh and signs its own user in. */
    @org.junit.After
    fun chatModuleAndImLetGo() {
        val bus = org.greenrobot.eventbus.EventBus.getDefault()
        if (bus.isRegistered(com.sysavik.communicate.msgchat.MsgChatModule)) bus.unregister(com.sysavik.communicate.msgchat.MsgChatModule)
        com.sysavik.lib_showme.im.immgr.IMManagerImpl.getInstance().logout()
    }

    /** Named an admin of a voice room, a user brings another member onto a free seat by finger (the seat's menu,
     *  "Bring onto mic", then the member in the room's user list) and goes on mic on a locked seat: the server seats
     *  them; the admin takes the member off again. A plain viewer may do neither. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun anAdminBringsAMemberOntoASeatAndTakesItOff() {
        StubServer.start()
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val owner = ServerSession.other()
        val party = owner.get("studio-service/room/payRoom/load?anchorId=${owner.uid}&createPartyRoom=true").getAsJsonObject("detail")
        val group = """{"groupId":"${party.get("groupId").asString}"}"""
        owner.post("studio-service/studio/chatroom/memberOnJoin", group)
        // a member to bring on (by its name in the room's user list) and a plain viewer, both in the room
        val member = ServerSession.other()
        val memberName = "Juno" + member.uid
        member.rename(memberName)
        member.post("studio-service/studio/chatroom/memberOnJoin", group)
        val viewer = ServerSession.other()
        viewer.post("studio-service/studio/chatroom/memberOnJoin", group)
        val me = ServerSession.signIn(ServerSession.phone())
        LiveRooms.connectIm(me)
        owner.post("studio-service/roomAdmin/client/add", mapOf("anchorId" to owner.uid, "administrator" to me, "role" to "Normal_Admin"))

        ShowMeNavigator.getInstance().openLiveRoomForUser(BasicUserEntity().apply { userId = owner.uid; avatar = "" })
        val room = Robolectric.buildActivity(LiveRoomAudienceActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        assertTrue(ServerSession.await { room.findViewById<View>(R.id.seat4) != null && LantaRenSeatServer.hasAdminRole() })
        fun seated(seq: Int) = owner.get("studio-service/room/payRoom/load?anchorId=${owner.uid}").getAsJsonObject("detail")
            .getAsJsonObject("audioRoomData").getAsJsonArray("seats")[seq - 1].asJsonObject.getAsJsonObject("user")?.get("userId")?.asString

        // the first room's gesture guide: a finger goes through its steps
        repeat(3) { if (room.guideActionController.isGuideVisible()) LiveRooms.finger(room.guideActionController.view.findViewById(R.id.rl_container)) }
        fun roots(v: View): List<ViewRootForTest> = if (v is ViewRootForTest) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        fun text(n: SemanticsNode, t: String): SemanticsNode? = if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == t } == true) n else n.children.firstNotNullOfOrNull { text(it, t) }
        // a finger on a free seat, then on [item] of the seat's menu
        fun choose(seat: LantaRenSeatView, item: Int) {
            LiveRooms.finger(seat.binding.root)
            var menu: View? = null
            var node: SemanticsNode? = null
            assertTrue("the seat's menu offers ${room.getString(item)}", ServerSession.await { menu = room.supportFragmentManager.fragments.filterIsInstance<SeatMenu>().lastOrNull { it.isAdded }?.dialog?.window?.decorView
                node = menu?.let { roots(it) }?.firstNotNullOfOrNull { text(it.semanticsOwner.unmergedRootSemanticsNode, room.getString(item)) }; node != null })
            val at = node!!.boundsInWindow.center
            val t = android.os.SystemClock.uptimeMillis()
            for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
                menu!!.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, action, at.x, at.y, 0))
        }

        // the free seat's menu: "Bring onto mic" ...
        val seat = room.findViewById<LantaRenSeatView>(R.id.seat4)
        choose(seat, R.string.lantaren_hug_upmic)
        // ... then the member's row in the room's user list
        var row: View? = null
        assertTrue("the user list shows the member", ServerSession.await(10_000) {
            val list = room.supportFragmentManager.fragments.firstOrNull { it is com.sysavik.module_av.lantaren.hugupmic.LantaRenHugUpMicListDialog }
                ?.view?.findViewById<ViewGroup>(R.id.recyclerView)
            row = list?.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }
                ?.firstOrNull { it.findViewById<TextView>(R.id.nickname)?.text?.toString() == memberName }; row != null })
        LiveRooms.finger(row!!)
        assertTrue("the member is on seat 4", ServerSession.await { seated(4) == member.uid })
        assertTrue(ServerSession.await { seat.binding.userNickname.text.toString() == memberName })

        // a locked seat's menu: the admin goes on mic there
        owner.post("studio-service/ee/audio_room/seat/lock", mapOf("roomId" to owner.uid, "seq" to "6", "locked" to "1"))
        assertTrue(ServerSession.await { LantaRenSeatServer.isSeatLocked(5) })
        choose(room.findViewById(R.id.seat6), R.string.lantaren_upmic)
        assertTrue("the admin is on the locked seat 6", ServerSession.await { seated(6) == me })

        // a plain viewer may not seat another member, nor take one off
        val refused = viewer.post("studio-service/ee/audio_room/seat/seatUp", mapOf("roomId" to owner.uid, "seq" to "5", "userId" to me))
        assertEquals(refused.toString(), 0, refused.getAsJsonObject("data").get("code").asInt)
        assertEquals(null, seated(5))
        val kept = viewer.post("studio-service/ee/audio_room/seat/seatDown", mapOf("roomId" to owner.uid, "userId" to member.uid))
        assertEquals(kept.toString(), 0, kept.getAsJsonObject("data").get("code").asInt)
        assertEquals(member.uid, seated(4))

        // the admin takes the member off its seat: a finger on the seat opens the member's card, on its manage icon the
        // admin menu, and its "Move down from mic"
        LiveRooms.finger(seat.binding.root)
        fun card() = ShadowDialog.getShownDialogs().lastOrNull { it is com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogPersonDetail && it.isShowing }
        assertTrue("the member's card opens", ServerSession.await { card() != null })
        // the seated member's card offers Gift, and a finger on it opens the gift panel for the member
        val gift = card()!!.findViewById<ViewGroup>(R.id.av_room_sendgift)
        assertTrue("Gift shows", gift.isShown && ((gift.getChildAt(0) as ViewGroup).getChildAt(1) as TextView).text.toString() == room.getString(R.string.av_card_gift))
        LiveRooms.finger(gift)
        val gifts = room.findViewById<com.sysavik.module_av.mlvb.ui.floatview.FloatViewCommonDialogView>(R.id.live_room_common_dialog_float_view).sendGiftService!!
        assertTrue("the gift panel shows", ServerSession.await { gifts.giftSendV2Dialog?.isShowing == true })
        assertEquals("the gift panel targets the member", member.uid, gifts.defaultPartyTargetId)
        LiveRooms.finger(card()!!.findViewById(R.id.av_room_person_manager))
        assertTrue("the admin menu opens", ServerSession.await { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true })
        val actions = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<ViewGroup>(R.id.action_container)
        LiveRooms.finger((0 until actions.childCount).map { actions.getChildAt(it) as TextView }.single { it.text.toString() == room.getString(R.string.admin_action_seat_hug_downmic) })
        assertTrue("the member is off seat 4", ServerSession.await { seated(4) == null })
    }

    /** A user in another account's voice room is named an admin by the owner (its request as the owner's app sends it):
     *  without entering again, its finger on a free seat opens the seat's admin menu, with "Lock seat" and "Mute mic",
     *  and its "Lock seat" locks the seat on the server. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the class's one sandbox (its native library loads once)
    fun aUserNamedAdminInTheVoiceRoomGetsTheSeatMenuAtOnce() {
        StubServer.start()
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val owner = ServerSession.other()
        val party = owner.get("studio-service/room/payRoom/load?anchorId=${owner.uid}&createPartyRoom=true").getAsJsonObject("detail")
        owner.post("studio-service/studio/chatroom/memberOnJoin", """{"groupId":"${party.get("groupId").asString}"}""")
        val me = ServerSession.signIn(ServerSession.phone())
        LiveRooms.connectIm(me)
        ShowMeNavigator.getInstance().openLiveRoomForUser(BasicUserEntity().apply { userId = owner.uid; avatar = "" })
        val entry = Robolectric.buildActivity(LiveRoomAudienceActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
            .setup()
        val room = entry.get()
        assertTrue(ServerSession.await { room.roomInfo.liveShow?.mode == 3 && room.findViewById<View>(R.id.seat3) != null })
        assertTrue(ServerSession.await(10_000) { owner.post("studio-service/ee/audio_room/seat/getPartyRoomUsers", """{"anchorId":"${owner.uid}"}""")
            .getAsJsonArray("data").any { it.asJsonObject.get("userId").asString == me } })
        assertTrue("a plain viewer at first", ServerSession.await { !LantaRenSeatServer.hasAdminRole() })
        // the room's first-visit gesture guide, over the room, tapped away step by step
        val guide = room.findViewById<View>(R.id.live_room_guide_view).findViewById<View>(R.id.rl_container)
        repeat(3) { if (guide.isShown) LiveRooms.finger(guide) }

        // the owner names the user a Normal_Admin (RoomAdminAddReq), the user staying in the room
        assertEquals(0, owner.post("studio-service/roomAdmin/client/add", """{"administrator":"$me","anchorId":"${owner.uid}",""" +
            """"liveCode":"${party.get("liveCode").asString}","duration":"86400","role":"Normal_Admin"}""").get("code").asInt)
        assertTrue("the room hears the user named admin", ServerSession.await(10_000) { LantaRenSeatServer.hasAdminRole() })
        LiveRooms.finger(room.findViewById<LantaRenSeatView>(R.id.seat3).binding.root)
        fun roots(v: View): List<ViewRootForTest> = if (v is ViewRootForTest) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        fun text(n: SemanticsNode, t: String): SemanticsNode? = if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == t } == true) n else n.children.firstNotNullOfOrNull { text(it, t) }
        var menu: View? = null
        fun item(t: String) = menu?.let { roots(it) }?.firstNotNullOfOrNull { text(it.semanticsOwner.unmergedRootSemanticsNode, t) }
        assertTrue("the seat's menu offers Lock seat and Mute mic", ServerSession.await {
            menu = (room.supportFragmentManager.fragments.firstOrNull { it is SeatMenu } as? SeatMenu)?.dialog?.window?.decorView
            item(room.getString(R.string.lantaren_seat_lock)) != null && item(room.getString(R.string.lantaren_seat_closemic)) != null })
        val at = item(room.getString(R.string.lantaren_seat_lock))!!.boundsInWindow.center
        val t = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
            menu!!.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, action, at.x, at.y, 0))
        fun locked(seq: Int) = owner.get("studio-service/room/payRoom/load?anchorId=${owner.uid}").getAsJsonObject("detail")
            .getAsJsonObject("audioRoomData").getAsJsonArray("seats")[seq - 1].asJsonObject.get("locked").asInt
        assertTrue("seat 3 locked on the server", ServerSession.await { locked(3) == 1 })
        entry.pause().stop().destroy() // a room left open keeps taking the app's room events in later tests
    }

    /** A user entering another account's voice room takes a free seat with a tap, and leaves it from its own
     *  seat's card: both the room and its owner see the seat taken, then free; its game centre shows the room's functions
     *  in cells apart, each icon above its name; its "Gift records" lists a gift given in the room readably; named an
     *  admin, it mutes a free seat from the seat's menu; locked with a password, the room stays listed on the home page. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // text measured as drawn
    fun aUserTakesASeatOfAVoiceRoomAndLeavesIt() {
        StubServer.start()
        // the device is online (the seat checks the network first)
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val owner = ServerSession.other()
        // the owner opens its voice room, as the home page's "my party room" does
        val party = owner.get("studio-service/room/payRoom/load?anchorId=${owner.uid}&createPartyRoom=true").getAsJsonObject("detail")
        owner.post("studio-service/studio/chatroom/memberOnJoin", """{"groupId":"${party.get("groupId").asString}"}""")
        val me = ServerSession.signIn(ServerSession.phone())
        LiveRooms.connectIm(me)

        ShowMeNavigator.getInstance().openLiveRoomForUser(BasicUserEntity().apply { userId = owner.uid; avatar = "" })
        val entry = Robolectric.buildActivity(LiveRoomAudienceActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
            .setup()
        val room = entry.get()
        assertTrue(ServerSession.await { room.roomInfo.liveShow?.mode == 3 && room.findViewById<View>(R.id.seat2) != null })
        fun seated(seq: Int) = owner.get("studio-service/room/payRoom/load?anchorId=${owner.uid}").getAsJsonObject("detail")
            .getAsJsonObject("audioRoomData").getAsJsonArray("seats")[seq - 1].asJsonObject.getAsJsonObject("user")?.get("userId")?.asString
        // in the room (its entry reached the server) before it takes a seat
        assertTrue(ServerSession.await(10_000) { owner.post("studio-service/ee/audio_room/seat/getPartyRoomUsers", """{"anchorId":"${owner.uid}"}""")
            .getAsJsonArray("data").any { it.asJsonObject.get("userId").asString == me } })

        val seat = room.findViewById<LantaRenSeatView>(R.id.seat2)
        seat.binding.root.performClick()
        val nickname = UserProfileCache.getInstance().nickname
        assertTrue(ServerSession.await { seat.binding.userNickname.text.toString() == nickname })
        assertEquals(me, seated(2))

        // its own seat opens its card, whose "leave the seat" (inside the card, under a finger) frees the seat
        seat.binding.root.performClick()
        assertTrue(ServerSession.await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.av_room_downmic)?.isShown == true })
        val leave = ShadowDialog.getLatestDialog().findViewById<View>(R.id.av_room_downmic)
        LiveRooms.apart(leave)
        LiveRooms.finger(leave)
        assertTrue(ServerSession.await { seated(2) == null })
        assertTrue(seat.binding.userNickname.text.toString() != nickname)

        // the game centre shows the room's functions in cells apart, each icon above its name
        LiveRooms.tap(room.findViewById(R.id.btnAudienceGameCenter))
        var cells: List<View> = emptyList()
        assertTrue(ServerSession.await { cells = room.supportFragmentManager.fragments.firstOrNull { it is LantaRenMoreFunctionDialog }?.view
            ?.findViewById<ViewGroup>(R.id.recycler_view)?.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }.orEmpty()
            .filter { it.findViewById<View?>(R.id.av_liveroom_fun_more_str) != null }; cells.size > 1 })
        LiveRooms.apart(*cells.toTypedArray())
        for (cell in cells) assertTrue(LiveRooms.box(cell.findViewById(R.id.av_liveroom_fun_more_draw)).bottom <= LiveRooms.box(cell.findViewById(R.id.av_liveroom_fun_more_str)).top
            && cell.findViewById<TextView>(R.id.av_liveroom_fun_more_str).text.isNotBlank())

        // another user gives the owner a gift in the room: the game centre's "Gift records" lists it on its white sheet,
        // the giver's name, the gift's name and its count readable there
        val fan = ServerSession.other()
        val fanName = "Mika" + fan.uid
        fan.rename(fanName)
        server.Wallets.credit(fan.uid.toLong(), 100)
        fan.post("account-service/gift/contribute", """{"giftId":"1001","target":"${owner.uid}","roomId":"${com.sysavik.module_av.lantaren.mini.LantaRenSeatServer.roomId}"}""")
        LiveRooms.tap(cells.first { it.findViewById<TextView>(R.id.av_liveroom_fun_more_str).text.toString() == room.getString(R.string.lantaren_reward_record) })
        fun records() = room.supportFragmentManager.fragments.firstOrNull { it is com.sysavik.module_av.lantaren.rewardrecord.dialog.LantaRenRewardDialog }?.view
        fun shownIn(v: View, id: Int): List<TextView> = (if (v.id == id && v.isShown) listOf(v as TextView) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shownIn(g.getChildAt(it), id) } } ?: emptyList())
        var giver: TextView? = null
        assertTrue(ServerSession.await(10_000) { giver = records()?.let { shownIn(it, R.id.sender_nickname) }?.firstOrNull { it.text.toString() == fanName }; giver != null })
        val row = giver!!.parent as View
        val gift = row.findViewById<TextView>(R.id.gift_name)
        val count = row.findViewById<TextView>(R.id.gift_count)
        assertTrue(gift.text.isNotBlank() && count.text.toString() == "x1")
        LiveRooms.apart(giver!!, gift, count)
        val sheet = (records()!!.findViewById<View>(R.id.white_bk).background as android.graphics.drawable.ColorDrawable).color
        for (t in listOf(giver!!, gift, count)) assertTrue(t.text.toString(), androidx.core.graphics.ColorUtils.calculateContrast(t.currentTextColor, sheet) >= 4.5)

        // named an admin by the owner, the user comes back into the room: its finger on a free seat's "Mute mic" (the
        // seat's menu, as the app offers it to an admin) mutes the seat; a plain viewer still may not
        owner.post("studio-service/roomAdmin/client/add", mapOf("anchorId" to owner.uid, "administrator" to me, "role" to "Normal_Admin"))
        entry.pause().stop().destroy()
        ShowMeNavigator.getInstance().openLiveRoomForUser(BasicUserEntity().apply { userId = owner.uid; avatar = "" })
        val reentry = Robolectric.buildActivity(LiveRoomAudienceActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        val again = reentry.get()
        assertTrue(ServerSession.await { again.findViewById<View>(R.id.seat3) != null && LantaRenSeatServer.hasAdminRole() })
        LiveRooms.finger(again.findViewById<LantaRenSeatView>(R.id.seat3).binding.root)
        fun roots(v: View): List<ViewRootForTest> = if (v is ViewRootForTest) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        fun text(n: SemanticsNode, t: String): SemanticsNode? = if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == t } == true) n else n.children.firstNotNullOfOrNull { text(it, t) }
        var menu: View? = null
        var mute: SemanticsNode? = null
        assertTrue("the seat's menu offers Mute mic", ServerSession.await { menu = (again.supportFragmentManager.fragments.firstOrNull { it is SeatMenu } as? SeatMenu)?.dialog?.window?.decorView
            mute = menu?.let { roots(it) }?.firstNotNullOfOrNull { text(it.semanticsOwner.unmergedRootSemanticsNode, again.getString(R.string.lantaren_seat_closemic)) }; mute != null })
        val at = mute!!.boundsInWindow.center
        val t = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
            menu!!.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, action, at.x, at.y, 0))
        fun forbidden(seq: Int) = owner.get("studio-service/room/payRoom/load?anchorId=${owner.uid}").getAsJsonObject("detail")
            .getAsJsonObject("audioRoomData").getAsJsonArray("seats")[seq - 1].asJsonObject.get("forbidden").asInt
        assertTrue("seat 3 muted on the server", ServerSession.await { forbidden(3) == 1 })
        assertEquals(403, fan.post("studio-service/ee/audio_room/seat/forbid", mapOf("roomId" to owner.uid, "seq" to "4", "forbidden" to "1")).get("status").asInt)
        assertEquals(0, forbidden(4))

        // the owner locks its room with a password: the user's home page still lists the live rooms, this one as asking
        // for the password, and its floating preview still answers
        owner.post("studio-service/ee/audio_room/password/setPassword", mapOf("roomId" to owner.uid, "password" to "2468"))
        val home = ServerSession.Other(me, UserProfileCache.getInstance().token, "")
        val tab = home.post("system-service/showcase/region/tabs", "{}").getAsJsonArray("data")[0].asJsonObject.get("id").asString
        val listed = home.post("system-service/showcase/region/child", """{"id":"$tab","frontPage":1}""")
        assertEquals(listed.toString(), 200, listed.get("status").asInt)
        val locked = listed.getAsJsonObject("data").getAsJsonArray("components").flatMap { it.asJsonObject.getAsJsonArray("items") }
            .map { it.asJsonObject.getAsJsonObject("liveShowEntity") }.single { it.get("liveCode").asString == party.get("liveCode").asString }
        assertEquals(0, locked.get("enterRoomState").asInt)
        assertEquals(200, home.post("system-service/showcase/living/floating", """{"showcaseId":"$tab"}""").get("status").asInt)
        reentry.pause().stop().destroy() // a room left open keeps taking the app's room events in later tests
    }
}
