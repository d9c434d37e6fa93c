package com.sysavik.user.mine.record

import app.video.ApiClient
import com.sysavik.lib_common.bean.LiveCodeHistory
import com.sysavik.lib_common.bean.LiveShowStartReq
import com.sysavik.module_main.ServerSession
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.lib_common.view.widget.ItemLayout
import com.sysavik.module_av.mlvb.ui.activity.LiveRooms
import com.sysavik.user.R
import com.sysavik.user.mine.record.detail.LiveRecordDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.module_av.lantaren.rewardrecord.viewmodel.LantaRenRewardDialogViewModel
import com.sysavik.module_av.payroom.http.PayRoomApi
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.runBlocking
import server.Wallets
import server.GiftSent
import server.LiveState
import androidx.fragment.app.Fragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

@RunWith(RobolectricTestRunner::class)
class HostLiveRecordsTest {
    /** A host's "History of live" (the anchor centre's live records) lists the shows it ran, the newest first, under
     *  their month's summary; a show opens its details. */
    @Test
    fun theHostsPastShowsAreListed() {
        ServerSession.start()
        ServerSession.signIn(ServerSession.phone())
        val api = ApiClient.getHttpService()
        val codes = List(2) {
            val code = api.startRoom(LiveShowStartReq().apply { title = "Show $it" }).blockingFirst().detail.liveCode
            assertEquals(0, api.destroyRoom(code).blockingFirst().code)
            code
        }
        val list = LiveRecordListFragment()
        ServerSession.host(list)
        val adapter = list.adapter
        assertTrue(ServerSession.await(10_000) { adapter.data.flatMap { it.histories }.map { it.liveCode } == codes.reversed() })
        assertEquals(1, adapter.data.single().summary.validDays)

        // the month's row names its figures, and a tap on a show opens that show's details
        val month = list.recyclerView
        assertTrue(ServerSession.await { month.childCount == 1 })
        val figures = ServerSession.texts(month.getChildAt(0))
        assertTrue(figures.toString(), figures.containsAll(listOf("1", "Valid days", "Live time")))
        val shows = month.getChildAt(0).findViewById<RecyclerView>(R.id.rv_record)
        assertTrue(ServerSession.await { shows.childCount == 2 })
        LiveRooms.tap(shows.getChildAt(0))
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(codes.last(), opened.getStringExtra("liveCode"))
        val detail = Robolectric.buildActivity(LiveRecordDetailActivity::class.java, opened).setup().get()
        val start = detail.findViewById<ItemLayout>(R.id.layout_start)
        assertTrue(ServerSession.await { start.value.isNotEmpty() })
        assertEquals("Started", start.titleView.text.toString())
    }

    /** What a host received in a show is summed by kind in its received-gifts panel, by day in its diamond detail, and
     *  ranks its givers in its fans' contribution list. */
    @Test
    fun aShowsGiftsAreSummedForItsHost() {
        ServerSession.start()
        val host = ServerSession.signIn(ServerSession.phone())
        val api = ApiClient.getHttpService()
        val code = api.startRoom(LiveShowStartReq().apply { title = "Gifts" }).blockingFirst().detail.liveCode
        val fan = ServerSession.other()
        val fan2 = ServerSession.other()
        Wallets.credit(fan.uid.toLong(), 200)
        Wallets.credit(fan2.uid.toLong(), 200)
        fun give(who: ServerSession.Other, gift: String, quantity: Int) =
            who.post("account-service/gift/contribute", mapOf("giftId" to gift, "quantity" to "$quantity", "target" to host))
        give(fan, "1001", 2); give(fan, "1002", 1); give(fan2, "1001", 1)

        val summary = api.getLiveShowGiftSummary(host, code).blockingFirst().detail
        assertEquals(65.0, summary.receptions, 0.0)
        assertEquals(mapOf("Rose" to 3L, "Heart" to 1L), summary.items.associate { it.names to it.quantity })
        assertEquals(65.0, api.eleBrickDetail(0, 20).blockingFirst().data.records.single().giftAmount!!, 0.0)
        val ranking = api.getRankingInRoom("ByDay", host).blockingFirst().items
        assertEquals(listOf(fan.uid to 120.0, fan2.uid to 10.0), ranking.map { it.userId to it.score })
    }

    /** Gifts given in a host's voice room show in the room's reward record, the newest first, and in the host's party
     *  records: the diamonds they earned and the users who gave them, and in the room's own record. */
    @Test
    fun aVoiceRoomsGiftsShowInItsRecords() {
        ServerSession.start()
        val host = ServerSession.signIn(ServerSession.phone())
        val code = runBlocking { PayRoomApi.api.reqPayRoomInfo(host, true) }.body()!!.detail.liveCode
        val fan = ServerSession.other()
        Wallets.credit(fan.uid.toLong(), 100)
        fan.rename("Party fan")
        fan.post("account-service/gift/contribute", mapOf("giftId" to "1001", "quantity" to "1", "roomId" to host))
        fan.post("account-service/gift/contribute", mapOf("giftId" to "1001", "quantity" to "3", "roomId" to host))

        val rewards = LantaRenRewardDialogViewModel()
        rewards.reqRewardRecordDatas(host, false)
        assertTrue(ServerSession.await { rewards.rewardLiveData.value?.size == 2 })
        assertEquals(listOf(3, 1), rewards.rewardLiveData.value!!.map { it.quantity })
        assertEquals("Party fan", rewards.rewardLiveData.value!![0].sourceNickname)

        // the host's live history: a tap on its voice room tab shows the room's figures of today
        val history = Robolectric.buildActivity(LiveRecordActivity::class.java).setup().get()
        LiveRooms.tap((history.findViewById<View>(R.id.vp_tab_indicator) as ViewGroup).getChildAt(1))
        var figures: PartyAnchorBaseDataFragment? = null
        assertTrue(ServerSession.await { figures = history.supportFragmentManager.fragments.filterIsInstance<PartyAnchorBaseDataFragment>().firstOrNull { it.isVisible }; figures?.view?.isShown == true })
        val income = figures!!.requireView().findViewById<TextView>(R.id.tv_ele_income)
        assertTrue(ServerSession.await { income.text.toString() == NumberFormatUtils.formatNumber(20.0) })
        assertTrue(ServerSession.texts(figures!!.requireView()).containsAll(listOf("Diamonds earned", "Gift givers")))
        assertEquals("1", figures!!.requireView().findViewById<TextView>(R.id.tv_send_gift_num).text.toString())
        assertEquals("1", figures!!.requireView().findViewById<TextView>(R.id.tv_first_send_gift_num).text.toString())
        // its Details list today's sessions with their figures
        LiveRooms.tap(history.findViewById<View>(R.id.rl_anchor_base_data_detail))
        val days = Robolectric.buildActivity(PartyAnchorRecordDetail::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        assertTrue(ServerSession.await { days.findViewById<TextView>(R.id.tv_ele_income_value)?.run { isShown && text.toString() == NumberFormatUtils.formatNumber(20.0) } == true })

        LiveRecordDetailActivity.launch(code, 1)
        val detail = Robolectric.buildActivity(LiveRecordDetailActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        val star = detail.findViewById<ItemLayout>(R.id.layout_star)
        assertTrue(ServerSession.await { star.value == NumberFormatUtils.formatAmount(20.0) })
    }

    /** A show's row in the live records names its receptions as star earnings, not as its total income. */
    @Test
    fun aShowsReceptionsAreNamedStarEarnings() {
        val show = LiveCodeHistory().apply { receptions = 65.0; totalIncome = 80.0 }
        assertTrue(show.strReceptions, show.strReceptions.startsWith("Star earnings"))
    }

    @Test
    fun aNextPageOfDaysIsAddedBelowTheFirst() = assertEquals(12, rowsAfterLoadMore(PartyAnchorRecordDetailTodayFragment.newInstance(1), ChronoUnit.DAYS))

    @Test
    fun aNextPageOfWeeksIsAddedBelowTheFirst() = assertEquals(12, rowsAfterLoadMore(PartyAnchorRecordDetailWeekFragment.newInstance(2), ChronoUnit.WEEKS))

    @Test
    fun aNextPageOfMonthsIsAddedBelowTheFirst() = assertEquals(12, rowsAfterLoadMore(PartyAnchorRecordDetailMonthFragment.newInstance(3), ChronoUnit.MONTHS))

    /** A host with a gift in each of its last 12 periods (days, weeks or months of [unit]): its party [records] list 10
     *  of them, then load the next page at the list's end; the rows they list after it. */
    private fun rowsAfterLoadMore(records: Fragment, unit: ChronoUnit): Int {
        ServerSession.start()
        val host = ServerSession.signIn(ServerSession.phone()).toLong()
        val fan = ServerSession.other().uid.toLong()
        val now = ZonedDateTime.now()
        repeat(12) { LiveState.gifts.add(GiftSent(fan, host, "1001", null, null, 10, now.minus(it.toLong(), unit).toInstant().toEpochMilli(), true, null)) }
        ServerSession.host(records)
        val list = records.requireView().findViewById<RecyclerView>(R.id.rv_list)
        assertTrue(ServerSession.await { list.adapter?.itemCount == 10 })
        assertTrue(records.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore())
        ServerSession.await(2000) { list.adapter!!.itemCount != 10 }
        return list.adapter!!.itemCount
    }
}
