// Part of the app server's stand-in (see StubServer.kt): what the start and the main tabs load (server time, the
// update check, region, boot ad, tab skin), the home feed (region tabs and their showcases of the rooms live now) and
// the follow tab (the followed users, live or not, and rooms to follow).
package server

object MainHome {
    /** Seconds the home's floating preview counts down (the app reads the countdown in seconds) before it opens its room. */
    private const val FLOATING_COUNTDOWN = 5

    @Suppress("UNCHECKED_CAST")
    private fun tabs(): List<Map<String, Any?>> = (MainRoutes.catalogue("regionTabs") as List<Map<String, Any?>>?).orEmpty()

    /** The rooms of [region]'s hosts a home tab of [type] shows, in its order: "new" by start, every other one by heat (then by start). */
    private fun roomsOf(type: String?, region: String?): List<Map<String, Any?>> {
        val rooms = LiveView.rooms().filter { room -> region.isNullOrEmpty() || MainRoutes.regionOf(LiveView.hostOf(room)).let { it == null || it == region } }
        val started = compareByDescending<Map<String, Any?>> { (it["createDate"] as? Number)?.toLong() ?: 0L }
        return if (type == "new") rooms.sortedWith(started) else rooms.sortedWith(compareByDescending<Map<String, Any?>> { LiveView.hotRate(it) }.then(started))
    }

    /** A showcase (HomeTabChildData): the tab's one component of live room items; [frontPage] is the tab's own flag (1: the tab shown first). */
    private fun showcase(id: String?, region: String?, frontPage: Int): Map<String, Any?>? {
        val tab = tabs().firstOrNull { it["id"] == id } ?: return null
        val items = roomsOf(tab["type"] as String?, region).map { room ->
            mapOf("id" to room["id"], "action" to "live", "type" to "live", "target" to room["id"], "cover" to room["cover"], "valid" to true,
                "nickname" to (room["user"] as? Map<*, *>)?.get("nickname"), "liveShowEntity" to room)
        }
        val component = mapOf("id" to "$id-live", "name" to tab["name"], "type" to "live_broadcast", "title" to "", "items" to items,
            "coverContents" to listOf("title", "nickname", "hotRate"))
        return mapOf("id" to id, "title" to tab["title"], "type" to tab["type"], "regionType" to region, "frontPage" to frontPage,
            "components" to listOf(component))
    }

    /** A followed user as the follow tab's FollowsResultDTO reads it. */
    private fun followed(me: Long, uid: Long): Map<String, Any?> {
        val u = Store.user(uid)
        return mapOf("userId" to uid.toString(), "nickname" to u["nickname"], "avatar" to u["avatar"], "specialNum" to u["specialNum"],
            "followTime" to MainState.followTime(me, uid).toString(), "onLiveShow" to LiveView.isLive(uid),
            "onPartyShow" to (LiveView.roomOf(uid)?.get("audioRoomData") != null), "recentlyLiveTimeStamp" to LiveView.lastLive(uid))
    }

    fun register(s: StubServer) {
        // The start.
        s.get("system-service/sysinfo/now") { Reply.v2(null, "timestamp" to System.currentTimeMillis() / 1000) }
        s.get("chat-service/ee/chat/now") { Reply.data(System.currentTimeMillis()) }
        s.get("system-service/version/check") { call ->
            @Suppress("UNCHECKED_CAST")
            val latest = MainRoutes.catalogue("appVersion") as Map<String, Any?>
            val have = call.int("internalVersion") ?: 0
            if (call.param("terminal") != latest["terminal"] || have >= (latest["internalVersion"] as Number).toInt()) return@get Reply.v2()
            Reply.v2(null, "newVersion" to mapOf("releaseNote" to latest["releaseNote"], "enReleaseNote" to latest["enReleaseNote"],
                "forceUpdate" to (have < (latest["minInternalVersion"] as Number).toInt()), "sign" to latest["sign"],
                "versionUrl" to MainRoutes.base(call) + latest["file"]))
        }
        // No boot ad is held: the splash goes on without one.
        s.get("system-service/showcase/boot/ad/load") { Reply.v2() }
        s.get("studio-service/multi/studio/isOnLiveShow") { call -> Reply.data(call.long("uid")?.let { LiveView.isLive(it) } ?: false) }
        s.post("konfi-service/web/getDataById") { call ->
            @Suppress("UNCHECKED_CAST")
            val forms = MainRoutes.catalogue("konfiForms") as Map<String, List<Any?>>?
            Reply.data(forms?.get(call.param("formKey")).orEmpty())
        }
        s.get("activity-service/lottery/num") { call ->
            call.accountOrNull()
            // No lottery or coupon is held for anyone.
            Reply.data(mapOf("entrance" to false, "hasCoupon" to false, "sign" to false))
        }
        s.get("account-service/ee/client/getCountryCode") { call ->
            val a = call.accountOrNull()
            @Suppress("UNCHECKED_CAST")
            val code = a?.countryCode?.trimStart('+') ?: (MainRoutes.catalogue("countries") as List<Map<String, Any?>>)
                .first { it["region"] == MainRoutes.regionFor(call) }["areaCode"]
            Reply.data(code)
        }
        s.get("gateway-service/region/country") { call ->
            val region = MainRoutes.regionFor(call)
            @Suppress("UNCHECKED_CAST")
            val country = call.accountOrNull()?.let { MainRoutes.country(it.countryCode)?.get("country") }
                ?: (MainRoutes.catalogue("countries") as List<Map<String, Any?>>).firstOrNull { it["region"] == region }?.get("country")
            Reply.v2(mapOf("region" to region, "country" to country))
        }
        s.get("system-service/showcase/initial/recommendation/load") { call ->
            // First-launch recommendations: the short videos held (the media part's), the most liked first, leaving out
            // those already recommended.
            val shown = call.exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.startsWith("recommended=") }.map { it.substringAfter('=') }.toSet()
            val viewer = call.accountOrNull()?.uid
            val items = MediaState.videos.values.filter { !it.removed && it.id !in shown }.sortedByDescending { it.likes.size }.take(10)
                .map { MediaVideos.info(call, it, viewer) }
            Reply.v2(null, "items" to items, "total" to items.size, "pages" to 1, "success" to true)
        }

        // The home tab.
        s.post("system-service/showcase/region/tabs") { call ->
            val region = call.param("country")?.takeIf { it.isNotEmpty() } ?: MainRoutes.regionFor(call)
            Reply.data(tabs().mapIndexed { i, t -> t + mapOf("regionType" to region, "uuid" to i + 1) })
        }
        s.post("system-service/showcase/region/child") { call ->
            val region = call.param("country")?.takeIf { it.isNotEmpty() } ?: MainRoutes.regionFor(call)
            showcase(call.param("id"), region, call.int("frontPage") ?: 0)?.let { Reply.data(it) } ?: MainRoutes.refused(404, "no such showcase")
        }
        s.post("system-service/showcase/child") { call ->
            val region = call.param("country")?.takeIf { it.isNotEmpty() } ?: MainRoutes.regionFor(call)
            showcase(call.param("id"), region, 0)?.let { Reply.data(it) } ?: MainRoutes.refused(404, "no such showcase")
        }
        s.post("system-service/showcase/living/floating") { call ->
            // The floating preview of a showcase: its first room live now (the follow tab's: of a host the caller follows,
            // in any region) with someone on air (an official channel only while a host performs in it) that the caller
            // may watch and is not its own, opened after FLOATING_COUNTDOWN seconds; none (data null) when no such room is live.
            val me = call.accountOrNull()?.uid
            val tab = tabs().firstOrNull { it["id"] == call.param("showcaseId") }
            val room = tab?.let { t ->
                val focus = t["type"] == "focus"
                roomsOf(t["type"] as String?, if (focus) null else MainRoutes.regionFor(call)).firstOrNull { r ->
                    val host = LiveView.hostOf(r)
                    val onAir = (r["channelData"] as? Map<*, *>)?.let { it["currAnchor"] != null } ?: true
                    host != me && onAir && (!focus || (me != null && host != null && Store.isFollowing(me, host))) && LiveView.watchable(r, me)
                }
            }
            Reply.data(room?.let {
                val stream = ((it["channelData"] as? Map<*, *>)?.get("stream") as? Map<*, *>)?.get("pullStreamUrl") ?: it["pullStreamUrl"]
                mapOf("anchorId" to LiveView.hostOf(it)?.toString(), "pullStreamUrl" to stream, "liceCode" to it["liveCode"],
                    "componentId" to "${tab["id"]}-live", "componentName" to tab["name"], "countdown" to FLOATING_COUNTDOWN)
            })
        }
        s.get("activity-service/dialog/queryAnimation") { Reply.data(emptyList<String>()) }
        s.get("system-service/js/white/list") { call -> Reply.data(listOf(mapOf("url" to MainRoutes.base(call)))) }
        s.get("activity-service/dialog/queryConfigUrl") { Reply.data(mapOf("login" to emptyList<Any>(), "noLogin" to emptyList<Any>())) }
        s.post("account-service/ee/client/me/commonSwitch") { call -> Reply.data(mapOf("personPartyEntry" to if (call.accountOrNull() != null) 1 else 0)) }

        // The follow tab.
        s.post("account-service/ee/follow/live/list") { call ->
            val me = call.account().uid
            Reply.data(MainSocial.following(me).filter { LiveView.isLive(it) }.map { followed(me, it) })
        }
        s.post("account-service/ee/follow/notLive/list") { call ->
            val me = call.account().uid
            val rest = MainSocial.following(me).filterNot { LiveView.isLive(it) }
            Reply.data(MainRoutes.page(rest, call.int("page") ?: 0, call.int("size") ?: 50).map { followed(me, it) })
        }
        s.post("showme-index-service/ee/liveshow/focuesOnPage") { call ->
            // Rooms to follow: the rooms live now whose hosts the caller does not follow yet, hottest first.
            val me = call.accountOrNull()?.uid
            val exclude = call.jsonObject.get("excludeIds")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }.orEmpty()
            val rooms = roomsOf("hot", call.param("regionType")).filter {
                val host = LiveView.hostOf(it)
                host != me && (me == null || host == null || !Store.isFollowing(me, host)) && it["id"] !in exclude
            }
            val list = rooms.take(call.int("pageSize") ?: 20)
            Reply.data(mapOf("count" to rooms.size, "liveList" to list, "searchAfter" to (list.lastOrNull()?.get("id")?.toString() ?: "")))
        }
        s.get("studio-service/focus/liveShow") { call ->
            val me = call.account().uid
            val rooms = MainSocial.following(me).mapNotNull { LiveView.roomOf(it) }
            val size = call.int("size") ?: 20
            Reply.v2(null, "items" to MainRoutes.page(rooms, call.int("page") ?: 0, size), "pages" to MainRoutes.pages(rooms.size, size), "total" to rooms.size)
        }
    }
}
