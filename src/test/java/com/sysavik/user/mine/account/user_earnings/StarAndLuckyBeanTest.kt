package com.sysavik.user.mine.account.user_earnings

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavik.module_av.ServerAccounts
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
    /** A host reads on the earnings screen (opened as the wallet opens it) what a fan's gifts earned today and in
     *  all; its show-earnings switch is kept by the server. */
    @Test
    fun theEarningsScreenShowsWhatGiftsEarned() {
        StubServer.start()
        ARouter.openDebug(); runCatching { ARouter.getInstance().destroy() } // the router starts with this test's app
        RouterHolder.init(RuntimeEnvironment.getApplication())
        val phone = (System.nanoTime() % 100_000_000).toString().padStart(8, '1')
        val me = ServerAccounts.signInApp("5$phone")
        // two Roses from a fan's backpack, each earning the host 5 star coins
        ServerAccounts.call(ServerAccounts.other("4$phone"), "account-service/pkg/consumeV2",
            ServerAccounts.json(mapOf("propertyId" to "1001", "quantity" to 2, "target" to me.uid)))

        StarAndLuckyBeanActivity.navigateToActivity()
        val screen = Robolectric.buildActivity(StarAndLuckyBeanActivity::class.java, ServerAccounts.opened(StarAndLuckyBeanActivity::class.java)).setup().get()
        fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()
        ServerAccounts.await("the earnings") { text(R.id.tv_total_earing_nums) == "10" }
        assertEquals(listOf("10", "10"), listOf(text(R.id.tv_toady_earing_nums), text(R.id.tv_balance)))

        screen.findViewById<View>(R.id.iv_show_status).performClick()
        ServerAccounts.await("the switch kept") {
            ServerAccounts.call(me, "account-service/wallet/reception/detail", ServerAccounts.json(emptyMap())).getAsJsonObject("detail").get("showIncome").asBoolean.not()
        }
    }
}
