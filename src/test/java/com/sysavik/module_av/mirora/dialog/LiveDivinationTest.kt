package com.sysavik.module_av.mirora.dialog

import android.content.Intent
import android.graphics.Matrix
import android.view.animation.Animation
import android.view.animation.Transformation
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.sysavik.lib_showme.service.profile.UserProfileCache
import server.Wallets
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.huawei.hms.iap.Iap
import com.sysavik.lib_common.bean.ProductItem
import com.sysavik.lib_common.http.elebean.EleBeanApi
import com.sysavik.lib_common.http.elebean.data.EleBeanExChangeReq
import com.sysavik.lib_showme.interaction.CommonDialogInteraction
import com.sysavik.module_av.mirora.data.LoadPrizeRecordsReq
import com.sysavik.module_av.mirora.http.MiroRaApi
import com.sysavik.module_av.mirora.magic_crystal.data.SolleZoExchangeHistoryReq
import com.sysavik.module_av.mirora.magic_crystal.dialog.SolleZoExChangeDialog
import com.sysavik.module_av.mirora.magic_crystal.dialog.SolleZoMallDialog
import com.sysavik.module_av.mirora.magic_crystal.http.SolleZoHttpApi
import com.sysavik.module_av.ServerAccounts
import com.sysavik.module_av.mlvb.ui.activity.LiveRooms
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomCommonDialogWebView
import com.sysavik.module_main.ServerSession
import com.sysavik.showme.CommonApp
import com.sysavik.showme.av.R
import com.sysavik.user.mine.account.recharge.RechargeActivity
import com.sysavik.user.mine.account.user_account.elebean.EleBeanReChangeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.greenrobot.eventbus.EventBus
import com.sysavik.communicate.msgchat.MsgChatModule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import server.StubServer
import app.divination.DivinationStats

@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApp::class)
class LiveDivinationTest {
    /** The chat module that CommonApp starts takes the app's static event bus: the next test's app starts it afresh. */
    @After
    fun chatModuleLetsGo() {
        if (EventBus.getDefault().isRegistered(MsgChatModule)) EventBus.getDefault().unregister(MsgChatModule)
    }

    /** A viewer opens magic divination from its room's "More" panel: the server's crystals fill its tabs and pages; with no
     *  beans a divination offers the bean exchange; with beans bought (coins recharged, 10 of them exchanged for 100
     *  beans), one divination spends the crystal's price, shows its prize and is kept in the viewer's prize records; the
     *  crystal it earned buys a prize in the crystal mall. Ten draws, the ranking and the free tickets read apart (the
     *  ranking's rows readable on its list). */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn
    fun aViewerDivinesWithItsBeans() {
        StubServer.start()
        val other = LiveRooms.peer()
        val room = LiveRooms.watch(LiveRooms.peer(), other)
        // another viewer, with a name longer than the winners' marquee is wide, has drawn once on the normal crystal, with its own beans
        val seer = ServerSession.other().apply { rename("Seer of the Northern Lights") }
        val normal = seer.post("elebean-bag-service/api/divination/load", emptyMap()).getAsJsonObject("data").getAsJsonArray("activities")[0].asJsonObject
        Wallets.credit(seer.uid.toLong(), 10, Wallets.BEAN)
        val won = seer.post("elebean-bag-service/api/divination/draw", mapOf("activityId" to normal.get("activityId").asString,
            "drawNum" to "1", "prizeVersion" to normal.get("prizeVersion").asString)).getAsJsonObject("data").getAsJsonArray("gifts")[0].asJsonObject.get("name").asString
        // the room opens it as a tap on the "More" panel's entry asks (LiveRoomDialogPlayFunMore)
        rxbus.EventBus.getInstance().post(CommonDialogInteraction("MagicDivination"))
        var main: MiroRaMainDialog? = null
        assertTrue(ServerSession.await(10_000) {
            main = room.supportFragmentManager.fragments.filterIsInstance<MiroRaMainDialog>().firstOrNull()
            main?.viewPager?.adapter?.itemCount == 3
        })
        val shown = ServerSession.texts(main!!.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Magic divination", "Normal crystal", "Advanced crystal", "Ultimate crystal")))
        // the winners' marquee over the pages names the other viewer with its prize
        val marquee = main!!.requireView().findViewById<TextSwitcher>(R.id.switcher)
        val winner = "Congratulations to ${server.Store.user(seer.uid.toLong())["nickname"]} on winning $won"
        // (Robolectric's ViewAnimator keeps its own displayed child apart from the one TextSwitcher.setText writes: the
        // switcher's TextViews are read)
        assertTrue(ServerSession.await { marquee.isShown && (0 until marquee.childCount).any { (marquee.getChildAt(it) as TextView).text.toString() == winner } })
        // its line is laid out whole, at the width the marquee gives it (nothing cut), and the marquee's in-animation carries
        // all of it across the bar: it starts past the bar's end and ends past its start (read on a copy of the animation,
        // the running one untouched)
        var holder: TextView? = null
        assertTrue(ServerSession.await { holder = (0 until marquee.childCount).map { marquee.getChildAt(it) as TextView }
            .firstOrNull { it.text.toString() == winner && it.width > 0 && it.width == it.layoutParams.width }; holder != null })
        val line = holder!!
        assertEquals(0, line.layout.getEllipsisCount(0))
        assertTrue("${line.width} < ${line.paint.measureText(winner)}", line.width >= line.paint.measureText(winner))
        val moving = (Animation::class.java.getDeclaredMethod("clone").apply { isAccessible = true }.invoke(marquee.inAnimation) as Animation)
            .apply { setAnimationListener(null); reset(); initialize(line.width, line.height, marquee.width, marquee.height); startTime = 0 }
        fun shiftAt(time: Long) = FloatArray(9).also { Transformation().apply { moving.getTransformation(time, this) }.matrix.getValues(it) }[Matrix.MTRANS_X]
        val (from, to) = shiftAt(0) to shiftAt(moving.duration)
        assertTrue("$from..$to", line.left + from >= marquee.width - marquee.paddingRight && line.right + to <= marquee.paddingLeft)

        // online (a divination checks the network first), the crystal's "once" button
        val cm = room.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // the page's "More" offers the draw records, which open and close, and the rules, which open their page
        fun more(id: Int, word: Int) {
            LiveRooms.tap(main!!.findCachedViewById(R.id.btn_more)!!)
            assertTrue(ServerSession.await { shadowOf(room.application).latestPopupWindow?.isShowing == true })
            val item = shadowOf(room.application).latestPopupWindow.contentView.findViewById<TextView>(id)
            assertEquals(room.getString(word), item.text.toString())
            LiveRooms.tap(item)
        }
        more(R.id.btn_award_record, R.string.magic_divination_records)
        var history: MiroRaAwardHistoryDialog? = null
        assertTrue(ServerSession.await { history = room.supportFragmentManager.fragments.filterIsInstance<MiroRaAwardHistoryDialog>().firstOrNull(); history?.view != null })
        LiveRooms.tap(history!!.requireView().findViewById(R.id.btn_back))
        more(R.id.btn_activity_introduction, R.string.magic_divination_rules)
        assertTrue(ServerSession.await { (ShadowDialog.getLatestDialog() as? LiveRoomCommonDialogWebView)?.isShowing == true })
        // its page is the server's game page on the crystal-ball tab, which answers with the divination's rules
        fun web(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { web(g.getChildAt(it)) } }
        val rules = shadowOf(web(ShadowDialog.getLatestDialog().window!!.decorView)!!).lastLoadedUrl
        assertTrue(rules, rules.startsWith("http://localhost:8080/h5/game?curTab=crystalBall&"))
        val page = String(ServerAccounts.bytes(rules))
        assertTrue(page, "<h1>Magic divination rules</h1>" in page && "Elebeans" in page)
        ShadowDialog.getLatestDialog().dismiss()
        // with no beans yet, a divination is refused with the offer of exchanging beans, which opens the exchange
        main!!.findCachedViewById(R.id.btn_divine_once)!!.performClick()
        var refused: MiroRaErrorDialog? = null
        assertTrue(ServerSession.await(10_000) {
            refused = room.supportFragmentManager.fragments.filterIsInstance<MiroRaErrorDialog>().firstOrNull()
            refused?.view != null
        })
        assertEquals(listOf("Not enough Elebeans", "Exchange Elebeans"), ServerSession.texts(refused!!.requireView()))
        LiveRooms.tap(refused!!.requireView().findViewById(R.id.btnConvert))
        assertTrue(generateSequence { shadowOf(room.application).nextStartedActivity }.any { it.component?.className == EleBeanReChangeActivity::class.java.name })

        val coins = ProductItem().apply { productId = "coin_100"; totalContribution = 100.0; salePrice = 0.99; currency = "USD"; price = "" }
        val pay = Robolectric.buildActivity(RechargeActivity::class.java, Intent(room, RechargeActivity::class.java).putExtra("object", coins)).setup().get()
        Iap.answerPaidForTest(true)
        try {
            pay.findViewById<View>(com.sysavik.user.R.id.bgv_pay).performClick()
            assertTrue(ServerSession.await(10_000) { pay.isFinishing })
        } finally {
            Iap.answerPaidForTest(false)
        }
        assertEquals("100 beans were added.", runBlocking { EleBeanApi.eleBeanApi.eleBeanExChange(EleBeanExChangeReq(1)).await() }.body()!!.data!!.content)

        main!!.findCachedViewById(R.id.btn_divine_once)!!.performClick()
        assertTrue(ServerSession.await(10_000) { room.supportFragmentManager.fragments.any { it is MiroRaOnceResultDialog } })
        assertTrue(ServerSession.await { (main!!.findCachedViewById(R.id.tv_balance) as TextView).text.toString() == "90" })
        val records = runBlocking { MiroRaApi.api.loadPrizeRecords(LoadPrizeRecordsReq()).await() }.body()!!.data!!.records
        assertEquals(listOf("Normal crystal"), records.map { it.typeName })

        // the divination earned a crystal (its divination value): the crystal mall, opened from the page's store button,
        // exchanges it for the Rose, and the exchange is kept in the mall's records
        LiveRooms.tap(main!!.requireView().findViewById(R.id.btnSolleZoStore))
        var mall: SolleZoMallDialog? = null
        assertTrue(ServerSession.await(10_000) {
            mall = main!!.childFragmentManager.fragments.filterIsInstance<SolleZoMallDialog>().firstOrNull()
            mall?.view?.findViewById<TextView>(R.id.magic_crystal_count)?.text?.toString() == "1" &&
                (mall?.requireView()?.findViewById<RecyclerView>(R.id.list)?.adapter?.itemCount ?: 0) > 0
        })
        val gifts = mall!!.requireView().findViewById<RecyclerView>(R.id.list).apply { measure(0, 0); layout(0, 0, 720, 800) }
        LiveRooms.tap(gifts.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.exchange))
        var exchange: SolleZoExChangeDialog? = null
        assertTrue(ServerSession.await { exchange = mall!!.childFragmentManager.fragments.filterIsInstance<SolleZoExChangeDialog>().firstOrNull(); exchange?.view != null })
        LiveRooms.tap(exchange!!.requireView().findViewById(R.id.sure))
        assertTrue(ServerSession.await(10_000) { ShadowToast.getTextOfLatestToast() == "You got Rose x1." })
        assertTrue(ServerSession.await { mall!!.requireView().findViewById<TextView>(R.id.magic_crystal_count).text.toString() == "0" })
        val exchanged = runBlocking { SolleZoHttpApi.api.queryExChangeHostory(SolleZoExchangeHistoryReq()).await() }.body()!!.data!!.records
        assertEquals(listOf("Rose" to 1L), exchanged!!.map { it.name to it.crystal })

        // with beans enough for ten, the ten draws' result shows their value and prizes above the button to draw ten again;
        // the ranking ("Rank") lists the viewer in a row of rank, avatar, name and count under its back and rules buttons,
        // its name and count readable on the list;
        // the free tickets' event lists its tasks above its end time: each apart from the others
        Wallets.credit(UserProfileCache.getInstance().userId2.toLong(), 100, Wallets.BEAN)
        val ball = LiveRooms.box(main!!.requireView().findViewById(R.id.viewCrystalBall)) // the page's crystal ball, in its middle
        assertTrue(ball.toShortString(), Math.abs(ball.centerX() - room.window.decorView.width / 2) <= 1 && !ball.isEmpty)
        fun <T : Fragment> opened(type: Class<T>): View {
            assertTrue(type.simpleName, ServerSession.await(10_000) { room.supportFragmentManager.fragments.any { type.isInstance(it) && it.view != null } })
            return room.supportFragmentManager.fragments.last { type.isInstance(it) }.requireView()
        }
        LiveRooms.tap(main!!.requireView().findViewById(R.id.btn_divine_ten_times))
        val ten = opened(MiroRaTenTimesResultDialog::class.java)
        LiveRooms.apart(ten.findViewById(R.id.btnClose), ten.findViewById(R.id.tv_title_diviation), ten.findViewById(R.id.frame_list), ten.findViewById(R.id.btnMore))
        LiveRooms.tap(ten.findViewById(R.id.btnClose))

        LiveRooms.tap(main!!.requireView().findViewById(R.id.btnDivinationList))
        val ranking = opened(MiroRaDivinationListDialog::class.java)
        val name = UserProfileCache.getInstance().nickname
        var row: View? = null
        assertTrue(ServerSession.await(10_000) { row = ranking.findViewById<ViewGroup?>(R.id.llRank)?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView?>(R.id.tvUserName)?.text?.toString() == name } }; row?.isShown == true })
        LiveRooms.apart(ranking.findViewById(R.id.btnBack), ranking.findViewById(R.id.btnIntroduction), ranking.findViewById(R.id.tabLayout),
            row!!.findViewById(R.id.tvRank), row!!.findViewById(R.id.ivAvatar), row!!.findViewById(R.id.tvUserName), row!!.findViewById(R.id.tvDivinationNum))
        // the row's name and count read on the list's fill
        val fill = (ranking.findViewById<View>(R.id.llRank).background as android.graphics.drawable.GradientDrawable).color!!.defaultColor
        for (id in listOf(R.id.tvUserName, R.id.tvDivinationNum)) assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(row!!.findViewById<TextView>(id).currentTextColor, fill) >= 4.5)
        LiveRooms.tap(ranking.findViewById(R.id.btnBack))

        LiveRooms.tap(main!!.requireView().findViewById(R.id.btnPresentedTicketEntry))
        val tickets = opened(MiroRaPresentedLimitTicketDialog::class.java)
        assertTrue(ServerSession.await { tickets.findViewById<View>(R.id.tvEndTime).isShown && tickets.findViewById<ViewGroup>(R.id.recyclerView).childCount > 0 })
        LiveRooms.apart(tickets.findViewById(R.id.btnClose), tickets.findViewById(R.id.tvTitle), tickets.findViewById(R.id.recyclerView), tickets.findViewById(R.id.tvEndTime))
    }

    /** A viewer turns from the normal crystal's page to the advanced one's: when a draw then reports the normal crystal's
     *  counts, the advanced page keeps its own price. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the class's sandbox
    fun anotherCrystalsCountsLeaveThePageShownItsPrice() {
        StubServer.start()
        val room = LiveRooms.watch(LiveRooms.peer(), LiveRooms.peer())
        rxbus.EventBus.getInstance().post(CommonDialogInteraction("MagicDivination"))
        var main: MiroRaMainDialog? = null
        assertTrue(ServerSession.await(10_000) {
            main = room.supportFragmentManager.fragments.filterIsInstance<MiroRaMainDialog>().firstOrNull()
            main?.viewPager?.adapter?.itemCount == 3
        })
        val once = main!!.findCachedViewById(R.id.tv_once_consume_ele_bean) as TextView
        assertTrue(ServerSession.await { once.text.toString() == "10 Elebeans" })
        main!!.viewPager!!.currentItem = 1
        assertTrue(ServerSession.await { once.text.toString() == "50 Elebeans" })
        DivinationStats.postCounts(1, 10, 95, 0) // as a normal crystal's draw reports it (MagicDiviningDialog)
        ServerSession.await(300) { false }
        assertEquals("50 Elebeans", once.text.toString())
    }

    /** The ticket event's detail arrives again while the divination is open (a reload): once the divination is closed,
     *  the end of the event's earlier countdown touches nothing (no crash). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the class's sandbox
    fun theRepeatedTicketDetailLeavesNoCountdownBehind() {
        StubServer.start()
        val room = LiveRooms.watch(LiveRooms.peer(), LiveRooms.peer())
        rxbus.EventBus.getInstance().post(CommonDialogInteraction("MagicDivination"))
        var main: MiroRaMainDialog? = null
        assertTrue(ServerSession.await(10_000) {
            main = room.supportFragmentManager.fragments.filterIsInstance<MiroRaMainDialog>().firstOrNull()
            main?.findCachedViewById(R.id.btnPresentedTicketEntry)?.visibility == View.VISIBLE
        })
        val detail = androidx.lifecycle.ViewModelProvider(main!!).get(com.sysavik.module_av.mirora.viewmodel.MiroRaTicketTaskViewModel::class.java).ticketDetail
        val task = com.sysavik.module_av.mirora.data.MagicDivinationTicketTask(activityName = "Draw 10 times", taskType = 1)
        repeat(2) { detail.value = com.sysavik.module_av.mirora.data.MagicDivinationTicketActivityDetail(
            com.sysavik.lib_common.util.ServerTimeUtil.getInstance().serverTime + 2_000, 0, listOf(task)) }
        main!!.dismiss()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
    }
}
