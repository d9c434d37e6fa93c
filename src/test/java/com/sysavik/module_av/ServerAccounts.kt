package com.sysavik.module_av

import android.content.Intent
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sysavik.lib_common.bean.LoginInfo
import com.sysavik.lib_showme.service.profile.UserProfileCache
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Accounts on the app server's replacement (base_url), signed in with a phone number and password. */
internal object ServerAccounts {
    const val BASE = "http://localhost:8080/"
    private val http = OkHttpClient()

    class Session(val uid: String, val token: String)

    /** Signs [phone] in (its first sign-in makes the account), as account-service/login/normal answers. */
    fun signIn(phone: String): LoginInfo {
        val form = FormBody.Builder().add("countryCode", "886").add("mobile", phone).add("password", "secret-$phone").build()
        val body = http.newCall(Request.Builder().url(BASE + "account-service/login/normal?timestamp=${System.currentTimeMillis()}").header("skey", "test-$phone").post(form).build())
            .execute().use { it.body!!.string() }
        return Gson().fromJson(body, LoginInfo::class.java).also { check(it.isSuccess) { body } }
    }

    /** Signs [phone] in on the app, keeping the session as the sign-in screen does on success. */
    fun signInApp(phone: String): Session {
        val info = signIn(phone)
        UserProfileCache.getInstance().apply {
            setUserId2(info.detail.userId)
            setCurrentProfile(info.detail)
            saveUserInfo(info, "loginPwd", "")
        }
        return Session(info.detail.userId, info.token)
    }

    /** Another account's session, for its own requests. */
    fun other(phone: String): Session = signIn(phone).let { Session(it.detail.userId, it.token) }

    fun json(map: Map<String, Any?>): RequestBody = Gson().toJson(map).toRequestBody("application/json".toMediaType())

    /** A request of [session] to [path]; the JSON reply. */
    fun call(session: Session, path: String, body: RequestBody? = null): JsonObject {
        val request = Request.Builder().url(BASE + path).header("uid", session.uid).header("accessToken", session.token)
        if (body != null) request.post(body)
        return http.newCall(request.build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    fun bytes(url: String): ByteArray = http.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }

    /** Runs the main looper until [done] gives something other than null or false (background replies arrive on
     *  the main looper), for at most 10 seconds. */
    fun <T> await(what: String, done: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            ShadowLooper.idleMainLooper()
            done()?.takeIf { it != false }?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** The intent that opened [screen] last (the app may have started others before it). */
    fun opened(screen: Class<*>): Intent =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.first { it.component?.className == screen.name }
}
