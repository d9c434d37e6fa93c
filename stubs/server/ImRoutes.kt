// Part of the app server's stand-in (see StubServer.kt): the IM server's requests, as the mimo module's stand-in
// (stubs/mimo_module) sends them to mimo_base_url. Each reply is {code, message, ...}, code as ImHub's result codes;
// every request but connect names the connection by uid and session.
package server

object ImRoutes {
    /** Longest wait of one poll for messages. */
    private const val POLL_MS = 20_000L

    fun register(s: StubServer) {
        s.post("im/connect") { call ->
            val uid = call.long("uid") ?: return@post result(ImHub.TOKEN_INVALID, "no such user")
            val (code, session) = ImHub.connect(uid, call.param("token") ?: "", call.param("deviceId") ?: "")
            if (session == null) result(code, "token invalid") else result(code, "connected", "session" to session.id)
        }
        s.post("im/logout") { call ->
            val session = session(call)
            ImHub.disconnect(session)
            result(ImHub.OK, "logged out")
        }
        s.get("im/poll") { call ->
            val session = session(call)
            val messages = ImHub.take(session, POLL_MS)
            // a session taken over by another connect while waiting hears it now
            if (ImHub.session(session.uid, session.id) == null) result(ImHub.NOT_CONNECTED, "connection taken over")
            else result(ImHub.OK, "", "messages" to messages)
        }
        s.post("im/join") { call ->
            val session = session(call)
            val roomId = call.param("roomId") ?: return@post result(ImHub.NOT_IN_ROOM, "no room")
            if (!LiveAdmin.mayEnter(roomId, session.uid)) return@post result(LiveAdmin.KEPT_OUT, "kept out of the room")
            ImHub.join(session.uid, roomId)
            result(ImHub.OK, "joined")
        }
        s.post("im/leave") { call ->
            val session = session(call)
            if (ImHub.leave(session.uid, call.param("roomId") ?: "")) result(ImHub.OK, "left")
            else result(ImHub.NOT_IN_ROOM, "not in the room")
        }
        s.post("im/room") { call ->
            val session = session(call)
            val roomId = call.param("roomId") ?: ""
            if (session.uid !in ImHub.members(roomId)) return@post result(ImHub.NOT_IN_ROOM, "not in the room")
            if (!LiveAdmin.mayTalk(roomId, session.uid)) return@post result(LiveAdmin.MUTED, "muted in this room")
            ImHub.deliverToRoom(roomId, session.uid.toString(), call.param("content") ?: "", session.uid)
            result(ImHub.OK, "sent")
        }
        s.post("im/p2p") { call ->
            val session = session(call)
            val peer = call.long("peerId")?.takeIf { Store.account(it) != null }
                ?: return@post result(ImHub.NO_SUCH_USER, "no such user")
            ImHub.sendToUser(peer, session.uid.toString(), call.param("content") ?: "")
            result(ImHub.OK, "sent")
        }
    }

    /** The connection a request names, or a refusal (not connected) that the module reads. */
    private fun session(call: Call): ImHub.Session =
        call.long("uid")?.let { ImHub.session(it, call.param("session")) }
            ?: throw Refused(result(ImHub.NOT_CONNECTED, "not connected"))

    private fun result(code: Int, message: String, vararg extra: Pair<String, Any?>) =
        Reply.json(linkedMapOf<String, Any?>("code" to code, "message" to message) + extra)
}
