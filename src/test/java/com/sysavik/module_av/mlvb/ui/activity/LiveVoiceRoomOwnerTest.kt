/*
 * Drives the owner's own voice room in Robolectric against a stub server. It starts the server,
 * marks the device online, has a second account join the room's chat group, signs the owner in,
 * connects IM and builds the room activity from the intent the navigator started. Each step opens
 * one dialog, waits for it with ServerSession.await polls, checks its texts and hands its parts to
 * LiveRooms.apart. The greetings and hug-up-mic dialogs are dismissed before the next step,
 * because shown() returns the first matching fragment that still has a view.
 */
package com.sysavik.module_av.mlvb.ui.activity

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.fragment.app.DialogFragment
import com.sysavik.lib_common.bean.BasicUserEntity
import com.sysavik.lib_showme.service.ShowMeNavigator
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.lantaren.dialog.SeatMenu
import com.sysavik.module_av.lantaren.hello.dialog.LantaRenHelloMsgDialog
import com.sysavik.module_av.lantaren.hugupmic.LantaRenHugUpMicListDialog
import com.sysavik.module_av.lantaren.view.LantaRenSeatView
import com.sysavik.module_main.ServerSession
import com.sysavik.showme.CommonApp
import com.sysavik.showme.av.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApp::class)
class LiveVoiceRoomOwnerTest {
    /** The owner in its voice room: the say-hi button opens the greetings under their title, "Edit auto greeting" beside
     *  it; an empty seat's "Bring onto mic" lists the room's listener under its title. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theOwnerOpensTheGreetingsAndBringsAListenerOntoTheMic() {
        // Started first, because every ServerSession call below goes to this stub.
        StubServer.start()
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Adds the internet capability to the active network, so code that checks connectivity
        // sees the device as online.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val listener = ServerSession.other().apply { rename("Listener") }
        val me = ServerSession.signIn(ServerSession.phone())
        val party = ServerSession.Other(me, UserProfileCache.getInstance().token, "")
            .get("studio-service/room/payRoom/load?anchorId=$me&createPartyRoom=true").getAsJsonObject("detail")
        // The listener joins the room's chat group, so the room has a listener to bring onto the
        // mic.
        listener.post("studio-service/studio/chatroom/memberOnJoin", """{"groupId":"${party.get("groupId").asString}"}""")
        LiveRooms.connectIm(me)
        ShowMeNavigator.getInstance().openLiveRoomForUser(BasicUserEntity().apply { userId = me; avatar = "" })
        // nextStartedActivity is the intent queued by openLiveRoomForUser; setup() moves the
        // activity through create, start and resume.
        val room = Robolectric.buildActivity(LiveRoomAudienceActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        // Waits until the room info reports mode 3 and seat2 has been inflated, so the seat views
        // exist before they are tapped.
        assertTrue(ServerSession.await { room.roomInfo.liveShow?.mode == 3 && room.findViewById<View>(R.id.seat2) != null })
        // Only fragments whose view exists count, so a dialog that is not yet created gives null
        // and await keeps polling.
        fun shown(type: Class<*>) = room.supportFragmentManager.fragments.firstOrNull { type.isInstance(it) && it.view != null } as DialogFragment?

        LiveRooms.tap(room.findViewById(R.id.lantaren_sayhi))
        assertTrue(ServerSession.await { shown(LantaRenHelloMsgDialog::class.java) != null })
        val hello = shown(LantaRenHelloMsgDialog::class.java)!!
        // Title, auto-greeting edit button and greeting list are passed together, so all three are
        // checked against each other.
        LiveRooms.apart(hello.requireView().findViewById(R.id.title), hello.requireView().findViewById(R.id.auto_sayhi_edit), hello.requireView().findViewById(R.id.sayhi_list_container))
        assertTrue(ServerSession.texts(hello.requireView()).containsAll(listOf(R.string.lantaren_received_sayhi, R.string.lantaren_edit_auto_sayhi).map { room.getString(it) }))
        // Dismissed so the seat menu flow below starts with no greetings dialog open.
        hello.dismiss()

        room.findViewById<LantaRenSeatView>(R.id.seat2).binding.root.performClick()
        // Counts only once the seat menu is shown and clickText finds and clicks the hug-up-mic
        // entry; until then the result is false or null and the poll retries.
        assertTrue(ServerSession.await { shown(SeatMenu::class.java)?.let { ServerSession.clickText(it.requireView(), room.getString(R.string.lantaren_hug_upmic)) } == true })
        // The list loads its users asynchronously, so the poll waits until the renamed listener's
        // text appears.
        assertTrue(ServerSession.await { shown(LantaRenHugUpMicListDialog::class.java)?.let { "Listener" in ServerSession.texts(it.requireView()) } == true })
        val hug = shown(LantaRenHugUpMicListDialog::class.java)!!.requireView()
        LiveRooms.apart(hug.findViewById(R.id.title), hug.findViewById(R.id.recyclerView))
        // The list's title uses the same string as the menu entry that opened it.
        assertTrue(room.getString(R.string.lantaren_hug_upmic) in ServerSession.texts(hug))
        shown(LantaRenHugUpMicListDialog::class.java)!!.dismiss()

        // the listener's gift shows its bubble: the giver's avatar, name, what it sent and the gift apart; the game
        // centre's "Gift records" list it under their title and close button; the room's ranking keeps the owner's rank,
        // avatar, name and value apart
        server.Wallets.credit(listener.uid.toLong(), 100)
        // Gift 1001 goes to the owner in the room that LantaRenSeatServer holds; the wallet was
        // credited with 100 on the line above.
        listener.post("account-service/gift/contribute", """{"giftId":"1001","target":"$me","roomId":"${com.sysavik.module_av.lantaren.mini.LantaRenSeatServer.roomId}"}""")
        // Searches depth first and returns the first view with the given id that is shown, or
        // null.
        fun shownIn(v: View, id: Int): View? = if (v.id == id && v.isShown) v else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shownIn(g.getChildAt(it), id) } }
        var bubble: View? = null
        // The bubble may appear at the top or the bottom; one counts only when it shows a
        // non-empty giver name and its avatar box has a left edge of 0 or more.
        assertTrue(ServerSession.await(10_000) { bubble = listOf(R.id.av_liveroom_top_gift_bubble, R.id.av_liveroom_bottom_gift_bubble).map { room.findViewById<View>(it) }
            .firstOrNull { it.isShown && it.findViewById<android.widget.TextView>(R.id.gift_bubble_user_name).text.isNotEmpty() && LiveRooms.box(it.findViewById(R.id.gift_bubble_user_avatar)).left >= 0 }; bubble != null })
        LiveRooms.apart(*listOf(R.id.gift_bubble_user_avatar, R.id.gift_bubble_user_name, R.id.gift_bubble_gift_name, R.id.gift_bubble_gift_thumbnail).map { bubble!!.findViewById<View>(it) }.toTypedArray())
        // (as the game centre's "Gift records" cell reports its tap)
        com.sysavik.lib_common.ibus.BusRegistry.create(com.sysavik.module_av.lantaren.morefunctiondialog.FunctionClickListener::class.java).onFunctionClicked(
            "AudienceViewRoomMoreFunctionDialogPlugin_MoreFunctionDialog", 0, com.sysavik.module_av.mlvb.ui.binder.LantaRenFunctionBinder.FunctionItem(com.sysavik.module_av.lantaren.LantaRenAction.REWARD_RECORD))
        var row: View? = null
        // The first shown sender name inside the records dialog marks a loaded row; the poll
        // allows up to 10 seconds.
        assertTrue(ServerSession.await(10_000) { row = shown(com.sysavik.module_av.lantaren.rewardrecord.dialog.LantaRenRewardDialog::class.java)?.view?.let { shownIn(it, R.id.sender_nickname) }; row != null })
        val records = shown(com.sysavik.module_av.lantaren.rewardrecord.dialog.LantaRenRewardDialog::class.java)!!
        // Title, close button and the found row are checked together.
        LiveRooms.apart(records.requireView().findViewById(R.id.title), records.requireView().findViewById(R.id.close_bnt), row!!)
        records.dismiss()
        // (as a tap on the top bar's rank item opens it)
        (room.findViewById<android.view.ViewGroup>(R.id.live_room_top_info_float_view_level).getChildAt(0) as com.sysavik.module_av.lantaren.toparea.view.LantaRenTopInfoView).showRankDialog("popularit", 0)
        var rank: View? = null
        // Any DialogFragment counts as the rank dialog once it shows this month's charm item.
        assertTrue(ServerSession.await(10_000) { rank = room.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .firstNotNullOfOrNull { f -> f.view?.let { shownIn(it, R.id.rly_item_this_month_charming) } }; rank != null })
        // The owner's rank number, avatar, nickname and charm value from that item are checked
        // against one another.
        LiveRooms.apart(*listOf(R.id.tv_this_month_streamer_no, R.id.awl_this_month_avatar, R.id.tv_this_month_streamer_nickname, R.id.tv_this_month_charm_value)
            .map { rank!!.findViewById<View>(it) }.toTypedArray())
    }
}
