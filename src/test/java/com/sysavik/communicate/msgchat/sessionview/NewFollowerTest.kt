package com.sysavik.communicate.msgchat.sessionview

import android.view.View
import com.sysavik.communicate.message.activity.msgfollow.MsgFollowActivity
import com.sysavik.lib_common.view.dialog.LoadingDialog
import com.sysavik.lib_showme.im.immgr.ImTestSupport
import com.sysavik.lib_showme.im.immgr.ImTestSupport.await
import com.sysavik.lib_showme.im.immgr.ImTestSupport.rows
import com.sysavik.showme.CommonApp
import im.notification.ImNotificationCache
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Notices from the program's start (CommonApp): a follow of another user reaches a connected user over the IM. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApp::class)
class NewFollowerTest {

    /** Right after another user follows the signed-in user, the message tab's New followers lists that user; its Clear,
     *  confirmed, empties the list and ends the loading it shows. */
    @Test
    fun aNewFollowerShowsInNewFollowersAtOnce() {
        val (me, main, _) = ImTestSupport.onMessageTab()
        val fan = ImTestSupport.account()
        ImTestSupport.call(fan, "account-service/relationship/follow", mapOf("targetId" to me))
        await("the follow's notice over the IM") { ImNotificationCache.getInstance().countUnreadSubscription() > 0 }
        ImTestSupport.click(main.findViewById<View>(com.sysavik.communicate.R.id.iwrt_msg_follow))
        val follows = ImTestSupport.started(main, MsgFollowActivity::class.java)
        await("the follower in New followers") { rows(ImTestSupport.firstList(follows)).any { fan.nickname in it } }
        ImTestSupport.click(follows.findViewById<View>(com.sysavik.commonlib.R.id.tv_bar_right))
        ImTestSupport.click(ShadowDialog.getLatestDialog().findViewById<View>(com.sysavik.commonlib.R.id.tv_comfirm))
        await("New followers cleared") { rows(ImTestSupport.firstList(follows)).none { fan.nickname in it } }
        ShadowLooper.idleMainLooper()
        assertTrue("the loading still shows after Clear", ShadowDialog.getShownDialogs().none { it is LoadingDialog && it.isShowing })
    }
}
