/*
 * Drives the dress-up screen under Robolectric. The first test routes to it through ARouter and
 * checks the tab strip and the pager adapter for config type 1 and for no type. The other two
 * start a stub server session, sign in, list the gift bubble or chat bubble tiles, tap the first
 * tile and save, then poll until that tile's corner mark shows and the server's MessageState holds
 * the same item worn. The helpers layout and worn are shared between tests: layout gives the
 * window a phone size so list items exist, and worn reads the corner mark.
 */
package com.sysavik.user.dress_up

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavik.lib_common.bean.ProfileInfoUserEntity
import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_main.ServerSession
import com.sysavik.user.R
import com.sysavik.user.dress_up.chat_bubble.SyviNexChatBubbleBgFragment
import com.sysavik.user.dress_up.chat_bubble.SyviNexChatBubbleFragment
import com.sysavik.user.dress_up.giftbubble.SyviNexGiftBubbleFragment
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
class SyviNexConfigActivityTest {
    /** The Me tab opens the dress-up screen for the live config (type 1): the live cover tab and page come first,
     *  before chat bubble, information, gift bubble and enter; without a type the screen has those four only. */
    @Test
    fun routeOpensDressUpWithTheTabsOfItsConfigType() {
        val app = RuntimeEnvironment.getApplication()
        // ARouter is a process-wide singleton. runCatching swallows any exception from destroy, so
        // a fresh RouterHolder.init can register routes for this test's Application.
        ARouter.openDebug(); runCatching { ARouter.getInstance().destroy() }
        RouterHolder.init(app)
        // The cache gets a current profile and a user id before the route is opened.
        UserProfileCache.getInstance().setCurrentProfile(ProfileInfoUserEntity().apply { userId = "u7"; level = 3 })
        UserProfileCache.getInstance().setUserId2("u7")

        // navigation() without a context starts the activity from the application, so Robolectric
        // only records the intent. The screen is built by hand from that intent below.
        RouterHolder.getInstance().build("/dress_up/activity").withInt("dress_up_config_type", 1).navigation()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SyviNexConfigActivity::class.java.name, intent.component!!.className)
        assertEquals(1, intent.getIntExtra("dress_up_config_type", 0))

        // setup runs create through resume; idling the main looper then runs work posted during
        // setup before the tabs are read.
        val live = Robolectric.buildActivity(SyviNexConfigActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val tabs = live.findViewById<DslTabLayout>(R.id.tabLayout)
        // Type 1 puts the live cover page ahead of the four common ones, giving 1 + 4 = 5 tabs and
        // 5 pages, with the cover at index 0 and enter at index 4.
        assertEquals(5, tabs.childCount)
        assertEquals(live.getString(R.string.dress_up_live), (tabs.getChildAt(0) as TextView).text.toString())
        assertEquals(live.getString(R.string.dress_up_tab_chat_bubble), (tabs.getChildAt(1) as TextView).text.toString())
        val livePages = live.findViewById<ViewPager2>(R.id.vp_dress_up).adapter as SyviNexAdapter
        assertEquals(5, livePages.itemCount)
        assertEquals("SyviNexCoverFragment", livePages.getFragmentName(0))
        assertEquals("SyviNexEnterFragment", livePages.getFragmentName(4))

        // With no dress_up_config_type extra, the screen shows only the four common tabs, and chat
        // bubble moves to index 0.
        val plain = Robolectric.buildActivity(SyviNexConfigActivity::class.java, Intent(app, SyviNexConfigActivity::class.java)).setup().get()
        ShadowLooper.idleMainLooper()
        val plainTabs = plain.findViewById<DslTabLayout>(R.id.tabLayout)
        assertEquals(4, plainTabs.childCount)
        assertEquals(plain.getString(R.string.dress_up_tab_chat_bubble), (plainTabs.getChildAt(0) as TextView).text.toString())
        val plainPages = plain.findViewById<ViewPager2>(R.id.vp_dress_up).adapter as SyviNexAdapter
        assertEquals(4, plainPages.itemCount)
        assertEquals("SyviNexChatBubbleFragment", plainPages.getFragmentName(0))
        // Clears the user id set above so it does not carry into later tests in this JVM.
        UserProfileCache.getInstance().setUserId2("")
    }

    /** The gift bubble tab of a screen opened anew, laid out as a phone shows it, once its items are listed. */
    private fun giftBubbles(): RecyclerView {
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(SyviNexConfigActivity::class.java, Intent(app, SyviNexConfigActivity::class.java)).setup().get()
        val pages = screen.findViewById<ViewPager2>(R.id.vp_dress_up)
        // Finds the gift bubble page's index by fragment name rather than a fixed number, since
        // the tab count depends on the config type. first throws if no page has that name.
        val tab = (pages.adapter as SyviNexAdapter).let { a -> (0 until a.itemCount).first { a.getFragmentName(it) == "SyviNexGiftBubbleFragment" } }
        screen.findViewById<DslTabLayout>(R.id.tabLayout).getChildAt(tab).performClick()
        var list: RecyclerView? = null
        // await keeps calling the block until it returns true or 10 000 ms pass. Each pass lays
        // the window out again, because list items become children only after a layout with a
        // size.
        assertTrue("the gift bubbles are listed", ServerSession.await(10_000) {
            layout(screen.window.decorView)
            // The fragment is looked up again on each pass, since it exists only once the pager
            // has attached it.
            list = screen.supportFragmentManager.fragments.filterIsInstance<SyviNexGiftBubbleFragment>().firstOrNull()?.view?.findViewById(R.id.rv_list)
            (list?.adapter?.itemCount ?: 0) > 0 && list!!.childCount > 0
        })
        return list!!
    }

    private fun layout(root: View) {
        // Measures with EXACTLY 1080×1920 px. Without a measure and a layout, views keep zero
        // size, the RecyclerView attaches no children and the mark's width stays 0.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    /**
     * A tile counts as worn when its corner mark is VISIBLE; assertMarked adds that the mark has a
     * laid-out width and the worn text.
     */
    private fun worn(item: View) = item.findViewById<TextView>(R.id.tv_corner_mark).visibility == View.VISIBLE

    /** The worn tile's corner mark is seen: laid out with a width and reading its words. */
    private fun assertMarked(item: View) {
        val mark = item.findViewById<TextView>(R.id.tv_corner_mark)
        assertTrue(worn(item) && mark.width > 0)
        assertEquals(item.context.getString(R.string.fans_medal_worn), mark.text.toString())
    }

    /** The name of the item the server holds worn at [place] for [uid]. */
    private fun wornOnServer(uid: String, place: String): String? = server.MessageState.worn[uid.toLong()]?.get(place)?.let { w ->
        server.Store.catalogue.getAsJsonArray("dressUpSkins").map { it.asJsonObject }.first { it.get("itremId").asString == w.itemId }.get("name").asString
    }

    /** A gift bubble picked and saved on the dress-up screen is worn: the list marks it, and still does when the
     *  screen is opened again. */
    @Test
    fun giftBubbleChoiceIsKeptAndShownAgain() {
        // A new phone number gives a new account, so the list starts with no tile marked.
        ServerSession.start()
        ARouter.openDebug(); runCatching { ARouter.getInstance().destroy() }
        RouterHolder.init(RuntimeEnvironment.getApplication())
        val uid = ServerSession.signIn(ServerSession.phone())

        val list = giftBubbles()
        val first = list.getChildAt(0)
        val name = first.findViewById<TextView>(R.id.tv_medal_name).text.toString()
        assertTrue((0 until list.childCount).none { worn(list.getChildAt(it)) })
        // The click only selects the tile; the choice is sent when save is clicked.
        first.performClick()
        ShadowLooper.idleMainLooper()
        // tv_save is looked up from the window's root view, not from the list's fragment.
        list.rootView.findViewById<View>(R.id.tv_save).performClick()
        // Saving waits on the server's reply, so each poll relays the window out before reading
        // the first tile's mark.
        assertTrue("the saved bubble is worn", ServerSession.await(10_000) { layout(list.rootView); list.getChildAt(0)?.let { worn(it) } == true })
        assertMarked(list.getChildAt(0))
        // The tile's name must equal the catalogue name of the item the server stored under place
        // GiftBubble.
        assertEquals(name, wornOnServer(uid, "GiftBubble"))

        // A second screen asks the server for the worn state again; exactly one shown tile, the
        // saved one, must be marked.
        val again = giftBubbles()
        val shown = (0 until again.childCount).map { again.getChildAt(it) }
        assertEquals(listOf(name), shown.filter { worn(it) }.map { it.findViewById<TextView>(R.id.tv_medal_name).text.toString() })
        UserProfileCache.getInstance().setUserId2("")
    }

    /** A bubble picked on the chat bubble tab's bubble page and saved is worn: the server holds it and its tile is marked. */
    @Test
    fun chatBubbleWornIsMarked() {
        ServerSession.start()
        val uid = ServerSession.signIn(ServerSession.phone())
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(SyviNexConfigActivity::class.java, Intent(app, SyviNexConfigActivity::class.java)).setup().get()
        // The chat bubble page is page 0 of a screen opened without a type, so setup has already
        // attached it.
        val page = screen.supportFragmentManager.fragments.filterIsInstance<SyviNexChatBubbleFragment>().first()
        // Index 2 of the page's own tab strip brings up the bubble list, a child fragment of this
        // page.
        page.requireView().findViewById<DslTabLayout>(R.id.tabLayout).getChildAt(2).performClick()
        var list: RecyclerView? = null
        assertTrue("the chat bubbles are listed", ServerSession.await(10_000) {
            layout(screen.window.decorView)
            // The list is looked up in the chat bubble fragment's child fragment manager, not in
            // the activity's.
            list = page.childFragmentManager.fragments.filterIsInstance<SyviNexChatBubbleBgFragment>().firstOrNull()?.view?.findViewById(R.id.rv_list)
            (list?.adapter?.itemCount ?: 0) > 0 && list!!.childCount > 0
        })
        val first = list!!.getChildAt(0)
        val name = first.findViewById<TextView>(R.id.tv_medal_name).text.toString()
        first.performClick()
        ShadowLooper.idleMainLooper()
        // Save here is the chat bubble page's own button, found in that page's view.
        page.requireView().findViewById<View>(R.id.tv_save).performClick()
        assertTrue("the saved bubble is worn", ServerSession.await(10_000) { layout(screen.window.decorView); list!!.getChildAt(0)?.let { worn(it) } == true })
        assertMarked(list!!.getChildAt(0))
        // The server records this choice under place Bubble, not GiftBubble.
        assertEquals(name, wornOnServer(uid, "Bubble"))
        UserProfileCache.getInstance().setUserId2("")
    }
}
