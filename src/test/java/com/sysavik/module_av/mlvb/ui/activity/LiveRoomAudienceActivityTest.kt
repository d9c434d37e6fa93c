package com.sysavik.module_av.mlvb.ui.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.sysavik.lib_common.bean.BasicUserEntity
import android.content.ComponentName
import com.sysavik.lib_showme.service.ShowMeNavigator
import com.sysavik.module_av.mlvb.service.LiveRoomForegroundService
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class LiveRoomAudienceActivityTest {
    /** Opening a user's live room goes through the room route to the audience screen, which enters that room. */
    @Test
    fun openingAUsersRoomEntersItOnTheAudienceScreen() {
        val app = RuntimeEnvironment.getApplication()
        // the router keeps the application of the first test that started it: start it afresh with this one, as the app does
        ARouter.openDebug(); runCatching { ARouter.getInstance().destroy() }
        RouterHolder.init(app)
        ShowMeNavigator.getInstance().openLiveRoomForUser(BasicUserEntity().apply { userId = "anchor-7"; avatar = "" })
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(LiveRoomAudienceActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(LiveRoomAudienceActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        assertFalse(activity.isFinishing)
        assertEquals("anchor-7", activity.roomInfo.liveShow.id) // the room entered is the one opened
    }

    /** A position outside the list the room screen was handed has no room to enter: the screen closes. */
    @Test
    fun positionOutsideTheListClosesTheScreen() {
        val app = RuntimeEnvironment.getApplication()
        // the router keeps the application of the first test that started it: start it afresh with this one, as the app does
        ARouter.openDebug(); runCatching { ARouter.getInstance().destroy() }
        RouterHolder.init(app)
        ShowMeNavigator.getInstance().openLiveRoomList(arrayListOf(), 3)
        val intent = shadowOf(app).nextStartedActivity

        val activity = Robolectric.buildActivity(LiveRoomAudienceActivity::class.java, intent).setup().get()

        assertTrue(activity.isFinishing)
    }

    /** While the room plays in the background, its foreground service keeps it alive; back in front, it steps down. */
    @Test
    fun roomInTheBackgroundKeepsAliveInTheForegroundService() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.openDebug(); runCatching { ARouter.getInstance().destroy() }
        RouterHolder.init(app)
        val svc = Robolectric.buildService(LiveRoomForegroundService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, LiveRoomForegroundService::class.java),
            LiveRoomForegroundService.ServiceBinder(svc))
        ShowMeNavigator.getInstance().openLiveRoomForUser(BasicUserEntity().apply { userId = "anchor-7"; avatar = "" })
        val controller = Robolectric.buildActivity(LiveRoomAudienceActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        ShadowLooper.idleMainLooper()
        assertEquals(1, shadowOf(app).boundServiceConnections.size)

        controller.pause().stop()
        ShadowLooper.idleMainLooper()
        assertNotNull(shadowOf(svc).lastForegroundNotification)

        controller.start()
        ShadowLooper.idleMainLooper()
        assertTrue(shadowOf(svc).isForegroundStopped)

        controller.pause().stop().destroy()
        assertEquals(1, shadowOf(app).unboundServiceConnections.size)
    }
}
