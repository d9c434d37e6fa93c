// Part of the app server's stand-in (see StubServer.kt): the start and main tabs, the update check, the home feed, the
// follow tab, search, rankings, profiles with follows and fans, the Me tab, settings, certification, feedback and
// reports (MainHome.kt, MainSocial.kt, MainSettings.kt), and the profile's gift and dress walls (MainWalls.kt). This
// file registers them and holds what they share.
package server

import java.util.concurrent.ConcurrentHashMap

object MainRoutes {
    fun register(s: StubServer) {
        MainHome.register(s)
        MainSocial.register(s)
        MainSettings.register(s)
        MainWalls.register(s)
    }

    /**
     * A refusal in HTTP 200: the envelope's [code] (or the [status] it stands for) and [msg] in both envelopes' fields,
     * which the Rx callers (RxTransformers.responseTransformer) and the coroutine callers read.
     */
    fun refused(status: Int, msg: String, code: Int = status) =
        Reply.json(mapOf("code" to code, "status" to code, "msg" to msg, "timestamp" to System.currentTimeMillis()))

    /** [page] (0 first) of [list] in pages of [size]. */
    fun <T> page(list: List<T>, page: Int, size: Int): List<T> {
        if (size <= 0 || page < 0) return emptyList()
        return list.drop(page * size).take(size)
    }

    fun pages(total: Int, size: Int) = if (size <= 0) 0 else (total + size - 1) / size

    /** The root the app reaches this server at, as the request came in (file_base_url and h5_base_url point here). */
    fun base(call: Call): String = "http://" + (call.header("Host") ?: "localhost:$DEFAULT_PORT") + "/"

    /** The catalogue's [key] as plain values (maps, lists, strings, numbers). */
    fun catalogue(key: String): Any? = Store.catalogue.get(key)?.let { plain.fromJson(it, Any::class.java) }

    /** Reads whole numbers as whole numbers (the app's Int fields), others as doubles. */
    private val plain = com.google.gson.GsonBuilder().setObjectToNumberStrategy(com.google.gson.ToNumberPolicy.LONG_OR_DOUBLE).create()

    /** Region of a signed-in user: the one set in settings, else the one of its phone's country code. */
    fun regionOf(uid: Long?): String? {
        val a = uid?.let { Store.account(it) } ?: return null
        MainState.regions[a.uid]?.let { return it }
        return country(a.countryCode)?.get("region") as String?
    }

    /** The catalogue's country of a phone country code ("886", "+886"). */
    @Suppress("UNCHECKED_CAST")
    fun country(countryCode: String?): Map<String, Any?>? {
        val code = countryCode?.trimStart('+') ?: return null
        return (catalogue("countries") as List<Map<String, Any?>>?)?.firstOrNull { it["areaCode"] == code }
    }

    /** A region named by the request: a signed-in caller's, else the request's own region header, else the catalogue's default. */
    fun regionFor(call: Call): String =
        regionOf(call.accountOrNull()?.uid) ?: call.header("region")?.takeIf { it.isNotEmpty() } ?: catalogue("defaultRegion") as String
}

/** What the follow relation and the profiles hold beyond Store: when each follow was made, regions, invitations. */
object MainState {
    /** "from:to" -> when [from] followed [to]. */
    val followedAt = ConcurrentHashMap<String, Long>()

    /** uid -> the region chosen in settings. */
    val regions = ConcurrentHashMap<Long, String>()

    /** uid -> the uid whose invite code it gave when completing its profile. */
    val invitedBy = ConcurrentHashMap<Long, Long>()

    fun followTime(from: Long, to: Long): Long = followedAt["$from:$to"] ?: 0L
}

/** What these routes read of the live rooms, which are the live part's (LiveState, LiveRoutes.kt): the one place that joins them. */
object LiveView {
    /** The rooms live now, as the app's LiveShowEntity reads them (id, title, cover, user, hotRate, createDate, ...). */
    fun rooms(): List<Map<String, Any?>> = LiveState.liveRooms()

    /** Every gift sent so far, oldest first. */
    fun gifts(): List<GiftSent> = LiveState.gifts()

    /** When [uid] last ended a show, or null. */
    fun lastLive(uid: Long): Long? = LiveState.lastLive(uid)

    fun hostOf(room: Map<String, Any?>): Long? = ((room["user"] as? Map<*, *>)?.get("userId") as? String)?.toLongOrNull()

    /** [uid]'s room live now (its show, else its open voice room), or null. */
    fun roomOf(uid: Long): Map<String, Any?>? = LiveState.roomOf(uid)?.takeIf { it.live }?.let { LiveState.entity(it, null) }

    fun isLive(uid: Long) = LiveState.roomOf(uid)?.live == true

    fun hotRate(room: Map<String, Any?>): Int = (room["hotRate"] as? Number)?.toInt() ?: 0

    /** Whether [viewer] may watch [room] as it is: no password it has not given, no price it has not paid (unless it
     *  still has free looking left), and no voice room locked to it. */
    fun watchable(room: Map<String, Any?>, viewer: Long?): Boolean {
        val live = hostOf(room)?.let { LiveState.roomOf(it) }?.takeIf { it.live } ?: return false
        val seen = LiveState.entity(live, viewer)
        val type = live.payRoomType
        return (type != 3 && type != 4 || seen["passStatus"] == 1) &&
            (type != 2 && type != 4 || seen["payStatus"] == 1 || (seen["expireTime"] as Long) > 0) && seen["enterRoomState"] == 1
    }
}
