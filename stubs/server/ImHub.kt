// Part of the app server's stand-in (see StubServer.kt): the IM server behind the mimo plugin. It keeps who is
// connected (uid, token checked against the accounts, device, session), the members of each IM room and, per user,
// the messages not yet delivered (kept until the user connects and takes them). The mimo module's stand-in
// (stubs/mimo_module) reaches it over HTTP at mimo_base_url (ImRoutes) and hands each message on as MimoPlugin's
// notifyIMMessage: {messageType: roomMessage|peerMessage, messageId, timestamp (Long, ms), from, target, content,
// roomId (room messages)}. The app connects with its uid and the sign-in reply's detail.userSig (UserProfileCache
// .userSig2) as the token; that is to be the account's token, so the sign-in reply (AccountRoutes) carries it as userSig.
//
// Other parts push with sendToRoom(roomId, from, content) (every member of the IM room, the sender's uid included:
// the app's receive path drops the sender's own gift copies, GiftBatchLogic) and sendToUser(uid, from, content) (kept
// until uid connects). roomId is the room's IM group (LiveShowEntity.groupId); from is the acting uid as a string, or
// "system". `content` is the app's IM message JSON, which imJson(groupType, subType, fromUid, resource) builds:
//   {"groupType": .., "subType": .., "eventTime": seconds, "user": imUser(fromUid) (BasicUserEntity fields), "resource": ..}
// MessageCenter routes it by groupType (PushNotificationGroupType) and the event class by subType
// (IMTypeRegisterMgr); the resource is the fields of that class's resource bean (a RoomInteraction resource gets empty
// "skins" and "cms" unless given: the sender's badges and fans-club details, which the app reads as lists). The kinds:
// - RoomInteraction/MemberEnter (a member enters; from = the member): resource {groupId, totalAudiences (viewers now,
//   the host left out), pv (everyone who entered)}; it shows as an entry line in the room's chat list. MemberExit: {groupId}.
// - RoomInteraction/Comment: {groupId, content, emojiID (0)}; At: the same and atUser (a user map). Members send
//   these themselves over IM; a member's own comment is not sent back to it (the send path shows it already).
// - RoomInteraction/Gift_Batch (a gift sent in the room; from = the sender): resource {groupId, elements: [..]},
//   each element a whole message (imMessage) of the same sender: Gift_Text (the chat line) and Gift_Bubble (the combo
//   bubble) with resource {groupId, gift: {giftId (a JSON number: MessageCache.parseBubble reads it as an int),
//   subGiftId, names, type, thumbnailUrl, fullscreenAnimationUrl, version}, quantity, combo, comboNumNew};
//   Gift_Animation with the same resource plays the gift's animation. The gift-send reply's event is that same
//   Gift_Batch JSON (the sender shows it from the reply).
// - PK/Status, PK/Score, ... and RoomInteraction/Link_*: resource as the PK and link resource beans read them.
// - RoomLifeCycle/Destroy (the room's group is gone): {groupId}.
// - Chat/p2pChat (a private message, pushed to the target uid; from = the sender): resource {messageId (the server's
//   id, Long), clientMessageId (SendMsgReq.clientMessageId, required), content, messageType, time (ms), userId (the
//   sender), userImage, userName, busiType}; MsgChatBus saves it to the chat list. p2pChat(..) builds and pushes it.
package server

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue

object ImHub {
    /** One connection of the mimo module: [id] names it in the module's later requests. */
    class Session(val uid: Long, val token: String, val deviceId: String) {
        val id: String = UUID.randomUUID().toString()
    }

    /** Connected uid -> its session (a later connect from another device takes the uid over); a uid is online while here. */
    val connected = ConcurrentHashMap<Long, Session>()

    /** IM room id -> member uids. */
    val rooms = ConcurrentHashMap<String, MutableSet<Long>>()

    /** uid -> messages waiting for delivery. */
    val inbox = ConcurrentHashMap<Long, LinkedBlockingQueue<Map<String, Any?>>>()

    fun inboxOf(uid: Long): LinkedBlockingQueue<Map<String, Any?>> = inbox.getOrPut(uid) { LinkedBlockingQueue() }

    fun members(roomId: String): Set<Long> = rooms[roomId]?.toSet() ?: emptySet()

    /** A room message from [from] (a uid, or a system sender) to every member of [roomId]. */
    fun sendToRoom(roomId: String, from: String, content: String) = deliverToRoom(roomId, from, content, null)

    /** A peer message to [uid], kept until it is taken when [uid] is not connected. */
    fun sendToUser(uid: Long, from: String, content: String) {
        put(uid, message("peerMessage", from, uid.toString(), content))
    }

    /** Adds [msg] to [uid]'s waiting messages and wakes that uid's waiting poll ([take]). */
    private fun put(uid: Long, msg: Map<String, Any?>) {
        val box = inboxOf(uid)
        synchronized(box) { box.add(msg); (box as Object).notifyAll() }
    }

    /** Wakes [uid]'s waiting poll, so a session that ended or was taken over hears it at once. */
    private fun wake(uid: Long) {
        val box = inboxOf(uid)
        synchronized(box) { (box as Object).notifyAll() }
    }

    /** A room message to the members of [roomId] but [except] (a member's own message). */
    fun deliverToRoom(roomId: String, from: String, content: String, except: Long?) {
        val msg = message("roomMessage", from, roomId, content) + ("roomId" to roomId)
        for (uid in members(roomId)) if (uid != except) put(uid, msg)
    }

    private fun message(type: String, from: String, target: String, content: String): Map<String, Any?> = linkedMapOf(
        "messageType" to type, "messageId" to Store.nextId().toString(), "timestamp" to System.currentTimeMillis(),
        "from" to from, "target" to target, "content" to content)

    /** A user as the IM messages carry it (IMUserEntity: the BasicUserEntity fields). */
    fun imUser(uid: Long): Map<String, Any?> {
        val u = Store.user(uid)
        return linkedMapOf("userId" to uid.toString(), "nickname" to u["nickname"], "avatar" to u["avatar"],
            "level" to (u["level"] ?: 0), "version" to (u["version"] ?: 0), "isHiddenUser" to (u["isHiddenUser"] ?: 0),
            "growthLevel" to (u["growthLevel"] ?: 0), "growthType" to (u["growthType"] ?: 0))
    }

    /** One message of the app's IM (see the file's comment); an element of a batch is one of these. */
    fun imMessage(groupType: String, subType: String, fromUid: Long?, resource: Map<String, Any?>): Map<String, Any?> {
        val res = if (groupType != "RoomInteraction") resource
        else LinkedHashMap(resource).apply { putIfAbsent("skins", emptyList<Any>()); putIfAbsent("cms", emptyList<Any>()) }
        return linkedMapOf("groupType" to groupType, "subType" to subType, "eventTime" to System.currentTimeMillis() / 1000,
            "user" to fromUid?.let { imUser(it) }, "resource" to res)
    }

    /** The JSON of [imMessage], as `content` of sendToRoom/sendToUser. */
    fun imJson(groupType: String, subType: String, fromUid: Long?, resource: Map<String, Any?>): String =
        StubServer.gson.toJson(imMessage(groupType, subType, fromUid, resource))

    /**
     * Pushes a private message of [from] to [to] as Chat/p2pChat (kept until [to] connects); gives the message's
     * server id (ResourceP2PChat.messageId).
     */
    fun p2pChat(from: Long, to: Long, clientMessageId: String, data: String?, messageType: Int, busiType: Int?): Long {
        val id = Store.nextId()
        val sender = imUser(from)
        val resource = linkedMapOf<String, Any?>("messageId" to id, "clientMessageId" to clientMessageId,
            "content" to data, "messageType" to messageType, "time" to System.currentTimeMillis(),
            "userId" to from.toString(), "userImage" to sender["avatar"], "userName" to sender["nickname"],
            "busiType" to busiType)
        sendToUser(to, from.toString(), imJson("Chat", "p2pChat", from, resource))
        return id
    }

    // ---- the mimo module's requests (ImRoutes) ----

    /** Result codes as the module hands them to the app (callbackHandle code). */
    const val OK = 0
    const val ALREADY_CONNECTED = 104
    const val TOKEN_INVALID = 401
    const val NOT_CONNECTED = 402
    const val NO_SUCH_USER = 404
    const val NOT_IN_ROOM = 2001

    /** Connects [uid] with [token] (the account's sign-in token): a session, or null when the token is not the account's. */
    @Synchronized
    fun connect(uid: Long, token: String, deviceId: String): Pair<Int, Session?> {
        val account = Store.account(uid)
        if (account == null || account.token != token) return TOKEN_INVALID to null
        connected[uid]?.let { if (it.token == token && it.deviceId == deviceId) return ALREADY_CONNECTED to it }
        return OK to Session(uid, token, deviceId).also { connected[uid] = it; wake(uid) }
    }

    /** The uid's current session when [sessionId] is it (a session taken over or ended is no longer). */
    fun session(uid: Long, sessionId: String?): Session? = connected[uid]?.takeIf { it.id == sessionId }

    /** Ends the session: the uid leaves every room and is no longer connected (its messages are kept from now on). */
    @Synchronized
    fun disconnect(session: Session) {
        if (!connected.remove(session.uid, session)) return
        for (members in rooms.values) members.remove(session.uid)
        wake(session.uid)
    }

    fun join(uid: Long, roomId: String) {
        rooms.getOrPut(roomId) { ConcurrentHashMap.newKeySet() }.add(uid)
    }

    fun leave(uid: Long, roomId: String): Boolean = rooms[roomId]?.remove(uid) == true

    /** Waits up to [waitMs] for messages of [session]'s uid and takes them all; empty when none came or the session
     *  ended (or was taken over) meanwhile, which wakes the wait. */
    fun take(session: Session, waitMs: Long): List<Map<String, Any?>> {
        val box = inboxOf(session.uid)
        val end = System.currentTimeMillis() + waitMs
        synchronized(box) {
            while (box.isEmpty() && session(session.uid, session.id) != null) {
                val left = end - System.currentTimeMillis()
                if (left <= 0) return emptyList()
                (box as Object).wait(left)
            }
            if (session(session.uid, session.id) == null) return emptyList()
            return ArrayList<Map<String, Any?>>().apply { box.drainTo(this) }
        }
    }
}
