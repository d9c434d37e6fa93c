package com.sysavik.module_main.ranking

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.sysavik.lib_common.bean.response.weekstar.ResponseContentWeekStarInfo
import com.sysavik.lib_common.bean.response.weekstar.ResponseWeekStarInfo
import com.sysavik.lib_common.bean.response.weekstar.WeekStarListData
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.pk.RankingStreamerPKContainerFragment
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.pk.RankingStreamerPkListFragment
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.popularity.RankingStreamerPopularityFragment
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.weekstar.RankingStreamerWeekStarFragment
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.weekstar.RankingStreamerWeekStarListFragment
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.weekstar.adapter.RankingStreamerWeekStarAdapter
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.weekstar.viewmodule.VMWeekStar
import com.sysavik.module_main.ServerSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.GiftSent
import server.LiveState
import server.MainSocial
import server.Store
import server.Wallets
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RankingServerTest {
    private fun rankings(region: String): RankingActivity = Robolectric.buildActivity(RankingActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), RankingActivity::class.java).putExtra("region", region)).setup().get()

    /** Job: the rankings list what the server holds: a user who gained fans today is on the region's popularity
     *  ranking (the hot tab, by day). */
    @Test
    fun popularityRankingListsAUserWhoGainedFans() {
        ServerSession.start()
        val star = ServerSession.other()
        val name = "Hana" + star.uid
        star.rename(name)
        ServerSession.other().follow(star.uid)
        ServerSession.other().follow(star.uid)
        ServerSession.signIn(ServerSession.phone())

        val screen = rankings("TW")
        assertTrue(ServerSession.await { name in ServerSession.texts(screen.window.decorView) })
    }

    /** A ranking is a region's: a user of another region (a Singapore number) is not on Taiwan's ranking, but is on
     *  its own region's. */
    @Test
    fun rankingIsPerRegion() {
        ServerSession.start()
        val star = ServerSession.other(countryCode = "65")
        val name = "Lee" + star.uid
        star.rename(name)
        ServerSession.other().follow(star.uid)
        ServerSession.signIn(ServerSession.phone())

        val sg = rankings("SG")
        assertTrue(ServerSession.await { name in ServerSession.texts(sg.window.decorView) })
        val tw = rankings("TW")
        ServerSession.await(1500) { false }
        assertFalse(name in ServerSession.texts(tw.window.decorView))
    }

    /** The user's own row at the bottom of a ranking: a new user, with no place (the server's accessor of rank 0),
     *  reads a dash for its place, its name and the 0 it scored; a user the server ranks reads its place and name. Each
     *  readable on the row's card. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun ownRowShowsItsPlaceOrADash() {
        ServerSession.start()
        val starPhone = ServerSession.phone()
        val star = ServerSession.other(starPhone)
        star.rename("Rin" + star.uid)
        ServerSession.other().follow(star.uid)
        fun shown(v: View, id: Int): View? = if (v.id == id && v.isShown) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shown(g.getChildAt(it), id) } }
        fun own(screen: RankingActivity, place: (String) -> Boolean): View {
            val name = UserProfileCache.getInstance().nickname
            var row: View? = null
            assertTrue(ServerSession.await { row = shown(screen.window.decorView, R.id.fly_user_info)
                row?.findViewById<TextView>(R.id.tv_streamer_nickname)?.text?.toString() == name && place(row!!.findViewById<TextView>(R.id.tv_streamer_no).text.toString()) })
            val card = (row!!.parent as CardView).cardBackgroundColor.defaultColor
            // (the place's bold digits take the binder's grey after the top three: 3:1 at least)
            for ((id, least) in listOf(R.id.tv_streamer_no to 3.0, R.id.tv_streamer_nickname to 4.5, R.id.tv_streamer_value to 4.5)) row!!.findViewById<TextView>(id).let {
                assertTrue("${it.text} %x on %x".format(it.currentTextColor, card), ColorUtils.calculateContrast(it.currentTextColor, card) >= least) }
            return row!!
        }
        ServerSession.signIn(ServerSession.phone())
        assertEquals("0", own(rankings("TW")) { it == "-" }.findViewById<TextView>(R.id.tv_streamer_value).text.toString())
        ServerSession.signIn(starPhone, star.password)
        own(rankings("TW")) { (it.toIntOrNull() ?: 0) >= 1 || it == "99+" }
    }

    /** The room's hot list, its PK tab: the hosts ranked by what they scored in the PKs fought in the day (and the week),
     *  the room's host as the own row with its place and score, a dash and 0 for a host who fought none; with no PK
     *  fought, no one is on it (though a host received a gift). */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun pkRankingRanksHostsByTheirPkScores() {
        ServerSession.start()
        // (the PKs earlier tests of this JVM fought are set aside while this test runs: none has been fought)
        val earlier = HashMap(LiveState.pks).also { LiveState.pks.clear() }
        try {
            // (hosts of a region no other ranking test reads, Vietnam: their gifts move no one on those tests' rankings)
            val (ada, bo, cy) = listOf("Ada", "Bo", "Cy").map { n -> ServerSession.other(countryCode = "84").apply { rename(n + uid); post("studio-service/multi/studio/start", """{"title":"Duel"}""") } }
            val names = mapOf(ada to "Ada" + ada.uid, bo to "Bo" + bo.uid, cy to "Cy" + cy.uid)
            val fan = ServerSession.other(countryCode = "84")
            Wallets.credit(fan.uid.toLong(), 1000)
            fun give(to: ServerSession.Other, giftId: String, quantity: Int) =
                fan.post("account-service/gift/contribute", mapOf("giftId" to giftId, "quantity" to quantity.toString(), "target" to to.uid))
            give(bo, "1002", 1)
            give(cy, "1002", 1)
            ServerSession.signIn(ServerSession.phone())
            val none = RuntimeEnvironment.getApplication().getString(R.string.tiplayout_empty_ranking)
            fun shown(v: View, id: Int): View? = if (v.id == id && v.isShown) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shown(g.getChildAt(it), id) } }
            fun texts(v: View?, vararg ids: Int) = ids.map { id -> v?.let { shown(it, id) as? TextView }?.text?.toString() }
            /** The PK tab of [host]'s room, open on its day list ([week]: a tap on its week tab); its list of that range, once
             *  it shows the host's own row or that no one is on it. */
            fun pkTab(host: ServerSession.Other, week: Boolean = false): RankingStreamerPkListFragment {
                val tab = RankingStreamerPKContainerFragment.newInstance("live_combination", host.uid)
                ServerSession.host(tab)
                if (week) tab.requireView().findViewById<ViewGroup>(R.id.tab_layout_ranking).getChildAt(1).let { t ->
                    assertTrue(ServerSession.await { t.isShown && t.width > 0 }); t.performClick() }
                var list: RankingStreamerPkListFragment? = null
                // (the pager scrolls to the tab's page frame by frame)
                assertTrue(ServerSession.await { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS); list = tab.childFragmentManager.fragments.filterIsInstance<RankingStreamerPkListFragment>()
                    .firstOrNull { it.arguments?.getString("type") == (if (week) "ByWeek" else "ByDay") && it.isResumed }
                    list?.view?.let { v -> texts(shown(v, R.id.fly_user_info), R.id.tv_streamer_nickname) == listOf(names[host]) || none in ServerSession.texts(v) } == true })
                return list!!
            }
            fun own(list: RankingStreamerPkListFragment) = texts(shown(list.requireView(), R.id.fly_user_info), R.id.tv_streamer_no, R.id.tv_streamer_nickname, R.id.tv_streamer_value)
            fun top(list: RankingStreamerPkListFragment) = texts(list.view, R.id.tv_champion_nickname, R.id.tv_champion_value,
                R.id.tv_first_runner_up_nickname, R.id.tv_first_runner_up_value, R.id.tv_second_runner_up_nickname)

            // no PK fought: no one is on the list, though Bo received a gift
            val empty = pkTab(bo)
            assertEquals(listOf(none), ServerSession.texts(empty.requireView()))

            // Ada invites Bo to a PK, Bo accepts, both shake hands; the fight starts after the count-in
            val taskId = ada.post("battle-service/pk/battle/submit", mapOf("targetId" to bo.uid, "pkType" to "1")).getAsJsonObject("detail").get("taskId").asString
            bo.post("battle-service/pk/battle/accept", mapOf("taskId" to taskId))
            for (h in listOf(ada, bo)) h.post("battle-service/pk/battle/handshake", mapOf("taskId" to taskId))
            assertTrue(ServerSession.await(10_000) { ada.get("battle-service/pk/battle/stage?taskId=$taskId").getAsJsonObject("detail").get("status").asString == "Fighting" })
            // the fan gives Bo's side 300 and Ada's 50; then Ada ends the PK
            give(bo, "1002", 3)
            give(ada, "1001", 5)
            ada.post("battle-service/pk/battle/terminate", mapOf("taskId" to taskId))

            // the day's list: Bo first with 300, Ada second with 50, no one else; each host's own row reads its place and score
            val day = pkTab(bo)
            assertTrue(ServerSession.await { top(day) == listOf(names[bo], "300", names[ada], "50", null) })
            assertEquals(listOf("1", names[bo], "300"), own(day))
            assertEquals(listOf("2", names[ada], "50"), own(pkTab(ada)))
            // a host who fought no PK (though it received a gift) has no place: a dash and 0
            assertEquals(listOf("-", names[cy], "0"), own(pkTab(cy)))
            // the week's list (its tab) ranks them as well
            val week = pkTab(ada, week = true)
            assertTrue(ServerSession.await { top(week) == listOf(names[bo], "300", names[ada], "50", null) })
            assertEquals(listOf("2", names[ada], "50"), own(week))
        } finally {
            LiveState.pks.putAll(earlier)
        }
    }

    /** The room's hot list, its Hot tab (by day): the hosts of the viewer's region given gifts today, ranked by their
     *  popularity as the region's ranking has it; the own row is the room's host's place. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun roomHotTabListsTheDaysPopularHosts() {
        ServerSession.start()
        // (users of a region no other test reads, Indonesia: no one else of it is on its ranking)
        val (ann, ben) = listOf("Ann", "Ben").map { n -> ServerSession.other(countryCode = "62").apply { rename(n + uid) } }
        val fan = ServerSession.other(countryCode = "62").apply { Wallets.credit(uid.toLong(), 1000) }
        // a Heart (100) to Ann, two to Ben
        for ((host, n) in listOf(ann to 1, ben to 2)) fan.post("account-service/gift/contribute", mapOf("giftId" to "1002", "quantity" to "$n", "target" to host.uid))
        ServerSession.signInAs("62", ServerSession.phone())
        assertEquals("ID", ServerSession.fetchRegion())

        // Ann's room's sheet builds its Hot tab so; the tab opens on its Day list
        val tab = RankingStreamerPopularityFragment.newInstance("live_combination", "ranking_hot", ann.uid)
        ServerSession.host(tab)
        fun shown(v: View, id: Int): View? = if (v.id == id && v.isShown) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shown(g.getChildAt(it), id) } }
        fun texts(vararg ids: Int) = ids.map { id -> tab.view?.let { shown(it, id) as? TextView }?.text?.toString() }
        val top = intArrayOf(R.id.tv_champion_nickname, R.id.tv_champion_value, R.id.tv_first_runner_up_nickname, R.id.tv_first_runner_up_value, R.id.tv_second_runner_up_nickname)
        val day = listOf("Ben" + ben.uid, "200", "Ann" + ann.uid, "100", null)
        ServerSession.await { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS); texts(*top) == day }
        assertEquals(day, texts(*top))
        assertEquals(listOf("2", "Ann" + ann.uid, "100"), texts(R.id.tv_streamer_no, R.id.tv_streamer_nickname, R.id.tv_streamer_value))
    }

    /** The room's hot list, its Week Star tab: the hosts ranked by how many of the week's star gifts (the catalogue's
     *  week-star list names them) they received this week, each with its top helper, who gave it the most of them; the
     *  list's rows read them. The room's host is the own row (rank 0 when it has no place); a gift of last week is on
     *  Last week's list, and makes its host last week's star, not on This week's. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun weekStarRanksHostsByTheWeeksStarGifts() {
        ServerSession.start()
        // (users of a region no other ranking test reads, Vietnam: their gifts move no one on those tests' rankings)
        val host = ServerSession.other(countryCode = "84").apply { rename("Mia$uid") }
        val (fan, friend) = listOf("Kai", "Lu").map { n -> ServerSession.other(countryCode = "84").apply { rename(n + uid); Wallets.credit(uid.toLong(), 100_000) } }
        // the fan sends the host 5 of each gift of the gift panel bought with coins, the friend 2 of each
        val panel = fan.get("system-service/gift/available").getAsJsonArray("items").flatMap { it.asJsonObject.getAsJsonArray("gifts") }.map { it.asJsonObject }
            .filter { it.get("coinType").asInt == Wallets.COIN && it.get("enable").asBoolean }.map { it.get("id").asString }
        for ((who, n) in listOf(fan to 5, friend to 2)) for (g in panel)
            who.post("account-service/gift/contribute", mapOf("giftId" to g, "quantity" to n.toString(), "target" to host.uid))
        // the week's star gifts among them, as the server's catalogue names them
        val list = Store.catalogue.getAsJsonArray("weekStarLists")[0].asJsonObject
        val listId = list.get("listId").asInt
        val stars = panel.count { g -> list.getAsJsonArray("giftIds").any { it.asString == g } }
        fun avatar(o: ServerSession.Other) = (Store.user(o.uid.toLong())["avatar"] ?: "").toString()
        val keys = listOf("anchorName", "anchorHeadImage", "weekStarValue", "userId", "userName", "userHeadImage", "userHelpValue")
        val theirs = listOf("Mia${host.uid}", avatar(host), "${7 * stars}", fan.uid, "Kai${fan.uid}", avatar(fan), "${5 * stars}")
        fun rank(thisWeek: Boolean): JsonObject = fan.post("activity-service/week-star/rank",
            """{"anchorId":"${host.uid}","isThisWeek":${if (thisWeek) 1 else 0},"listId":$listId,"language":"en"}""").getAsJsonObject("data")
        fun read(r: JsonObject?) = r?.let { keys.map { k -> r.get(k).asString } }
        fun row(data: JsonObject) = data.getAsJsonArray("weekStarList").map { it.asJsonObject }.firstOrNull { it.get("anchorId").asString == host.uid }

        // This week: the host, the count of star gifts it received, its top helper (the fan) and the fan's count; its own row the same
        val week = rank(true)
        assertEquals("this week's row of the host", theirs, read(row(week)))
        assertEquals(theirs, read(week.getAsJsonObject("anchorRank")))
        // Last week: the host has no place; its own row reads rank 0 and nothing received
        val last = rank(false)
        assertNull(row(last))
        assertEquals(listOf("0", "Mia${host.uid}", "0", "", "0"), listOf("rankNum", "anchorName", "weekStarValue", "userName", "userHelpValue").map { last.getAsJsonObject("anchorRank").get(it).asString })

        // the list's rows (the viewer opens the Week Star tab of the host's room): the host's row reads its name, its count,
        // its top helper and the helper's count
        ServerSession.signIn(ServerSession.phone())
        // (the device is online: the tab checks the network first)
        val cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val page = RankingStreamerWeekStarFragment.newInstance(host.uid, listId)
        ServerSession.host(page)
        fun shown(v: View, id: Int): View? = if (v.id == id && v.isShown) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shown(g.getChildAt(it), id) } }
        val ids = listOf(R.id.tv_week_star_anchor_value, R.id.tv_week_star_anchor_value_unit, R.id.tv_week_star_help_value, R.id.tv_week_star_help_value_unit)
        var seen: List<String?>? = null
        ServerSession.await(10_000) { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            val rows = page.view?.let { shown(it, R.id.rv_ranking) } as? RecyclerView
            seen = rows?.let { rv -> (0 until rv.childCount).map { i -> ids.map { id -> rv.getChildAt(i).findViewById<TextView>(id)?.text?.toString() } }.firstOrNull { it[0] == theirs[0] } }
            seen != null }
        assertEquals(listOf(theirs[0], theirs[2], theirs[4], theirs[6]), seen)

        // the host's gifts placed last week (the server's records dated the day before this week's Monday)
        val weekStart = MainSocial.since("ByWeek")
        val dated = LiveState.gifts.filter { it.to == host.uid.toLong() }.associateWith { g ->
            GiftSent(g.from, g.to, g.giftId, g.name, g.image, g.value, weekStart - 24 * 3600 * 1000L, g.party, g.liveCode, g.quantity) }
        LiveState.gifts.replaceAll { dated[it] ?: it }
        try {
            // on Last week's list, and last week's star; no longer on This week's
            assertEquals("last week's row of the host", theirs, read(row(rank(false))))
            assertEquals(theirs, read(rank(true).getAsJsonObject("lastWeekStar")))
            assertNull(row(rank(true)))
        } finally {
            val back = dated.entries.associate { (g, d) -> d to g }
            LiveState.gifts.replaceAll { back[it] ?: it }
        }
    }

    /** A week-star list that comes with more than ten hosts lists every one of them in its rows. */
    @Test
    fun weekStarListOfMoreThanTenHostsListsThemAll() {
        val list = RankingStreamerWeekStarListFragment.newInstance(7)
        val screen = ServerSession.host(list)
        val hosts = (1..11).map { WeekStarListData(anchorName = "Host$it", anchorId = "$it", rankNum = it) }
        ViewModelProvider(screen).get(VMWeekStar::class.java).getWeekStarInfo().value =
            ResponseWeekStarInfo().apply { data = ResponseContentWeekStarInfo(weekStarList = hosts.toMutableList(), status = 1, listId = 7) }
        val rows = list.requireView().findViewById<RecyclerView>(R.id.rv_ranking).adapter as RankingStreamerWeekStarAdapter
        assertEquals(hosts, rows.data)
    }
}
