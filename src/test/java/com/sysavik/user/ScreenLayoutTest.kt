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
}
