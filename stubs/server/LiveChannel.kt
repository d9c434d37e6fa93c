// Part of the app server's stand-in (see StubServer.kt): the official channels (OfficialChannelHttpService,
// studio-service/ee/official_channel/*). A channel is the server's own account and room (LiveShowEntity mode 2,
// RoomType.OfficialChannelRoom, with its channelData), held with its programme schedule of the day in catalogue.json
// ("officialChannels": each programme starts at its "start" time and runs until the next one starts, the last until
// midnight). A host's anchor_start (or anchor_obs_start) puts it on air in the programme running now, when no other
// host is, until its anchor_end or the programme's end; each change is pushed to the channel's room as
// OfficialChannelInteraction/Info, and each gift to the host on air as its new star value (StarNum). The programme list,
// the star value, the income and contribution ranks and the end page are computed from the schedule, the hosts who went
// on air and the gifts they were given while on air.
package server

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** A host on air in a channel's programme [start, end): from its anchor_start to its anchor_end or the programme's end. */
class Performance(val channel: Long, val host: Long, val start: Long, val end: Long, obs: Boolean) {
    val id = Store.nextId()
    val liveCode = (if (obs) "obs-perf" else "perf") + id
    val startedAt = System.currentTimeMillis()
    @Volatile var endedAt: Long? = null
    val onAir: Boolean get() = endedAt == null && System.currentTimeMillis() < end
    val stream: String get() = "rtmp://localhost/live/$liveCode"
}

object LiveChannel {
    class Programme(val start: Long, val end: Long, val descriptions: String?)

    private val performances = CopyOnWriteArrayList<Performance>()

    private fun channels(): List<JsonObject> = Store.catalogue.getAsJsonArray("officialChannels")?.map { it.asJsonObject } ?: emptyList()

    private fun room(id: Long?): LiveRoom? = id?.let { LiveState.shows[it] }?.takeIf { it.mode == LiveState.OFFICIAL }

    private fun byCode(code: String?): LiveRoom =
        code?.let { LiveState.byLiveCode[it] }?.takeIf { it.mode == LiveState.OFFICIAL } ?: throw Refused(Reply.dataError(404, "no such official channel"))

    private fun named(call: Call): LiveRoom = room(call.long("officialId")) ?: throw Refused(Reply.dataError(404, "no such official channel"))

    /** Today's programmes of channel [id], in the server's time zone. */
    fun programmes(id: Long): List<Programme> {
        val zone = ZoneId.systemDefault()
        val day = LocalDate.now(zone)
        val list = channels().firstOrNull { it.get("userId").asLong == id }?.getAsJsonArray("programmes")?.map { it.asJsonObject } ?: return emptyList()
        val starts = list.map { day.atTime(LocalTime.parse(it.get("start").asString)).atZone(zone).toInstant().toEpochMilli() }
        val midnight = day.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli()
        return list.mapIndexed { i, p -> Programme(starts[i], starts.getOrElse(i + 1) { midnight }, p.get("descriptions")?.asString) }
    }

    private fun onAir(id: Long): Performance? = performances.lastOrNull { it.channel == id && it.onAir }

    private fun performance(call: Call): Performance =
        call.long("performanceId")?.let { id -> performances.firstOrNull { it.id == id } } ?: throw Refused(Reply.dataError(404, "no such performance"))

    private fun isLive(uid: Long) = LiveState.isLive(uid) || performances.any { it.host == uid && it.onAir }

    /** The gifts [p]'s host was given while on air. */
    private fun gifts(p: Performance) = LiveState.gifts.filter { it.to == p.host && it.time >= p.startedAt && it.time <= (p.endedAt ?: p.end) }

    /** [p]'s star value: what its host was given on air. */
    private fun star(p: Performance): Long = gifts(p).sumOf { it.value }

    /** The eventTime (seconds) of each performance's last StarNum push. */
    private val starPushed = ConcurrentHashMap<Long, Long>()

    /** [to] was given a gift: when it is a host on air, its channel's room hears the performance's star value
     *  (OfficialChannelInteraction/StarNum). The app applies a StarNum only when its eventTime is later than the last
     *  one applied, so each push of a performance is a second later than the one before, even within one second. */
    @Synchronized
    fun given(to: Long) {
        val p = performances.lastOrNull { it.host == to && it.onAir } ?: return
        val room = room(p.channel) ?: return
        val event = ImHub.imMessage("OfficialChannelInteraction", "StarNum", null, mapOf("performanceId" to p.id, "starValue" to star(p)))
        val time = starPushed.merge(p.id, event["eventTime"] as Long) { last, now -> maxOf(now, last + 1) }
        ImHub.sendToRoom(room.groupId, "system", StubServer.gson.toJson(event + ("eventTime" to time)))
    }

    private fun anchor(p: Performance): Map<String, Any?> {
        val u = Store.user(p.host)
        return linkedMapOf("userId" to p.host.toString(), "nickname" to u["nickname"], "avatar" to u["avatar"], "specialNum" to u["specialNum"],
            "liveCode" to p.liveCode, "startTime" to p.start, "endTime" to p.end, "performanceId" to p.id)
    }

    /** The channel's state as OfficialChannelData reads it; the push url only for the host on air. */
    fun data(room: LiveRoom, viewer: Long?): Map<String, Any?> {
        val day = programmes(room.anchorId)
        val p = onAir(room.anchorId)
        return linkedMapOf(
            "channel" to linkedMapOf("officialId" to room.anchorId.toString(), "officialLiveCode" to room.liveCode,
                "startTime" to (day.firstOrNull()?.start ?: 0L), "endTime" to (day.lastOrNull()?.end ?: 0L)),
            "stream" to p?.let { linkedMapOf("streamId" to it.liveCode, "channelType" to 0,
                "pushStreamUrl" to (if (viewer == it.host) it.stream else null), "pullStreamUrl" to it.stream) },
            "currAnchor" to p?.let { anchor(it) }, "timestamp" to System.currentTimeMillis())
    }

    private fun push(room: LiveRoom) = ImHub.sendToRoom(room.groupId, "system",
        ImHub.imJson("OfficialChannelInteraction", "Info", null, mapOf("mode" to LiveState.OFFICIAL, "channelData" to data(room, null))))

    /** A ranked user (OfficialChannelUserInfo, UserInfoBean). */
    private fun ranked(uid: Long, rank: Int, value: Long): Map<String, Any?> {
        val u = Store.user(uid)
        return linkedMapOf("userId" to uid.toString(), "name" to u["nickname"], "image" to u["avatar"], "level" to (u["level"] ?: 0),
            "liveState" to if (isLive(uid)) 1 else 0, "rank" to rank, "value" to value.toDouble(),
            "growthType" to (u["growthType"] ?: 0), "growthLevel" to (u["growthLevel"] ?: 0))
    }

    /** Totals by user, the largest first, ranked; [self]'s entry (rank 0 when not ranked) as currentRank. */
    private fun ranking(totals: Map<Long, Long>, self: Long?): Map<String, Any?> {
        val list = totals.entries.sortedByDescending { it.value }.mapIndexed { i, e -> ranked(e.key, i + 1, e.value) }
        return linkedMapOf("list" to list, "totalValue" to totals.values.sum().toDouble(),
            "currentRank" to self?.let { s -> list.firstOrNull { it["userId"] == s.toString() } ?: ranked(s, 0, 0) })
    }

    /** The caller goes on air in the channel's programme running now. */
    private fun start(call: Call, obs: Boolean): Reply {
        val uid = call.account().uid
        val room = named(call)
        if (call.param("officialLiveCode") != room.liveCode) throw Refused(Reply.dataError(409, "the channel's live has changed"))
        val now = System.currentTimeMillis()
        val programme = programmes(room.anchorId).firstOrNull { now >= it.start && now < it.end }
            ?: throw Refused(Reply.dataError(410, "no programme is running now"))
        val current = onAir(room.anchorId)
        if (current != null && current.host != uid) throw Refused(Reply.dataError(409, "another host is on air"))
        val p = current ?: Performance(room.anchorId, uid, programme.start, programme.end, obs).also {
            performances += it
            StubServer.log("official channel ${room.anchorId}: $uid on air (${it.liveCode})")
            push(room)
        }
        return Reply.data(LiveState.entity(room, uid).apply { put("pushStreamUrl", p.stream) })
    }

    fun register(s: StubServer) {
        for (c in channels()) {
            val id = c.get("userId").asLong
            if (Store.account(id) == null) Store.accounts[id] = Account(id, "", "", "").apply {
                profile["nickname"] = c.get("nickname")?.asString
                profile["signature"] = c.get("signature")?.asString
                profile["isOfficialChannel"] = 1
            }
            if (room(id) == null) LiveRoom(id, LiveState.OFFICIAL).let { LiveState.shows[id] = it; LiveState.byLiveCode[it.liveCode] = it }
        }
        s.post("studio-service/ee/official_channel/anchor_start") { call -> start(call, false) }
        s.post("studio-service/ee/official_channel/anchor_obs_start") { call -> start(call, true) }
        s.post("studio-service/ee/official_channel/anchor_end") { call ->
            val uid = call.account().uid
            val code = call.param("liveCode")
            val p = performances.lastOrNull { it.host == uid && it.onAir && (code == null || it.liveCode == code) }
                ?: throw Refused(Reply.v2Error(404, "you are not on air"))
            p.endedAt = System.currentTimeMillis()
            room(p.channel)?.let { push(it) }
            Reply.v2()
        }
        s.post("studio-service/ee/official_channel/anchor_choice") { call ->
            // what the host does at its programme's end: "focus" watches the channel, "follow" goes on with its own live
            call.account()
            LiveState.roomByGroup(call.param("groupId"))?.takeIf { it.mode == LiveState.OFFICIAL } ?: throw Refused(Reply.v2Error(404, "no such official channel"))
            if (call.param("choice") !in listOf("focus", "follow")) throw Refused(Reply.v2Error(400, "no such choice"))
            Reply.v2()
        }
        s.post("studio-service/ee/official_channel/channel_data") { call -> val room = named(call); Reply.data(data(room, call.accountOrNull()?.uid)) }
        s.post("studio-service/ee/official_channel/star") { call -> Reply.data(star(performance(call)).toDouble()) }
        s.post("studio-service/ee/official_channel/rule") { call ->
            val room = named(call)
            Reply.data(MainRoutes.base(call) + "h5/official-channel/rule?officialId=" + room.anchorId)
        }
        s.get("h5/official-channel/rule") { call ->
            val c = channels().firstOrNull { it.get("userId").asString == call.param("officialId") } ?: throw Refused(Reply.status(404, "no such official channel"))
            fun esc(t: String?) = t.orEmpty().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
            Reply.text("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>${esc(c.get("nickname")?.asString)}</title></head><body><h1>" +
                esc(c.get("nickname")?.asString) + "</h1><p>" + esc(c.get("rule")?.asString) + "</p></body></html>", "text/html; charset=utf-8")
        }
        s.post("studio-service/ee/official_channel/showDetail") { call ->
            val viewer = call.accountOrNull()?.uid
            val room = byCode(call.param("officialLiveCode"))
            val now = System.currentTimeMillis()
            Reply.data(programmes(room.anchorId).map { pr ->
                val p = performances.lastOrNull { it.channel == room.anchorId && it.start == pr.start }
                val u = p?.let { Store.user(it.host) }
                linkedMapOf("anchorId" to (p?.host?.toString() ?: ""), "nickname" to (u?.get("nickname") ?: ""), "avatarPicUrl" to (u?.get("avatar") ?: ""),
                    "descriptions" to pr.descriptions, "startTime" to pr.start, "endTime" to pr.end,
                    "followed" to if (p == null || (viewer != null && Store.isFollowing(viewer, p.host))) 1 else 0,
                    "performanceId" to (p?.id ?: 0L), "liveCode" to (p?.liveCode ?: ""), "liveState" to if (p != null && isLive(p.host)) 1 else 0,
                    "officialId" to room.anchorId.toString(), "officialLiveCode" to room.liveCode,
                    "state" to when { now < pr.start -> 0; now >= pr.end || (p != null && !p.onAir) -> 2; else -> 1 })
            })
        }
        s.post("studio-service/ee/official_channel/incomeDetail") { call ->
            // the channel's hosts ranked by what they were given on air; currentRank is the host of the performance asked about
            val room = byCode(call.param("officialLiveCode"))
            val totals = performances.filter { it.channel == room.anchorId }.groupBy { it.host }.mapValues { (_, ps) -> ps.sumOf { p -> gifts(p).sumOf { it.value } } }
            Reply.data(ranking(totals, call.long("performanceId")?.let { id -> performances.firstOrNull { it.id == id }?.host }))
        }
        s.post("studio-service/ee/official_channel/userContribute") { call ->
            val p = performance(call)
            Reply.data(ranking(gifts(p).groupBy { it.from }.mapValues { (_, g) -> g.sumOf { it.value } }, call.accountOrNull()?.uid))
        }
        s.post("studio-service/ee/official_channel/official_end_page") { call ->
            // the channel's next programme: today's next one, else the first one of tomorrow
            val room = named(call)
            val day = programmes(room.anchorId)
            val now = System.currentTimeMillis()
            val next = day.firstOrNull { it.start > now }?.let { it.start to it.descriptions }
                ?: day.firstOrNull()?.let { it.start + 86_400_000L to it.descriptions } ?: throw Refused(Reply.dataError(404, "the channel has no programmes"))
            Reply.data(linkedMapOf("startTime" to next.first, "title" to next.second))
        }
    }
}
