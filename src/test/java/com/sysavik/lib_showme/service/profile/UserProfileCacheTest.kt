package com.sysavik.lib_showme.service.profile

import app.event.DraftHolder
import com.sysavik.lib_common.bean.ProfileInfoUserEntity
import com.sysavik.lib_common.util.SpUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import router.RouterHolder

/** The signed-in user kept by UserProfileCache: login state, session, the login event and the copy kept across restarts. */
@RunWith(RobolectricTestRunner::class)
class UserProfileCacheTest {

    private val logins = mutableListOf<String>()
    @Subscribe fun onLogin(h: DraftHolder) { logins += h.draft }

    @Test
    fun keepsTheSignedInUser() {
        RouterHolder.init(RuntimeEnvironment.getApplication())
        EventBus.getDefault().register(this)
        // a fresh process: the cache starts from empty preferences (the settings store's file of this test's app)
        SpUtil.init(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication().packageName)
        EventBus.getDefault().unregister(UserProfileCache.getInstance())
        UserProfileCache.instance = null
        val cache = UserProfileCache.getInstance()
        assertFalse(cache.isLoggedIn)

        // an anonymous id has a session but is not logged in, and announces no login
        cache.saveUserId("Anony_42")
        cache.setUserSig2("sig0")
        assertTrue(cache.hasValidSession())
        assertFalse(cache.isLoggedIn)
        assertEquals(emptyList<String>(), logins)

        // the profile of the user signing in is held first (saving it to preferences needs the native 'tools' library)
        cache.setCurrentProfile(ProfileInfoUserEntity().apply { userId = "u100"; level = 7 })
        cache.saveUserId("u100")
        cache.setToken("tok-123456789")
        assertTrue(cache.isLoggedIn)
        assertTrue(cache.isCurrentUser("u100"))
        assertFalse(cache.isCurrentUser("u101"))
        assertEquals(listOf("u100"), logins)
        assertEquals(7, cache.level)
        assertEquals("u100", cache.profileOrNull.userId)

        // a new process reads the user back from preferences
        EventBus.getDefault().unregister(cache)
        UserProfileCache.instance = null
        val restarted = UserProfileCache.getInstance()
        assertEquals("u100", restarted.userId2)
        assertEquals("tok-123456789", restarted.token)
        assertEquals("sig0", restarted.userSig2)
        assertTrue(restarted.isLoggedIn)
        EventBus.getDefault().unregister(this)
    }

    @Test
    fun levelUpdatesWithoutProfileAreIgnored() {
        RouterHolder.init(RuntimeEnvironment.getApplication())
        SpUtil.init(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication().packageName)
        EventBus.getDefault().unregister(UserProfileCache.getInstance())
        UserProfileCache.instance = null
        val cache = UserProfileCache.getInstance()
        // a level or noble level push arriving while no profile is held changes nothing
        cache.setLevel2(9)
        cache.setNobleLevel(3)
        assertEquals(0, cache.level)
        EventBus.getDefault().unregister(cache)
    }
}
