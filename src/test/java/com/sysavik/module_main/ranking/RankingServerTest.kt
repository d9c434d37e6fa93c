package com.sysavik.module_main.ranking

import android.content.Intent
import com.sysavik.module_main.ServerSession
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RankingServerTest {
    private fun rankings(region: String): RankingActivity = Robolectric.buildActivity(RankingActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), RankingActivity::class.java).putExtra("region", region)).setup().get()

    /** Job: the rankings list what the server holds: a user who gained fans today is on the region's popularity
     *  ranking (the hot tab, by day). */
    @Test
    fun popularityRankingListsAUserWhoGainedFans() {
        ServerSession.start()
        val star = ServerSession.other()
        val name = "Hana" + star.uid
        star.rename(name)
        ServerSession.other().follow(star.uid)
        ServerSession.other().follow(star.uid)
        ServerSession.signIn(ServerSession.phone())

        val screen = rankings("TW")
        assertTrue(ServerSession.await { name in ServerSession.texts(screen.window.decorView) })
    }

    /** A ranking is a region's: a user of another region (a Singapore number) is not on Taiwan's ranking, but is on
     *  its own region's. */
    @Test
    fun rankingIsPerRegion() {
        ServerSession.start()
        val star = ServerSession.other(countryCode = "65")
        val name = "Lee" + star.uid
        star.rename(name)
        ServerSession.other().follow(star.uid)
        ServerSession.signIn(ServerSession.phone())

        val sg = rankings("SG")
        assertTrue(ServerSession.await { name in ServerSession.texts(sg.window.decorView) })
        val tw = rankings("TW")
        ServerSession.await(1500) { false }
        assertFalse(name in ServerSession.texts(tw.window.decorView))
    }
}
