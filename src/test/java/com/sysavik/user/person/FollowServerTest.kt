package com.sysavik.user.person

import android.app.Activity
import com.sysavik.lib_showme.view.activity.ContainerActivity
import com.sysavik.module_main.ServerSession
import com.sysavik.user.R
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
class FollowServerTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun <T : Activity> started(cls: Class<T>): T =
        Robolectric.buildActivity(cls, shadowOf(app).nextStartedActivity).setup().get()

    private fun personCentre(uid: String): PersonCenterActivity {
        RouterHolder.getInstance().build("/person_center/activity").withString("target_id", uid).navigation()
        return started(PersonCenterActivity::class.java)
    }

    /** A user list as the Me tab and the person centre open it (ContainerActivity "streamer": follows or fans). */
    private fun userList(skipFrom: String, uid: String): Activity {
        ContainerActivity.start("streamer", skipFrom, uid, "")
        return started(ContainerActivity::class.java)
    }

    /** Job: from another user's person centre the signed-in user taps Follow; the button turns to Followed, the
     *  user shows in the signed-in user's follow list, and the signed-in user shows in the other user's fans. */
    @Test
    fun followShowsInTheFollowListAndTheOthersFans() {
        ServerSession.start()
        val other = ServerSession.other()
        val otherName = "Mio" + other.uid
        other.rename(otherName)
        val phone = ServerSession.phone()
        val me = ServerSession.signIn(phone)

        val centre = personCentre(other.uid)
        val follow = app.getString(R.string.follow)
        assertTrue(ServerSession.await { otherName in ServerSession.texts(centre.window.decorView) && follow in ServerSession.texts(centre.window.decorView) })
        assertTrue(ServerSession.clickText(centre.window.decorView, follow))
        // the button's "Following" is also the follows count's label: the button no longer shows Follow
        assertTrue(ServerSession.await { ServerSession.texts(centre.window.decorView).let { follow !in it && app.getString(R.string.followed) in it } })

        val mine = userList("home_page_follow", me)
        assertTrue(ServerSession.await { otherName in ServerSession.texts(mine.window.decorView) })
        val fans = userList("home_page_fans", other.uid)
        assertTrue(ServerSession.await { "User" + phone.takeLast(4) in ServerSession.texts(fans.window.decorView) })
    }

    /** The relation is computed from both sides: following someone who follows back shows "follow each other", and
     *  tapping it unfollows, after which the user is no longer among the other's fans. */
    @Test
    fun mutualFollowAndUnfollow() {
        ServerSession.start()
        val phone = ServerSession.phone()
        val me = ServerSession.signIn(phone)
        val other = ServerSession.other()
        other.follow(me)

        val centre = personCentre(other.uid)
        val follow = app.getString(R.string.follow)
        assertTrue(ServerSession.await { follow in ServerSession.texts(centre.window.decorView) })
        ServerSession.clickText(centre.window.decorView, follow)
        val each = app.getString(R.string.follow_each_other)
        assertTrue(ServerSession.await { each in ServerSession.texts(centre.window.decorView) })
        ServerSession.clickText(centre.window.decorView, each)
        assertTrue(ServerSession.await { follow in ServerSession.texts(centre.window.decorView) })

        val fans = userList("home_page_fans", other.uid)
        ServerSession.await(1500) { false }
        assertFalse("User" + phone.takeLast(4) in ServerSession.texts(fans.window.decorView))
    }
}
