package com.sysavik.user

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.gson.Gson
import com.sysavik.lib_common.bean.VersionUpdateInfo
import com.sysavik.lib_common.view.widget.ToolBarView
import com.sysavik.lib_showme.service.UpdateService
import com.sysavik.module_main.first_recommend.FirstRecommendActivity
import com.sysavik.user.center.personal_information.PersonalInformationActivity
import com.sysavik.user.center.signing.guild_detail.V2GuildDetailActivity
import com.sysavik.user.mine.account.anchor_center.AnchorCenterActivity
import com.sysavik.user.person.completeuserinfo.CompleteUserInfoActivity
import com.sysavik.user.setting.NotificationManagerActivity
import com.sysavik.lib_common.view.widget.ItemLayout
import com.sysavik.user.login.LoginActivity
import com.sysavik.user.setting.SettingActivity
import com.sysavik.module_main.ServerSession
import com.sysavik.user.center.account_management.AccountManagementActivity
import com.sysavik.user.center.account_management.phone.BindPhoneActivity
import com.sysavik.user.center.login_password.LoginPasswordActivity
import com.sysavik.user.setting.about.AboutUsActivity
import com.sysavik.user.setting.switchtheme.SwitchThemeActivity
import com.sysavik.user.setting.videoplaysetting.VideoPlaySettingActivity
import androidx.fragment.app.FragmentActivity
import android.content.Intent
import com.sysavik.user.mine.account.user_earnings.StarAndLuckyBeanActivity
import com.sysavik.user.mine.account.user_earnings.lucklyearnings.LucklyBeanFragment
import com.sysavik.module_av.square.ui.activity.MinePraisePostListActivity
import android.view.LayoutInflater
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import router.RouterHolder
import com.sysavik.module_av.lantaren.toparea.view.LantaRenTopInfoView
import com.sysavik.showme.av.databinding.AvLantarenPluginBinding

/** Screens a person can use: their controls are laid out where they can be seen and tapped. */
@RunWith(RobolectricTestRunner::class)
class ScreenLayoutTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun <T : Activity> open(path: String, type: Class<T>): T {
        RouterHolder.init(app)
        RouterHolder.getInstance().build(path).navigation(app)
        ShadowLooper.idleMainLooper()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { ShadowLooper.idleMainLooper() }
    }

    private fun box(view: View): Rect {
        val at = IntArray(2)
        view.getLocationInWindow(at)
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    /** Each control has a size, lies inside the window and covers none of the others. */
    private fun assertApart(window: View, controls: Map<String, View>) {
        val screen = Rect(0, 0, window.width, window.height)
        val boxes = controls.mapValues { box(it.value) }
        boxes.forEach { (name, b) ->
            assertFalse("$name has a size", b.isEmpty)
            assertTrue("$name is inside the window", screen.contains(b))
        }
        for ((a, ab) in boxes) for ((b, bb) in boxes) if (a < b) assertFalse("$a and $b overlap", Rect.intersects(ab, bb))
    }

    @Test
    fun signInFormsShowTheirControlsApart() {
        val activity = open("/login/activity", LoginActivity::class.java)
        val window = activity.window.decorView
        fun v(id: Int) = activity.findViewById<View>(id)
        val signInButtons = listOf(R.id.iv_fb, R.id.iv_google, R.id.iv_hw, R.id.iv_line, R.id.iv_tw, R.id.iv_wx)
            .filter { v(it).visibility == View.VISIBLE }.associate { activity.resources.getResourceEntryName(it) to v(it) }
        assertApart(window, signInButtons + mapOf("close" to v(R.id.iv_close), "area" to v(R.id.tv_choose_area),
            "phone" to v(R.id.et_phone_num), "get code" to v(R.id.tv_verify_phone_num), "to password" to v(R.id.tv_skip_pwd_login),
            "terms" to v(R.id.pl_layout)))
        // the area code and the phone number share one row
        assertEquals(box(v(R.id.tv_choose_area)).centerY(), box(v(R.id.et_phone_num)).centerY())

        v(R.id.tv_skip_pwd_login).performClick()
        ShadowLooper.idleMainLooper()
        assertApart(window, signInButtons + mapOf("phone" to v(R.id.et_phone_num), "password" to v(R.id.et_input_login_password),
            "sign in" to v(R.id.tv_login), "to sms" to v(R.id.tv_phone_num_login), "forgot" to v(R.id.tv_skip_forget_pwd)))
        assertEquals(box(v(R.id.tv_phone_num_login)).top, box(v(R.id.tv_skip_forget_pwd)).top)
    }

    @Test
    fun settingsRowsShowTitlesOneUnderAnother() {
        val activity = open("/setting/activity", SettingActivity::class.java)
        val rows = activity.findViewById<View>(R.id.layout_about_us).parent as LinearLayout
        var bottom = 0
        for (i in 0 until rows.childCount) {
            val row = rows.getChildAt(i) as ItemLayout
            val name = activity.resources.getResourceEntryName(row.id)
            assertTrue("$name has a title", row.titleView.text.isNotBlank() && row.titleView.width > 0)
            assertTrue("$name spans the screen", row.width == rows.width && row.height > 0)
            assertTrue("$name is below the row before it", row.top >= bottom)
            bottom = row.bottom
        }
        assertEquals(14, rows.childCount)
    }

    private fun <T : Activity> build(type: Class<T>): T {
        RouterHolder.init(app)
        return Robolectric.buildActivity(type).setup().get().also { ShadowLooper.idleMainLooper() }
    }

    private fun Activity.v(id: Int) = findViewById<View>(id)

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun firstStartScreensKeepTheirButtonsAndTheChosenGender() {
        val info = open("/complete_user/info/activity", CompleteUserInfoActivity::class.java)
        assertApart(info.window.decorView, mapOf("skip" to info.v(R.id.tv_skip), "avatar" to info.v(R.id.bv_avatar),
            "birthday" to info.v(R.id.et_birthday), "male" to info.v(R.id.ll_gender_male), "female" to info.v(R.id.ll_gender_female),
            "secret" to info.v(R.id.ll_gender_secret), "code" to info.v(R.id.et_code), "commit" to info.v(R.id.bg_commit)))
        info.v(R.id.ll_gender_female).performClick()
        assertEquals("FEMALE", CompleteUserInfoActivity::class.java.getDeclaredField("gender").apply { isAccessible = true }.get(info))

        val first = build(FirstRecommendActivity::class.java)
        assertApart(first.window.decorView, mapOf("skip" to first.v(R.id.tv_skip), "other" to first.v(R.id.iv_update),
            "enter" to first.v(R.id.bgv_skip)))
    }

    @Test
    fun notificationAndAnchorRowsShowTitlesAndToggles() {
        val notify = build(NotificationManagerActivity::class.java)
        for (id in listOf(R.id.layout_follow_video, R.id.layout_comments, R.id.layout_praise, R.id.layout_follow, R.id.layout_private_chat)) {
            val row = notify.findViewById<ItemLayout>(id)
            assertTrue(row.titleView.text.isNotBlank())
            assertApart(notify.window.decorView, mapOf("title" to row.titleView, "toggle" to row.findViewById(R.id.iv_right)))
        }
        val anchor = open("/anchor_center/activity", AnchorCenterActivity::class.java)
        val rows = anchor.v(R.id.il_earnings).parent as ViewGroup
        for (i in 0 until rows.childCount) (rows.getChildAt(i) as? ItemLayout)?.takeIf { it.visibility == View.VISIBLE }?.let {
            assertTrue(it.titleView.text.isNotBlank() && it.height > 0 && it.width == rows.width)
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun guildDetailAndTitleBarKeepTheirControlsApart() {
        val guild = build(V2GuildDetailActivity::class.java)
        val window = guild.window.decorView
        assertApart(window, mapOf("back" to guild.findViewById<ToolBarView>(R.id.toolbar).tvLeft, "apply" to guild.v(R.id.bgv_application)))
        assertTrue(guild.v(R.id.iv_cover).width < window.width / 2)

        val edit = open("/personal_information/activity", PersonalInformationActivity::class.java)
        val bar = edit.findViewById<ToolBarView>(R.id.title_bar)
        bar.setTitleText("Edit your profile, your photos and the way others see you")
        ShadowLooper.idleMainLooper()
        assertApart(edit.window.decorView, mapOf("close" to bar.ivClose, "title" to bar.tvCenter, "done" to bar.tvRight))
    }

    @Test
    fun optionalUpdateCanBeDeclined() {
        build(NotificationManagerActivity::class.java)
        UpdateService.getInstance().showUpdateDialog(Gson().fromJson("{releaseNote:'Faster rooms',forceUpdate:false}", VersionUpdateInfo::class.java))
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog()
        val cancel = dialog.findViewById<android.widget.TextView>(R.id.tv_cancel)
        assertTrue(cancel.width > 0 && cancel.text.isNotBlank())
        cancel.performClick()
        assertFalse(dialog.isShowing)
    }

    /** Account management, bind phone with its password steps, theme, video playback and about us: each row shows its
     *  name with its state or switch apart, and each control its words. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun accountAndSettingsScreensShowTheirWords() {
        fun rows(a: Activity, vararg ids: Int) = ids.forEach { id ->
            val row = a.findViewById<ItemLayout>(id)
            assertTrue(a.resources.getResourceEntryName(id), row.titleView.text.isNotBlank() && row.width == a.window.decorView.width)
            assertApart(a.window.decorView, listOf<View>(row.titleView, row.valueView, row.findViewById(R.id.iv_right))
                .filter { it.visibility == View.VISIBLE }.associateBy { it.toString() })
        }
        fun words(a: Activity) = ServerSession.texts(a.window.decorView)
        fun step(a: FragmentActivity, vararg ids: Int) {
            ShadowLooper.idleMainLooper()
            val v = a.supportFragmentManager.fragments.last().requireView()
            assertApart(a.window.decorView, ids.associate { a.resources.getResourceEntryName(it) to v.findViewById<View>(it) })
            assertTrue(ServerSession.texts(v).count { it.isNotBlank() } >= 2)
        }
        val account = open("/account_management/activity", AccountManagementActivity::class.java)
        rows(account, R.id.layout_phone_num, R.id.layout_wx, R.id.layout_fb, R.id.layout_tw, R.id.layout_line, R.id.layout_google, R.id.layout_huawei)
        assertTrue(account.findViewById<ItemLayout>(R.id.layout_phone_num).value.isNotBlank())

        val bind = Robolectric.buildActivity(BindPhoneActivity::class.java, Intent(app, BindPhoneActivity::class.java)
            .putExtra("show_type", "fragment_input_phone_num")).setup().get()
        assertApart(bind.window.decorView, listOf(R.id.tv_input_phone_num_title, R.id.tv_choose_area, R.id.et_phone_num, R.id.verify_button)
            .associate { bind.resources.getResourceEntryName(it) to bind.v(it) })
        assertTrue(listOf(R.string.bind_phone_input_title, R.string.login_tv_verify_phone_num).all { bind.getString(it) in words(bind) })
        bind.onFragmentEvent("fragment_vpn_feature_to_pwd", null)
        step(bind, R.id.tv_verify_login_password_title, R.id.et_old_login_password, R.id.verify_button)
        val password = build(LoginPasswordActivity::class.java)
        password.onFragmentEvent("password_set", mapOf("sms_code" to "1234"))
        step(password, R.id.tv_input_login_password_title, R.id.et_first_input_login_password, R.id.et_second_input_login_password, R.id.verify_button)

        val theme = build(SwitchThemeActivity::class.java)
        assertApart(theme.window.decorView, mapOf("light" to theme.v(R.id.cv_normal_themem), "dark" to theme.v(R.id.cv_dark_themem)))
        assertTrue(listOf(R.string.change_theme_light, R.string.change_theme_dark).all { theme.getString(it) in words(theme) })
        rows(build(VideoPlaySettingActivity::class.java), R.id.layout_auto_play, R.id.layout_auto_upload)
        val about = build(AboutUsActivity::class.java)
        rows(about, R.id.layout_register_protocol, R.id.layout_privacy_protocol)
        assertTrue("V1.0" in words(about))
    }

    /** Earnings (its two tabs and both pages' rows) and My posts (its tabs over the list) keep their controls apart
     *  with their words; the search's user cell keeps a name on one line. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun earningsAndMyPostsShowTheirControlsApart() {
        fun words(v: View) = if (v is TextView) v.text.toString() else ""
        val earnings = open("/ele_star_and_luckly_bean/activity", StarAndLuckyBeanActivity::class.java)
        val tabs = earnings.v(R.id.view_tab) as ViewGroup
        assertEquals(listOf("Star coins", "Lucky coins"), (0 until tabs.childCount).map { words(tabs.getChildAt(it)) })
        assertApart(earnings.window.decorView, mapOf("back" to earnings.v(R.id.iv_back), "star" to tabs.getChildAt(0), "lucky" to tabs.getChildAt(1),
            "records" to earnings.v(R.id.tv_withdrawals_record), "daily" to earnings.v(R.id.cl_daily_earning), "show" to earnings.v(R.id.iv_show_status)))
        tabs.getChildAt(1).performClick()
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        val lucky = earnings.supportFragmentManager.fragments.filterIsInstance<LucklyBeanFragment>().single().requireView()
        assertApart(earnings.window.decorView, mapOf("records" to lucky.findViewById(R.id.tv_withdrawals_record),
            "daily" to lucky.findViewById(R.id.cl_daily_earning), "week" to lucky.findViewById<View>(R.id.tv_week_earnings_nums)))

        val posts = build(MinePraisePostListActivity::class.java)
        val postTabs = posts.v(R.id.tab) as ViewGroup
        assertApart(posts.window.decorView, mapOf("back" to posts.v(R.id.btnBack), "mine" to postTabs.getChildAt(0), "liked" to postTabs.getChildAt(1)))
        assertTrue(posts.v(R.id.viewPager).height > posts.window.decorView.height / 2)

        val cell = LayoutInflater.from(posts).inflate(com.sysavik.lib_showme.R.layout.item_streamer_simple, null)
        val name = cell.findViewById<TextView>(R.id.tv_streamer_nickname).apply { text = "Koharu100003" }
        cell.measure(View.MeasureSpec.makeMeasureSpec(posts.window.decorView.width / 5, View.MeasureSpec.EXACTLY), 0)
        assertEquals(1, name.lineCount)
    }

    /** The short-video page's loading dots keep clear of the author's avatar and follow "+", and the voice room's top
     *  info (its fans club and nobility seats) ends above the seats. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun loadingDotsAndVoiceRoomTopKeepClearOfControls() {
        val a = build(NotificationManagerActivity::class.java)
        a.setContentView(R.layout.item_video_play)
        ShadowLooper.idleMainLooper()
        for (author in listOf(R.id.item_avatar, R.id.view_follow)) assertApart(a.window.decorView, mapOf("dots" to a.v(R.id.layout_loading), "author" to a.v(author)))

        a.setContentView(R.layout.av_activity_liveroom_audience_center_item)
        val top = LantaRenTopInfoView(a).also { a.findViewById<ViewGroup>(R.id.live_room_top_info_float_view_level).addView(it) }
        val seats = AvLantarenPluginBinding.inflate(a.layoutInflater, a.findViewById(R.id.video_level), true).seatArea!!
        ShadowLooper.idleMainLooper()
        assertApart(a.window.decorView, mapOf("seats" to seats, "fans" to top.findViewById(R.id.cl_ranking), "nobility" to top.findViewById(R.id.av_room_nobility_seat)))
    }
}
