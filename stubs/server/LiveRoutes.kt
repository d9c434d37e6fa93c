// Part of the app server's stand-in (see StubServer.kt): the live rooms (state in LiveState.kt). This file: going live
// and ending it with its summary, the room covers, entering and leaving a room, its viewers, comments and chat
// history. Gifts: LiveGifts.kt; PK and link-mic: LivePk.kt; voice rooms: LiveVoice.kt; the official channels:
// LiveChannel.kt; paid rooms and the rooms' smaller panels: LiveExtras.kt; magic divination: LiveDivination.kt; the
// hosts' live records: LiveHistory.kt; fans clubs: LiveFans.kt; the voice rooms' records and rankings: LiveParty.kt.
package server

object LiveRoutes {
    /** An account named by a request parameter, or a refusal. */
    fun known(id: String?): Long = id?.toLongOrNull()?.takeIf { Store.account(it) != null }
        ?: throw Refused(Reply.v2Error(404, "no such user"))

    /** The show named by its live code, or a refusal. */
    fun byCode(liveCode: String?): LiveRoom = liveCode?.let { LiveState.byLiveCode[it] }
        ?: throw Refused(Reply.v2Error(404, "no such live"))

    private fun coverList(uid: Long): List<MutableMap<String, Any?>> = LiveState.covers[uid] ?: emptyList()

    private fun coverReply(uid: Long) = Reply.v2(null, "items" to coverList(uid))

    /** A cover uploaded: shown once it is a picture (or a video with its crop); a file of another kind is refused. */
    private fun addCover(call: Call, uid: Long): Reply {
        val part = call.parts.firstOrNull { it.name == "cover" || it.name == "videoUrl" } ?: throw Refused(Reply.v2Error(400, "no cover"))
        val list = LiveState.covers.getOrPut(uid) { java.util.concurrent.CopyOnWriteArrayList() }
        if (list.size >= 5) throw Refused(Reply.v2Error(400, "at most 5 covers"))
        val video = part.name == "videoUrl"
        val b = part.bytes
        val picture = b.size > 4 && ((b[0] == 0x89.toByte() && b[1] == 'P'.code.toByte()) || (b[0] == 0xFF.toByte() && b[1] == 0xD8.toByte()) ||
            (b[0] == 'G'.code.toByte() && b[1] == 'I'.code.toByte()) || (b[0] == 'R'.code.toByte() && b[8] == 'W'.code.toByte()))
        val id = Store.nextId().toString()
        val url = Store.putFile("cover-$id-" + (part.filename ?: "cover"), b, part.contentType ?: "application/octet-stream", "http://" + call.header("Host") + "/")
        list += linkedMapOf("id" to id, "checkStatus" to if (video || picture) "FINISHED" else "REJECTED",
            "remark" to if (video || picture) null else "not a picture", "coverUrl" to if (video) null else url, "videoUrl" to if (video) url else null,
            "hasSelected" to false, "x" to (call.int("x") ?: 0), "y" to (call.int("y") ?: 0), "width" to (call.int("width") ?: 0),
            "height" to (call.int("height") ?: 0), "length" to (call.int("length") ?: 0), "wide" to (call.int("wide") ?: 0))
        return coverReply(uid)
    }

    /** Starts the caller's show from the open-live setup (title, cover, pay settings). */
    private fun startRoom(call: Call, obs: Boolean): Reply {
        val uid = call.account().uid
        val room = LiveState.start(uid)
        room.title = call.param("title")?.takeIf { it.isNotBlank() }
        val coverId = call.param("coverId")
        val covers = coverList(uid)
        covers.forEach { it["hasSelected"] = it["id"] == coverId }
        room.cover = covers.firstOrNull { it["id"] == coverId && it["checkStatus"] == "FINISHED" }?.let { it["coverUrl"] ?: it["videoUrl"] } as String?
        room.channelType = call.int("channelType") ?: 0
        if (!obs) {
            room.payRoomType = call.int("payRoomType") ?: 1
            room.price = call.int("price") ?: 0
            room.freeTime = call.int("time") ?: 0
            room.giftId = call.long("giftId") ?: 0L
            room.password = call.param("password")?.takeIf { it.isNotEmpty() }
        }
        StubServer.log("live: ${room.liveCode} of $uid started (${room.title})")
        return Reply.v2(LiveState.entity(room, uid).apply { if (obs) put("liveCode", "obs-" + room.liveCode) })
    }

    /** The end summary of a show (LiveShowLiveCodeEntity, and LiveCodeDetail of the host's records: start and end in ms), from what happened in it. */
    private fun summary(room: LiveRoom): Map<String, Any?> {
        val end = room.endedAt ?: System.currentTimeMillis()
        val u = Store.user(room.anchorId)
        return linkedMapOf("liveCode" to room.liveCode, "cover" to room.cover, "duration" to (end - room.startedAt) / 1000,
            "start" to room.startedAt, "end" to room.endedAt,
            "uv" to room.visitors.size, "peek" to room.peak, "receptions" to room.income.toDouble(), "totalIncome" to room.income.toDouble(),
            "fansDifference" to ((room.fansAtEnd ?: Store.fans(room.anchorId).size) - room.fansAtStart), "shares" to room.shares, "type" to "NORMAL",
            "user" to linkedMapOf("userId" to room.anchorId.toString(), "nickname" to u["nickname"], "avatar" to u["avatar"],
                "sex" to u["sex"], "level" to (u["level"] ?: 0)))
    }

    /** A room message for the chat history (HistoryMessageItem) and the room's members. */
    fun remember(room: LiveRoom, from: Long, content: String) {
        room.history += linkedMapOf("id" to Store.nextId().toString(), "from" to from.toString(), "target" to room.groupId,
            "timestamp" to System.currentTimeMillis(), "type" to "roomMessage", "content" to content)
        while (room.history.size > 50) room.history.removeAt(0)
    }

    fun register(s: StubServer) {
        s.get("studio-service/room/cover/client/new/list") { call -> coverReply(call.account().uid) }
        s.post("studio-service/room/cover/client/submit/video") { call -> addCover(call, call.account().uid) }
        s.post("studio-service/room/cover/client/new/delete") { call ->
            val uid = call.account().uid
            LiveState.covers[uid]?.removeIf { it["id"] == call.param("id") }
            coverReply(uid)
        }
        s.get("studio-service/room/cover/client/white/list") { call ->
            // video covers are for hosts of the level the catalogue's live config names
            val need = Store.catalogue.getAsJsonObject("liveConfig")?.get("videoCoverLevel")?.asInt ?: Int.MAX_VALUE
            Reply.data(((Store.user(call.account().uid)["level"] as? Number)?.toInt() ?: 0) >= need)
        }
        s.post("studio-service/multi/studio/start") { call -> startRoom(call, false) }
        s.post("studio-service/obs/studio/enterRoom") { call -> startRoom(call, true) }
        s.post("studio-service/obs/studio/refresh") { call ->
            val uid = call.account().uid
            val room = LiveState.show(uid)
            Reply.v2(linkedMapOf("obsTransactionId" to (call.param("obsTransactionId") ?: Store.nextId().toString()),
                "pushUrl" to "rtmp://localhost/live/" + (room?.liveCode ?: "obs$uid"), "liveCode" to room?.liveCode))
        }
        s.post("studio-service/studio/ack") { call ->
            val room = byCode(call.param("liveCode")?.removePrefix("obs-"))
            if (!room.live) throw Refused(Reply.v2Error(31002, "the live has ended"))
            room.heardAt = System.currentTimeMillis()
            Reply.v2()
        }
        s.post("studio-service/studio/done") { call ->
            val uid = call.account().uid
            val room = byCode(call.param("liveCode")?.removePrefix("obs-"))
            if (room.anchorId != uid) throw Refused(Reply.v2Error(403, "not your live"))
            if (room.live) StubServer.log("live: ${room.liveCode} of $uid ended")
            LiveState.end(room)
            Reply.v2()
        }
        s.get("studio-service/liveCode/client/load/{liveCode}") { call -> Reply.v2(summary(byCode(call.param("liveCode")?.removePrefix("obs-")))) }
        s.post("studio-service/studio/chatroom/memberOnJoin") { call ->
            val uid = call.account().uid
            val room = LiveState.roomByGroup(call.param("groupId")) ?: throw Refused(Reply.v2Error(10010, "the room has closed"))
            if (LiveAdmin.keptOut(room.anchorId, uid)) throw Refused(Reply.v2Error(LiveAdmin.KEPT_OUT, "kept out of the room"))
            if (uid == room.anchorId) room.heardAt = System.currentTimeMillis()
            LiveState.enter(room, uid)
            Reply.v2()
        }
        s.post("studio-service/studio/chatroom/memberOnLeave") { call ->
            val uid = call.account().uid
            LiveState.roomByGroup(call.param("groupId"))?.let { room ->
                LiveState.leave(room, uid)
                // a voice room closes when its owner leaves it (a show ends with studio/done)
                if (room.mode == LiveState.VOICE && uid == room.anchorId) LiveState.end(room)
            }
            Reply.v2()
        }
        s.post("studio-service/room/heartbeat") { call ->
            val uid = call.account().uid
            val room = LiveState.roomByGroup(call.param("groupId")) ?: throw Refused(Reply.v2Error(10010, "the room has closed"))
            if (LiveAdmin.keptOut(room.anchorId, uid)) throw Refused(Reply.v2Error(LiveAdmin.KEPT_OUT, "kept out of the room"))
            if (uid == room.anchorId) room.heardAt = System.currentTimeMillis()
            if (room.members.replace(uid, System.currentTimeMillis()) == null) LiveState.enter(room, uid)
            Reply.v2()
        }
        s.post("studio-service/room/auditorium") { call ->
            val room = LiveState.roomOf(known(call.param("anchorId")))
            val viewers = room?.let { LiveState.viewers(it) } ?: emptyList()
            val size = (call.int("pageSize") ?: 20).coerceAtLeast(1)
            // pages count from 1 (LiveRoomViewerListFragment); 0 is taken as the first too
            val page = viewers.drop(((call.int("pageNum") ?: 1) - 1).coerceAtLeast(0) * size).take(size)
            Reply.data(mapOf("num" to viewers.size, "list" to page.map { uid ->
                val u = Store.user(uid)
                linkedMapOf("userId" to uid.toString(), "userName" to u["nickname"], "headImage" to u["avatar"],
                    "userLevel" to (u["level"] ?: 0), "contributeValue" to LiveState.given(room!!, uid), "fansMedal" to LiveFans.wornMedal(uid))
            }))
        }
        s.post("studio-service/studio/chatroom/comment/upload") { call ->
            val uid = call.account().uid
            val room = LiveState.roomOf(known(call.param("anchorId"))) ?: throw Refused(Reply.v2Error(10010, "the room has closed"))
            val content = call.param("content")?.takeIf { it.isNotBlank() } ?: throw Refused(Reply.v2Error(400, "empty comment"))
            if (LiveAdmin.muted(room.anchorId, uid)) throw Refused(Reply.v2Error(LiveAdmin.MUTED, "muted in this room"))
            remember(room, uid, ImHub.imJson("RoomInteraction", "Comment", uid, mapOf("groupId" to room.groupId, "content" to content, "emojiID" to 0)))
            Reply.v2()
        }
        s.get("studio-service/message/history") { call ->
            val room = LiveState.roomOf(known(call.param("anchorId")))
            Reply.data(room?.history?.toList() ?: emptyList<Any>())
        }
        s.post("studio-service/media/share") { call ->
            call.account()
            if (call.param("mediaType") in listOf(null, "LIVE", "LiveShow", "live")) call.param("refId")?.toLongOrNull()?.let { LiveState.show(it)?.let { r -> r.shares++ } }
            Reply.v2()
        }
        s.post("showme-index-service/ee/liveshow/lbs/update") { call ->
            val uid = call.account().uid
            val lat = call.param("lat")?.toDoubleOrNull()
            val lon = call.param("lon")?.toDoubleOrNull()
            if (lat != null && lon != null) LiveState.locations[uid] = lat to lon
            Reply.v2()
        }
        LiveGifts.register(s)
        LivePk.register(s)
        LiveVoice.register(s)
        LiveExtras.register(s)
        LiveChannel.register(s)
        LiveAdmin.register(s)
        LiveFans.register(s)
        LiveFansForm.register(s)
        LiveDivination.register(s)
        LiveHistory.register(s)
        LiveParty.register(s)
        LiveObs.register(s)
        LiveRoomSettings.register(s)
    }
}
