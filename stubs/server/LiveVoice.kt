// Part of the app server's stand-in (see StubServer.kt): the voice rooms (LantaRen). A user opens its own voice room
// by loading it with createPartyRoom (studio-service/room/payRoom/load, LiveExtras.kt); its owner, or a member who
// takes one, fills its 8 seats (the owner or an admin also seats others, on a locked seat too, past the line-up); the
// owner, an admin or the user itself takes a user off a seat, the owner or an admin locks and
// mutes seats, the owner switches the line-up on and sets the room's password. Seat and line-up changes are pushed to
// the room's IM group (AudioRoom/Seats, AudioRoom/QueueUp). The owner (or an admin) renames the room and changes its
// title and cover (pushed as AudioRoom/RoomInfo); a user keeps its automatic say-hi (text, picture, voice). The room's
// OBS and recorded video: LiveObs.kt.
package server

import java.util.concurrent.ConcurrentHashMap

object LiveVoice {
    /** Rooms recommended on the home page (room/mount). */
    private val mounted: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    /** Seat counters running: owner -> when started. */
    private val counters = ConcurrentHashMap<Long, Long>()
    /** Room names given by room/update: live code -> name (a room shows its owner's nickname until renamed). */
    val names = ConcurrentHashMap<String, String>()
    /** Automatic say-hi of a user (ReqAutoSayHiConfigRespData): uid -> audio, audioTime, content, img. */
    private val greetings = ConcurrentHashMap<Long, Map<String, Any?>>()

    private fun greeting(uid: Long): Map<String, Any?> = linkedMapOf<String, Any?>("userId" to uid.toString()) + (greetings[uid] ?: emptyMap())

    fun room(id: String?): LiveRoom = id?.toLongOrNull()?.let { LiveState.voiceRooms[it] }
        ?: throw Refused(Reply.dataError(10010, "the voice room is closed"))

    /** The result bean of the seat requests (SeatUpRespData and its kin): code 1 is done. */
    private fun seatResult(code: Int, msg: String, key: String? = null) = Reply.data(mapOf("code" to code, "msg" to msg, "privateMapKey" to key))

    fun pushSeats(room: LiveRoom) {
        val seats = LiveState.audioRoomData(room, null)["seats"]
        ImHub.sendToRoom(room.groupId, "system", ImHub.imJson("AudioRoom", "Seats", null,
            mapOf("roomId" to room.anchorId.toString(), "timestamp" to System.currentTimeMillis(), "seats" to seats)))
    }

    private fun pushQueue(room: LiveRoom, operation: String, uid: Long?) {
        val u = uid?.let { Store.user(it) }
        ImHub.sendToRoom(room.groupId, "system", ImHub.imJson("AudioRoom", "QueueUp", uid, mapOf("operation" to operation,
            "roomId" to room.anchorId.toString(), "userId" to uid?.toString(),
            "userInfo" to u?.let { mapOf("userId" to uid.toString(), "nickname" to it["nickname"], "avatar" to it["avatar"]) })))
    }

    private fun owner(call: Call, room: LiveRoom): Long {
        val uid = call.account().uid
        if (uid != room.anchorId) throw Refused(Reply.dataError(403, "only the room's owner may"))
        return uid
    }

    /** Opens [uid]'s voice room (or gives the one it has open). */
    fun open(uid: Long): LiveRoom = LiveState.voiceRooms.getOrPut(uid) { LiveRoom(uid, LiveState.VOICE) }

    fun register(s: StubServer) {
        s.post("studio-service/ee/audio_room/seat/seatUp") { call ->
            val me = call.account().uid
            val room = room(call.param("roomId"))
            val uid = call.param("userId")?.toLongOrNull() ?: me
            val manager = LiveAdmin.role(room.anchorId, me) != null
            if (uid != me && !manager) return@post seatResult(0, "only the owner or an admin may take others on a seat")
            val seat = room.seats.firstOrNull { it.seq == call.int("seq") } ?: return@post seatResult(0, "no such seat")
            synchronized(room) {
                when {
                    !room.members.containsKey(uid) -> return@post seatResult(0, "not in the room")
                    seat.uid == uid -> return@post seatResult(1, "", LiveState.privateMapKey(room, uid))
                    seat.uid != null -> return@post seatResult(0, "the seat is taken")
                    seat.locked == 1 && !manager -> return@post seatResult(0, "the seat is locked")
                    room.queueEnabled && !manager && uid != room.anchorId -> return@post seatResult(0, "apply in the line-up")
                }
                room.seats.filter { it.uid == uid }.forEach { it.uid = null }
                seat.uid = uid
                room.queue.remove(uid)
            }
            pushSeats(room)
            seatResult(1, "", LiveState.privateMapKey(room, uid))
        }
        s.post("studio-service/ee/audio_room/seat/seatDown") { call ->
            val me = call.account().uid
            val room = room(call.param("roomId"))
            val uid = call.param("userId")?.toLongOrNull() ?: me
            if (uid != me && LiveAdmin.role(room.anchorId, me) == null)
                return@post seatResult(0, "only the owner or an admin may take others off a seat")
            val seat = room.seats.firstOrNull { it.uid == uid } ?: return@post seatResult(0, "not on a seat")
            seat.uid = null
            pushSeats(room)
            seatResult(1, "", LiveState.privateMapKey(room, uid))
        }
        s.post("studio-service/ee/audio_room/seat/lock") { call ->
            val room = room(call.param("roomId"))
            if (LiveAdmin.role(room.anchorId, call.account().uid) == null) throw Refused(Reply.dataError(403, "only the room's owner or admins may"))
            val seat = room.seats.firstOrNull { it.seq == call.int("seq") } ?: return@post seatResult(0, "no such seat")
            seat.locked = if (call.int("locked") == 1) 1 else 0
            if (seat.locked == 1) seat.uid = null
            pushSeats(room)
            seatResult(1, "")
        }
        s.post("studio-service/ee/audio_room/seat/forbid") { call ->
            val room = room(call.param("roomId"))
            if (LiveAdmin.role(room.anchorId, call.account().uid) == null) throw Refused(Reply.dataError(403, "only the room's owner or admins may"))
            val seat = room.seats.firstOrNull { it.seq == call.int("seq") } ?: return@post seatResult(0, "no such seat")
            seat.forbidden = if (call.int("forbidden") == 1) 1 else 0
            pushSeats(room)
            seatResult(1, "")
        }
        s.post("studio-service/ee/audio_room/seat/getPartyRoomUsers") { call ->
            val room = room(call.param("anchorId"))
            val seated = room.seats.mapNotNull { it.uid }
            Reply.data(LiveState.viewers(room).filter { it !in seated }.map { uid ->
                val u = Store.user(uid)
                linkedMapOf("userId" to uid.toString(), "userName" to u["nickname"], "headImage" to u["avatar"],
                    "userLevel" to (u["level"] ?: 0), "userType" to 0, "dailyPartyEleCoin" to LiveState.given(room, uid))
            })
        }
        s.post("studio-service/ee/audio_room/room/user_join_queue") { call ->
            val uid = call.account().uid
            val room = room(call.param("roomId"))
            if (!room.queueEnabled) throw Refused(Reply.dataError(400, "the line-up is off"))
            if (uid !in room.queue) room.queue += uid
            pushQueue(room, "UserJoinQueue", uid)
            Reply.data(room.queue.size.toString())
        }
        s.post("studio-service/ee/audio_room/room/user_exit_queue") { call ->
            val uid = call.account().uid
            val room = room(call.param("roomId"))
            room.queue.remove(uid)
            pushQueue(room, "UserExitQueue", uid)
            Reply.data(room.queue.size.toString())
        }
        s.post("studio-service/ee/audio_room/room/users_in_queue") { call ->
            val room = room(call.param("roomId"))
            Reply.data(mapOf("records" to room.queue.map { uid ->
                val u = Store.user(uid)
                mapOf("userId" to uid.toString(), "nickname" to u["nickname"], "avatar" to u["avatar"], "level" to (u["level"] ?: 0).toString())
            }))
        }
        s.post("studio-service/ee/audio_room/room/queue_switch") { call ->
            val room = room(call.param("roomId"))
            owner(call, room)
            room.queueEnabled = call.int("enabled") == 1
            if (!room.queueEnabled) room.queue.clear()
            pushQueue(room, if (room.queueEnabled) "RoomEnableQueue" else "RoomCloseQueue", null)
            Reply.data(room.queueEnabled.toString())
        }
        s.post("studio-service/ee/audio_room/room/queue_enabled") { call -> Reply.data(room(call.param("roomId")).queueEnabled) }
        s.post("studio-service/ee/audio_room/password/passwordState") { call ->
            val uid = call.account().uid
            val room = room(call.param("roomId"))
            Reply.data(mapOf("state" to if (room.lockPassword != null) 1 else 0, "password" to room.lockPassword?.takeIf { uid == room.anchorId }))
        }
        s.post("studio-service/ee/audio_room/password/setPassword") { call ->
            val room = room(call.param("roomId"))
            owner(call, room)
            room.lockPassword = call.param("password")?.takeIf { it.isNotEmpty() }
            room.passed.clear()
            Reply.data(null)
        }
        s.post("studio-service/ee/audio_room/password/verifyPassword") { call ->
            val uid = call.account().uid
            val room = room(call.param("roomId"))
            val errors = room.passwordTries[uid] ?: 0
            val ok = errors < 5 && room.lockPassword != null && call.param("password") == room.lockPassword
            if (ok) room.passed += uid else room.passwordTries[uid] = errors + 1
            val now = room.passwordTries[uid] ?: 0
            Reply.data(mapOf("status" to if (ok) 1 else 0, "errorTimes" to now, "residueTimes" to (5 - now).coerceAtLeast(0), "hour" to 24))
        }
        s.post("studio-service/ee/audio_room/room/mount") { call ->
            val room = room(call.param("roomId"))
            owner(call, room)
            if (call.int("mount") == 1) mounted += room.anchorId else mounted -= room.anchorId
            Reply.data(null)
        }
        s.post("studio-service/ee/audio_room/room/is_mounted") { call -> Reply.data(room(call.param("roomId")).anchorId in mounted) }
        s.post("studio-service/audio/counter/start") { call ->
            val room = room(call.param("anchorId"))
            owner(call, room)
            counters[room.anchorId] = System.currentTimeMillis()
            Reply.data(null)
        }
        s.post("studio-service/audio/counter/end") { call ->
            val room = room(call.param("anchorId"))
            owner(call, room)
            counters.remove(room.anchorId)
            Reply.data(null)
        }
        s.post("studio-service/audio/counter/queryCountStatus") { call ->
            val room = room(call.param("anchorId"))
            val since = counters[room.anchorId]
            Reply.data(mapOf("status" to if (since != null) 1 else 0, "seconds" to since?.let { (System.currentTimeMillis() - it) / 1000 }))
        }
        s.post("studio-service/audio/counter/queryUserList") { call ->
            val room = room(call.param("anchorId"))
            val since = counters[room.anchorId]
            Reply.data(mapOf("anchorId" to room.anchorId.toString(), "status" to if (since != null) 1 else 0,
                "userList" to room.seats.mapNotNull { it.uid }.map { uid ->
                    mapOf("userId" to uid.toString(), "eleCoin" to if (since == null) 0 else
                        LiveState.gifts.filter { it.to == uid && it.party && it.time >= since }.sumOf { it.value }.toInt())
                }))
        }
        s.post("studio-service/ee/audio_room/room/update") { call ->
            val uid = call.account().uid
            val room = room(call.param("roomId"))
            if (LiveAdmin.role(room.anchorId, uid) == null) throw Refused(Reply.dataError(403, "only the room's owner or admins may"))
            val name = call.param("name")?.trim()?.takeIf { it.isNotEmpty() } ?: throw Refused(Reply.dataError(400, "the room needs a name"))
            names[room.liveCode] = name
            call.param("title")?.let { room.title = it.takeIf { t -> t.isNotBlank() } }
            call.param("cover")?.takeIf { it.isNotEmpty() }?.let { room.cover = it }
            ImHub.sendToRoom(room.groupId, "system", ImHub.imJson("AudioRoom", "RoomInfo", uid,
                mapOf("name" to name, "title" to room.title, "cover" to (room.cover ?: Store.user(room.anchorId)["avatar"]))))
            Reply.data(null)
        }
        s.post("studio-service/audio/greeting/setting/get") { call -> Reply.data(greeting(call.account().uid)) }
        s.post("studio-service/audio/greeting/setting/edit") { call ->
            val uid = call.account().uid
            val content = call.param("content")?.trim().orEmpty()
            if (content.length > 100) throw Refused(Reply.dataError(400, "a say-hi has at most 100 characters"))
            val audioTime = call.int("audioTime") ?: 0
            if (audioTime > 30000) throw Refused(Reply.dataError(400, "a voice say-hi is at most 30 seconds"))
            val audio = call.param("audio")?.takeIf { it.isNotEmpty() }
            greetings[uid] = linkedMapOf("audio" to audio, "audioTime" to if (audio != null) audioTime else null,
                "content" to content, "img" to call.param("img")?.takeIf { it.isNotEmpty() })
            Reply.data(greeting(uid))
        }
        s.get("studio-service/roomAdmin/client/roles/list") { call ->
            val uid = call.account().uid
            Reply.v2(null, "items" to listOfNotNull(call.long("roomId")?.let { LiveAdmin.role(it, uid) }))
        }
        s.post("system-service/ee/emote/getAudioEmoteList") { call ->
            call.account()
            Reply.data(Store.catalogue.getAsJsonArray("liveVoiceEmotes") ?: emptyList<Any>())
        }
        s.post("system-service/ee/emote/select/audioEmote") { call ->
            val uid = call.account().uid
            val emote = Store.catalogue.getAsJsonArray("liveVoiceEmotes")?.map { it.asJsonObject }?.firstOrNull { it.get("id").asInt == call.int("id") }
                ?: throw Refused(Reply.dataError(404, "no such emote"))
            val room = LiveState.voiceRooms.values.firstOrNull { r -> r.seats.any { it.uid == uid } }
                ?: throw Refused(Reply.dataError(400, "not on a seat"))
            ImHub.sendToRoom(room.groupId, uid.toString(), ImHub.imJson("AudioRoom", "AudioRoomEmote", uid, mapOf("anchorId" to room.anchorId.toString(),
                "userId" to uid.toString(), "id" to emote.get("id").asInt, "icon" to emote.get("icon").asString,
                "weight" to emote.get("weight")?.asInt, "duration" to emote.get("duration")?.asInt)))
            Reply.data(true)
        }
    }
}
