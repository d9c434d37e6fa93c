package com.sysavik.module_av.mirora.dialog

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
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
import com.sysavik.module_av.mlvb.ui.activity.LiveRooms
import com.sysavik.module_main.ServerSession
import com.sysavik.showme.CommonApp
import com.sysavik.showme.av.R
import com.sysavik.user.mine.account.recharge.RechargeActivity
import com.sysavik.user.mine.account.user_account.elebean.EleBeanReChangeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApp::class)
class LiveDivinationTest {
    /** A viewer opens magic divination from its room's "More" panel: the server's crystals fill its tabs and pages; with no
     *  beans a divination offers the bean exchange; with beans bought (coins recharged, 10 of them exchanged for 100
     *  beans), one divination spends the crystal's price, shows its prize and is kept in the viewer's prize records; the
     *  crystal it earned buys a prize in the crystal mall. */
    @Test
    fun aViewerDivinesWithItsBeans() {
        StubServer.start()
        val room = LiveRooms.watch(LiveRooms.peer(), LiveRooms.peer())
        // the room opens it as a tap on the "More" panel's entry asks (LiveRoomDialogPlayFunMore)
        rxbus.EventBus.getInstance().post(CommonDialogInteraction("MagicDivination"))
        var main: MiroRaMainDialog? = null
        assertTrue(ServerSession.await(10_000) {
            main = room.supportFragmentManager.fragments.filterIsInstance<MiroRaMainDialog>().firstOrNull()
            main?.viewPager?.adapter?.itemCount == 3
        })
        val shown = ServerSession.texts(main!!.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Magic divination", "Normal crystal", "Advanced crystal", "Ultimate crystal")))

        // online (a divination checks the network first), the crystal's "once" button
        val cm = room.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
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
    }
}
