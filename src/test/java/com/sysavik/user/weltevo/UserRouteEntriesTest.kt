package com.sysavik.user.weltevo

import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.user.center.signing.guild_detail.V2GuildDetailActivity
import com.sysavik.user.homepage.fans_intimate.FansIntimateActivity
import com.sysavik.user.login.LoginActivity
import com.sysavik.user.mine.account.user_account.MyAccountActivity
import net.weltevo.runtime.Router
import net.weltevo.runtime.WelteVo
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
class UserRouteEntriesTest {
    /** showme:// links of the user module open their screens: the wallet asks a guest to log in first, and the
     *  guild and fans-ranking links hand their ids to the screen they open. */
    @Test
    fun userLinksOpenTheirScreensWithTheirIds() {
        val app = RuntimeEnvironment.getApplication()
        // ARouter.getInstance throws when ARouter has not been initialised yet, so the reset of
        // any earlier instance is wrapped in runCatching.
        ARouter.openDebug(); runCatching { ARouter.getInstance().destroy() }
        RouterHolder.init(app)
        WelteVo.init()
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Idling the main looper after dispatch lets work the entry posts run before the started
        // activity is read; the result tells whether any route handled the link.
        fun open(uri: String) = Router(uri, page).tryDispatch().also { ShadowLooper.idleMainLooper() }
        // nextStartedActivity takes the oldest started intent off the queue, so each call uses up
        // one start.
        fun next() = shadowOf(app).nextStartedActivity

        // An empty user id stands for a guest, so the wallet link is expected to start
        // LoginActivity rather than the account screen.
        UserProfileCache.getInstance().setUserId2("")
        assertTrue(open("showme://wallet"))
        assertEquals(LoginActivity::class.java.name, next().component!!.className)
        UserProfileCache.getInstance().setUserId2("u7")
        assertTrue(open("showme://wallet"))
        assertEquals(MyAccountActivity::class.java.name, next().component!!.className)

        assertTrue(open("showme://guild_detail?associationId=77&anchorId=9"))
        val guild = next()
        assertEquals(V2GuildDetailActivity::class.java.name, guild.component!!.className)
        // The associationId query value arrives as the target_id extra, while anchorId keeps its
        // own name.
        assertEquals("77", guild.getStringExtra("target_id"))
        assertEquals("9", guild.getStringExtra("anchorId"))

        assertTrue(open("showme://user_rank_fans?userid=55"))
        val fans = next()
        assertEquals(FansIntimateActivity::class.java.name, fans.component!!.className)
        // For the fans ranking, userid=55 is likewise passed on as target_id.
        assertEquals("55", fans.getStringExtra("target_id"))
        UserProfileCache.getInstance().setUserId2("")
    }
}
