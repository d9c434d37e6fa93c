package com.sysavik.module_av.officialchannel

import android.view.View
import com.sysavik.module_av.officialchannel.dialog.ProgrammeIncomeListDialog
import com.sysavik.module_av.officialchannel.dialog.ShowCombinationDialogFragment
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.lib_common.bean.GiftSendInfoEntity
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_showme.interaction.GiftDialogInteraction
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_fans.combination.CombinationFansFragment
import com.sysavik.lib_showme.service.ShowMeNavigator
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.mlvb.ui.activity.LiveRooms
import com.sysavik.module_av.officialchannel.fragment.IncomeListFragment
import com.sysavik.module_av.officialchannel.fragment.ProgrammeListFragment
import com.sysavik.module_av.officialchannel.widge.OfficialChannelTopUiView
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
import server.StubServer
import server.Wallets

@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApp::class)
class LiveOfficialChannelTest {
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The official channel of catalogue.json: a host goes on air in the programme running now; a viewer opening the
     *  channel watches it as a channel programme (mode 2, RoomType.OfficialChannelRoom) with that host in the top bar,
     *  and the channel's programme list shows the day's programmes, the running one with the host on stage; when the
     *  host ends, the channel is between shows. A viewer's gift there is the host's on air, and the host's sheet ranks
     *  the viewer in a row laid out; the stage's star value follows the gifts as the server holds them. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun hostOnAirShowsInTheChannelAndItsProgrammeList() {
        StubServer.start()
        val host = ServerSession.other().apply { rename("Channel host") }
        val code = host.post("studio-service/ee/official_channel/channel_data", mapOf("officialId" to "10001"))
            .getAsJsonObject("data").getAsJsonObject("channel").get("officialLiveCode").asString
        val onAir = """{"officialId":"10001","officialLiveCode":"$code","officialMode":2}"""
        assertEquals(200, host.post("studio-service/ee/official_channel/anchor_start", onAir).get("status").asInt)
        // one host at a time: another host is refused while it is on air
        assertEquals(409, ServerSession.other().post("studio-service/ee/official_channel/anchor_start", onAir).get("status").asInt)

        // the channel opened with another host's room after it, to swipe up to
        val next = ServerSession.other().apply { post("studio-service/multi/studio/start", """{"title":"Tea time"}""") }
        LiveRooms.connectIm(ServerSession.signIn(ServerSession.phone()))
        ShowMeNavigator.getInstance().openLiveRoomList(arrayListOf(LiveShowEntity.createTemp("10001", ""), LiveShowEntity.createTemp(next.uid, "")), 0)
        val screen = Robolectric.buildActivity(LiveRoomAudienceActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        val room = screen.get()
        // the channel's top bar (OfficialChannelTopUiView) names the host on stage
        fun onStage() = (room.findViewById<ViewGroup>(R.id.live_room_top_info_float_view_level).getChildAt(0) as? OfficialChannelTopUiView)
            ?.binding?.liveroomStreamerName?.text?.toString()
        assertTrue(ServerSession.await(20_000) { room.roomInfo.liveShow?.mode == 2 && onStage() == "Channel host" })
        // a viewer's gift in the channel is the host's on air: the host earns the rose's receptions, the channel nothing
        Wallets.credit(UserProfileCache.getInstance().userId2.toLong(), 100)
        val rose = GiftSendInfoEntity().apply { id = 1001; name = "Rose"; contributions = 10.0; coinType = 0 }
        rxbus.EventBus.getInstance().post(GiftDialogInteraction("SendGift").setData(GiftDialogInteraction.GiftSendParams(rose, 1, false)))
        assertTrue(ServerSession.await(10_000) { Wallets.earnings(host.uid.toLong()) == 5L })
        assertEquals(0L, Wallets.earnings(10001))
        // the host on stage opens its contributors: the viewer's row reads its rank, avatar, name and value apart
        LiveRooms.tap((room.findViewById<ViewGroup>(R.id.live_room_top_info_float_view_level).getChildAt(0) as OfficialChannelTopUiView).binding.liveroomTopStreamerInfo)
        var row: View? = null
        assertTrue(ServerSession.await { row = fragments(room.supportFragmentManager).filterIsInstance<ShowCombinationDialogFragment>().firstOrNull()?.view
            ?.findViewById<ViewGroup>(R.id.rcv_list_combination_official_dialog)?.getChildAt(0); row?.isShown == true })
        LiveRooms.apart(*listOf(R.id.tv_ranking_combination_item_official, R.id.iv_head_combination_item_official, R.id.tv_name_combination_item_official,
            R.id.tv_number_combination_item_official).map { row!!.findViewById<View>(it) }.toTypedArray())
        assertEquals(listOf("1", UserProfileCache.getInstance().nickname, "10"), listOf(R.id.tv_ranking_combination_item_official, R.id.tv_name_combination_item_official,
            R.id.tv_number_combination_item_official).map { row!!.findViewById<android.widget.TextView>(it).text.toString() })
        // above them the host's avatar, name and id, the follow button and the show's total, apart
        val sheet = fragments(room.supportFragmentManager).filterIsInstance<ShowCombinationDialogFragment>().single().requireView()
        LiveRooms.apart(*listOf(R.id.upa_head_combination_official_dialog, R.id.tv_name_combination_official_dialog, R.id.tv_id_combination_official_dialog,
            R.id.view_attention_combination_official_dialog, R.id.tv_total_combination_official_official).map { sheet.findViewById<View>(it) }.toTypedArray())
        LiveRooms.tap(fragments(room.supportFragmentManager).filterIsInstance<ShowCombinationDialogFragment>().single().requireView().findViewById(R.id.view_top_touch_combination_official_dialog))

        // the stage's star value follows the gifts to the host on air, as the server holds it: the rose's, then with a heart
        fun star() = (room.findViewById<ViewGroup>(R.id.live_room_top_info_float_view_level).getChildAt(0) as? OfficialChannelTopUiView)
            ?.binding?.liveroomStreamerStarValue?.takeIf { it.isShown }?.text?.toString()
        val performance = host.post("studio-service/ee/official_channel/channel_data", mapOf("officialId" to "10001"))
            .getAsJsonObject("data").getAsJsonObject("currAnchor").get("performanceId").asString
        fun held() = host.post("studio-service/ee/official_channel/star", mapOf("performanceId" to performance)).get("data").asDouble.toLong().toString()
        val afterRose = held()
        assertEquals("10", afterRose)
        ServerSession.await(10_000) { star() == afterRose }
        assertEquals(afterRose, star())
        Wallets.credit(UserProfileCache.getInstance().userId2.toLong(), 100)
        val heart = GiftSendInfoEntity().apply { id = 1002; name = "Heart"; contributions = 100.0; coinType = 0 }
        rxbus.EventBus.getInstance().post(GiftDialogInteraction("SendGift").setData(GiftDialogInteraction.GiftSendParams(heart, 1, false)))
        assertTrue(ServerSession.await(10_000) { Wallets.earnings(host.uid.toLong()) == 55L })
        val afterHeart = held()
        assertEquals("110", afterHeart)
        ServerSession.await(10_000) { star() == afterHeart }
        assertEquals(afterHeart, star())

        // the channel's header opens its programme list
        room.findViewById<View>(R.id.view_official_bg_official_channel).performClick()
        var list: RecyclerView? = null
        assertTrue(ServerSession.await(10_000) {
            list = fragments(room.supportFragmentManager).filterIsInstance<ProgrammeListFragment>().firstOrNull()?.view?.findViewById(R.id.recyclerView)
            list?.adapter?.itemCount == 8
        })
        list!!.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list!!.layout(0, 0, 1080, 8000)
        val rows = (0 until list!!.childCount).map { ServerSession.texts(list!!.getChildAt(it)) }
        assertTrue(rows.toString(), rows.single { "Channel host" in it }.contains(room.getString(R.string.tv_official_channel_in_performance)))

        // the host ends: the channel hears it and shows no host
        host.post("studio-service/ee/official_channel/anchor_end", """{"officialId":"10001","officialLiveCode":"$code"}""")
        assertTrue(ServerSession.await(15_000) { onStage() == room.getString(R.string.current_neutral) })

        // the top bar's viewer count and the close button (back once the first room's gesture guide has run its steps)
        // lie apart, each under its own finger: the count opens the viewer list, close leaves the channel's IM room
        LiveRooms.finger(room.findViewById<View>(R.id.live_room_guide_view).findViewById(R.id.rl_container)) // a finger on the guide, let go over the channel
        repeat(3) { org.robolectric.shadows.ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS) }
        // a swipe up in the channel keeps the viewer there, also after that finger
        LiveRooms.swipe(room.mLiveRoomContainer, 0, -room.mLiveRoomContainer.height / 4)
        assertEquals("10001", room.roomInfo.liveShow?.id)
        val uv = (room.findViewById<ViewGroup>(R.id.live_room_top_info_float_view_level).getChildAt(0) as OfficialChannelTopUiView).binding.avRoomUvNum
        LiveRooms.apart(uv, room.findViewById(R.id.av_room_top_close))
        LiveRooms.finger(uv)
        var viewers: CombinationFansFragment? = null
        assertTrue(ServerSession.await { viewers = fragments(room.supportFragmentManager).filterIsInstance<CombinationFansFragment>().firstOrNull(); viewers?.view?.isShown == true })
        assertTrue(!room.isFinishing)
        viewers!!.dismiss()
        val viewer = UserProfileCache.getInstance().userId2.toLong()
        assertTrue(server.ImHub.rooms.values.any { viewer in it })
        LiveRooms.finger(room.findViewById(R.id.av_room_top_close))
        assertTrue(room.isFinishing)
        screen.pause().stop().destroy()
        assertTrue(ServerSession.await { server.ImHub.rooms.values.none { viewer in it } })
    }

    /** The channel's programme list sheet still lists the day's programmes after the system recreated the screen. */
    @Test
    @Config(application = activity.AppContext::class)
    fun programmeListKeepsItsChannelWhenRecreated() {
        ServerSession.start()
        val code = ServerSession.other().post("studio-service/ee/official_channel/channel_data", mapOf("officialId" to "10001"))
            .getAsJsonObject("data").getAsJsonObject("channel").get("officialLiveCode").asString
        ServerSession.signIn(ServerSession.phone())
        val screen = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java)
        screen.get().setTheme(com.sysavik.showme.R.style.AppTheme)
        ProgrammeIncomeListDialog.ProgrammeIncomeListArgs().apply { officialId = "10001"; officialLiveCode = code }.showDialog(screen.setup().get())
        fun listed() = fragments(screen.get().supportFragmentManager).filterIsInstance<ProgrammeListFragment>().firstOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount
        assertTrue(ServerSession.await(10_000) { listed() == 8 })
        // the income tab visited too, then back to the programmes
        val pager = fragments(screen.get().supportFragmentManager).filterIsInstance<ProgrammeIncomeListDialog>().single().requireView()
            .findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)
        pager.setCurrentItem(1, false)
        assertTrue(ServerSession.await { fragments(screen.get().supportFragmentManager).any { it is IncomeListFragment && it.view != null } })
        pager.setCurrentItem(0, false)
        screen.recreate()
        assertTrue(ServerSession.await(10_000) { listed() == 8 })
    }
}
