package com.sysavik.user.mine.account.recharge

import android.app.Activity
import android.content.Intent
import com.sysavik.lib_common.bean.ProductItem
import com.sysavik.user.R
import net.zalvevia.combine.pay.core.PaySdkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import router.RouterHolder

@RunWith(RobolectricTestRunner::class)
class RechargeActivityTest {
    /** Paying for a coin product goes through the pay SDK the app loads at start (the HMS one); the store answers
     *  unpaid here, so the screen closes with 100002 and nothing is credited. */
    @Test
    fun payButtonEndsUnpaidWhenTheStoreIsNotReady() {
        // as CommonApp starts: the router, then the pay SDK
        RouterHolder.init(RuntimeEnvironment.getApplication())
        PaySdkManager.instance.loadSdk()
        val product = ProductItem().apply { price = "4.99USD"; productId = "coin_100"; totalContribution = 100.0 }
        val intent = Intent(RuntimeEnvironment.getApplication(), RechargeActivity::class.java).putExtra("object", product)
        val activity = Robolectric.buildActivity(RechargeActivity::class.java, intent).setup().get()

        activity.findViewById<android.view.View>(R.id.bgv_pay).performClick()
        ShadowLooper.idleMainLooper()

        assertTrue(activity.isFinishing)
        assertEquals(100002, shadowOf(activity as Activity).resultCode)
    }
}
