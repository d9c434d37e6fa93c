package com.sysavik.user.setting

import android.content.Intent
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.user.setting.live_notification.LiveNotificationActivity
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import app.video.ApiClient
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_main.ServerSession
import com.sysavik.user.R
import com.sysavik.user.center.block.BlockingActivity
import com.sysavik.user.person.BlockUserCoroutine
import com.sysavik.user.setting.certify.CertifyActivity
import com.sysavik.user.setting.feedback.FeedbackNewActivity
import com.sysavik.user.setting.feedback.FeedbackReportActivity
import com.sysavik.lib_common.view.widget.UserInfoFormLayout
import android.widget.TextView
import event.LocalFileInfo
import org.greenrobot.eventbus.EventBus
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import com.sysavik.lib_common.view.widget.CustomWebView
import com.sysavik.user.setting.report.ReportSubmitActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import settings.PreferenceManager
import router.RouterHolder
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsServerTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun <T : android.app.Activity> routed(cls: Class<T>): T =
        Robolectric.buildActivity(cls, shadowOf(app).nextStartedActivity).setup().get()

    private fun blacklist() = Robolectric.buildActivity(BlockingActivity::class.java, Intent(app, BlockingActivity::class.java)).setup().get()

    /** Job: a user blocked from the person centre is on the blacklist screen, as the server keeps it; "remove" takes
     *  the user off, and the blacklist opened again no longer lists it. */
    @Test
    fun blacklistIsKept() {
        ServerSession.start()
        val other = ServerSession.other().apply { rename("Yuki$uid") }
        ServerSession.signIn(ServerSession.phone())
        runBlocking { BlockUserCoroutine(other.uid).invoke(this) }

        val list = blacklist()
        assertTrue(ServerSession.await { "Yuki" + other.uid in ServerSession.texts(list.window.decorView) })
        list.findViewById<android.view.View>(R.id.bgv_remove).performClick()
        assertTrue(ServerSession.await { "Yuki" + other.uid !in ServerSession.texts(list.window.decorView) })
        val again = blacklist()
        ServerSession.await(1500) { false }
        assertFalse("Yuki" + other.uid in ServerSession.texts(again.window.decorView))
    }

    /** Job: on a blacklist longer than a page, "remove" on the first page leaves every other blocked user listed, the
     *  one the removal moved up into the first page too. */
    @Test
    fun blacklistKeepsTheUserMovedUpByARemove() {
        ServerSession.start()
        ServerSession.signIn(ServerSession.phone())
        val others = List(21) { ServerSession.other().uid }
        runBlocking { others.forEach { BlockUserCoroutine(it).invoke(this) } }

        val list = blacklist()
        val recycler = list.findViewById<android.view.ViewGroup>(R.id.fl_layout_user).getChildAt(0) as RecyclerView
        @Suppress("UNCHECKED_CAST")
        val rows = recycler.adapter as BaseQuickAdapter<String, *>
        assertTrue(ServerSession.await { rows.data.size == 20 })
        val removed = rows.data[0]
        list.findViewById<android.view.View>(R.id.bgv_remove).performClick()
        assertTrue(ServerSession.await { removed !in rows.data })
        assertTrue(ServerSession.await {
            recycler.scrollToPosition(rows.data.size - 1)
            rows.data.toSet() == (others - removed).toSet()
        })
    }

    /** A notification switch turned off on the new messages screen is kept by the server: the preferences the app
     *  loads at its next sign-in have it off, while the others stay on. */
    @Test
    fun notificationSettingIsKept() {
        ServerSession.start()
        ServerSession.signIn(ServerSession.phone())
        PreferenceManager.getInstance().fetchPreferences()
        assertTrue(ServerSession.await { PreferenceManager.getInstance().getLiveStreamPplOptions() != null })
        val screen = Robolectric.buildActivity(NotificationManagerActivity::class.java, Intent(app, NotificationManagerActivity::class.java)).setup().get()
        screen.findViewById<android.view.View>(R.id.layout_praise).findViewById<android.view.View>(R.id.iv_right).performClick()
        assertTrue(ServerSession.await { !PreferenceManager.getInstance().isOptionOn("interaction", "notification_like") })

        PreferenceManager.getInstance().saveOption("interaction", "notification_like", "Y")
        PreferenceManager.getInstance().fetchPreferences()
        assertTrue(ServerSession.await { !PreferenceManager.getInstance().isOptionOn("interaction", "notification_like") })
        assertTrue(PreferenceManager.getInstance().isOptionOn("interaction", "notification_comment"))
    }

    /** Job: "live streams of people I follow" lists each followed user with a switch beside the name; switching one
     *  off is kept by the server: the preferences the app loads again have it off. */
    @Test
    fun liveNotificationIsSwitched() {
        ServerSession.start()
        val star = ServerSession.other().apply { rename("Kaito$uid") }
        ServerSession.signIn(ServerSession.phone())
        ServerSession.Other(UserProfileCache.getInstance().userId2, UserProfileCache.getInstance().token, "").follow(star.uid)
        PreferenceManager.getInstance().fetchPreferences()
        assertTrue(ServerSession.await { PreferenceManager.getInstance().isOptionOrDefault("live_stream_ppl", "Kaito${star.uid}", false) })
        val notify = Robolectric.buildActivity(NotificationManagerActivity::class.java, Intent(app, NotificationManagerActivity::class.java)).setup().get()
        notify.findViewById<android.view.View>(R.id.layout_follow_live).performClick()
        val screen = Robolectric.buildActivity(LiveNotificationActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertTrue(app.getString(R.string.user_notify_follow_live) in ServerSession.texts(screen.window.decorView))
        val list = screen.findViewById<RecyclerView>(R.id.recyclerview)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_streamer_nickname).text == "Kaito${star.uid}" }
        val name = Rect().also { row.findViewById<android.view.View>(R.id.tv_streamer_nickname).getGlobalVisibleRect(it) }
        val switch = Rect().also { row.findViewById<android.view.View>(R.id.iv_check).getGlobalVisibleRect(it) }
        assertFalse(switch.isEmpty || Rect.intersects(name, switch))
        row.findViewById<android.view.View>(R.id.iv_check).performClick()
        assertTrue(ServerSession.await { !PreferenceManager.getInstance().isOptionOn("live_stream_ppl", "Kaito${star.uid}") })

        PreferenceManager.getInstance().saveOption("live_stream_ppl", "Kaito${star.uid}", "Y")
        PreferenceManager.getInstance().fetchPreferences()
        assertTrue(ServerSession.await { !PreferenceManager.getInstance().isOptionOn("live_stream_ppl", "Kaito${star.uid}") })
    }

    /** "Delete account" in settings opens the web screen on the page the server serves for it. */
    @Test
    fun deleteAccountOpensItsPage() {
        ServerSession.start()
        ServerSession.signIn(ServerSession.phone())
        RouterHolder.getInstance().build("/setting/activity").navigation()
        routed(SettingActivity::class.java).findViewById<android.view.View>(R.id.layout_logout_account).performClick()
        ShadowLooper.idleMainLooper()
        val url = shadowOf(app).nextStartedActivity.getStringExtra("url")!!
        val page = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        assertTrue(page, page.contains("<h1>Delete account</h1>"))
    }

    private fun certifyPage(): CertifyActivity {
        RouterHolder.getInstance().build("/certify/activity").navigation()
        return routed(CertifyActivity::class.java)
    }

    /** A picture picked for one side of the ID card, as the image picker hands it back. */
    private fun pick(page: CertifyActivity, side: Int, bytes: ByteArray) {
        page.findViewById<android.view.View>(side).performClick()
        EventBus.getDefault().post(LocalFileInfo().apply { file = File.createTempFile("idcard", ".jpg").apply { writeBytes(bytes) } })
        ShadowLooper.idleMainLooper()
    }

    /** A certification sent from the certification page with both sides of the ID card is kept as waiting for the
     *  check: the page shows that status, and so does the page opened again, with the name sent. */
    @Test
    fun certificationIsKept() {
        ServerSession.start()
        ServerSession.signIn(ServerSession.phone())
        val form = certifyPage()
        assertTrue(ServerSession.await { form.findViewById<android.view.View>(R.id.scroll_view).visibility == android.view.View.VISIBLE })
        pick(form, R.id.rly_id_card_face, byteArrayOf(1, 2, 3))
        pick(form, R.id.rly_id_card_back, byteArrayOf(4, 5, 6))
        form.findViewById<UserInfoFormLayout>(R.id.layout_id_number).valueView.setText("A123456789")
        form.findViewById<UserInfoFormLayout>(R.id.layout_real_name).valueView.setText("Lin Mei")
        form.findViewById<android.view.View>(R.id.bgv_complete).performClick()
        val checking = app.getString(R.string.certify_status_checking)
        assertTrue(ServerSession.await { form.findViewById<TextView>(R.id.tv_certify_status_title).text == checking })

        val page = certifyPage()
        assertTrue(ServerSession.await { page.findViewById<TextView>(R.id.tv_certify_status_title).text == checking })
        assertEquals("Lin Mei", page.findViewById<TextView>(R.id.tv_review_name).text.toString())
    }

    /** Feedback written on the feedback form is sent with the app's logs (uploaded to oss_end_point first) and
     *  taken: the app says so. */
    @Test
    fun feedbackIsSent() {
        ServerSession.start()
        ServerSession.signIn(ServerSession.phone())
        RouterHolder.getInstance().build("/feedback_report/activity").navigation()
        val form = routed(FeedbackReportActivity::class.java)
        form.findViewById<EditText>(R.id.et_feedback_content).setText("the gift panel stays empty")
        form.findViewById<android.view.View>(R.id.bgv_complete).performClick()
        val sent = app.getString(com.sysavik.commonlib.R.string.feedback_success)
        assertTrue(ServerSession.await(10_000) { ShadowToast.getTextOfLatestToast() == sent })
    }

    /** The feedback screen lists the topics the server holds, opens a group's topics and shows a topic's answer. */
    @Test
    fun feedbackTopics() {
        ServerSession.start()
        ServerSession.signIn(ServerSession.phone())
        FeedbackNewActivity.launch()
        val topics = routed(FeedbackNewActivity::class.java)
        assertTrue(ServerSession.await { "Account" in ServerSession.texts(topics.window.decorView) })
        ServerSession.clickView(topics.window.decorView, "Account")
        assertTrue(ServerSession.await { "I can't sign in" in ServerSession.texts(topics.window.decorView) })
        ServerSession.clickView(topics.window.decorView, "I can't sign in")
        val web = topics.findViewById<CustomWebView>(R.id.web_detail).webView
        assertTrue(ServerSession.await { shadowOf(web).lastLoadDataWithBaseURL?.data?.contains("Check the country code") == true })
    }

    /** A report sent from the report screen is taken: the screen closes, and the same request is answered as kept. */
    @Test
    fun reportIsKept() {
        ServerSession.start()
        ServerSession.signIn(ServerSession.phone())
        ReportSubmitActivity.start("user", "100001", "Spam")
        val screen = routed(ReportSubmitActivity::class.java)
        screen.findViewById<EditText>(R.id.et_report_content).setText("sends ads in every room")
        screen.findViewById<android.view.View>(com.sysavik.commonlib.R.id.tv_bar_right).performClick()
        assertTrue(ServerSession.await { screen.isFinishing })
        val reply = runBlocking { ApiClient.getCoroutinesService().submitReport("tester@app.example", "Flutter_Android", "user ID : 100001", "2") }
        assertTrue(reply.isSuccessful && reply.body()?.code == 0)
    }

    /** A report sent from the report screen names the signed-in user who sent it. */
    @Test
    fun reportNamesItsSender() {
        ServerSession.start()
        val me = ServerSession.signIn(ServerSession.phone())
        ReportSubmitActivity.start("user", "100001", "Spam")
        val screen = routed(ReportSubmitActivity::class.java)
        screen.findViewById<android.view.View>(com.sysavik.commonlib.R.id.tv_bar_right).performClick()
        assertTrue(ServerSession.await { screen.isFinishing })
        assertEquals(me, server.MainSettings.reports.last()["userId"])
    }

    /** Signing out from settings ends the session on the server too: the signed-out token is refused afterwards. */
    @Test
    fun signOutEndsTheSession() {
        ServerSession.start()
        ServerSession.signIn(ServerSession.phone())
        val token = UserProfileCache.getInstance().token
        val uid = UserProfileCache.getInstance().userId2
        RouterHolder.getInstance().build("/setting/activity").navigation()
        val screen = routed(SettingActivity::class.java)
        screen.findViewById<android.view.View>(R.id.layout_log_out).performClick()
        assertTrue(ServerSession.clickView(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.confirm)))
        assertTrue(ServerSession.await { !UserProfileCache.getInstance().isLoggedIn })
        assertEquals(10000, ServerSession.Other(uid, token, "").get("account-service/certify/client/detail").get("code").asInt)
    }
}
