package com.sysavik.module_av.mlvb.ui.activity

import android.os.Looper
import android.text.Spanned
import android.view.View
import app.span.MedalSpan
import android.view.ViewGroup
import com.sysavik.module_av.mlvb.ui.fragment.LiveRoomNobilitySeatFragment
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogPersonDetail
import com.sysavik.module_av.mlvb.ui.fragment.LiveRoomViewerListFragment
import com.sysavik.module_main.ServerSession
import com.sysavik.showme.CommonApp
import com.sysavik.showme.av.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowDialog
import server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApp::class)
class LiveRoomViewerListTest {
    /** The chat module that CommonApp starts takes the app's static event bus, and the IM stays signed in as the
     *  test's user: the next test's app starts the module afresh and signs its own user in. */
    @org.junit.After
    fun chatModuleAndImLetGo() {
        val bus = org.greenrobot.eventbus.EventBus.getDefault()
        if (bus.isRegistered(com.sysavik.communicate.msgchat.MsgChatModule)) bus.unregister(com.sysavik.communicate.msgchat.MsgChatModule)
        com.sysavik.lib_showme.im.immgr.IMManagerImpl.getInstance().logout()
    }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** Tapping the room's viewer count opens the panel, which lists the room's members under the tabs and the popularity,
     *  row under row, each name beside its avatar and a fans-club member's worn medal under its name; its nobles' tab
     *  shows its notice and the open button apart; a member's row opens its card, whose row of controls reads on one line, each
     *  control's word under its placeholder, and whose Follow, under a finger, follows the member on the server and changes its placeholder; the host's card reads its diamonds as the server holds them; the hot list's Week Star page keeps
     *  last week's star, its This week / Last week switch, its list and the host's own row apart, Last week moves it to last week
     *  (with fewer hosts than this week, its list reads only last week's),
     *  and its rule icon opens the Week Star introduction. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // text measured as drawn
    fun theViewerListListsTheMembers() {
        StubServer.start()
        val (host, fan) = LiveRooms.peer() to LiveRooms.peer()
        val room = LiveRooms.watch(host, fan)
        // the fan joins the host's fans club (by following it) and wears the club's medal
        fan.post("account-service/relationship/follow", mapOf("targetId" to host.uid))
        assertEquals(0, fan.post("cyvalia-service/medal/arm/on", mapOf("clubId" to host.uid)).get("code").asInt)
        room.findViewById<View>(R.id.av_room_uv_num).performClick()
        var list: RecyclerView? = null
        assertTrue(ServerSession.await(10_000) {
            list = fragments(room.supportFragmentManager).filterIsInstance<LiveRoomViewerListFragment>().firstOrNull()?.view?.findViewById(R.id.recyclerView)
            list?.adapter?.itemCount == 2
        })
        assertTrue(ServerSession.await { list!!.childCount == 2 })
        val (first, second) = (0..1).map { list!!.getChildAt(it) }
        val popularity = list!!.rootView.findViewById<TextView>(R.id.tv_persons_num)
        assertTrue(LiveRooms.box(popularity).top >= LiveRooms.box(list!!.rootView.findViewById(com.sysavik.lib_showme.R.id.tab_layout_level)).bottom)
        assertTrue(LiveRooms.box(list!!).top >= LiveRooms.box(popularity).bottom && LiveRooms.box(second).top >= LiveRooms.box(first).bottom)
        assertTrue(first.findViewById<TextView>(R.id.tvUserName).text.isNotEmpty())
        assertTrue(LiveRooms.box(first.findViewById(R.id.tvUserName)).left >= LiveRooms.box(first.findViewById(R.id.userAvatar)).right)
        // the fan's row wears the club's medal under its name, as its comment lines do; the viewer, outside the club, none
        fun medals(row: View) = row.findViewById<TextView>(R.id.tvMedal).text.let { t -> (t as Spanned).getSpans(0, t.length, MedalSpan::class.java).size }
        val fanName = server.Store.user(fan.uid.toLong())["nickname"]
        val (fanRow, viewerRow) = listOf(first, second).partition { it.findViewById<TextView>(R.id.tvUserName).text.toString() == fanName }.let { it.first.single() to it.second.single() }
        assertEquals(listOf(1, 0), listOf(medals(fanRow), medals(viewerRow)))
        assertTrue(LiveRooms.box(fanRow.findViewById(R.id.tvMedal)).top >= LiveRooms.box(fanRow.findViewById(R.id.tvUserName)).bottom)
        // each row's level badge: its number reads on the badge's fill
        for (row in listOf(fanRow, viewerRow)) row.findViewById<TextView>(R.id.tvMedal).text.let { t -> (t as Spanned).getSpans(0, t.length, app.span.LevelTagSpan::class.java).single() }.let { badge ->
            fun field(name: String) = app.span.LevelTagSpan::class.java.getDeclaredField(name).apply { isAccessible = true }.get(badge)
            val fill = (field("background") as android.graphics.Bitmap).let { it.getPixel(it.width / 2, it.height / 2) }
            assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(field("textColor") as Int, fill) >= 4.5)
        }
        // the first tab, the nobles' seats: with no noble in the room, its notice above the viewer's "Become a noble"
        val tabs = list!!.rootView.findViewById<ViewGroup>(com.sysavik.lib_showme.R.id.tab_layout_level)
        // each tab's words read on the header: on Audience (the white top) the VIP seats tab's, the selected tab in its
        // yellow; on VIP seats (the dark top) the others'
        fun readsOnHeader(vararg at: Int) { var fill = 0
            assertTrue("the header is drawn behind the tabs", ServerSession.await { shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS); fill = tabs.rootView.let { r -> android.graphics.Bitmap.createBitmap(r.width, r.height, android.graphics.Bitmap.Config.ARGB_8888)
                .also { r.draw(android.graphics.Canvas(it)) } }.let { LiveRooms.box(tabs).let { b -> it.getPixel(b.left + 2, b.centerY()) } }; android.graphics.Color.alpha(fill) == 255 })
            for (t in at.map { tabs.getChildAt(it) as TextView }) assertTrue("${t.text} on #${Integer.toHexString(fill)}", androidx.core.graphics.ColorUtils.calculateContrast(t.currentTextColor, fill) >= 3) }
        readsOnHeader(0)
        assertEquals(room.getColor(com.sysavik.lib_showme.R.color.cFFE239), (tabs.getChildAt(1) as TextView).currentTextColor)
        LiveRooms.tap(tabs.getChildAt(0))
        var seats: View? = null
        assertTrue(ServerSession.await { shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS); seats = fragments(room.supportFragmentManager).filterIsInstance<LiveRoomNobilitySeatFragment>().firstOrNull()?.view
            seats?.findViewById<View>(R.id.cl_action)?.let { it.isShown && LiveRooms.box(it).left == 0 } == true })
        val page = seats!!.findViewById<View>(R.id.cl_action).parent as View // its own notice, not the loading view's
        LiveRooms.apart(page.findViewById(R.id.iv_multi_empty), page.findViewById(R.id.tv_multi_empty), page.findViewById(R.id.bv_open_renewal))
        readsOnHeader(1, 2, 3)
        LiveRooms.tap(tabs.getChildAt(1))
        LiveRooms.tap(fanRow)
        assertTrue(ServerSession.await { ShadowDialog.getShownDialogs().any { it is LiveRoomDialogPersonDetail } })
        // the card's five figures each read with the word saying what it counts, shown just under it inside the card
        val card = ShadowDialog.getShownDialogs().filterIsInstance<LiveRoomDialogPersonDetail>().last().userCardView
        fun shownTexts(v: View): List<TextView> = (if (v is TextView && v.isShown) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shownTexts(g.getChildAt(it)) } } ?: emptyList())
        for ((id, label) in listOf(R.id.av_room_person_detail_fans to R.string.fans, R.id.av_room_person_detail_follower to R.string.following,
                R.id.av_room_person_detail_send to R.string.av_room_person_detail_send, R.id.av_room_person_detail_get_elediamond to R.string.av_card_diamonds,
                R.id.av_room_person_detail_get_startcoin to R.string.star_coin)) {
            val figure = LiveRooms.box(card.findViewById<TextView>(id))
            val word = shownTexts(card).firstOrNull { t -> t.text.toString() == room.getString(label) && LiveRooms.box(t).let { it.centerX() in figure.left..figure.right && it.top in figure.bottom..figure.bottom + figure.height() } }
            assertTrue(room.getString(label), word != null && word.layout.getEllipsisCount(0) == 0)
            LiveRooms.apart(card.findViewById(id), word!!)
        }
        // the row of controls on the fan's card: follow and friend name themselves under their placeholders, as
        // @ Mention, Home page and Poke do, each word whole on one line, all inside the window and apart; Gift (a voice
        // room's, for a seated user) is not offered in a video room
        assertEquals(fanName, card.findViewById<TextView>(R.id.av_room_person_name).text.toString())
        assertTrue("Gift not shown", !card.findViewById<View>(R.id.av_room_sendgift).isShown)
        val controls = listOf(R.id.av_room_person_detail_focus to R.string.av_card_follow, R.id.av_room_person_detail_at to R.string.av_card_mention,
            R.id.av_room_friend_status to R.string.av_card_friend,
            R.id.av_room_person_detail_main to R.string.av_card_home_page, R.id.av_room_person_poke to R.string.av_room_poke)
        val words = controls.map { (control, label) -> shownTexts(card.findViewById(control)).let { assertTrue("${room.getString(label)} shows", it.size == 1); it[0] }
            .also { w -> assertEquals(room.getString(label), w.text.toString())
                assertTrue("${w.text} whole on one line", w.lineCount == 1 && w.layout.getEllipsisCount(0) == 0 && w.layout.getLineWidth(0) <= w.width) } }
        LiveRooms.apart(*(words + listOf(R.id.av_room_person_detail_focus_icon, R.id.av_room_friend_status_icon).map { card.findViewById<View>(it) }).toTypedArray())
        // the card's report and manage icons draw at its top end (not only the card's fill), apart from Close; a finger on report opens the report page
        val (report, manage) = card.findViewById<View>(R.id.av_room_person_report) to card.findViewById<View>(R.id.av_room_person_manager)
        LiveRooms.apart(report, manage, card.findViewById(R.id.live_room_person_dismiss))
        val cardShot = card.rootView.let { r -> android.graphics.Bitmap.createBitmap(r.width, r.height, android.graphics.Bitmap.Config.ARGB_8888).also { r.draw(android.graphics.Canvas(it)) } }
        fun marks(v: View) = LiveRooms.box(v).let { b -> (b.left until b.right).flatMap { x -> (b.top until b.bottom).map { y -> cardShot.getPixel(x, y) } } }
        for (icon in listOf(report, manage)) assertTrue("$icon draws on the card", marks(icon).any { androidx.core.graphics.ColorUtils.calculateContrast(it, 0xFF2A2833.toInt()) >= 3 })
        assertTrue("report and manage are told apart", marks(report) != marks(manage))
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        while (shadowOf(app).nextStartedActivity != null) Unit
        LiveRooms.finger(report)
        assertEquals("a finger on report opens the report page", com.sysavik.user.setting.report.ReportActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        // a finger on Follow: the server holds the follow, and the follow placeholder turns to the followed state's
        fun drawn(v: View) = android.graphics.Bitmap.createBitmap(v.width, v.height, android.graphics.Bitmap.Config.ARGB_8888).also { v.draw(android.graphics.Canvas(it)) }.let { it.getPixel(it.width / 2, it.height / 2) }
        val focusIcon = card.findViewById<View>(R.id.av_room_person_detail_focus_icon)
        val unfollowed = drawn(focusIcon)
        val viewerId = com.sysavik.lib_showme.service.profile.UserProfileCache.getInstance().currentUserId.toLong()
        LiveRooms.finger(card.findViewById(R.id.av_room_person_detail_focus))
        assertTrue("the viewer follows the fan", ServerSession.await { server.Store.isFollowing(viewerId, fan.uid.toLong()) })
        assertTrue("the follow placeholder tells the new state", ServerSession.await { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS); drawn(focusIcon) != unfollowed })
        // the host given a Heart: its card (its avatar tapped) reads its diamonds as the server holds them
        server.Wallets.credit(fan.uid.toLong(), 100)
        assertEquals(0, fan.post("account-service/gift/contribute", mapOf("giftId" to "1002", "target" to host.uid, "liveCode" to room.roomInfo.liveShow.liveCode)).get("code").asInt)
        val diamonds = host.post("wallet-service/wallet/my", emptyMap()).getAsJsonObject("data").get("eleDiamondBalance").asLong
        LiveRooms.pause()
        LiveRooms.tap(room.findViewById(R.id.live_room_pendant_avatar))
        var hostCard: View? = null
        assertTrue("the host's card shows", ServerSession.await(10_000) { hostCard = ShadowDialog.getShownDialogs().filterIsInstance<LiveRoomDialogPersonDetail>().lastOrNull { it.isShowing }?.userCardView
            hostCard?.findViewById<TextView>(R.id.av_room_person_name)?.text?.toString() == server.Store.user(host.uid.toLong())["nickname"] })
        assertEquals("$diamonds", hostCard!!.findViewById<TextView>(R.id.av_room_person_detail_get_elediamond).text.toString())
        // Friend on the host's card: to a non-friend it opens "Add friend", whose Send asks the host; the host accepts, and
        // Friend on its card (opened again) opens the chat with it
        org.greenrobot.eventbus.EventBus.getDefault().post(event.ResultEvent(true, "$viewerId")) // as the sign-in screen posts it: the chat module knows the viewer
        assertTrue(ServerSession.await { com.sysavik.communicate.msgchat.MsgChatBus.myUid == "$viewerId" })
        LiveRooms.finger(hostCard!!.findViewById(R.id.av_room_friend_status))
        var adding: android.app.Dialog? = null
        assertTrue("Add friend opens", ServerSession.await { adding = fragments(room.supportFragmentManager).filterIsInstance<com.sysavik.communicate.msgchat.dialog.AddFriendRequestDialog>().firstOrNull()?.dialog?.takeIf { it.isShowing }; adding != null })
        LiveRooms.finger(adding!!.findViewById(com.sysavik.communicate.R.id.bvSend))
        assertTrue("the host is asked", ServerSession.await { server.MessageState.friendRequests.any { it.from == viewerId && it.to == host.uid.toLong() } })
        assertEquals(200, host.get("chat-service/ee/contact/received?userId=$viewerId&status=1").get("status").asInt)
        while (shadowOf(room.application).nextStartedActivity != null) Unit
        LiveRooms.pause(); LiveRooms.tap(room.findViewById(R.id.live_room_pendant_avatar))
        assertTrue("the host's card shows again", ServerSession.await(10_000) { hostCard = ShadowDialog.getShownDialogs().filterIsInstance<LiveRoomDialogPersonDetail>().lastOrNull { it.isShowing }?.userCardView
            hostCard?.findViewById<TextView>(R.id.av_room_person_name)?.text?.toString() == server.Store.user(host.uid.toLong())["nickname"] })
        LiveRooms.finger(hostCard!!.findViewById(R.id.av_room_friend_status))
        assertTrue("the chat with the host opens", ServerSession.await { generateSequence { shadowOf(room.application).nextStartedActivity }.any { it.component?.className == com.sysavik.communicate.msgchat.chatview.ChatActivity::class.java.name } }
            && com.sysavik.communicate.msgchat.ChatViewHelper.getCurrentUid() == host.uid)

        // its closest fans end with the viewer's card, which asks a viewer outside the club to join it; the room's ranking
        // keeps the viewer's card (rank, avatar, name, value) apart on its charm and PK pages
        LiveRooms.tap(tabs.getChildAt(3))
        var join: View? = null
        assertTrue(ServerSession.await { join = fragments(room.supportFragmentManager).filterIsInstance<com.sysavik.lib_showme.view.fragment.instance.ranking.rank_fans.intimate.RankingFansIntimateListFragment>()
            .firstOrNull()?.view?.findViewById(R.id.fly_user_info); join?.let { it.isShown && it.height > 0 } == true })
        assertTrue(ServerSession.texts(join!!) == listOf(room.getString(R.string.fans_club_join)))
        // (a fan of the host gives it a rose: the host is on this month's charm ranking; the ranking opens as a tap on the
        // top bar's rank item opens it)
        fan.post("account-service/relationship/follow", mapOf("targetId" to host.uid))
        server.Wallets.credit(fan.uid.toLong(), 100)
        fan.post("account-service/gift/contribute", mapOf("giftId" to "1001", "target" to host.uid, "liveCode" to room.roomInfo.liveShow.liveCode))
        // (the device is online: the hot list checks the network first)
        val cm = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        (room.findViewById<ViewGroup>(R.id.live_room_top_info_float_view_level).getChildAt(0) as com.sysavik.module_av.mlvb.ui.floatview.FloatViewTopInfoView).showRankFragment("popularit", 0)
        fun card(type: Class<*>, vararg ids: Int) {
            var c: View? = null
            assertTrue(type.simpleName, ServerSession.await { c = fragments(room.supportFragmentManager).filter { type.isInstance(it) }
                .firstNotNullOfOrNull { f -> f.view?.findViewById<View>(R.id.card_view)?.takeIf { it.isShown && it.findViewById<View>(ids[0]) != null } }; c != null })
            LiveRooms.apart(*ids.map { c!!.findViewById<View>(it) }.toTypedArray())
        }
        var levels: ViewGroup? = null
        assertTrue(ServerSession.await { levels = fragments(room.supportFragmentManager).filterIsInstance<com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.combination.CombinationStreamerFragment>()
            .firstOrNull()?.view?.findViewById(com.sysavik.lib_showme.R.id.tab_layout_level); levels != null })
        LiveRooms.tap(levels!!.getChildAt(2))
        var months: ViewGroup? = null
        assertTrue(ServerSession.await { months = fragments(room.supportFragmentManager).filterIsInstance<com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.charm.RankingStreamerCharmFragment>()
            .firstOrNull()?.view?.findViewById(com.sysavik.lib_showme.R.id.tab_layout_ranking); months != null })
        LiveRooms.tap(months!!.getChildAt(1)) // this month
        card(com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.charm.RankingStreamerCharmingListFragment::class.java,
            R.id.tv_this_month_streamer_no, R.id.awl_this_month_avatar, R.id.tv_this_month_streamer_nickname, R.id.tv_this_month_charm_value)
        LiveRooms.tap(levels!!.getChildAt(3))
        // no PK was held: the PK page ranks no one (the room's gifts are no PK scores)
        val none = room.getString(R.string.tiplayout_empty_ranking)
        assertTrue("the PK page is empty", ServerSession.await { fragments(room.supportFragmentManager).filterIsInstance<com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.pk.RankingStreamerPkListFragment>()
            .any { f -> f.view?.let { ServerSession.texts(it) } == listOf(none) } })
        // the hot list's page: the tab titles on its head and the top three's names on its header read
        LiveRooms.tap(levels!!.getChildAt(0))
        fun fill(v: android.widget.ImageView): Int? = ((v.drawable as? android.graphics.drawable.GradientDrawable)
            ?: (v.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? com.bumptech.glide.request.SingleRequest<*>)?.takeIf { it.isComplete }
                ?.let { r -> r.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(r) as? Int }?.let { v.resources.getDrawable(it, null) as? android.graphics.drawable.GradientDrawable })?.color?.defaultColor
        var header: View? = null
        val top = levels!!.rootView.findViewById<android.widget.ImageView>(com.sysavik.lib_showme.R.id.iv_ranking_bg)
        assertTrue(ServerSession.await { shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS)
            header = fragments(room.supportFragmentManager).filterIsInstance<com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.hotlist.RankingStreamingHotListFragment>()
                .firstOrNull()?.view?.findViewById(com.sysavik.lib_showme.R.id.fly_header); header?.isShown == true && fill(header!!.findViewById(com.sysavik.lib_showme.R.id.iv_header_bg)) != null && fill(top) != null })
        val head = fill(top)!!
        val names = listOf(com.sysavik.lib_showme.R.id.tv_champion_nickname, com.sysavik.lib_showme.R.id.tv_first_runner_up_nickname, com.sysavik.lib_showme.R.id.tv_second_runner_up_nickname).map { header!!.findViewById<TextView>(it) }
        val heads = fill(header!!.findViewById(com.sysavik.lib_showme.R.id.iv_header_bg))!!
        assertTrue(names[0].isShown && names[0].text.isNotBlank())
        for (t in (0 until levels!!.childCount).map { levels!!.getChildAt(it) as TextView }) assertTrue(t.text.toString(), androidx.core.graphics.ColorUtils.calculateContrast(t.currentTextColor, head) >= 4.5)
        for (t in names.filter { it.isShown }) assertTrue(t.text.toString(), androidx.core.graphics.ColorUtils.calculateContrast(t.currentTextColor, heads) >= 4.5)
        // each of the six tabs can be brought into sight (a finger drawn across the strip) and shows its whole title
        val titles = (0 until levels!!.childCount).map { levels!!.getChildAt(it) as TextView }
        assertEquals(6, titles.size)
        val strip = levels!!.parent as View
        fun drag(dx: Int) = LiveRooms.drag(strip, dx)
        val slop = android.view.ViewConfiguration.get(room).scaledTouchSlop
        for (t in titles) {
            assertTrue(t.text.toString(), t.width > 0)
            val seen = android.graphics.Rect()
            for (k in 1..5) LiveRooms.box(t).let { b -> LiveRooms.box(strip).let { s -> if (b.right > s.right) drag(s.right - b.right - 2 * slop) else if (b.left < s.left) drag(s.left - b.left + 2 * slop) } }
            assertTrue(t.text.toString(), t.getGlobalVisibleRect(seen) && seen.width() == t.width && seen.right <= levels!!.rootView.width)
            assertTrue(t.text.toString(), t.layout.getEllipsisCount(0) == 0 && t.paint.measureText(t.text.toString()) <= t.width - t.totalPaddingLeft - t.totalPaddingRight)
        }
        // (the week's star gifts, as the catalogue names them: the fan gives the host one this week and a second host two,
        // and last week gave one to another host, last week's star: last week ranks fewer hosts than this week)
        @Suppress("UNCHECKED_CAST") val starList = (server.MainRoutes.catalogue("weekStarLists") as List<Map<String, Any?>>).first()
        val starGift = (starList["giftIds"] as List<*>).firstOrNull()?.toString()?.removeSuffix(".0")
        assertTrue("the catalogue names the week's star gifts", starGift != null)
        server.Wallets.credit(fan.uid.toLong(), 10_000)
        assertEquals(0, fan.post("account-service/gift/contribute", mapOf("giftId" to starGift!!, "target" to host.uid, "liveCode" to room.roomInfo.liveShow.liveCode)).get("code").asInt)
        val star = LiveRooms.peer()
        server.LiveState.gifts.add(server.GiftSent(fan.uid.toLong(), star.uid.toLong(), starGift, null, null, 0, System.currentTimeMillis() - 7L * 24 * 3600 * 1000, false, null))
        server.LiveState.gifts.add(server.GiftSent(fan.uid.toLong(), LiveRooms.peer().uid.toLong(), starGift, null, null, 0, System.currentTimeMillis(), false, null, 2))
        fun weekStar(thisWeek: Int) = fan.post("activity-service/week-star/rank", mapOf("anchorId" to host.uid, "isThisWeek" to "$thisWeek",
            "listId" to (starList["listId"] as Number).toString())).getAsJsonObject("data")
        // the Week Star tab opens its list: the ranks' rows, the list's end and the viewer's region (as the server answers it)
        LiveRooms.tap(titles.single { it.text.toString() == room.getString(R.string.week_star_title) })
        var week: View? = null
        assertTrue(ServerSession.await(10_000) { shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS)
            week = fragments(room.supportFragmentManager).filterIsInstance<com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.weekstar.RankingStreamerWeekStarListFragment>()
                .firstOrNull { it.view?.isShown == true }?.view
            week?.findViewById<RecyclerView>(R.id.rv_ranking)?.let { it.childCount > 0 && it.adapter?.itemCount == 10 } == true })
        val rows = week!!.findViewById<RecyclerView>(R.id.rv_ranking)
        assertEquals("1", rows.getChildAt(0).findViewById<TextView>(R.id.tv_streamer_no).text.toString())
        val place = week!!.findViewById<TextView>(R.id.tv_rv_region)
        val viewer = com.sysavik.lib_showme.service.profile.UserProfileCache.getInstance().uid.toLong()
        assertEquals(region.RegionManager.getManager().getRegionNameFor(server.MainRoutes.regionOf(viewer)), place.text.toString())
        LiveRooms.apart(rows.getChildAt(0), week!!.findViewById(R.id.tv_rv_end), place)

        // the Week Star page from the top: last week's star and its top helper (as the server names them), the This week /
        // Last week switch, the list, and at its foot the host's own row; each apart, none under another, all readable
        val starPage = fragments(room.supportFragmentManager).filterIsInstance<com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.weekstar.RankingStreamerWeekStarContentFragment>()
            .single { it.view?.isShown == true }.view!!
        fun <T : View> on(id: Int): T = starPage.findViewById(id)
        val switch = on<ViewGroup>(com.sysavik.lib_showme.R.id.tab_layout_ranking)
        val (thisWeek, lastWeek) = (switch.getChildAt(0) as TextView) to (switch.getChildAt(1) as TextView)
        assertEquals(listOf(room.getString(R.string.week_star_this_week), room.getString(R.string.week_star_last_week)), listOf(thisWeek.text.toString(), lastWeek.text.toString()))
        val last = weekStar(0).getAsJsonObject("lastWeekStar")
        val (starName, helperName) = on<TextView>(com.sysavik.lib_showme.R.id.tv_week_star_anchor_nickname) to on<TextView>(com.sysavik.lib_showme.R.id.tv_best_help_nickname)
        val bar = on<View>(com.sysavik.lib_showme.R.id.rl_bottom_anchor_info)
        val ownNo: TextView? = bar.findViewById(com.sysavik.lib_showme.R.id.tv_streamer_no) // (the rows hold views of the same ids)
        val ownRank = weekStar(1).getAsJsonObject("anchorRank").get("rankNum").asInt.toString()
        assertTrue("the header names last week's star and the own row shows the host's place", ServerSession.await { shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS)
            starName.text.toString() == last.get("anchorName").asString && helperName.text.toString() == last.get("userName").asString && bar.isShown && ownNo?.text?.toString() == ownRank })
        assertEquals(server.Store.user(star.uid.toLong())["nickname"], starName.text.toString())
        val own = bar.findViewById<View>(com.sysavik.lib_showme.R.id.lly_user_msg)
        LiveRooms.apart(on(com.sysavik.lib_showme.R.id.ll_last_week_title), on(com.sysavik.lib_showme.R.id.ll_week_star_anchor), on(com.sysavik.lib_showme.R.id.ll_best_help),
            thisWeek, lastWeek, rows, week!!.findViewById(R.id.tv_rv_end), own)
        for (id in listOf(com.sysavik.lib_showme.R.id.view_shadow, com.sysavik.lib_showme.R.id.vp_content, com.sysavik.lib_showme.R.id.rl_bottom_anchor_info))
            on<View>(id).takeIf { it.isShown }?.let { v -> assertTrue("${v.resources.getResourceEntryName(id)} lies over the switch", !android.graphics.Rect.intersects(LiveRooms.box(v), LiveRooms.box(switch))) }
        // what a person sees: each text on what is drawn behind it, and the picked week marked
        fun screen() = starPage.rootView.let { r -> android.graphics.Bitmap.createBitmap(r.width, r.height, android.graphics.Bitmap.Config.ARGB_8888).also { r.draw(android.graphics.Canvas(it)) } }
        fun behind(shot: android.graphics.Bitmap, v: View) = LiveRooms.box(v).let { shot.getPixel(it.left + 2, it.top + 2) }
        fun reads(text: TextView, fill: Int) = assertTrue("${text.text}", androidx.core.graphics.ColorUtils.calculateContrast(text.currentTextColor, fill) >= 4.5)
        screen().let { shot ->
            val edge = LiveRooms.box(on(com.sysavik.lib_showme.R.id.rl_week_star)).left + 2 // (the header's margin, on each text's line)
            for (id in listOf(com.sysavik.lib_showme.R.id.tv_title, com.sysavik.lib_showme.R.id.tv_week_star_anchor_nickname, com.sysavik.lib_showme.R.id.tv_week_star_anchor_name,
                    com.sysavik.lib_showme.R.id.tv_best_help_nickname, com.sysavik.lib_showme.R.id.tv_best_help_name, com.sysavik.lib_showme.R.id.tv_description))
                on<TextView>(id).let { t -> reads(t, shot.getPixel(edge, LiveRooms.box(t).centerY())) }
            val card = LiveRooms.box(own).let { shot.getPixel(it.right - 2, it.top + 2) }
            for (id in listOf(com.sysavik.lib_showme.R.id.tv_streamer_no, com.sysavik.lib_showme.R.id.tv_week_star_anchor_value, com.sysavik.lib_showme.R.id.tv_week_star_anchor_value_unit,
                    com.sysavik.lib_showme.R.id.tv_week_star_help_value, com.sysavik.lib_showme.R.id.tv_week_star_help_value_unit)) reads(bar.findViewById(id), card)
        }
        // a finger on "Last week" (where it shows, as the window hands the touch on) moves the page to last week: the mark
        // moves, the list and the own row are last week's as the server answers them
        LiveRooms.box(lastWeek).let { b ->
            val t = android.os.SystemClock.uptimeMillis()
            for ((action, dt) in listOf(android.view.MotionEvent.ACTION_DOWN to 0L, android.view.MotionEvent.ACTION_UP to 80L))
                starPage.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + dt, action, b.exactCenterX(), b.exactCenterY(), 0))
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
        }
        val lastOnes = weekStar(0)
        val firstName = lastOnes.getAsJsonArray("weekStarList").firstOrNull()?.asJsonObject?.get("anchorName")?.asString.orEmpty()
        val ownLast = lastOnes.get("anchorRank")?.takeIf { it.isJsonObject }?.asJsonObject?.get("rankNum")?.asInt
        var shown: RecyclerView? = null
        assertTrue("the page moves to last week", ServerSession.await(10_000) { shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS)
            shown = fragments(room.supportFragmentManager).filterIsInstance<com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.weekstar.RankingStreamerWeekStarListFragment>()
                .firstOrNull { it.view?.isShown == true }?.view?.findViewById<RecyclerView>(R.id.rv_ranking)
            lastWeek.isSelected && !thisWeek.isSelected && on<androidx.viewpager2.widget.ViewPager2>(com.sysavik.lib_showme.R.id.vp_content).currentItem == 1 &&
                shown?.getChildAt(0)?.findViewById<TextView>(R.id.tv_week_star_anchor_value)?.text?.toString() == firstName &&
                (if (ownLast == null) !bar.isShown else bar.isShown && ownNo!!.text.toString() == (if (ownLast == 0) "-" else "$ownLast")) })
        assertEquals(server.Store.user(star.uid.toLong())["nickname"], firstName)
        // its rows read only last week's: the rows padded past them show no host, helper, value or live avatar (none of this week's)
        val lastList = lastOnes.getAsJsonArray("weekStarList").map { it.asJsonObject }
        assertTrue(lastList.size < weekStar(1).getAsJsonArray("weekStarList").size())
        for (row in (0 until shown!!.childCount).map { shown!!.getChildAt(it) }) {
            val at = shown!!.getChildAdapterPosition(row)
            val e = lastList.getOrNull(at)
            assertEquals(listOf("${at + 1}") + (e?.let { r -> listOf("anchorName", "weekStarValue", "userName", "userHelpValue").map { r.get(it).asString } } ?: List(4) { "" }),
                listOf(R.id.tv_streamer_no, R.id.tv_week_star_anchor_value, R.id.tv_week_star_anchor_value_unit, R.id.tv_week_star_help_value, R.id.tv_week_star_help_value_unit)
                    .map { row.findViewById<TextView>(it).text.toString() })
            assertTrue("row ${at + 1}", e != null || row.findViewById<View>(R.id.awl_week_star_anchor).findViewById<View>(R.id.iv_tag_live).visibility != View.VISIBLE)
        }
        screen().let { shot ->
            val (picked, other) = behind(shot, lastWeek) to behind(shot, thisWeek)
            assertTrue("the picked week is marked", picked != other)
            reads(lastWeek, picked); reads(thisWeek, other)
        }
        // the rule icon opens the Week Star introduction, through the link the server answers, and the page reads its rules
        while (shadowOf(room).nextStartedActivity != null) Unit
        LiveRooms.tap(on(com.sysavik.lib_showme.R.id.tv_introduce))
        val intro = shadowOf(room).nextStartedActivity
        assertEquals(com.sysavik.lib_showme.view.activity.weekstar.WeekStarIntroActivity::class.java.name, intro?.component?.className)
        val rules = org.robolectric.Robolectric.buildActivity(com.sysavik.lib_showme.view.activity.weekstar.WeekStarIntroActivity::class.java, intro).setup().get()
            .findViewById<TextView>(com.sysavik.lib_showme.R.id.tv_intro)
        assertTrue("the rules show", rules.isShown && rules.text.isNotEmpty())
    }

    /** While the host's hot-value double card runs, the top bar shows its buff icon; when the card ends, it goes. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the sandbox of the test above
    fun aRunningDoubleCardShowsItsBuffIcon() {
        StubServer.start()
        val room = LiveRooms.watch(LiveRooms.peer(), LiveRooms.peer())
        // the room has entered (its pull started; entering stops a countdown left from an earlier room)
        assertTrue(ServerSession.await(10_000) { room.window.attributes.flags and android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0 })
        val buff = room.findViewById<ViewGroup>(R.id.live_room_top_info_float_view_level).getChildAt(0).findViewById<View>(R.id.iv_hot_buff)
        com.sysavik.lib_showme.service.HotValueBuffService.instance.start(60_000, 2.0)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS) // its first tick
        assertEquals(View.VISIBLE, buff.visibility)
        com.sysavik.lib_showme.service.HotValueBuffService.instance.reset()
        assertEquals(View.GONE, buff.visibility)
    }
}
