package com.sysavik.user.login

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.CustomTabMainActivity
import com.facebook.FacebookActivity
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.lib_common.util.PrefUtils
import com.sysavik.lib_common.util.Md5Util
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.view.widget.area.mobile_area.SelectCodeMsgAreaActivity
import com.sysavik.lib_showme.view.widget.area.mobile_area.SelectCodeMsgAreaResult
import com.sysavik.user.R
import com.sysavik.user.person.completeuserinfo.CompleteUserInfoActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import router.RouterHolder
import server.StubServer
import net.weltevo.runtime.WelteVo
import xk.DefaultInterceptor

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        StubServer.start()
    }

    /** The sign-in screen as the Me tab opens it (a route without extras: the SMS code form first). */
    private fun openSignIn(): LoginActivity {
        ARouter.openDebug(); runCatching { ARouter.getInstance().destroy() }
        RouterHolder.init(app)
        // (ARouter keeps the Application of its first init in this JVM: the current one is named)
        RouterHolder.getInstance().build("/login/activity").navigation(app)
        ShadowLooper.idleMainLooper()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    private fun form(activity: LoginActivity): Fragment = activity.supportFragmentManager.findFragmentById(R.id.fl_layout)!!

    private fun click(view: View) {
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Goes to the password form and fills it as a person does: area code from the picker, phone, password, terms. */
    private fun fillPasswordForm(activity: LoginActivity, areaCode: String, mobile: String, password: String): View {
        click(form(activity).requireView().findViewById(R.id.tv_skip_pwd_login))
        val passwordForm = form(activity)
        val view = passwordForm.requireView()
        click(view.findViewById(R.id.tv_choose_area))
        val pick = shadowOf(activity).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(SelectCodeMsgAreaActivity::class.java, pick.intent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.recyclerView)
        @Suppress("UNCHECKED_CAST")
        val position = (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<SelectCodeMsgAreaResult, *>).data.indexOfFirst { it.code == areaCode }
        list.scrollToPosition(position)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        click(list.findViewHolderForAdapterPosition(position)!!.itemView)
        assertTrue(picker.isFinishing)
        shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        view.findViewById<EditText>(R.id.et_phone_num).setText(mobile)
        view.findViewById<EditText>(R.id.et_input_login_password).setText(password)
        click(view.findViewById(R.id.pl_layout))
        return view.findViewById<View>(R.id.tv_login).also { assertTrue(it.isEnabled) }
    }

    private fun waitUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    /** A new UserProfileCache, as after the app starts anew: it restores the profile from its encrypted preference. */
    private fun profileCacheOfNewStart(): UserProfileCache {
        EventBus.getDefault().unregister(UserProfileCache.getInstance())
        UserProfileCache::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        return UserProfileCache.getInstance()
    }

    @Test
    fun passwordSignInCreatesTheAccountAndCachesItsProfile() {
        val mobile = "9" + System.nanoTime().toString().takeLast(8)
        val activity = openSignIn()

        click(fillPasswordForm(activity, "886", mobile, "secret-1"))
        // the server refuses a sign-in without the request signature (skey), so a sign-in shows it was sent
        waitUntil("the sign-in") { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // the new account goes on to complete its profile
        val complete = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == CompleteUserInfoActivity::class.java.name }
        val cache = UserProfileCache.getInstance()
        assertTrue(cache.isLoggedIn)
        assertEquals("User" + mobile.takeLast(4), cache.nickname)
        // the completed name is what the Me tab (the cached profile) and room comment lines (getCachedProfile) show at once
        if (WelteVo.getInterceptors().interceptors().none { it is DefaultInterceptor }) WelteVo.init() // the app's links
        val page = Robolectric.buildActivity(CompleteUserInfoActivity::class.java, complete).setup().get()
        page.findViewById<EditText>(R.id.et_motto).setText("Mika Stone")
        click(page.findViewById(R.id.bg_commit))
        waitUntil("the completed profile") { page.isFinishing && cache.liveProfile.value?.nickname == "Mika Stone" }
        assertEquals("Mika Stone", cache.cachedProfile!!.nickname)
        val stored = PrefUtils.getString("Profile", "")
        assertFalse("the profile is kept encoded", stored.contains(mobile))
        val restored = profileCacheOfNewStart().profileOrNull
        assertNotNull(restored)
        assertEquals(cache.userId2, restored!!.userId)
        assertEquals(mobile, restored.mobile)
        assertEquals("Mika Stone", restored.nickname)
    }

    @Test
    fun wrongPasswordIsRefusedOnScreen() {
        val mobile = "8" + System.nanoTime().toString().takeLast(8)
        // the account exists: its first sign-in (another device) set the password
        val first = OkHttpClient().newCall(Request.Builder().url("http://localhost:8080/account-service/login/normal")
            .header("skey", "another-device")
            .post(FormBody.Builder().add("countryCode", "886").add("mobile", mobile).add("password", Md5Util.md5("right")).build())
            .build()).execute()
        assertEquals(200, first.code)
        first.close()
        val activity = openSignIn()

        click(fillPasswordForm(activity, "886", mobile, "wrong"))
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertNotEquals(mobile, UserProfileCache.getInstance().phoneNum)
    }

    /** The activity that [caller] started for its result last, shown as the system shows it; with its intent. */
    private fun <T : Activity> open(cls: Class<T>, caller: Activity): Pair<T, Intent> {
        val started = shadowOf(caller).nextStartedActivityForResult
        assertEquals(cls.name, started.intent.component!!.className)
        val c = Robolectric.buildActivity(cls, started.intent)
        shadowOf(c.get()).setCallingActivity(caller.componentName)
        return c.setup().get() to started.intent
    }

    /** Facebook sign-in, the SDK started by its own provider at the program's start: the SDK's screen can't open its
     *  sign-in page (no browser here), and the sign-in screen shows the failure and stays. */
    @Test
    fun facebookSignInFailsWithAMessage() {
        com.sysavik.showme.ProgramStart.installProviders()
        val activity = openSignIn()
        click(activity.findViewById(R.id.iv_fb))
        val (sdk, sdkIntent) = open(FacebookActivity::class.java, activity)
        val (tab, tabIntent) = open(CustomTabMainActivity::class.java, sdk)
        assertTrue(tab.isFinishing)
        shadowOf(sdk).receiveResult(tabIntent, shadowOf(tab).resultCode, shadowOf(tab).resultIntent)
        ShadowLooper.idleMainLooper()
        assertTrue(sdk.isFinishing)
        shadowOf(activity).receiveResult(sdkIntent, shadowOf(sdk).resultCode, shadowOf(sdk).resultIntent)
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.toast_login_error), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }
}
