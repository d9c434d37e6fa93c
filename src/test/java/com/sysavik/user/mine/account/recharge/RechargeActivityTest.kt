package com.sysavik.user.mine.account.recharge

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.event.UpdateCacheEleBeanCoinEvent
import com.huawei.hms.iap.Iap
import com.sysavik.lib_common.bean.ProductItem
import com.sysavik.lib_showme.service.profile.CurrencyService
import com.sysavik.module_main.ServerSession
import com.sysavik.user.R
import com.sysavik.user.mine.account.adpter.RechargeProductAdapter
import com.sysavik.user.mine.account.user_account.elecoin.EleCoinReChargeActivity
import com.sysavik.user.mine.account.user_account.wallet.EleWalletActivity
import net.zalvevia.combine.pay.core.PaySdkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RechargeActivityTest {
    /** A balance post that an earlier test of this JVM left when its looper was reset never runs, and LiveData posts
     *  again only once it has: dropped (a new process has none) if it is still pending with nothing queued to run it. */
    private fun dropLostPost(data: LiveData<*>) {
        fun field(name: String) = LiveData::class.java.getDeclaredField(name).apply { isAccessible = true }
        val notSet = field("NOT_SET").get(null)
        ShadowLooper.idleMainLooper()
        synchronized(field("mDataLock").get(data)!!) {
            if (field("mPendingData").get(data) !== notSet && ShadowLooper.shadowMainLooper().isIdle) field("mPendingData").set(data, notSet)
        }
    }

    /** A page that changed the balances hands both amounts over (UpdateCacheEleBeanCoinEvent): the coin balance takes
     *  the coins and the bean balance the beans. */
    @Test
    fun balancesHandedOverKeepTheirOwnAmounts() {
        dropLostPost(CurrencyService.coinBalance)
        dropLostPost(CurrencyService.beanBalance)
        CurrencyService.onEvent(UpdateCacheEleBeanCoinEvent(eleCoin = 520, eleBean = 30))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(520L, 30L), listOf(CurrencyService.coinBalance.value, CurrencyService.beanBalance.value))
    }

    /** The coin recharge screen lists the server's products for the pay SDK the app loads at start (the HMS one).
     *  Paying goes through that store: while it answers unpaid, the pay screen closes with 100002, the recharge screen
     *  shows the store's failure and nothing is credited; once the store answers paid, the server credits the
     *  product's coins and the recharge screen and the wallet show them. */
    @Test
    fun rechargeIsCreditedOnlyWhenTheStoreAnswersPaid() {
        ServerSession.start()
        ServerSession.signIn(ServerSession.phone())
        PaySdkManager.instance.loadSdk()
        dropLostPost(CurrencyService.coinBalance)
        val screen = Robolectric.buildActivity(EleCoinReChargeActivity::class.java).setup().get()
        val products = screen.findViewById<RecyclerView>(R.id.rv_recharge)
        val adapter = products.adapter as RechargeProductAdapter
        assertTrue("the products are listed", ServerSession.await(10_000) { adapter.data.isNotEmpty() })
        val balance = screen.findViewById<TextView>(R.id.tv_balance)
        assertTrue(ServerSession.await { balance.text.toString() == "0" })

        fun pay(): Activity {
            products.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            products.layout(0, 0, 1080, 2000)
            Thread.sleep(600) // a tap of SingleClick2 counts 500 ms after the last one of this JVM
            val position = adapter.data.indexOfFirst { (it as ProductItem).productId == "coin_520" }
            products.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            val started = shadowOf(screen).nextStartedActivityForResult
            val recharge = Robolectric.buildActivity(RechargeActivity::class.java, started.intent).setup().get()
            val price = recharge.findViewById<TextView>(R.id.tv_pay_confirm)
            assertTrue("the pay button shows its price", recharge.findViewById<View>(R.id.bgv_pay).let { it.height > 0 && price.parent === it } && price.text.isNotBlank())
            assertTrue("the store's row is marked chosen", recharge.findViewById<View>(R.id.iv_item_pay_select).width > 0)
            recharge.findViewById<View>(R.id.bgv_pay).performClick()
            assertTrue("the pay screen closes", ServerSession.await(10_000) { recharge.isFinishing })
            shadowOf(screen).receiveResult(started.intent, shadowOf(recharge).resultCode, shadowOf(recharge).resultIntent)
            ShadowLooper.idleMainLooper()
            return recharge
        }

        // the coins the wallet screen (/my_wallet/activity, opened from the Me tab) shows once it has asked the server
        fun walletShows(coins: String): Boolean {
            val wallet = Robolectric.buildActivity(EleWalletActivity::class.java).setup().get()
            return ServerSession.await(10_000) { wallet.findViewById<TextView>(R.id.tv_elecoin_num).text.toString() == coins }
        }

        assertEquals(100002, shadowOf(pay()).resultCode)
        val store = PaySdkManager.instance.sdk!!.getAppId()
        assertEquals(screen.getString(R.string.google_pay_start_fail, store, store), ShadowToast.getTextOfLatestToast())
        assertTrue("nothing is credited", walletShows("0"))

        Iap.answerPaidForTest(true)
        try {
            assertEquals(100001, shadowOf(pay()).resultCode)
        } finally {
            Iap.answerPaidForTest(false)
        }
        assertTrue("the coins are credited", ServerSession.await(10_000) { balance.text.toString() == "520" })
        assertTrue("the wallet shows the coins", walletShows("520"))
    }
}
