package com.sysavik.lib_showme.view.fragment.instance.live

import androidx.fragment.app.FragmentActivity
import app.event.ShortVideoJoinPoint
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogPkHappyRules
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LiveRoomDialogFragmentTest {
    /** A room's dialog closes when the room is left, also when that happens while the room's screen is in the
     *  background: it is gone when the screen comes back. */
    @Test
    fun dialogClosesWhenTheRoomIsLeftInTheBackground() {
        val c = Robolectric.buildActivity(FragmentActivity::class.java)
        c.get().setTheme(com.sysavik.showme.R.style.AppTheme)
        val fm = c.setup().get().supportFragmentManager
        LiveRoomDialogPkHappyRules().show(fm, "rules")
        ShadowLooper.idleMainLooper()
        c.pause().stop()
        EventBus.getDefault().post(ShortVideoJoinPoint())
        c.start().resume()
        ShadowLooper.idleMainLooper()
        assertNull(fm.findFragmentByTag("rules"))
    }
}
