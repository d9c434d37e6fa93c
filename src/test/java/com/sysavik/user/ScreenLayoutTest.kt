package com.sysavik.user

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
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
}
