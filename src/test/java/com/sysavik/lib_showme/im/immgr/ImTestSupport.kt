package com.sysavik.lib_showme.im.immgr

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.video.ApiClient
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sysavik.lib_common.util.Md5Util
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.utils.RequestSignatureUtil
import com.sysavik.module_main.MainActivity
import com.sysavik.showme.ProgramStart
import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** What the IM tests share: accounts on the app server's replacement (base_url), their requests over plain HTTP,
 *  the app's own sign-in, waiting for background replies and reading what a list shows. The IM tests start the
 *  program (CommonApp): each runs in a process of its own, as an app starts in one. */
internal object ImTestSupport {
    private const val BASE = "http://localhost:8080/"
    private val http = OkHttpClient()
    private var seq = 0

    class Account(val uid: String, val token: String, val nickname: String)

    /** A phone number no other sign-in of this run uses; its last four digits (the new user's name) differ too. */
    fun phone() = "9" + (System.nanoTime() / 1000 % 10_000).toString().padStart(4, '0') + (++seq % 10_000).toString().padStart(4, '0')

    /** Another account's sign-in over plain HTTP (its first sign-in creates it). */
    fun account(mobile: String = phone()): Account {
        val form = FormBody.Builder().add("countryCode", "886").add("mobile", mobile).add("password", Md5Util.md5("secret"))
            .add("timestamp", System.currentTimeMillis().toString()).build()
        val reply = http.newCall(Request.Builder().url(BASE + "account-service/login/normal").header("skey", "test").post(form).build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        val detail = reply.getAsJsonObject("detail")
        return Account(detail.get("userId").asString, reply.get("token").asString, detail.get("nickname").asString)
    }

    /** A request of [a] to [path] with a JSON body; the JSON reply. */
    fun call(a: Account, path: String, body: Map<String, Any?>): JsonObject {
        val json = Gson().toJson(body).toRequestBody("application/json".toMediaType())
        return http.newCall(Request.Builder().url(BASE + path).header("uid", a.uid).header("accessToken", a.token).post(json).build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** Signs [mobile] in on the app as the sign-in screen does on success (the password "secret"); its user id. */
    fun signInOnApp(mobile: String): String {
        val signed = RequestSignatureUtil.buildSignedParams()
        val info = ApiClient.getHttpService().loginNormal(signed.sign, "886", mobile, Md5Util.md5("secret"), System.currentTimeMillis()).blockingFirst()
        UserProfileCache.getInstance().setUserId2(info.detail.userId)
        UserProfileCache.getInstance().setCurrentProfile(info.detail)
        UserProfileCache.getInstance().saveUserInfo(info, "loginPwd", signed.query)
        return info.detail.userId
    }

    /** Runs the main looper (its clock going on, for the screens' timers) until [done] gives something other than
     *  null or false, for at most 40 seconds. */
    fun <T> await(what: String, done: () -> T?): T {
        val end = System.currentTimeMillis() + 40_000
        while (true) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            done()?.takeIf { it != false }?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    fun click(view: View) {
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    /** The rows of a list, each as its row shows it. */
    fun rows(list: RecyclerView): List<String> {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return emptyList()
        return (0 until adapter.itemCount).map { pos ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(pos))
            adapter.onBindViewHolder(holder, pos)
            texts(holder.itemView).joinToString(" ")
        }
    }

    /** The program started for [mobile] signed in on the app, on its message tab with the IM connected: the user's id,
     *  the main screen and the tab's list (the message centre's rows, then the chat sessions). */
    fun onMessageTab(mobile: String = phone()): Triple<String, MainActivity, RecyclerView> {
        server.StubServer.start()
        val me = signInOnApp(mobile)
        val main = ProgramStart.launch() as MainActivity
        await("the IM connected") { IMManagerImpl.getInstance().isCurrentUser(me) }
        click(main.findViewById<View>(com.sysavik.lib_showme.R.id.tab_4))
        return Triple(me, main, main.findViewById<View>(com.sysavik.communicate.R.id.rv_session) as RecyclerView)
    }

    /** The row of [list], laid out as a phone shows it, whose texts include [text]; null when none. */
    fun rowWith(list: RecyclerView, text: String): View? {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) }
    }

    /** The screen of class [cls] that [from] started, set up. */
    fun <T : Activity> started(from: Activity, cls: Class<T>): T {
        val intent = generateSequence { shadowOf(from).nextStartedActivity ?: shadowOf(from.application).nextStartedActivity }
            .first { it.component?.className == cls.name }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The first list on [screen]. */
    fun firstList(screen: Activity): RecyclerView {
        fun find(v: View): RecyclerView? = v as? RecyclerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(screen.window.decorView)!!
    }
}
