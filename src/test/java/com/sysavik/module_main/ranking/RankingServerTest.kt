package com.sysavik.module_main.ranking

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.graphics.ColorUtils
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_main.ServerSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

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

    /** The user's own row at the bottom of a ranking: a new user, with no place (the server's accessor of rank 0),
     *  reads a dash for its place, its name and the 0 it scored; a user the server ranks reads its place and name. Each
     *  readable on the row's card. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun ownRowShowsItsPlaceOrADash() {
        ServerSession.start()
        val starPhone = ServerSession.phone()
        val star = ServerSession.other(starPhone)
        star.rename("Rin" + star.uid)
        ServerSession.other().follow(star.uid)
        fun shown(v: View, id: Int): View? = if (v.id == id && v.isShown) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shown(g.getChildAt(it), id) } }
        fun own(screen: RankingActivity, place: (String) -> Boolean): View {
            val name = UserProfileCache.getInstance().nickname
            var row: View? = null
            assertTrue(ServerSession.await { row = shown(screen.window.decorView, R.id.fly_user_info)
                row?.findViewById<TextView>(R.id.tv_streamer_nickname)?.text?.toString() == name && place(row!!.findViewById<TextView>(R.id.tv_streamer_no).text.toString()) })
            val card = (row!!.parent as CardView).cardBackgroundColor.defaultColor
            // (the place's bold digits take the binder's grey after the top three: 3:1 at least)
            for ((id, least) in listOf(R.id.tv_streamer_no to 3.0, R.id.tv_streamer_nickname to 4.5, R.id.tv_streamer_value to 4.5)) row!!.findViewById<TextView>(id).let {
                assertTrue("${it.text} %x on %x".format(it.currentTextColor, card), ColorUtils.calculateContrast(it.currentTextColor, card) >= least) }
            return row!!
        }
        ServerSession.signIn(ServerSession.phone())
        assertEquals("0", own(rankings("TW")) { it == "-" }.findViewById<TextView>(R.id.tv_streamer_value).text.toString())
        ServerSession.signIn(starPhone, star.password)
        own(rankings("TW")) { (it.toIntOrNull() ?: 0) >= 1 || it == "99+" }
    }
}
