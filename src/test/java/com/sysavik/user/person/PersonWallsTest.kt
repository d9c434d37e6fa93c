/*
 * Seeds the test server with gifts and a worn item for one user, then opens GiftWallActivity and
 * SkinWallActivity for that user. Each wall is polled until its row at index 1 shows the expected
 * place title and count.
 */
package com.sysavik.user.person

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.module_main.ServerSession
import com.sysavik.user.R
import com.sysavik.user.person.giftwall.GiftWallActivity
import com.sysavik.user.person.skinwall.SkinWallActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.Wallets

@RunWith(RobolectricTestRunner::class)
class PersonWallsTest {
    /** A profile's gift wall counts the kinds of gift the user received, and its dress wall the items the user wears,
     *  each under its place. */
    @Test
    fun theWallsShowWhatTheUserReceivedAndWears() {
        ServerSession.start()
        ServerSession.signIn(ServerSession.phone())
        val user = ServerSession.other()
        val fan = ServerSession.other()
        // Credits the fan so that it can pay for the three gifts below.
        Wallets.credit(fan.uid.toLong(), 200)
        // Two of gift 1001 and one of gift 1002 make two kinds of gift, hence the "2" expected
        // under "Gift collection".
        for (gift in listOf("1001", "1001", "1002")) fan.post("account-service/gift/contribute", mapOf("giftId" to gift, "target" to user.uid))
        // One item worn at the Avatar place gives the "1" expected under "Avatar frame".
        user.post("account-service/ee/skin/wear", """{"location":"Avatar","itermId":"item1","wearStatus":1}""")

        val gifts = Robolectric.buildActivity(GiftWallActivity::class.java, Intent().putExtra("userId", user.uid)).setup().get()
        val giftRows = gifts.findViewById<RecyclerView>(R.id.rv_gift_wall)
        // childCount > 1 makes sure the row at index 1 exists before its texts are read.
        assertTrue(ServerSession.await { giftRows.childCount > 1 && ServerSession.texts(giftRows.getChildAt(1)).containsAll(listOf("Gift collection", "2")) })

        val skins = Robolectric.buildActivity(SkinWallActivity::class.java, Intent().putExtra("userId", user.uid)).setup().get()
        val skinRows = skins.findViewById<RecyclerView>(R.id.rv_gift_wall)
        assertTrue(ServerSession.await { skinRows.childCount > 1 && ServerSession.texts(skinRows.getChildAt(1)).containsAll(listOf("Avatar frame", "1")) })
    }
}
