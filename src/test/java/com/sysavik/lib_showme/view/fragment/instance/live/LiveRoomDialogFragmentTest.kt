package com.sysavik.lib_showme.view.fragment.instance.live

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.event.ShortVideoJoinPoint
import com.sysavik.communicate.msgchat.dialog.LiveRoomDialogFriend
import com.sysavik.lib_common.bean.BasicUserEntity
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.BlindBoxNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.BlindBoxGiftInfo
import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.BlindBoxResource
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogBlindBoxResult
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogFishingGame
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogPkHappyRules
import com.sysavik.showme.av.R
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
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

    /** A blind box result that is open when its screen is recreated (turned, or restored) comes back with the same
     *  opener and box, instead of crashing the app. */
    @Test
    fun blindBoxResultComesBackWhenTheScreenIsRecreated() {
        val c = Robolectric.buildActivity(FragmentActivity::class.java)
        c.get().setTheme(com.sysavik.showme.R.style.AppTheme)
        val box = BlindBoxResource().apply { userType = 2; nickname = "Mia"; blindBox = "Star box"; prizeList = listOf(BlindBoxGiftInfo(name = "Rose")) }
        LiveRoomDialogBlindBoxResult(c.setup().get()).apply {
            onBlindBoxNotification(BlindBoxNotificationEvent(IMUserEntity(BasicUserEntity()), box))
            showInActivity(c.get(), true)
        }
        ShadowLooper.idleMainLooper()
        c.recreate()
        ShadowLooper.idleMainLooper()
        val shown = c.get().supportFragmentManager.findFragmentByTag(LiveRoomDialogBlindBoxResult::class.java.name) as DialogFragment
        assertEquals("Mia opened Star box", shown.requireView().findViewById<TextView>(R.id.tv_blind_box_desc).text.lines()[0])
    }

    /** A room's game that is open when its screen is recreated (turned, or restored) comes back as the same game,
     *  instead of crashing the app. */
    @Test
    fun gameComesBackWhenTheScreenIsRecreated() {
        val c = Robolectric.buildActivity(FragmentActivity::class.java)
        c.get().setTheme(com.sysavik.showme.R.style.AppTheme)
        LiveRoomDialogFishingGame("https://game.example/fishing", 3, "SA", "Fishing").showInActivity(c.setup().get(), true)
        ShadowLooper.idleMainLooper()
        c.recreate()
        ShadowLooper.idleMainLooper()
        // the room matches a game's tips to the open game by its type
        assertEquals(3, (c.get().supportFragmentManager.findFragmentByTag(LiveRoomDialogFishingGame::class.java.name) as LiveRoomDialogFishingGame).getGameType())
    }

    /** The friends to share an invite with, open when the screen is recreated (turned, or restored), come back with the
     *  same invite, instead of crashing the app. */
    @Test
    fun friendsToShareWithComeBackWhenTheScreenIsRecreated() {
        val c = Robolectric.buildActivity(FragmentActivity::class.java)
        c.get().setTheme(com.sysavik.showme.R.style.AppTheme)
        LiveRoomDialogFriend.show(c.setup().get(), "https://invite.example/1", "inviteShare", null)
        ShadowLooper.idleMainLooper()
        c.recreate()
        ShadowLooper.idleMainLooper()
        assertEquals("https://invite.example/1", (c.get().supportFragmentManager.findFragmentByTag(LiveRoomDialogFriend::class.java.name) as LiveRoomDialogFriend).url)
    }
}
