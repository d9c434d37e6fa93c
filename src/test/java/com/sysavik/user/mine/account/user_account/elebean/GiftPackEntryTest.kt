package com.sysavik.user.mine.account.user_account.elebean

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.sysavik.lib_common.http.elebean.serviceapi.SendPackService
import com.sysavik.lib_common.util.ClickThrottle
import com.sysavik.lib_showme.service.profile.CurrencyService
import app.video.ApiClient
import com.sysavik.module_av.ServerAccounts
import com.sysavik.module_main.ServerSession
import com.sysavik.user.R
import com.sysavik.user.mine.account.user_account.elebean.dialog.EleBeanPresentedDialog
import com.sysavik.user.mine.account.user_account.elebean.dialog.EleCoinPresentedDialog
import com.sysavik.user.mine.account.user_account.elecoin.EleCoinReChargeActivity
import com.sysavik.user.mine.account.user_account.wallet.EleWalletActivity
import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import router.RouterHolder
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class GiftPackEntryTest {
    private val phone = (System.nanoTime() % 100_000_000).toString().padStart(8, '1')

    private fun start() {
        StubServer.start()
        ARouter.openDebug(); runCatching { ARouter.getInstance().destroy() }
        RouterHolder.init(RuntimeEnvironment.getApplication())
        ServerSession.dropLostPosts(SendPackService.beanEntryData, SendPackService.coinEntryData, SendPackService.getBeanPresentPage(),
            SendPackService.getCoinPresentPage(), SendPackService.getBeanTransferResult(), SendPackService.getCoinTransferResult(),
            CurrencyService.beanBalance, CurrencyService.coinBalance)
        SendPackService.clearEntryState() // what an earlier screen of this process may have left
        // A started app has no click throttled yet; the throttle keeps its last click on Robolectric's clock, which each test starts over
        (Class.forName("com.sysavik.lib_common.util.common.kt.ViewUtilsKt").getDeclaredField("clickThrottle").apply { isAccessible = true }.get(null) as ClickThrottle).reset()
    }

    /** 100 coins of a recharge the store reported paid; [beans]: exchanged for 1000 beans. */
    private fun fund(me: ServerAccounts.Session, beans: Boolean) {
        val payment = ServerAccounts.call(me, "payment-service/huawei/prepay", ServerAccounts.json(mapOf("productId" to "coin_100"))).get("detail").asString
        ServerAccounts.call(me, "payment-service/huawei/notification", ServerAccounts.json(mapOf("paymentId" to payment,
            "signtureData" to Gson().toJson(mapOf("purchaseState" to 0, "productId" to "coin_100", "developerPayload" to payment)))))
        if (beans) ServerAccounts.call(me, "wallet-service/ele-bean/exchange", ServerAccounts.json(mapOf("itemId" to 2)))
    }

    /** Finds [to] by the ID typed, then asks to send [amount] (the confirm button is off while the amount is empty). */
    private fun send(dialog: DialogFragment, to: ServerAccounts.Session, amount: String) {
        val view = dialog.requireView()
        view.findViewById<EditText>(R.id.etInputEleId).setText(to.uid)
        view.findViewById<View>(R.id.btnConfirmEleId).performClick()
        val name = nickname(to)
        ServerAccounts.await("the receiver") { view.findViewById<TextView>(R.id.tvUserName).text.toString() == name }
        assertFalse("no amount, no sending", view.findViewById<View>(R.id.btnConfirm).isEnabled)
        view.findViewById<EditText>(R.id.etInputAmount).setText(amount)
        ServerAccounts.await("the gift pack's least amount") { view.findViewById<TextView>(R.id.tvAmountTitle).text.isNotEmpty() }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the coin dialog's buttons take one tap a second (on the app's clock)
        view.findViewById<View>(R.id.btnConfirm).performClick()
    }

    private fun nickname(s: ServerAccounts.Session) = ServerAccounts.call(s, "search-service/user/query?id=${s.uid}").getAsJsonObject("detail").get("nickname").asString

    private fun balance(s: ServerAccounts.Session, coinType: Int) = ServerAccounts.call(s, "wallet-service/wallet/my", ServerAccounts.json(emptyMap()))
        .getAsJsonObject("data").get(if (coinType == 1) "eleBeanBalance" else "eleCoinBalance").asLong

    /** The wallet's elebeans show the gift-pack entry (the server's catalogue lets accounts give packs) and an account
     *  that is not frozen; the gift pack refuses an amount below its least, and one of 300 leaves the sender's balance
     *  for the receiver's, and both accounts' elebean records show it. */
    @Test
    fun theWalletsGiftPackMovesElebeansToTheReceiver() {
        start()
        val friend = ServerAccounts.other("3$phone")
        val me = ServerAccounts.signInApp("2$phone")
        fund(me, beans = true)
        val wallet = Robolectric.buildActivity(EleWalletActivity::class.java).setup().get()
        wallet.findViewById<View>(R.id.cl_elebean).performClick()
        val beans = Robolectric.buildActivity(MyEleBeanActivity::class.java, ServerAccounts.opened(MyEleBeanActivity::class.java)).setup().get()
        ServerAccounts.await("the server's answer") { SendPackService.beanEntryData.value?.first == null && SendPackService.beanEntryData.value?.second == true }
        ServerAccounts.await("the balance") { CurrencyService.beanBalance.value == 1000L }
        assertEquals(View.GONE, beans.findViewById<View>(R.id.elebean_frozen_tip).visibility)
        val entry = beans.findViewById<View>(R.id.ele_bean_presented)
        assertEquals(View.VISIBLE, entry.visibility)
        entry.performClick()
        val dialog = ServerAccounts.await("the gift-pack dialog") { beans.supportFragmentManager.fragments.filterIsInstance<EleBeanPresentedDialog>().firstOrNull()?.takeIf { it.view != null } }

        send(dialog, friend, "5")
        ShadowLooper.idleMainLooper()
        assertEquals("Send at least 10 Elebeans", ShadowToast.getTextOfLatestToast())
        Thread.sleep(800) // the elebean dialog's button takes one tap in 800 ms (of the wall clock)
        dialog.requireView().findViewById<EditText>(R.id.etInputAmount).setText("300")
        dialog.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        ServerAccounts.await("the sent gift pack") { CurrencyService.beanBalance.value == 700L && !dialog.isAdded }
        assertEquals(700L to 300L, balance(me, 1) to balance(friend, 1))

        // the elebean records: the sender's spending, as its records page asks (BalanceEleBeanDetailPresenter), and the receiver's income
        val spent = ApiClient.getHttpService().balanceEleBeanQuery(0, 20, 2, "").blockingFirst().data
        assertEquals(listOf("Gift pack to ${nickname(friend)}" to 300.0), spent.map { it.channel to it.amount })
        val received = ServerAccounts.call(friend, "wallet-service//ele-bean/journal/list", FormBody.Builder().add("pageNo", "0").add("size", "20")
            .add("type", "1").add("id", "").build()).getAsJsonArray("data").map { it.asJsonObject.let { r -> r.get("channel").asString to r.get("amount").asLong } }
        assertEquals(listOf("Gift pack from ${nickname(me)}" to 300L), received)
    }

    /** The coin recharge screen offers giving elecoins: its dialog sends them to the receiver's wallet. */
    @Test
    fun theCoinScreenGivesElecoins() {
        start()
        val friend = ServerAccounts.other("5$phone")
        val me = ServerAccounts.signInApp("4$phone")
        fund(me, beans = false)
        val screen = Robolectric.buildActivity(EleCoinReChargeActivity::class.java).setup().get()
        val entry = screen.findViewById<View>(R.id.ele_coin_presented)
        ServerAccounts.await("the entry") { entry.visibility == View.VISIBLE }
        entry.performClick()
        val dialog = ServerAccounts.await("the dialog") { screen.supportFragmentManager.fragments.filterIsInstance<EleCoinPresentedDialog>().firstOrNull()?.takeIf { it.view != null } }
        send(dialog, friend, "40")
        ServerAccounts.await("the sent gift pack") { !dialog.isAdded }
        assertEquals(60L to 40L, balance(me, 0) to balance(friend, 0))
    }
}
