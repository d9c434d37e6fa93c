package com.sysavik.module_main.search

import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.sysavik.lib_showme.view.activity.ContainerActivity
import com.sysavik.lib_showme.view.fragment.instance.streamer.SearchUserListFragment
import com.sysavik.module_main.R
import com.sysavik.module_main.ServerSession
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.RouterHolder

@RunWith(RobolectricTestRunner::class)
class SearchServerTest {
    private fun openSearch(): SearchActivity {
        RouterHolder.getInstance().build("/search/activity").withString("region", "TW").navigation()
        return Robolectric.buildActivity(SearchActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
    }

    private fun search(screen: SearchActivity, text: String) {
        val field = screen.findViewById<EditText>(R.id.et_search)
        field.setText(text)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** Job: a user that another account follows is found by name: the user search list (the search results' users
     *  page, ContainerActivity "streamer"/"search") lists that user. */
    @Test
    fun searchFindsAFollowedUserByName() {
        ServerSession.start()
        val followed = ServerSession.other()
        val name = "Suzu" + followed.uid
        followed.rename(name)
        ServerSession.other().follow(followed.uid)
        ServerSession.signIn(ServerSession.phone())

        ContainerActivity.start("streamer", "search", "suzu" + followed.uid, "")
        val list = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        assertTrue(ServerSession.await { name in ServerSession.texts(list.window.decorView) })
    }

    /** The search results' users page still lists the users found for its words after the system recreated it. */
    @Test
    fun usersPageKeepsItsWordsWhenRecreated() {
        ServerSession.start()
        val found = ServerSession.other().apply { rename("Sora$uid") }
        ServerSession.signIn(ServerSession.phone())
        val screen = Robolectric.buildActivity(FragmentActivity::class.java)
        screen.get().setTheme(com.sysavik.showme.R.style.AppTheme)
        screen.setup().get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, SearchUserListFragment.newInstance("sora" + found.uid), "users").commitNow()
        screen.recreate()
        assertTrue(ServerSession.await { "Sora" + found.uid in ServerSession.texts(screen.get().window.decorView) })
    }

    /** Job: the search screen's all tab lists a user found by name and their room live now; a search that finds
     *  nothing shows the empty text. */
    @Test
    fun searchListsTheUserAndTheirRoomOrTheEmptyText() {
        ServerSession.start()
        val host = ServerSession.other().apply { rename("Hikari$uid") }
        host.post("studio-service/multi/studio/start", """{"title":"Lantern walk"}""")
        ServerSession.signIn(ServerSession.phone())
        val screen = openSearch()
        search(screen, "hikari" + host.uid)
        val results = screen.findViewById<android.view.View>(R.id.fly_search_result)
        assertTrue(ServerSession.await { ServerSession.texts(results).containsAll(listOf("Hikari" + host.uid, "Lantern walk")) })
        search(screen, "nobody" + host.uid)
        val empty = screen.getString(R.string.tiplayout_empty_search)
        assertTrue(ServerSession.await { empty in ServerSession.texts(results) })
    }

    /** The all tab shows the posts a search finds under the posts title; a next search that finds a user but no
     *  posts shows neither that title nor the posts found before. */
    @Test
    fun searchWithoutPostsHidesThePostsOfTheSearchBefore() {
        ServerSession.start()
        val poet = ServerSession.other().apply { rename("Hikari$uid") }
        poet.post("square-service/ee/moment/save", """{"content":"Lanterns on the river"}""")
        val quiet = ServerSession.other().apply { rename("Mori$uid") }
        ServerSession.signIn(ServerSession.phone())
        val screen = openSearch()
        val results = screen.findViewById<android.view.View>(R.id.fly_search_result)
        fun postsShown() = results.findViewById<android.view.View>(com.sysavik.lib_showme.R.id.rlPostTitle)?.isShown == true
        search(screen, "hikari" + poet.uid)
        assertTrue(ServerSession.await { postsShown() })
        search(screen, "mori" + quiet.uid)
        assertTrue(ServerSession.await { "Mori" + quiet.uid in ServerSession.texts(results) })
        assertFalse(postsShown())
    }

    /** After a search has shown its results (the keyboard hidden), clearing the field opens the keyboard for new words. */
    @Test
    fun clearingAfterASearchOpensTheKeyboard() {
        ServerSession.start()
        ServerSession.signIn(ServerSession.phone())
        val screen = openSearch()
        search(screen, "nobody" + ServerSession.phone())
        val empty = screen.getString(R.string.tiplayout_empty_search)
        assertTrue(ServerSession.await { empty in ServerSession.texts(screen.findViewById(R.id.fly_search_result)) })
        val keyboard = shadowOf(screen.getSystemService(InputMethodManager::class.java))
        assertFalse(keyboard.isSoftInputVisible)
        screen.findViewById<android.view.View>(R.id.iv_clear).performClick()
        assertTrue(ServerSession.await(1000) { keyboard.isSoftInputVisible })
    }

    /** The hot words are the terms searched most in the region: a term searched shows among them on the next visit. */
    @Test
    fun searchedTermBecomesAHotWord() {
        ServerSession.start()
        ServerSession.signIn(ServerSession.phone())
        val term = "lantern" + ServerSession.phone().takeLast(4)
        val first = openSearch()
        search(first, term)
        ServerSession.await(1500) { false }
        val next = openSearch()
        assertTrue(ServerSession.await { term in ServerSession.texts(next.findViewById(R.id.fly_search_default)) })
    }
}
