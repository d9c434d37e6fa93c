// Part of the app server's stand-in (see StubServer.kt): live video pushed from a PC (OBS) into a voice room and into an
// official channel. The voice room's first seat (its owner or an admin) asks for the push addresses (obs_refresh), then
// starts the room's video (obs_start), which is pushed to the room as AudioRoom/PullVideoStream with the url its
// members play, until obs_stop (AudioRoom/StopPullVideoStream); a recorded video (play_video) is refused, as no
// recording is kept here. A host of an official channel's programme gets its push addresses (anchor_obs_refresh)
// before it goes on air (anchor_obs_start, LiveChannel.kt). The addresses point at this machine; nothing receives them.
package server

import java.util.concurrent.ConcurrentHashMap

object LiveObs {
    /** The video a voice room shows now: live code -> the stream key pushed to it. */
    private val videos = ConcurrentHashMap<String, String>()

    /** The push addresses (QueryObsLiveUrlData, QueryLantarenObsLiveUrlRespData) of stream [key]. */
    private fun addresses(key: String): MutableMap<String, Any?> = linkedMapOf("addr" to "rtmp://localhost/live",
        "secret" to key, "srtUrl" to "srt://localhost:10080?streamid=#!::r=live/$key,m=publish")

    /** The open voice room in which the caller sits on the first seat and may lead it, or a refusal. */
    private fun firstSeat(call: Call): Pair<LiveRoom, Long> {
        val uid = call.account().uid
        val room = LiveState.voiceRooms.values.firstOrNull { r -> r.live && r.seats.first().uid == uid }
            ?: throw Refused(Reply.dataError(400, "take the first seat of your room to stream video"))
        if (LiveAdmin.role(room.anchorId, uid) == null) throw Refused(Reply.dataError(403, "only the room's owner or admins may"))
        return room to uid
    }

    private fun key(room: LiveRoom, uid: Long) = "obs-${room.liveCode}-$uid"

    fun register(s: StubServer) {
        s.post("studio-service/ee/audio_room/room/obs_refresh") { call ->
            val (room, uid) = firstSeat(call)
            Reply.data(addresses(key(room, uid)))
        }
        s.post("studio-service/ee/audio_room/room/obs_start") { call ->
            val (room, uid) = firstSeat(call)
            val key = key(room, uid)
            videos[room.liveCode] = key
            ImHub.sendToRoom(room.groupId, "system", ImHub.imJson("AudioRoom", "PullVideoStream", uid,
                mapOf("pullStreamUrl" to "rtmp://localhost/live/$key")))
            Reply.data(true)
        }
        s.post("studio-service/ee/audio_room/room/obs_stop") { call ->
            val uid = call.account().uid
            val room = LiveVoice.room(call.param("roomId"))
            if (LiveAdmin.role(room.anchorId, uid) == null) throw Refused(Reply.dataError(403, "only the room's owner or admins may"))
            if (videos.remove(room.liveCode) != null)
                ImHub.sendToRoom(room.groupId, "system", ImHub.imJson("AudioRoom", "StopPullVideoStream", uid, emptyMap()))
            Reply.data(null)
        }
        s.post("studio-service/ee/audio_room/room/play_video") { call ->
            firstSeat(call)
            throw Refused(Reply.dataError(404, "There is no recorded video to play"))
        }
        s.post("studio-service/ee/official_channel/anchor_obs_refresh") { call ->
            val uid = call.account().uid
            val channel = call.long("officialId")?.let { LiveState.shows[it] }?.takeIf { it.mode == LiveState.OFFICIAL }
                ?: throw Refused(Reply.dataError(404, "no such official channel"))
            if (call.param("officialLiveCode") != channel.liveCode) throw Refused(Reply.dataError(409, "the channel's live has changed"))
            val transaction = call.long("obsTransactionId")?.takeIf { it > 0 } ?: Store.nextId()
            Reply.data(addresses("obs-${channel.liveCode}-$uid-$transaction").apply { put("obsTransactionId", transaction) })
        }
    }
}
