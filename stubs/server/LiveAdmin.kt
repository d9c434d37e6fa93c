// Part of the app server's stand-in (see StubServer.kt): a host's room moderation, kept per host across its shows. The
// host names admins (roomAdmin/client/add: Normal_Admin, Senior_Admin); the host and its admins mute (NO_WORD) and keep
// out (NO_ADMIT) members from a member's card (studio-service/room/forbidden/*), for a duration picked from
// catalogue.json's "liveForbidDurations" (seconds; none is for good). A muted member's room comment (ImRoutes im/room,
// comment/upload) is refused with the IM's code 2002, a kept-out member's entry (im/join, memberOnJoin, heartbeat) with
// 2003 (IMErrorCode GroupBanMsg, KickFromChatRoom); the room hears RoomInteraction/User_Muted and User_Denied, and
// Admitted_Role when an admin is named (the new admin's app gives it its menus at once).
package server

import java.util.concurrent.ConcurrentHashMap

object LiveAdmin {
    const val MUTED = 2002
    const val KEPT_OUT = 2003

    /** host -> admin uid -> role and until when (ms). */
    private val admins = ConcurrentHashMap<Long, ConcurrentHashMap<Long, Pair<String, Long>>>()
    /** "NO_WORD" or "NO_ADMIT" -> host -> uid -> until when (ms). */
    private val blocks = ConcurrentHashMap<String, ConcurrentHashMap<Long, ConcurrentHashMap<Long, Long>>>()

    /** The end of a duration in seconds from now; none (or not a number) is for good. */
    private fun until(seconds: String?): Long =
        seconds?.toLongOrNull()?.takeIf { it > 0 }?.let { System.currentTimeMillis() + it * 1000 } ?: Long.MAX_VALUE

    /** [uid]'s role in [host]'s room (Owner, Senior_Admin, Normal_Admin), or null. */
    fun role(host: Long, uid: Long): String? =
        if (uid == host) "Owner" else admins[host]?.get(uid)?.takeIf { it.second > System.currentTimeMillis() }?.first

    private fun blocked(type: String, host: Long, uid: Long) = (blocks[type]?.get(host)?.get(uid) ?: 0L) > System.currentTimeMillis()

    fun muted(host: Long, uid: Long) = blocked("NO_WORD", host, uid)

    fun keptOut(host: Long, uid: Long) = blocked("NO_ADMIT", host, uid)

    /** Whether [uid] may comment in the room of IM group [groupId] / enter it (a group of no room: yes). */
    fun mayTalk(groupId: String?, uid: Long) = LiveState.roomByGroup(groupId)?.let { !muted(it.anchorId, uid) } ?: true

    fun mayEnter(groupId: String?, uid: Long) = LiveState.roomByGroup(groupId)?.let { !keptOut(it.anchorId, uid) } ?: true

    /** The caller's role in the host's room, when it may act on [target] (not the host; an admin only by the host). */
    private fun actor(call: Call, host: Long, target: Long): String? {
        val role = role(host, call.account().uid) ?: return null
        return role.takeIf { target != host && target != call.account().uid && (role == "Owner" || role(host, target) == null) }
    }

    private fun targets(call: Call): List<Long> = call.jsonObject.getAsJsonArray("targetIds")?.mapNotNull { it.asString.toLongOrNull() } ?: emptyList()

    private fun push(room: LiveRoom?, subType: String, target: Long, operator: Long, role: String, until: Long) {
        if (room == null) return
        val duration = if (until == Long.MAX_VALUE) -1 else (until - System.currentTimeMillis()) / 1000
        ImHub.sendToRoom(room.groupId, operator.toString(), ImHub.imJson("RoomInteraction", subType, target,
            mapOf("groupId" to room.groupId, "operator" to ImHub.imUser(operator), "role" to role, "duration" to duration)))
    }

    fun register(s: StubServer) {
        // the ban list the room's menu opens (ShowmeConstants FORBIDDEN_MANAGE_URL, a web page given the asker's userId):
        // who is muted or kept out of that host's room now
        s.get("webview/banManagement/liveroom-list.html") { call ->
            val host = call.param("userId")?.toLongOrNull() ?: 0L
            fun esc(t: String) = t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
            val rows = listOf("NO_WORD" to "muted", "NO_ADMIT" to "kept out").flatMap { (type, word) ->
                blocks[type]?.get(host).orEmpty().filter { it.value > System.currentTimeMillis() }.keys
                    .map { "<li>${esc(Store.user(it)["nickname"] as String? ?: it.toString())}: $word</li>" }
            }
            Reply.text("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Ban list</title></head><body><h1>Ban list</h1>" +
                (if (rows.isEmpty()) "<p>No one is muted or kept out of your room.</p>" else "<ul>${rows.joinToString("")}</ul>") +
                "</body></html>", "text/html; charset=utf-8")
        }
        s.get("studio-service/room/forbidden/action/list") { call ->
            val host = LiveRoutes.known(call.param("roomId"))
            val target = LiveRoutes.known(call.param("targetId"))
            val role = actor(call, host, target)
            val items = if (role == null) emptyList() else listOfNotNull(if (muted(host, target)) "ALLOW_WORD" else "NO_WORD", "NO_ADMIT",
                "ADD_ROOM_ADMINISTRATOR".takeIf { role == "Owner" || role == "Senior_Admin" })
            Reply.v2(null, "items" to items)
        }
        s.post("studio-service/room/forbidden/blockTimeDialog") { call ->
            call.account()
            Reply.data(Store.catalogue.getAsJsonArray("liveForbidDurations") ?: emptyList<Any>())
        }
        s.post("studio-service/room/forbidden/block") { call ->
            val host = LiveRoutes.known(call.param("roomId"))
            val type = call.param("blockType")?.takeIf { it == "NO_WORD" || it == "NO_ADMIT" } ?: throw Refused(Reply.v2Error(400, "no such action"))
            val room = LiveState.show(host)
            for (target in targets(call)) {
                val role = actor(call, host, target) ?: throw Refused(Reply.v2Error(403, "not a manager of this room"))
                val until = until(call.param("duration"))
                blocks.getOrPut(type) { ConcurrentHashMap() }.getOrPut(host) { ConcurrentHashMap() }[target] = until
                push(room, if (type == "NO_WORD") "User_Muted" else "User_Denied", target, call.account().uid, role, until)
                if (type == "NO_ADMIT" && room != null) { LiveState.leave(room, target); ImHub.leave(target, room.groupId) }
            }
            Reply.v2()
        }
        s.post("studio-service/room/forbidden/recover") { call ->
            val host = LiveRoutes.known(call.param("roomId"))
            for (target in targets(call)) {
                actor(call, host, target) ?: throw Refused(Reply.v2Error(403, "not a manager of this room"))
                blocks["NO_WORD"]?.get(host)?.remove(target)
            }
            Reply.v2()
        }
        s.post("studio-service/roomAdmin/client/add") { call ->
            val host = LiveRoutes.known(call.param("anchorId"))
            val target = LiveRoutes.known(call.param("administrator"))
            val role = call.param("role")?.takeIf { it == "Normal_Admin" || it == "Senior_Admin" } ?: throw Refused(Reply.v2Error(400, "no such role"))
            val mine = actor(call, host, target)
            if (mine != "Owner" && !(mine == "Senior_Admin" && role == "Normal_Admin")) throw Refused(Reply.v2Error(403, "may not name admins"))
            admins.getOrPut(host) { ConcurrentHashMap() }[target] = role to until(call.param("duration"))
            // the host's room open now hears it (RoleAdmittedNotificationEvent: the user named, its role, who named it)
            LiveState.roomOf(host)?.let { room ->
                val operator = call.account().uid
                ImHub.sendToRoom(room.groupId, operator.toString(), ImHub.imJson("RoomInteraction", "Admitted_Role", target, mapOf("groupId" to room.groupId,
                    "role" to role, "optUid" to operator.toString(), "optName" to (Store.user(operator)["nickname"] as String? ?: operator.toString()))))
            }
            Reply.v2()
        }
    }
}
