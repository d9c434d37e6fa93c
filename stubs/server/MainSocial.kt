// Part of the app server's stand-in (see StubServer.kt): profiles (view and edit), follows and fans, the blacklist's
// additions, the Me tab, search and rankings, all computed from the accounts, follows, gifts and PKs held.
package server

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters

object MainSocial {
    /** The profile fields an edit may change (ProfileInfoModifyReq); counts and ids stay the server's. */
    private val editable = listOf("nickname", "avatar", "sex", "city", "country", "constellation", "birthday", "career", "hometown", "signature")

    /** Follow state of [uid] as [viewer] sees it (app.profile.RelationType names). */
    fun relation(viewer: Long?, uid: Long): String = when {
        viewer == null || !Store.isFollowing(viewer, uid) -> "NotYet"
        Store.isFollowing(uid, viewer) -> "EachOther"
        else -> "Followed"
    }

    /** A user as SimpleUserEntity reads it, seen by [viewer]. */
    fun user(uid: Long, viewer: Long?): MutableMap<String, Any?> = LinkedHashMap(Store.user(uid)).apply {
        put("onLiveShow", LiveView.isLive(uid))
        put("relationType", relation(viewer, uid))
        put("friendStatus", viewer != null && MessageState.areFriends(viewer, uid))
        put("giftNum", LiveView.gifts().count { it.to == uid })
        put("friendNum", MessageState.friendsOf(uid).size)
        put("inviteCode", inviteCode(uid))
    }

    /** A user's own invite code (SimpleUserEntity.inviteCode): its id in base 36. */
    fun inviteCode(uid: Long): String = uid.toString(36).uppercase()

    /**
     * Binds [me] to the user whose invite code is [invite], with the outcome the profile-completion page reads:
     * 0 bound, 1 [me] already heads a team (others were invited by it), 2 [me] is bound already, 3 its own code,
     * 5 no such code.
     */
    private fun invitation(me: Account, invite: String): Int {
        val inviter = Store.accounts.keys.firstOrNull { inviteCode(it) == invite.trim().uppercase() } ?: return 5
        synchronized(MainState.invitedBy) {
            return when {
                inviter == me.uid -> 3
                MainState.invitedBy.containsKey(me.uid) -> 2
                MainState.invitedBy.containsValue(me.uid) -> 1
                else -> { MainState.invitedBy[me.uid] = inviter; 0 }
            }
        }
    }

    /** The caller's own profile as ProfileInfoUserEntity reads it. */
    fun self(a: Account, base: String): MutableMap<String, Any?> = user(a.uid, a.uid).apply {
        putAll(MessageGuild.adminProfile(a, base))
        put("userLevelPageUrl", base + "h5/user-level")
        put("countryCode", a.countryCode)
        put("mobile", a.mobile)
        put("cms", LiveFans.medals(a.uid))
        remove("relationType")
    }

    fun known(id: String?): Account = id?.toLongOrNull()?.let { Store.account(it) }
        ?: throw Refused(MainRoutes.refused(404, "no such user"))

    private fun follow(call: Call): Reply {
        val me = call.account()
        val target = known(call.param("targetId"))
        if (target.uid == me.uid) return MainRoutes.refused(400, "can't follow yourself")
        if (!Store.isFollowing(me.uid, target.uid)) {
            Store.follow(me.uid, target.uid)
            MainState.followedAt["${me.uid}:${target.uid}"] = System.currentTimeMillis()
            // a connected user hears of its new follower at once (IM notice), as of a chat message
            if (ImHub.connected.containsKey(target.uid)) MessageChat.pushNotices(target.uid, MainRoutes.base(call))
            // a follower joins the host's fans club (LiveFans): the host's open room hears CyvaLia/SignIn, by which the
            // follower's app keeps the club in its cached profile (that the fans medal page reads), as for the club's gift
            if (LiveFans.isHost(target.uid)) LiveState.roomOf(target.uid)?.let { room ->
                ImHub.sendToRoom(room.groupId, me.uid.toString(), ImHub.imJson("CyvaLia", "SignIn", me.uid, mapOf("groupId" to room.groupId,
                    "clubId" to target.uid.toString(), "variation" to 0, "skins" to emptyList<Any>(), "cms" to listOf(LiveFans.detail(me.uid, target.uid)))))
            }
        }
        return Reply.v2(relation(me.uid, target.uid))
    }

    private fun unfollow(call: Call): Reply {
        val me = call.account()
        val target = known(call.param("targetId"))
        Store.unfollow(me.uid, target.uid)
        MainState.followedAt.remove("${me.uid}:${target.uid}")
        return Reply.v2(relation(me.uid, target.uid))
    }

    /** A v2 user list page (SimpleUserEntityItems) of [uids] as [viewer] sees them. */
    private fun userPage(uids: List<Long>, call: Call, viewer: Long?): Reply {
        val size = call.int("size") ?: 20
        val items = MainRoutes.page(uids, call.int("page") ?: 0, size).map { user(it, viewer) }
        return Reply.v2(null, "items" to items, "pages" to MainRoutes.pages(uids.size, size), "total" to uids.size)
    }

    /** Who [uid] follows, latest follow first. */
    fun following(uid: Long): List<Long> = Store.following(uid).sortedByDescending { MainState.followTime(uid, it) }

    fun fans(uid: Long): List<Long> = Store.fans(uid).sortedByDescending { MainState.followTime(it, uid) }

    fun register(s: StubServer) {
        s.get("account-service/profile/client/load") { call ->
            val me = call.accountOrNull()
            val id = call.param("targetId")
            if (me != null && (id.isNullOrEmpty() || id == me.uid.toString())) Reply.v2(self(me, MainRoutes.base(call)))
            else Reply.v2(user(known(id).uid, me?.uid))
        }
        s.post("account-service/profile/modify/resume") { call ->
            val me = call.account()
            val req = call.jsonObject
            val nickname = req.get("nickname")?.takeIf { !it.isJsonNull }?.asString
            // A nickname is one user's: another account's nickname is refused with the conflict code the edit screen reads.
            if (nickname != null && Store.accounts.values.any { it.uid != me.uid && it.profile["nickname"] == nickname })
                return@post MainRoutes.refused(409, "nickname \"$nickname\" is taken", code = 1008)
            // code: the invite code's outcome as the profile-completion page reads it (0 none or bound); an edit with a
            // refused invite code is not kept, as the page stays open for it.
            val invite = req.get("inviteCode")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
            val code = if (invite.isBlank()) 0 else invitation(me, invite)
            if (code == 0) synchronized(me.profile) {
                for (k in editable) req.get(k)?.takeIf { !it.isJsonNull && it.asString.isNotEmpty() }?.let { me.profile[k] = it.asString }
                me.profile["version"] = ((me.profile["version"] as? Number)?.toLong() ?: 0L) + 1
            }
            Reply.v2(self(me, MainRoutes.base(call)).apply { put("code", code) })
        }
        s.post("account-service/profile/modify/avatar") { call ->
            val me = call.account()
            val part = call.parts.firstOrNull { it.filename != null } ?: return@post MainRoutes.refused(400, "no picture")
            val url = Store.putFile("avatar-${me.uid}-${Store.nextId()}" + (part.filename!!.substringAfterLast('.', "").let { if (it.isEmpty()) "" else ".$it" }),
                part.bytes, part.contentType ?: "image/jpeg", MainRoutes.base(call))
            synchronized(me.profile) {
                me.profile["avatar"] = url
                me.profile["version"] = ((me.profile["version"] as? Number)?.toLong() ?: 0L) + 1
            }
            Reply.v2(null, "url" to url)
        }

        s.post("account-service/relationship/follow") { call -> follow(call) }
        s.post("account-service/relationship/unfollow") { call -> unfollow(call) }
        s.get("account-service/relationship/check") { call -> Reply.v2(relation(call.account().uid, known(call.param("targetId")).uid)) }
        s.get("account-service/relationship/follows") { call -> userPage(fans(known(call.param("targetId")).uid), call, call.accountOrNull()?.uid) }
        s.get("account-service/relationship/subscriptions") { call ->
            val me = call.accountOrNull()
            val target = call.param("targetId")?.takeIf { it.isNotEmpty() } ?: me?.uid?.toString()
            userPage(following(known(target).uid), call, me?.uid)
        }
        s.post("account-service/blocking/add") { call ->
            val me = call.account()
            val target = known(call.param("targetId"))
            Store.blocked.getOrPut(me.uid) { java.util.Collections.synchronizedSet(LinkedHashSet()) } += target.uid
            Reply.v2()
        }

        // The person centre.
        s.post("account-service/contribution/room/getTopThree") { call ->
            val anchor = known(call.param("anchorId")).uid
            val top = LiveView.gifts().filter { it.to == anchor }.groupBy { it.from }.mapValues { e -> e.value.sumOf { it.value } }
                .entries.sortedByDescending { it.value }.take(3)
            Reply.v2(null, "items" to top.map { Store.user(it.key)["avatar"] ?: "" })
        }
        s.post("account-service/ee/gift/wall/mineGift") { call ->
            val uid = known(call.param("userId")).uid
            val kinds = LiveView.gifts().filter { it.to == uid }.distinctBy { it.giftId }
            Reply.data(mapOf("count" to kinds.size, "suitGiftCount" to 0,
                "records" to kinds.map { mapOf("giftId" to it.giftId.toIntOrNull(), "giftImage" to it.image, "name" to it.name) }))
        }
        s.post("account-service/ee/skin/wall/getTotalListTop") { call ->
            // The dress wall: the dress-up items the user wears (the dress-up part's, MessageDress), as the catalogue names them.
            val uid = known(call.param("userId")).uid
            val items = Store.catalogue.getAsJsonArray("dressUpSkins")?.map { it.asJsonObject }.orEmpty()
            val worn = MessageState.worn[uid]?.values.orEmpty().mapNotNull { w -> items.firstOrNull { it.get("itremId")?.asString == w.itemId } }
            Reply.data(mapOf("count" to worn.size, "records" to worn.map { mapOf("skinImage" to it.get("imageUrl")?.asString, "name" to it.get("name")?.asString) }))
        }
        s.get("account-service/manage/privileges") { call ->
            call.account()
            // No account here holds a room manager's rights over another.
            Reply.data(mapOf("items" to emptyList<String>()))
        }

        // The Me tab's cards.
        s.post("account-service/ee/growth/anchor/level") { call ->
            val me = call.account()
            Reply.data(mapOf("flag" to LiveView.gifts().any { it.to == me.uid }))
        }

        searchAndRankings(s)
    }

    // ---- search ----

    /** Search terms asked, per region, with how often (the hot words). */
    private val searches = java.util.concurrent.ConcurrentHashMap<String, java.util.concurrent.ConcurrentHashMap<String, Int>>()
    private val wordIds = java.util.concurrent.ConcurrentHashMap<String, Pair<Long, Long>>()

    private fun matches(uid: Long, needle: String): Boolean {
        val u = Store.user(uid)
        return (u["nickname"] as? String)?.contains(needle, ignoreCase = true) == true || uid.toString() == needle ||
            (u["specialNum"] as? String) == needle
    }

    private fun roomMatches(room: Map<String, Any?>, needle: String) =
        (room["title"] as? String)?.contains(needle, ignoreCase = true) == true || LiveView.hostOf(room)?.let { matches(it, needle) } == true

    /** One section of a search reply, as the bean of its query type reads it. */
    private fun section(call: Call, type: String, content: String, page: Int, size: Int, viewer: Long?): Map<String, Any?>? {
        val found: List<Any?> = when (type) {
            "USER" -> if (content.isEmpty()) emptyList() else Store.accounts.keys.filter { matches(it, content) && (viewer == null || Store.blocked[viewer]?.contains(it) != true) }
                .sortedWith(compareByDescending<Long> { LiveView.isLive(it) }.thenByDescending { Store.fans(it).size })
                .map { user(it, viewer) }
            "LIVE_SHOW" -> LiveView.rooms().filter { content.isEmpty() || roomMatches(it, content) }.sortedByDescending { LiveView.hotRate(it) }
            "RECOMMEND" -> LiveView.rooms().sortedByDescending { LiveView.hotRate(it) }
            // The short videos and square posts (the media part's, MediaState) by their text or their author's name.
            "CLIP" -> if (content.isEmpty()) emptyList() else MediaState.videos.values
                .filter { !it.removed && ((it.title ?: "").contains(content, ignoreCase = true) || matches(it.author, content)) }
                .sortedByDescending { it.created }.map { MediaVideos.info(call, it, viewer) }
            "MOMENT" -> if (content.isEmpty()) emptyList() else MediaState.moments.values
                .filter { ((it.item.get("content")?.takeIf { c -> !c.isJsonNull }?.asString ?: "").contains(content, ignoreCase = true) || matches(it.author, content)) }
                .sortedByDescending { it.created }.map { MediaSquare.detail(call, it, viewer) }
            else -> return null
        }
        val items = MainRoutes.page(found, page, size)
        return mapOf("items" to items, "total" to found.size, "pages" to MainRoutes.pages(found.size, size), "code" to 0)
    }

    private fun search(call: Call, types: List<String>?): Reply {
        val req = call.jsonObject
        val content = req.get("content")?.takeIf { !it.isJsonNull }?.asString?.trim() ?: ""
        val viewer = call.accountOrNull()?.uid
        val detail = LinkedHashMap<String, Any?>()
        val filters = req.get("filters")?.takeIf { it.isJsonArray }?.asJsonArray
        if (filters == null || filters.size() == 0) {
            // the combined search leaves out the sections with nothing found (the search screen shows its empty text)
            for (t in types ?: listOf("USER", "LIVE_SHOW", "CLIP", "MOMENT")) section(call, t, content, 0, 10, viewer)?.takeIf { it["total"] != 0 }?.let { detail[t] = it }
        } else for (f in filters.map { it.asJsonObject }) {
            val type = f.get("queryType")?.takeIf { !it.isJsonNull }?.asString ?: continue
            detail[type] = section(call, type, content, f.get("page")?.asInt ?: 0, f.get("size")?.asInt ?: 10, viewer)
        }
        if (content.isNotEmpty()) {
            val region = req.get("country")?.takeIf { !it.isJsonNull }?.asString ?: MainRoutes.regionFor(call)
            searches.getOrPut(region) { java.util.concurrent.ConcurrentHashMap() }.merge(content, 1, Int::plus)
            val now = System.currentTimeMillis()
            wordIds.compute(content) { _, v -> if (v == null) Store.nextId() to now else v.first to v.second }
        }
        return Reply.v2(detail)
    }

    // ---- rankings ----

    /** The start of the range a ranking covers: ByDay/1 today, ByWeek/2 this week (from Monday), ByMonth/3 this month, else all time. */
    fun since(rangeType: String?): Long {
        val today = LocalDate.now()
        val start = when (rangeType) {
            "ByDay", "1", "day", "DAY" -> today
            "ByWeek", "2", "week", "WEEK" -> today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
            "ByMonth", "3", "month", "MONTH" -> today.withDayOfMonth(1)
            else -> return 0L
        }
        return start.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
    }

    /** The users of [region] (or of none) ranked by [score], best first, as RankUserEntity reads them. */
    private fun ranked(scores: Map<Long, Double>, region: String?): List<Map<String, Any?>> =
        scores.filter { it.value > 0 && Store.account(it.key) != null && (region.isNullOrEmpty() || MainRoutes.regionOf(it.key).let { r -> r == null || r == region }) }
            .entries.sortedByDescending { it.value }
            .mapIndexed { i, e -> LinkedHashMap(Store.user(e.key)).apply { put("score", e.value); put("rank", i + 1); put("onLiveShow", LiveView.isLive(e.key)) } }

    /** The ranking reply (RankUserEntityItems): the list, and the caller's (or [me]'s) own place in it. */
    private fun rankReply(call: Call, list: List<Map<String, Any?>>, region: String?, me: String? = call.accountOrNull()?.uid?.toString()): Map<String, Any?> {
        val accessor = list.firstOrNull { it["userId"] == me } ?: me?.let { LinkedHashMap(Store.user(it.toLong())).apply { put("score", 0.0); put("rank", 0) } }
        return mapOf("accessor" to accessor, "items" to list, "total" to list.size, "pages" to 1, "region" to region, "code" to 0)
    }

    /** Popularity: the fans a user gained in the range and the coins of the gifts it received in it. */
    fun popularity(since: Long, party: Boolean? = null): Map<Long, Double> {
        val scores = HashMap<Long, Double>()
        if (party != true) for ((k, t) in MainState.followedAt) if (t >= since) k.substringAfter(':').toLongOrNull()?.let { scores.merge(it, 1.0, Double::plus) }
        for (g in LiveView.gifts()) if (g.time >= since && (party == null || g.party == party)) scores.merge(g.to, g.value.toDouble(), Double::plus)
        return scores
    }

    /** Contribution: the coins of the gifts a user sent in the range (to [anchor] only, when named). */
    fun contribution(since: Long, party: Boolean? = null, anchor: Long? = null): Map<Long, Double> {
        val scores = HashMap<Long, Double>()
        for (g in LiveView.gifts()) if (g.time >= since && (party == null || g.party == party) && (anchor == null || g.to == anchor))
            scores.merge(g.from, g.value.toDouble(), Double::plus)
        return scores
    }

    /** PK score: what each host scored in the PKs fought (from the fight's start) in the range. */
    private fun pkScores(since: Long): Map<Long, Double> {
        val scores = HashMap<Long, Double>()
        for (t in LiveState.pks.values) if ((t.acceptedAt ?: continue) >= since)
            for (uid in listOf(t.from, t.to)) scores.merge(uid, (t.scores[uid] ?: 0L).toDouble(), Double::plus)
        return scores
    }

    /** [uid]'s places (0 when not on it) on [region]'s day popularity list and on the day's PK ranking, as the two rankings give them. */
    fun dayPlaces(uid: Long, region: String?): Pair<Int, Int> {
        fun place(list: List<Map<String, Any?>>) = list.indexOfFirst { it["userId"] == uid.toString() } + 1
        return place(ranked(popularity(since("DAY")), region)) to place(ranked(pkScores(since("DAY")), null))
    }

    private fun searchAndRankings(s: StubServer) {
        s.post("search-service/search/query") { call -> search(call, null) }
        s.get("studio-service/focus/summary") { call ->
            val me = call.account()
            val live = following(me.uid).mapNotNull { LiveView.roomOf(it) }
            val users = following(me.uid).map { user(it, me.uid) }
            Reply.v2(mapOf("USER" to mapOf("items" to users, "total" to users.size, "pages" to 1, "code" to 0),
                "LIVE_SHOW" to mapOf("items" to live, "total" to live.size, "pages" to 1, "code" to 0)))
        }
        s.post("studio-service/search/hotword/getHotwordList") { call ->
            val region = call.header("region")?.takeIf { it.isNotEmpty() } ?: MainRoutes.regionFor(call)
            val words = (searches[region] ?: emptyMap<String, Int>()).entries.sortedByDescending { it.value }.take(10)
            val items = words.mapIndexed { i, e ->
                val (id, at) = wordIds[e.key] ?: (0L to 0L)
                mapOf("word" to e.key, "wordId" to id.toString(), "sortId" to (i + 1).toString(), "createTime" to at.toString(), "updateTime" to at.toString())
            }
            Reply.v2(null, "items" to items, "total" to items.size, "success" to true)
        }

        s.get("account-service/population/site/{rangeType}") { call ->
            val region = call.header("region")
            Reply.json(rankReply(call, ranked(popularity(since(call.param("rangeType"))), region), region))
        }
        s.get("account-service/contribution/site/{rangeType}") { call ->
            val region = call.header("region")
            Reply.json(rankReply(call, ranked(contribution(since(call.param("rangeType"))), region), region))
        }
        s.post("account-service/ee/client/party/party/rank/charm") { call ->
            val region = call.header("region")
            Reply.data(rankReply(call, ranked(popularity(since(call.param("type")), party = true), region), region))
        }
        s.post("account-service/ee/client/party/party/rank/consume") { call ->
            val region = call.header("region")
            Reply.data(rankReply(call, ranked(contribution(since(call.param("type")), party = true), region), region))
        }
        s.get("account-service/population/room/{anchorId}/{rangeType}") { call ->
            // The app passes (rangeType, anchorId) into these two path places; the anchor is whichever names a user.
            val a = call.param("anchorId")?.toLongOrNull()?.takeIf { Store.account(it) != null } ?: call.param("rangeType")?.toLongOrNull()
            val range = if (a == call.param("anchorId")?.toLongOrNull()) call.param("rangeType") else call.param("anchorId")
            // the hosts of the app's region ranked by their popularity in the range (as the site's list); the own row is the room's host's
            val region = call.header("region")
            Reply.json(rankReply(call, ranked(popularity(since(range)), region), region, a?.toString()))
        }
        s.get("account-service/contribution/room/{anchorId}/{rangeType}") { call ->
            // the fans' contribution list of a host (a profile's, a room's): who gave it the most in the range
            Reply.json(rankReply(call, ranked(contribution(since(call.param("rangeType")), anchor = known(call.param("anchorId")).uid), null), null))
        }
        s.get("battle-service/pk/battle/bulletin/site/by/rangeType") { call ->
            // the hosts ranked by their PK scores in the range; the own row is the room's host's (anchorId)
            val anchor = call.param("anchorId")?.toLongOrNull()?.takeIf { Store.account(it) != null }
            Reply.json(rankReply(call, ranked(pkScores(since(call.param("rangeType"))), null), null, anchor?.toString()))
        }
        s.post("cyvalia-service/bulletin/charming") { call ->
            // The anchor's fans club: its fans, ranked by what they gave the anchor in the range.
            val anchor = call.param("clubId")?.toLongOrNull() ?: -1
            val given = contribution(since(call.param("rangeType")), anchor = anchor)
            val items = Store.fans(anchor).sortedByDescending { given[it] ?: 0.0 }.mapIndexed { i, uid ->
                LinkedHashMap(Store.user(uid)).apply { put("exp", given[uid] ?: 0.0); put("rank", i + 1); put("onLiveShow", LiveView.isLive(uid)) }
            }
            val me = call.accountOrNull()?.uid?.toString()
            Reply.v2(null, "items" to items, "accessor" to items.firstOrNull { it["userId"] == me }, "region" to MainRoutes.regionFor(call))
        }
        s.post("account-service/association/rank") { call ->
            // Guild rankings: no guild here has a rank until guilds hold gifts of their own.
            Reply.data(mapOf("region" to (call.param("region") ?: MainRoutes.regionFor(call)), "ranks" to emptyList<Any>()))
        }
        s.post("activity-service/week-star/title") { call ->
            @Suppress("UNCHECKED_CAST")
            val lists = (MainRoutes.catalogue("weekStarLists") as List<Map<String, Any?>>?).orEmpty()
            Reply.data(lists.map { mapOf("listId" to (it["listId"] as Number).toInt(), "listName" to it["listName"]) })
        }
        s.post("activity-service/week-star/rank") { call -> weekStar(call) }
    }

    /** A week-star list: the anchors ranked by how many of that list's gifts they received this (or last) week, each with
     *  its top helper (who gave it the most of them); the list shows the top ten, the own row is the room's host's. */
    @Suppress("UNCHECKED_CAST")
    private fun weekStar(call: Call): Reply {
        val lists = (MainRoutes.catalogue("weekStarLists") as List<Map<String, Any?>>?).orEmpty()
        val listId = call.int("listId") ?: 0
        val list = lists.firstOrNull { (it["listId"] as Number).toInt() == listId } ?: lists.firstOrNull()
        val giftIds = (list?.get("giftIds") as List<Any?>?).orEmpty().map { it.toString().removeSuffix(".0") }
        val weekStart = since("ByWeek")
        val week = 7L * 24 * 3600 * 1000
        fun row(anchorId: Long, gifts: List<GiftSent>, rankNum: Int): Map<String, Any?> {
            val anchor = Store.user(anchorId)
            val helper = gifts.groupBy { it.from }.maxByOrNull { h -> h.value.sumOf { it.quantity } }
            val h = helper?.let { Store.user(it.key) }
            return mapOf("anchorId" to anchorId.toString(), "anchorName" to (anchor["nickname"] ?: ""), "anchorHeadImage" to (anchor["avatar"] ?: ""),
                "isOnShow" to (if (LiveView.isLive(anchorId)) 1 else 0), "weekStarValue" to gifts.sumOf { it.quantity }, "rankNum" to rankNum,
                "userId" to (h?.get("userId") ?: ""), "userName" to (h?.get("nickname") ?: ""), "userHeadImage" to (h?.get("avatar") ?: ""),
                "userHelpValue" to (helper?.value?.sumOf { it.quantity } ?: 0))
        }
        fun rank(from: Long, to: Long): List<Map<String, Any?>> {
            val gifts = LiveView.gifts().filter { it.time in from until to && it.giftId in giftIds }
            return gifts.groupBy { it.to }.entries.sortedByDescending { e -> e.value.sumOf { it.quantity } }.mapIndexed { i, e -> row(e.key, e.value, i + 1) }
        }
        val thisWeek = call.int("isThisWeek") ?: 1
        val ranks = if (thisWeek == 1) rank(weekStart, Long.MAX_VALUE) else rank(weekStart - week, weekStart)
        val anchorId = call.param("anchorId")
        // the room's host without a place: its row of rank 0 (the app reads a dash), nothing received
        val own = ranks.firstOrNull { it["anchorId"] == anchorId } ?: anchorId?.toLongOrNull()?.takeIf { Store.account(it) != null }?.let { row(it, emptyList(), 0) }
        // (the app lists ten rows at most: the top ten)
        val data = linkedMapOf<String, Any?>("weekStarList" to ranks.take(10), "anchorRank" to own,
            "lastWeekStar" to rank(weekStart - week, weekStart).firstOrNull(), "status" to 1, "region" to MainRoutes.regionFor(call),
            "listId" to ((list?.get("listId") as Number?)?.toInt() ?: listId), "introduceUrl" to "showme://week_star_intro")
        return Reply.data(data)
    }
}
