package com.sysavik.user.mine.account.user_earnings

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.sysavik.module_av.ServerAccounts
import com.sysavik.user.mine.account.user_earnings.starearnings.StarEleEarningsActivity
import com.sysavik.user.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import router.RouterHolder
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class StarAndLuckyBeanTest {
    /** A host reads on the earnings screen (opened as the wallet opens it) what a fan's gifts and reward of its square
     *  post earned today and in all, and the square's share in the day's list; its show-earnings switch is kept by the
     *  server. */
    @Test
    fun theEarningsScreenShowsWhatGiftsEarned() {
        StubServer.start()
        ARouter.openDebug(); runCatching { ARouter.getInstance().destroy() } // the router starts with this test's app
        RouterHolder.init(RuntimeEnvironment.getApplication())
        val phone = (System.nanoTime() % 100_000_000).toString().padStart(8, '1')
        val me = ServerAccounts.signInApp("5$phone")
        // two Roses from a fan's backpack, each earning the host 5 star coins
        val fan = ServerAccounts.other("4$phone")
        ServerAccounts.call(fan, "account-service/pkg/consumeV2", ServerAccounts.json(mapOf("propertyId" to "1001", "quantity" to 2, "target" to me.uid)))
        // and a Rose (5 star coins) rewarding the host's square post, paid from the fan's recharged coins
        ServerAccounts.call(me, "square-service/ee/moment/save", ServerAccounts.json(mapOf("content" to "Sunset", "type" to 1)))
        val post = ServerAccounts.call(me, "square-service/ee/moment/list", ServerAccounts.json(mapOf("type" to 3, "userId" to me.uid)))
            .getAsJsonArray("data").first().asJsonObject.getAsJsonObject("moment").get("id").asString
        val payment = ServerAccounts.call(fan, "payment-service/huawei/prepay", ServerAccounts.json(mapOf("productId" to "coin_100"))).get("detail").asString
        ServerAccounts.call(fan, "payment-service/huawei/notification", ServerAccounts.json(mapOf("paymentId" to payment,
            "signtureData" to Gson().toJson(mapOf("purchaseState" to 0, "productId" to "coin_100", "developerPayload" to payment)))))
        ServerAccounts.call(fan, "square-service/ee/reward/send", ServerAccounts.json(mapOf("contentId" to post, "giftId" to "1001", "quantity" to 1)))

        StarAndLuckyBeanActivity.navigateToActivity()
        val screen = Robolectric.buildActivity(StarAndLuckyBeanActivity::class.java, ServerAccounts.opened(StarAndLuckyBeanActivity::class.java)).setup().get()
        fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()
        ServerAccounts.await("the earnings") { text(R.id.tv_total_earing_nums) == "15" }
        assertEquals(listOf("15", "15"), listOf(text(R.id.tv_toady_earing_nums), text(R.id.tv_balance)))
        screen.findViewById<View>(R.id.cl_daily_earning).performClick()
        val days = Robolectric.buildActivity(StarEleEarningsActivity::class.java, ServerAccounts.opened(StarEleEarningsActivity::class.java)).setup().get()
        ServerAccounts.await("today's row") { days.findViewById<TextView>(R.id.tv_receive_gift)?.text?.toString() == "15" }
        assertEquals("5", days.findViewById<TextView>(R.id.tv_witdraw_fail_return).text.toString())

        screen.findViewById<View>(R.id.iv_show_status).performClick()
        ServerAccounts.await("the switch kept") {
            ServerAccounts.call(me, "account-service/wallet/reception/detail", ServerAccounts.json(emptyMap())).getAsJsonObject("detail").get("showIncome").asBoolean.not()
        }
    }
}
