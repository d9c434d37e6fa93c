package com.sysavik.module_main

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import app.video.ApiClient
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sysavik.lib_common.util.Md5Util
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.utils.RequestSignatureUtil
import okhttp3.FormBody
import org.greenrobot.eventbus.EventBus
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import region.RegionCache
import region.RegionManager
import router.RouterHolder
import server.StubServer
import java.util.concurrent.atomic.AtomicInteger

/** Test support for the jobs that talk to the app server's replacement: the server started, users signed in as the
 *  app signs them in, a second account's requests over plain HTTP, and waiting for background replies. */
object ServerSession {
    private const val BASE = "http://localhost:8080/"
    private val http = OkHttpClient()
    private val seq = AtomicInteger()

    /** A phone number no other test of this JVM uses (the server keeps its accounts for the whole run). */
    fun phone(): String = "9" + ((System.nanoTime() / 1000) % 10_000_000).toString().padStart(7, '0') + (seq.incrementAndGet() % 100).toString().padStart(2, '0')

    /** The server started, and the app's router ready (as AppInitializer makes it). */
    fun start() {
        StubServer.start()
        ARouter.openDebug(); runCatching { ARouter.getInstance().destroy() }
        RouterHolder.init(RuntimeEnvironment.getApplication())
    }

    /** Signs [mobile] in as the sign-in screen does (LoginPresenter.loginPassword: the signed request, then the
     *  session and profile stored by UserProfileCache); the first sign-in of a number creates its account. */
    fun signIn(mobile: String, password: String = "secret1"): String = signInAs("886", mobile, password)

    fun signInAs(countryCode: String, mobile: String, password: String = "secret1"): String {
        freshProfileCache()
        val signed = RequestSignatureUtil.buildSignedParams()
        val info = ApiClient.getHttpService().loginNormal(signed.sign, countryCode, mobile, Md5Util.md5(password), System.currentTimeMillis()).blockingFirst()
        check(info.code == 0 && info.detail != null) { "sign-in refused: ${info.code} ${info.msg}" }
        info.detail.countryCode = countryCode
        info.detail.mobile = mobile
        UserProfileCache.getInstance().setUserId2(info.detail.userId)
        UserProfileCache.getInstance().setCurrentProfile(info.detail)
        UserProfileCache.getInstance().saveUserInfo(info, "loginPwd", signed.query)
        return info.detail.userId
    }

    /** The region the app's start fetches for the signed-in user (RegionManager.fetchRegion); the region an earlier
     *  test of this JVM stored is dropped first, as on a fresh install. */
    fun fetchRegion(): String {
        RegionCache().apply { region = ""; country = "" }
        RegionManager.getManager().fetchRegion()
        check(await { RegionManager.getManager().region.isNotEmpty() }) { "no region fetched" }
        return RegionManager.getManager().region
    }

    /** A profile cache of its own, as the app's process starts with one: the cache an earlier test of this JVM used may
     *  hold a LiveData post that its looper never ran, which keeps every later post from being delivered. */
    private fun freshProfileCache() {
        runCatching { EventBus.getDefault().unregister(UserProfileCache.instance) }
        UserProfileCache.instance = UserProfileCache::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
    }

    /** Another account, signed in over plain HTTP (its own requests, not the app's). */
    class Other(val uid: String, private val token: String, val password: String) {
        private fun call(b: Request.Builder): JsonObject =
            http.newCall(b.header("uid", uid).header("accessToken", token).build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

        fun get(path: String): JsonObject = call(Request.Builder().url(BASE + path))
        fun post(path: String, json: String = "{}"): JsonObject =
            call(Request.Builder().url(BASE + path).post(json.toRequestBody("application/json".toMediaType())))
        fun post(path: String, form: Map<String, String>): JsonObject =
            call(Request.Builder().url(BASE + path).post(FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v) } }.build()))

        fun follow(target: String) = post("account-service/relationship/follow", """{"targetId":"$target","type":"SOCIAL_HUB"}""")
        fun rename(nickname: String) = post("account-service/profile/modify/resume", """{"nickname":"$nickname"}""")
    }

    fun other(mobile: String = phone(), password: String = "other1", countryCode: String = "886"): Other {
        val body = FormBody.Builder().add("countryCode", countryCode).add("mobile", mobile).add("password", Md5Util.md5(password)).build()
        val reply = http.newCall(Request.Builder().url(BASE + "account-service/login/normal?timestamp=${System.currentTimeMillis()}")
            .header("skey", "test").post(body).build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        return Other(reply.getAsJsonObject("detail").get("userId").asString, reply.get("token").asString, password)
    }

    /** Drops what an earlier test of this JVM left posted to [data] when its looper was reset: that post never runs, and
     *  LiveData posts again only once it has (a new process has none). */
    fun dropLostPosts(vararg data: LiveData<*>) {
        fun field(name: String) = LiveData::class.java.getDeclaredField(name).apply { isAccessible = true }
        val notSet = field("NOT_SET").get(null)
        ShadowLooper.idleMainLooper()
        for (d in data) synchronized(field("mDataLock").get(d)!!) {
            if (field("mPendingData").get(d) !== notSet && ShadowLooper.shadowMainLooper().isIdle) field("mPendingData").set(d, notSet)
        }
    }

    /** Idles the main looper until [done] holds (background replies come on other threads), at most [ms]. */
    fun await(ms: Long = 5000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (true) {
            ShadowLooper.idleMainLooper()
            if (done()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
    }

    /** [f] shown in an activity with the app's theme, as the main screen hosts its tabs. */
    fun host(f: Fragment): FragmentActivity {
        val c = Robolectric.buildActivity(FragmentActivity::class.java)
        c.get().setTheme(com.sysavik.showme.R.style.AppTheme)
        val act = c.setup().get()
        act.supportFragmentManager.beginTransaction().add(android.R.id.content, f, "tab").commitNow()
        return act
    }

    /** The texts a view tree shows: its TextViews' and its Compose nodes'. */
    fun texts(v: View): List<String> = when {
        v is ViewRootForTest -> semantics(v.semanticsOwner.unmergedRootSemanticsNode)
        v is TextView && v.isShown -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The picture library opens its picker or preview once in 600 ms of the clock, kept in a static shared by every
     *  test of this JVM (DoubleUtils): the clock runs past the last open, as a person's next tap comes later. */
    fun pictureLibraryReady() {
        val last = com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.getLong(null)
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(maxOf(0, last + 601 - android.os.SystemClock.elapsedRealtime())))
    }

    /** Clicks the view that shows [text] (its nearest clickable ancestor), as a tap on it would. */
    fun clickView(root: View, text: String): Boolean {
        fun find(v: View): View? = when {
            v is TextView && v.isShown && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v: View? = find(root) ?: return false
        while (v != null && !v.isClickable) v = v.parent as? View
        return v?.performClick() == true
    }

    /** Clicks the Compose element that shows [text] (its nearest clickable node), as a tap on it would. */
    fun clickText(v: View, text: String): Boolean {
        val root = composeRoots(v).map { it.semanticsOwner.unmergedRootSemanticsNode }
        val node = root.firstNotNullOfOrNull { find(it) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } } } ?: return false
        var n: SemanticsNode? = node
        while (n != null) {
            n.config.getOrNull(SemanticsActions.OnClick)?.action?.let { return it() }
            n = n.parent
        }
        return false
    }

    private fun composeRoots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { composeRoots(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(n: SemanticsNode, p: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (p(n)) n else n.children.firstNotNullOfOrNull { find(it, p) }

    private fun semantics(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { semantics(it) }
}
