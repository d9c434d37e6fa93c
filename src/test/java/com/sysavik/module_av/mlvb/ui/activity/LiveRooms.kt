package com.sysavik.module_av.mlvb.ui.activity

import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.launcher.ARouter
import org.robolectric.android.controller.ActivityController
import server.StubServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sysavik.lib_common.http.ApiConfig
import com.sysavik.lib_common.util.Md5Util
import com.sysavik.lib_showme.im.immgr.IMManagerImpl
import com.sysavik.lib_showme.service.moduleprovider.IAVModuleService
import com.sysavik.module_main.ServerSession
import com.sysavik.lib_common.bean.BasicUserEntity
import com.sysavik.lib_showme.service.ShowMeNavigator
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import router.RouterHolder
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import java.util.concurrent.TimeUnit

/** Test support of the live room tests, which run on the app's own Application (CommonApp). */
internal object LiveRooms {
    /** The app's server (base_url). */
    private val BASE: String get() = ApiConfig.BASE_URL
    private val http = OkHttpClient.Builder().readTimeout(30, TimeUnit.SECONDS).build()

    /** The signed-in [uid] connects to the IM as the main screen connects it when it shows (MainActivity.onPageResume). */
    fun connectIm(uid: String) {
        (RouterHolder.getInstance().build("/av/service").navigation() as IAVModuleService).startPublish(null)
        assertTrue("the IM connects", ServerSession.await(15_000) { IMManagerImpl.getInstance().isCurrentUser(uid) })
    }

    /** Another account on its own device: its sign-in, its requests and its IM connection, over plain HTTP. */
    class Peer(val uid: String, private val token: String) {
        private var session: String? = null

        private fun call(b: Request.Builder): JsonObject = http.newCall(b.header("uid", uid).header("accessToken", token).build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

        fun get(path: String): JsonObject = call(Request.Builder().url(BASE + path))

        fun post(path: String, form: Map<String, String>): JsonObject =
            call(Request.Builder().url(BASE + path).post(FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v) } }.build()))

        /** Connects to the IM (the IM server's own requests, as the mimo module sends them). */
        fun connectIm() {
            session = post("im/connect", mapOf("uid" to uid, "token" to token, "deviceId" to "peer-$uid")).get("session").asString
        }

        /** The contents of the IM messages that reached this account, waiting a while for the first. */
        fun messages(): List<String> = call(Request.Builder().url(BASE + "im/poll?uid=$uid&session=$session"))
            .getAsJsonArray("messages")?.map { it.asJsonObject.get("content").asString }.orEmpty()

        fun sendTo(peer: String, content: String) = post("im/p2p", mapOf("uid" to uid, "session" to session!!, "peerId" to peer, "content" to content))

        /** A request of this account's IM connection (im/join, im/room, ...): the IM's result code. */
        fun im(path: String, form: Map<String, String>): Int = post("im/$path", form + mapOf("uid" to uid, "session" to session!!)).get("code").asInt
    }

    /** [host] is live and [other] in its room; a new signed-in user (connected to the IM; [phone]'s account) opens the room on the audience screen. */
    fun watch(host: Peer, other: Peer, phone: String = ServerSession.phone()): LiveRoomAudienceActivity {
        val show = host.post("studio-service/multi/studio/start", mapOf("title" to "Tea time")).getAsJsonObject("detail")
        other.post("studio-service/studio/chatroom/memberOnJoin", mapOf("groupId" to show.get("groupId").asString))
        connectIm(ServerSession.signIn(phone))
        ShowMeNavigator.getInstance().openLiveRoomForUser(BasicUserEntity().apply { userId = host.uid; avatar = "" })
        val room = Robolectric.buildActivity(LiveRoomAudienceActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        assertTrue(ServerSession.await(10_000) { room.roomInfo.liveShow?.liveCode == show.get("liveCode").asString })
        return room
    }

    /** The server and the app's router started, as the app starts them; another account goes live ("Tea time"): it and its show's liveCode. */
    fun liveHost(): Pair<Peer, String> {
        StubServer.start()
        ARouter.openDebug(); runCatching { ARouter.getInstance().destroy() }
        RouterHolder.init(RuntimeEnvironment.getApplication())
        val host = peer()
        return host to host.post("studio-service/multi/studio/start", mapOf("title" to "Tea time")).getAsJsonObject("detail").get("liveCode").asString
    }

    /** [host]'s room opened on the audience screen as a home card opens it, once the room has entered its show [liveCode] and plays it. */
    fun enter(host: Peer, liveCode: String): ActivityController<LiveRoomAudienceActivity> {
        ShowMeNavigator.getInstance().openLiveRoomForUser(BasicUserEntity().apply { userId = host.uid; avatar = "" })
        val controller = Robolectric.buildActivity(LiveRoomAudienceActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        assertTrue("the room plays its show", ServerSession.await(10_000) { controller.get().roomInfo.liveShow?.liveCode == liveCode &&
            controller.get().window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0 })
        return controller
    }

    /** A person's tap on [v]: it shows, with a size, and takes the click. */
    fun tap(v: View) {
        assertTrue("$v shows with a size", ServerSession.await { v.isShown && v.width > 0 && v.height > 0 })
        assertTrue(v.performClick())
        ShadowLooper.idleMainLooper()
    }

    /** A person's pause before asking the room again for a card or the gift panel: it drops a call within 500 ms of the last
     *  (@Debounce, by the wall clock), as it drops a double tap. */
    fun pause() = Thread.sleep(600)

    /** A person's finger on [v]: down and up at its centre, through its window (a view above it may take the touch). */
    fun finger(v: View) {
        assertTrue("$v shows with a size", ServerSession.await { v.isShown && v.width > 0 && v.height > 0 })
        val (b, t) = box(v) to android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
            v.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, action, b.exactCenterX(), b.exactCenterY(), 0))
        ShadowLooper.idleMainLooper()
    }

    /** A person's finger swept [dx] px across (and [dy] px down) the middle of [v]'s window, through the window (down,
     *  moves, up), and what it sets going played out. */
    fun swipe(v: View, dx: Int, dy: Int = 0) {
        val (t0, x0, y0) = Triple(android.os.SystemClock.uptimeMillis(), (v.rootView.width - dx) / 2f, (v.rootView.height - dy) / 2f)
        fun ev(action: Int, f: Float, dt: Long) = android.view.MotionEvent.obtain(t0, t0 + dt, action, x0 + dx * f, y0 + dy * f, 0)
        v.rootView.dispatchTouchEvent(ev(android.view.MotionEvent.ACTION_DOWN, 0f, 0))
        for (i in 1..10) v.rootView.dispatchTouchEvent(ev(android.view.MotionEvent.ACTION_MOVE, i / 10f, i * 16L))
        v.rootView.dispatchTouchEvent(ev(android.view.MotionEvent.ACTION_UP, 1f, 170))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /** Where [v] lies in its window. */
    fun box(v: View): Rect = IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    /** A finger drawn [dx] px across [v] from its middle, as a person scrolls a strip. */
    fun drag(v: View, dx: Int) {
        val (t0, x0, y) = Triple(android.os.SystemClock.uptimeMillis(), v.width / 2f, v.height / 2f)
        fun ev(action: Int, x: Float, dt: Long) = android.view.MotionEvent.obtain(t0, t0 + dt, action, x, y, 0)
        v.dispatchTouchEvent(ev(android.view.MotionEvent.ACTION_DOWN, x0, 0))
        for (i in 1..10) v.dispatchTouchEvent(ev(android.view.MotionEvent.ACTION_MOVE, x0 + dx * i / 10f, i * 16L))
        v.dispatchTouchEvent(ev(android.view.MotionEvent.ACTION_UP, x0 + dx, 1000))
        ShadowLooper.idleMainLooper()
    }

    /** [views] show, each with a size inside its window, and none lies over another. */
    fun apart(vararg views: View) {
        val boxes = views.map { v -> box(v).also { assertTrue("$v shows inside its window", v.isShown && !it.isEmpty && Rect(0, 0, v.rootView.width, v.rootView.height).contains(it)) } }
        for (i in boxes.indices) for (j in i + 1 until boxes.size) assertTrue("${views[i]} and ${views[j]} overlap", !Rect.intersects(boxes[i], boxes[j]))
    }

    /** Signs another account in over plain HTTP (its first sign-in creates it). */
    fun peer(): Peer {
        val form = FormBody.Builder().add("countryCode", "886").add("mobile", ServerSession.phone()).add("password", Md5Util.md5("peer1")).build()
        val reply = http.newCall(Request.Builder().url(BASE + "account-service/login/normal?timestamp=${System.currentTimeMillis()}")
            .header("skey", "test").post(form).build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        return Peer(reply.getAsJsonObject("detail").get("userId").asString, reply.get("token").asString)
    }
}
