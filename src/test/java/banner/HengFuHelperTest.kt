/*
 * End-to-end check of the room-crossing banner. The router opens LiveRoomAudienceActivity, a
 * HengFuHelper is created on it, and a banner event sent through the RoomNotificationListener bus
 * ends up as a single Dan item in the broadcast surface view. The test reads the surface's private
 * broadcastItems list by reflection and watches offsetX fall in real time. It then taps the item's
 * centre and expects a RoomClick CommonInteraction carrying the anchor id on the rx bus. Finally
 * it expects the list to be empty after onDestroy. Sleeps are used because the banner's scheduler
 * runs on a thread of its own.
 */
package banner

import android.view.MotionEvent
import app.ui.tag.Dan
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavik.lib_common.bean.BasicUserEntity
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_showme.im.event.imnotification.event.roomcrossingbroadcast.RoomCrossingCommonBannerBroadcastNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.resource.roomcrossingbroadcast.Anchor
import com.sysavik.lib_showme.im.event.imnotification.resource.roomcrossingbroadcast.Gift
import com.sysavik.lib_showme.im.event.imnotification.resource.roomcrossingbroadcast.RoomCrossingUnionBroadcastResource
import com.sysavik.lib_showme.im.event.imnotification.resource.roomcrossingbroadcast.User
import com.sysavik.lib_showme.service.ShowMeNavigator
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewTopBroadcastView
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction
import com.sysavik.module_av.mlvb.ui.widget.LiveRoomBroadcastSurfaceView
import com.sysavik.showme.av.R
import listener.RoomNotificationListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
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
class HengFuHelperTest {
    /** A room-crossing banner received in a room scrolls across the top broadcast view; a tap on it opens the anchor's room; closing clears it. */
    @Test
    fun bannerBroadcastScrollsAcrossTheRoomAndOpensTheAnchorOnTap() {
        val app = RuntimeEnvironment.getApplication()
        // Tears down any earlier ARouter state, ignoring a failure there, so RouterHolder.init
        // below builds the router afresh.
        ARouter.openDebug(); runCatching { ARouter.getInstance().destroy() }
        RouterHolder.init(app)
        ShowMeNavigator.getInstance().openLiveRoomForUser(BasicUserEntity().apply { userId = "anchor-7"; avatar = "" })
        // openLiveRoomForUser only records a started intent on the shadow application; that intent
        // is used to build the real activity.
        val activity = Robolectric.buildActivity(LiveRoomAudienceActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        val helper = HengFuHelper(activity, "test").apply { onCreate() }
        // The banner's anchor, anchor-9, differs from the room that was opened, anchor-7, so the
        // id checked after the tap can only come from the banner.
        val event = RoomCrossingCommonBannerBroadcastNotificationEvent(null,
            RoomCrossingUnionBroadcastResource(1, Gift(0, "g"), Anchor("Ann", "anchor-9"), "CommonBanner", User("u", "u1"), "{0} is live now"))

        BusRegistry.create(RoomNotificationListener::class.java).onNotificationEvent(event)
        ShadowLooper.idleMainLooper()
        Thread.sleep(300) // the banner's scheduler is a thread of its own

        val surface = activity.findViewById<FloatViewTopBroadcastView>(R.id.live_room_top_broadcast_float_view)
            .findViewById<LiveRoomBroadcastSurfaceView>(R.id.room_crossing_broadcast)
        @Suppress("UNCHECKED_CAST")
        val items = LiveRoomBroadcastSurfaceView::class.java.getDeclaredField("broadcastItems").apply { isAccessible = true }.get(surface) as List<Dan>
        val item = items.single()
        assertSame(event, item.style)
        assertTrue(item.width > 0)
        val x1 = item.offsetX
        Thread.sleep(200)
        // A smaller offsetX after 200 ms means the item moves left.
        assertTrue(item.offsetX < x1) // it scrolls

        val got = mutableListOf<CommonInteraction>()
        val d = rxbus.EventBus.getInstance().observe(CommonInteraction::class.java).subscribe { got += it }
        // Aims at the item's horizontal centre; y = 5 relies on the banner row starting at the top
        // of the surface.
        val x = item.offsetX + item.width / 2
        // The DOWN event must be consumed (true) for the following UP to reach the same view and
        // complete the tap.
        assertTrue(surface.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5f, 0)))
        surface.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, 5f, 0))
        // The subscription is disposed before the assertions, so it cannot outlive a failing
        // check.
        d.dispose()
        assertEquals("RoomClick", got.single().tag)
        assertEquals("anchor-9", (got.single().data as CommonInteraction.LabeledOption).name)

        helper.onDestroy()
        Thread.sleep(100)
        assertTrue(items.isEmpty())
    }
}
