package com.sysavik.user.mine.account.user_account.elebean

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavik.lib_common.http.elebean.serviceapi.SendPackService
import com.sysavik.module_av.ServerAccounts
import com.sysavik.user.R
import com.sysavik.user.mine.account.user_account.elebean.dialog.EleBeanPresentedDialog
import com.sysavik.user.mine.account.user_account.wallet.EleWalletActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import router.RouterHolder
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class GiftPackEntryTest {
    /** The wallet's elebeans show the gift-pack entry (the server's catalogue lets accounts give packs); it opens the
     *  gift-pack dialog. */
    @Test
    fun theWalletOpensTheGiftPacks() {
        val app = RuntimeEnvironment.getApplication()
        StubServer.start()
        ARouter.openDebug(); runCatching { ARouter.getInstance().destroy() }
        RouterHolder.init(app)
        SendPackService.clearEntryState() // what an earlier screen of this process may have left
        ServerAccounts.signInApp("2" + (System.nanoTime() % 100_000_000).toString().padStart(8, '1'))
        val wallet = Robolectric.buildActivity(EleWalletActivity::class.java).setup().get()
        wallet.findViewById<View>(R.id.cl_elebean).performClick()
        val beans = Robolectric.buildActivity(MyEleBeanActivity::class.java, ServerAccounts.opened(MyEleBeanActivity::class.java)).setup().get()
        ServerAccounts.await("the server's answer") { SendPackService.coinEntryData.value?.first == null && SendPackService.coinEntryData.value?.second == true }
        val entry = beans.findViewById<View>(R.id.ele_bean_presented)
        assertEquals(View.VISIBLE, entry.visibility)
        entry.performClick()
        ServerAccounts.await("the gift-pack dialog") { beans.supportFragmentManager.fragments.any { it is EleBeanPresentedDialog } }
    }
}
