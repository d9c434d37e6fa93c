// Part of the app server's stand-in (see StubServer.kt): the live part's state, filled only by the requests. Live rooms
// (a host's show from startRoom to its end, the voice rooms, LantaRen, and the official channels' rooms, which
// LiveChannel.kt opens at the start and which stay open), their members, comments and gifts, the
// hosts' room covers, PK battles between two hosts and link-mic sessions. The other parts read the rooms through
// liveRooms(), roomOf(uid), gifts() and lastLive(uid).
package server

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class LiveRoom(val anchorId: Long, val mode: Int) {
    val liveCode: String = "live" + Store.nextId()
    /** The room's IM group (LiveShowEntity.groupId, the IM room of ImHub). */
    val groupId: String = "group" + Store.nextId()
    var title: String? = null
    var cover: String? = null
    val startedAt = System.currentTimeMillis()
    @Volatile var endedAt: Long? = null
    /** When the host was last heard (start, heartbeat, stream ack). */
    @Volatile var heardAt = startedAt
    var channelType = 0
    /** The codec the host pushes with (ServiceVideoCodec): its push starts as H.264, the one the start request reports hardware for. */
    val pushStreamCodec = "H264"
    /** 1 free, 2 paid, 3 password, 4 paid and password (LiveShowStartReq.payRoomType). */
    var payRoomType = 1
    var price = 0
    var freeTime = 0
    var giftId = 0L
    var password: String? = null
    /** Members now: uid -> when last heard. */
    val members = ConcurrentHashMap<Long, Long>()
    /** Everyone who entered, the host not counted. */
    val visitors: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    @Volatile var peak = 0
    /** Room messages kept for the chat history: the IM JSON of comments and gifts, oldest first. */
    val history = CopyOnWriteArrayList<Map<String, Any?>>()
    @Volatile var income = 0L
    @Volatile var shares = 0
    val fansAtStart = Store.fans(anchorId).size
    /** The host's fans when the room ended: its new followers stay as they were then. */
    @Volatile var fansAtEnd: Int? = null
    val paid: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    val passed: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    val passwordTries = ConcurrentHashMap<Long, Int>()
    /** Free looking of a paid room: uid -> seconds left. */
    val freeLeft = ConcurrentHashMap<Long, Int>()
    // voice rooms
    val seats: List<Seat> = if (mode == LiveState.VOICE) List(8) { Seat(it + 1) } else emptyList()
    val queue = CopyOnWriteArrayList<Long>()
    @Volatile var queueEnabled = false
    @Volatile var lockPassword: String? = null

    val live: Boolean get() = endedAt == null
}

class Seat(val seq: Int) {
    @Volatile var uid: Long? = null
    @Volatile var locked = 0
    @Volatile var forbidden = 0
}

/** A gift sent: who sent it to whom, how many, what it was worth (coins) and when, and whether in a voice room. */
class GiftSent(val from: Long, val to: Long, val giftId: String, val name: String?, val image: String?, val value: Long,
               val time: Long, val party: Boolean, val liveCode: String?, val quantity: Int = 1)

/** A PK battle: [from] invited [to]; status as PKStatusResource names it. */
class PkTask(val from: Long, val to: Long, val pkType: Int) {
    val taskId: String = "pk" + Store.nextId()
    val createdAt = System.currentTimeMillis()
    @Volatile var status = "Inviting"
    @Volatile var acceptedAt: Long? = null
    @Volatile var endedAt: Long? = null
    val scores = ConcurrentHashMap<Long, Long>()
    /** uid -> coins given to each side: "<anchor>:<uid>". */
    val contributions = ConcurrentHashMap<String, Long>()

    fun other(uid: Long) = if (uid == from) to else from
}

/** A link-mic session of [anchorId]'s room with [linker]; linkType 0 video, 1 voice and the rest. */
class LinkSession(val mixSessionId: String, val anchorId: Long, val linker: Long, val linkType: Int) {
    @Volatile var started = false
    @Volatile var heardAt = System.currentTimeMillis()
}

object LiveState {
    const val NORMAL = 0
    /** An official channel's room (LiveChannel.kt; LiveShowEntity.RoomType.OfficialChannelRoom): the server's own, always open. */
    const val OFFICIAL = 2
    const val VOICE = 3
    /** A host or member not heard for this long has gone (heartbeats come every 30-40 s). */
    const val SILENT_MS = 150_000L

    /** The normal shows, current or ended, by live code. */
    val byLiveCode = ConcurrentHashMap<String, LiveRoom>()
    /** A host's current show. */
    val shows = ConcurrentHashMap<Long, LiveRoom>()
    /** Voice rooms by owner. */
    val voiceRooms = ConcurrentHashMap<Long, LiveRoom>()
    val gifts = CopyOnWriteArrayList<GiftSent>()
    val lastEnded = ConcurrentHashMap<Long, Long>()
    /** The rooms ended so far (shows and voice rooms), oldest first: the hosts' live records. */
    val ended = CopyOnWriteArrayList<LiveRoom>()
    /** Room covers of a host: uid -> covers (LiveRoomCoverDetail fields), the selected one first. */
    val covers = ConcurrentHashMap<Long, CopyOnWriteArrayList<MutableMap<String, Any?>>>()
    val pks = ConcurrentHashMap<String, PkTask>()
    val links = ConcurrentHashMap<String, LinkSession>()
    /** Hosts who turned PK invitations off. */
    val pkOff: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    val locations = ConcurrentHashMap<Long, Pair<Double, Double>>()

    /** Ends the shows whose host has not been heard for SILENT_MS. */
    private fun prune() {
        val now = System.currentTimeMillis()
        for (r in shows.values) if (r.mode != OFFICIAL && now - r.heardAt > SILENT_MS) end(r)
    }

    /** The host's show live now, or null. */
    fun show(uid: Long): LiveRoom? { prune(); return shows[uid] }

    /** The room a user is in now: its show live, else its voice room. */
    fun roomOf(uid: Long): LiveRoom? = show(uid) ?: voiceRooms[uid]

    fun roomByGroup(groupId: String?): LiveRoom? =
        groupId?.let { g -> shows.values.firstOrNull { it.groupId == g } ?: voiceRooms.values.firstOrNull { it.groupId == g } }

    fun isLive(uid: Long) = show(uid) != null

    /** The rooms live now (shows and open voice rooms) as the app's LiveShowEntity reads them, the newest first. */
    fun liveRooms(): List<Map<String, Any?>> {
        prune()
        return (shows.values + voiceRooms.values).filter { it.live }.sortedByDescending { it.startedAt }.map { entity(it, null) }
    }

    /** Every gift sent so far, oldest first. */
    fun gifts(): List<GiftSent> = gifts.toList()

    /** When [uid] last ended a show, or null. */
    fun lastLive(uid: Long): Long? = lastEnded[uid]

    /** A user as the room beans read it (SimpleUserEntity): the profile, with whether it is live now and, for a
     *  [viewer], whether the viewer follows it; a host's fans club (LiveFans.club). */
    fun user(uid: Long, viewer: Long? = null): MutableMap<String, Any?> = LinkedHashMap(Store.user(uid)).apply {
        put("onLiveShow", isLive(uid))
        put("onPartyShow", voiceRooms[uid]?.live == true)
        if (viewer != null) put("relationType", MainSocial.relation(viewer, uid))
        putAll(LiveFans.club(uid))
    }

    fun hotRate(room: LiveRoom): Int = (room.visitors.size + room.income).toInt()

    /** The room as LiveShowEntity reads it, for [viewer] (its pay state), or for a list when null. */
    fun entity(room: LiveRoom, viewer: Long?): MutableMap<String, Any?> = linkedMapOf(
        "id" to room.anchorId.toString(), "groupId" to room.groupId, "liveCode" to room.liveCode,
        "title" to room.title, "cover" to (room.cover ?: Store.user(room.anchorId)["avatar"]),
        "user" to user(room.anchorId, viewer).apply { if (room.mode == VOICE) { put("onLiveShow", room.live); LiveVoice.names[room.liveCode]?.let { put("nickname", it) }; room.cover?.let { put("avatar", it) } } },
        "pushStreamUrl" to (if (viewer == room.anchorId) "rtmp://localhost/live/${room.liveCode}" else null),
        "pullStreamUrl" to "rtmp://localhost/live/${room.liveCode}",
        "mode" to room.mode, "channelType" to room.channelType, "hasDestroy" to !room.live,
        "uv" to room.visitors.size, "visitors" to room.visitors.size.toLong(), "num" to (if (room.payRoomType == 3 || room.payRoomType == 4) 5 - (viewer?.let { room.passwordTries[it] } ?: 0) else room.members.size),
        "hotRate" to hotRate(room), "createDate" to room.startedAt,
        "payRoomType" to room.payRoomType, "price" to room.price,
        "payStatus" to (if (viewer != null && (viewer in room.paid || viewer == room.anchorId)) 1 else 0),
        "passStatus" to (if (viewer != null && (viewer in room.passed || viewer == room.anchorId)) 1 else 0),
        "expireTime" to (viewer?.let { room.freeLeft[it] } ?: room.freeTime).toLong(),
        "enterRoomState" to (if (room.mode == VOICE && room.lockPassword != null && viewer != room.anchorId && (viewer == null || viewer !in room.passed)) 0 else 1),
        "onPk" to (pkOf(room.anchorId)?.status == "Fighting"),
        // the host's PK as its room hears it (the invitation goes to the invited host only), for one who enters during it
        "pkStage" to pkOf(room.anchorId)?.takeIf { it.status != "Inviting" }?.let { LivePk.resource(it) },
        "audioRoomData" to (if (room.mode == VOICE) audioRoomData(room, viewer) else null),
        "channelData" to (if (room.mode == OFFICIAL) LiveChannel.data(room, viewer) else null))

    /** The voice room's seats and line-up (LantaRenData). */
    fun audioRoomData(room: LiveRoom, viewer: Long?): Map<String, Any?> = linkedMapOf(
        "type" to 0, "sdkAppId" to 0L, "userSig" to viewer?.let { "sig-$it" }, "privateMapKey" to viewer?.let { privateMapKey(room, it) },
        "seats" to room.seats.map { s ->
            linkedMapOf("seq" to s.seq, "locked" to s.locked, "forbidden" to s.forbidden, "user" to s.uid?.let { seatUser(it) })
        },
        "queueEnabled" to room.queueEnabled, "queueSize" to room.queue.size)

    /** What lets [uid] publish in the voice room: its seat's number while seated. */
    fun privateMapKey(room: LiveRoom, uid: Long): String = "key-${room.anchorId}-$uid-" + (room.seats.firstOrNull { it.uid == uid }?.seq ?: 0)

    fun seatUser(uid: Long): Map<String, Any?> {
        val u = Store.user(uid)
        return linkedMapOf("userId" to uid.toString(), "nickname" to u["nickname"], "avatar" to u["avatar"],
            "level" to (u["level"] ?: 0))
    }

    /** Starts [uid]'s show (ending one it left running). */
    fun start(uid: Long): LiveRoom {
        shows[uid]?.let { end(it) }
        return LiveRoom(uid, NORMAL).also { shows[uid] = it; byLiveCode[it.liveCode] = it }
    }

    /** Ends a show or closes a voice room: its members leave and its IM group hears that it is gone. */
    fun end(room: LiveRoom) {
        synchronized(room) {
            if (!room.live) return
            room.fansAtEnd = Store.fans(room.anchorId).size
            room.endedAt = System.currentTimeMillis()
        }
        if (room.mode == VOICE) voiceRooms.remove(room.anchorId, room) else shows.remove(room.anchorId, room)
        lastEnded[room.anchorId] = room.endedAt!!
        ended += room
        room.members.clear()
        pkOf(room.anchorId)?.let { endPk(it) }
        links.values.removeIf { it.anchorId == room.anchorId }
        ImHub.sendToRoom(room.groupId, "system", ImHub.imJson("RoomLifeCycle", "Destroy", room.anchorId, mapOf("groupId" to room.groupId)))
    }

    /** [uid] enters [room]: a member now, and its entry is pushed to the room. */
    fun enter(room: LiveRoom, uid: Long) {
        val first = room.members.put(uid, System.currentTimeMillis()) == null
        if (uid != room.anchorId) room.visitors += uid
        room.peak = maxOf(room.peak, room.members.keys.count { it != room.anchorId })
        if (first && uid != room.anchorId) ImHub.sendToRoom(room.groupId, uid.toString(),
            ImHub.imJson("RoomInteraction", "MemberEnter", uid, mapOf("groupId" to room.groupId, "totalAudiences" to viewers(room).size, "pv" to room.visitors.size)))
    }

    fun leave(room: LiveRoom, uid: Long) {
        if (room.members.remove(uid) == null) return
        val seated = room.seats.filter { it.uid == uid }.onEach { it.uid = null }
        room.queue.remove(uid)
        if (seated.isNotEmpty() && room.live) LiveVoice.pushSeats(room)
        if (uid != room.anchorId) ImHub.sendToRoom(room.groupId, uid.toString(),
            ImHub.imJson("RoomInteraction", "MemberExit", uid, mapOf("groupId" to room.groupId)))
    }

    /** The members of [room] heard lately, the host left out, the most generous first. */
    fun viewers(room: LiveRoom): List<Long> {
        val now = System.currentTimeMillis()
        room.members.entries.removeIf { now - it.value > SILENT_MS && it.key != room.anchorId }
        return room.members.keys.filter { it != room.anchorId }.sortedByDescending { given(room, it) }
    }

    /** The coins [uid] gave in [room]. */
    fun given(room: LiveRoom, uid: Long): Long = gifts.filter { it.liveCode == room.liveCode && it.from == uid }.sumOf { it.value }

    /** The PK [uid] is in (inviting, invited or fighting), or null. */
    fun pkOf(uid: Long): PkTask? = pks.values.firstOrNull { it.endedAt == null && (it.from == uid || it.to == uid) }

    fun endPk(task: PkTask) {
        synchronized(task) {
            if (task.endedAt != null) return
            task.endedAt = System.currentTimeMillis()
            if (task.status == "Fighting") task.status = "Finished" else if (task.status == "Inviting") task.status = "Cancelled"
        }
    }
}
