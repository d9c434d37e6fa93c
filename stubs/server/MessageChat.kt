// Part of the app server's stand-in (see StubServer.kt): private chat and the message centre. A private message is kept
// for both users and for the target until it acknowledges it (change/status): pushed over the IM (ImHub) while the
// target is connected, and listed as an offline message at its next sign-in either way. Friend requests go the same
// way (contact/add, contact/offline/messages), and an accepted one reaches the requester as its new friend's message;
// the notices of follows, likes and comments that other requests caused are pushed to a user as IM notices when it
// fetches its offline messages, and at once while it is connected (a follow); system notices list what this part did
// for the user (a recharge credited, a guild application), with their overview (the latest and the unread count) for
// the message centre.
package server

object MessageChat {
    /** SendMsgReq.busiType of a say-hi message. */
    private const val SAY_HI = 1
    /** SendMsgReq.messageType of a gift of the chat's gift panel (its data a ChatGiftBean). */
    private const val GIFT = 2

    private fun known(id: String?): Long = id?.toLongOrNull()?.takeIf { Store.account(it) != null }
        ?: throw Refused(Reply.dataError(404, "no such user"))

    /** A chat record as LoadOfflineMsgsData reads it (userId is the sender). */
    private fun record(id: Long, from: Long, clientMessageId: String, content: String?, messageType: Int, time: Long, busiType: Int?): Map<String, Any?> {
        val u = Store.user(from)
        return linkedMapOf("clientMessageId" to clientMessageId, "content" to content, "messageId" to id, "messageType" to messageType,
            "time" to time, "userId" to from.toString(), "userImage" to u["avatar"], "userName" to u["nickname"], "busiType" to busiType)
    }

    private fun send(call: Call): Reply {
        val me = call.account().uid
        val to = known(call.param("userId"))
        val clientMessageId = call.param("clientMessageId") ?: return Reply.dataError(400, "no message id")
        if (Store.blocked[to]?.contains(me) == true) return Reply.dataError(403, "This user does not take your messages")
        val type = call.int("messageType") ?: 0
        val busiType = call.int("busiType") ?: 0
        val content = call.param("data")
        // a gift is paid as a room's gift is before it reaches the peer (refused when the balance is short)
        val paid = if (type == GIFT) payGift(me, to, content) else null
        // a say-hi message to a user who refuses them is kept on the sender's side only
        val refused = busiType == SAY_HI && MessageState.rejectSayHi[to] == 1
        val id = if (!refused && ImHub.connected.containsKey(to)) ImHub.p2pChat(me, to, clientMessageId, content, type, busiType) else Store.nextId()
        MessageState.messages += ChatMessage(id, me, to, clientMessageId, content, type, busiType, System.currentTimeMillis())
        if (!refused) MessageState.unackedOf(to) += id
        return Reply.data(paid)
    }

    /** Pays the gift of the chat's gift message [content] (ChatGiftBean) of [me] to [to] as a room's gift is paid
     *  (LiveGifts.contribute); the coin type and the sender's balance after it, as the app's wallet takes them
     *  (ContributionBalanceDetail). A backpack's gift (type 1) costs no coins. */
    private fun payGift(me: Long, to: Long, content: String?): Map<String, Any>? {
        val bean = runCatching { com.google.gson.JsonParser.parseString(content).asJsonObject }.getOrNull()
        if (bean?.get("type")?.asInt == 1) return null
        val gift = LiveGifts.gift(bean?.get("giftId")?.asString) ?: throw Refused(Reply.dataError(400, "This gift can no longer be sent"))
        val quantity = (bean?.get("quantity")?.asInt ?: 1).coerceAtLeast(1)
        val (coinType, _) = LiveGifts.contribute(me, null, listOf(to), gift, quantity, Reply.Companion::dataError)
        return mapOf("coinType" to coinType, "balance" to Wallets.balance(me, coinType).toDouble())
    }

    private fun addFriend(call: Call): Reply {
        val me = call.account().uid
        val to = known(call.param("userId"))
        if (MessageState.areFriends(me, to)) return Reply.dataError(664, "already friends")
        if (MessageState.friendRequests.any { it.from == me && it.to == to && it.status == 0 }) return Reply.dataError(662, "a request is waiting")
        if (MessageState.contactAdd[to] == 0 || Store.blocked[to]?.contains(me) == true) return Reply.dataError(400, "This user takes no friend requests")
        val clientMessageId = call.param("clientMessageId") ?: return Reply.dataError(400, "no message id")
        val r = FriendRequest(Store.nextId(), me, to, clientMessageId, call.param("data"), call.int("messageType") ?: 0, System.currentTimeMillis())
        MessageState.friendRequests += r
        MessageState.unackedOf(to) += r.id
        if (ImHub.connected.containsKey(to)) {
            val resource = record(r.id, me, r.clientMessageId, r.content, r.messageType, r.time, null) + ("status" to r.status)
            ImHub.sendToUser(to, me.toString(), ImHub.imJson("Chat", "AddFriend", me, resource))
        }
        return Reply.data(null)
    }

    /** Accepts (status 1) or refuses (2) the waiting friend request of [call]'s userId to the caller. */
    private fun answerFriend(call: Call): Reply {
        val me = call.account().uid
        val from = known(call.param("userId"))
        val status = call.int("status")?.takeIf { it == 1 || it == 2 } ?: return Reply.dataError(400, "status is 1 or 2")
        val waiting = MessageState.friendRequests.filter { it.from == from && it.to == me && it.status == 0 }
        if (waiting.isEmpty()) return Reply.dataError(404, "no friend request of this user")
        waiting.forEach { it.status = status }
        if (status == 1) {
            MessageState.friendsOf(me) += from
            MessageState.friendsOf(from) += me
            // the requester learns of it by a message of its new friend (a message of a user its contacts lack reloads
            // them), pushed at once while it is connected, else among its offline messages
            val clientMessageId = java.util.UUID.randomUUID().toString()
            val content = StubServer.gson.toJson(mapOf("content" to "I accepted your friend request. Let's chat!"))
            val id = if (ImHub.connected.containsKey(from)) ImHub.p2pChat(me, from, clientMessageId, content, 0, 0) else Store.nextId()
            MessageState.messages += ChatMessage(id, me, from, clientMessageId, content, 0, 0, System.currentTimeMillis())
            MessageState.unackedOf(from) += id
        }
        return Reply.data(null)
    }

    /** Notices of what other requests did to [uid]'s things, pushed once each over the IM (IMNotificationHandler caches them). */
    fun pushNotices(uid: Long, base: String) {
        val done = MessageState.noticed.getOrPut(uid) { java.util.concurrent.ConcurrentHashMap.newKeySet() }
        fun push(key: String, from: Long, subType: String, time: Long, resource: Map<String, Any?>, sub: Map<String, Any?>?) {
            if (from == uid || !done.add(key)) return
            val msg = ImHub.imMessage("StaticResource", subType, from, resource) + mapOf("eventTime" to time / 1000, "subResource" to sub)
            ImHub.sendToUser(uid, from.toString(), StubServer.gson.toJson(msg))
        }
        for (fan in Store.fans(uid))
            push("follow:$fan", fan, "Subscription", MainState.followTime(fan, uid), mapOf("type" to MediaState.relation(uid, fan)), null)
        for (v in MediaState.videos.values.filter { it.author == uid && !it.removed }) {
            val clip = mapOf("refId" to v.id, "resourceType" to "CLIP", "cover" to base + "files/" + v.cover, "url" to base + "files/" + v.url)
            for ((liker, at) in v.likes) push("like:${v.id}:$liker", liker, "Like", at, clip, mapOf("type" to "CLIP"))
        }
        for (c in MediaState.videoComments) {
            val v = MediaState.videos[c.videoId] ?: continue
            if (v.author != uid && c.quote?.author != uid) continue
            val clip = mapOf("refId" to v.id, "resourceType" to "CLIP", "cover" to base + "files/" + v.cover, "url" to base + "files/" + v.url)
            push("reply:${c.id}", c.author, "Reply", c.created, clip, mapOf("commentId" to c.id, "content" to c.content,
                "type" to if (c.quote?.author == uid) "COMMENT" else "CLIP")) // a reply to the user's comment, else a comment on its video
            for (liker in c.likes) if (c.author == uid)
                push("like:${c.id}:$liker", liker, "Like", c.created, clip, mapOf("commentId" to c.id, "content" to c.content, "type" to "COMMENT"))
        }
    }

    private fun notice(n: Notice) = linkedMapOf("msgId" to n.id, "title" to n.title, "content" to n.content, "createTime" to n.created,
        "updateTime" to n.created, "messageStatus" to if (n.read) "READ" else "UNREAD", "redirectType" to n.redirectType,
        "redirectContent" to n.redirectContent, "targetType" to "USER", "traceTitle" to n.title)

    fun register(s: StubServer) {
        s.post("chat-service/ee/chat/p2p") { call -> send(call) }
        s.get("chat-service//ee/chat/offline/messages") { call ->
            val me = call.account().uid
            pushNotices(me, MainRoutes.base(call))
            val waiting = MessageState.unackedOf(me)
            Reply.data(MessageState.messages.filter { it.to == me && it.id in waiting }
                .map { record(it.id, it.from, it.clientMessageId, it.content, it.messageType, it.time, it.busiType) })
        }
        val ack = { call: Call ->
            val me = call.account().uid
            val ids = call.json?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asLong } ?: emptyList()
            MessageState.unackedOf(me).removeAll(ids.toSet())
            Reply.data(null)
        }
        s.post("chat-service/ee/chat/change/status", ack)
        s.post("chat-service/ee/contact/change/status", ack)
        s.post("chat-service/ee/chat/getUerInfo/list") { call ->
            call.account()
            val ids = call.json?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString } ?: emptyList()
            Reply.data(ids.mapNotNull { id -> id.toLongOrNull()?.takeIf { Store.account(it) != null } }
                .map { val u = Store.user(it); mapOf("userId" to it.toString(), "nickname" to u["nickname"], "avatar" to u["avatar"]) })
        }

        // contacts and friend requests
        s.post("chat-service/ee/contact/add") { call -> addFriend(call) }
        s.get("chat-service/ee/contact/offline/messages") { call ->
            val me = call.account().uid
            val waiting = MessageState.unackedOf(me)
            Reply.data(MessageState.friendRequests.filter { it.to == me && it.id in waiting }
                .map { record(it.id, it.from, it.clientMessageId, it.content, it.messageType, it.time, null) })
        }
        s.get("chat-service/ee/contact/received") { call -> answerFriend(call) }
        s.get("chat-service/ee/contact/list") { call ->
            val me = call.account().uid
            Reply.data(MessageState.friendsOf(me).map { val u = Store.user(it)
                mapOf("userId" to it.toString(), "nickName" to u["nickname"], "image" to u["avatar"], "specialNum" to u["specialNum"]) })
        }
        s.get("chat-service/ee/contact/friend") { call -> Reply.data(MessageState.areFriends(call.account().uid, known(call.param("userId")))) }
        s.get("chat-service/ee/contact/delete") { call ->
            val me = call.account().uid
            val other = known(call.param("userId"))
            MessageState.friendsOf(me) -= other
            MessageState.friendsOf(other) -= me
            Reply.data(null)
        }
        s.get("chat-service/ee/contact/add/get") { call -> Reply.data(MessageState.contactAdd[call.account().uid] ?: 1) }
        s.get("chat-service/ee/contact/add/set") { call ->
            val me = call.account().uid
            MessageState.contactAdd[me] = call.int("status")?.takeIf { it == 0 || it == 1 } ?: return@get Reply.dataError(400, "status is 0 or 1")
            Reply.data(null)
        }
        s.get("chat-service/ee/contact/greeting/get") { call -> Reply.data(MessageState.rejectSayHi[call.account().uid] ?: 0) }
        s.get("chat-service/ee/contact/greeting/set") { call ->
            val me = call.account().uid
            MessageState.rejectSayHi[me] = call.int("status")?.takeIf { it == 0 || it == 1 } ?: return@get Reply.dataError(400, "status is 0 or 1")
            Reply.data(null)
        }

        // notices
        s.get("account-service/relationship/check/batch") { call ->
            val me = call.account().uid
            val ids = call.exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.startsWith("targetIds=") }
                .map { java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8") }.flatMap { it.split(',') }
            val items = ids.mapNotNull { it.toLongOrNull() }.filter { Store.account(it) != null }
                .map { mapOf("key" to it.toString(), "value" to MediaState.relation(me, it)) }
            Reply.v2(null, "items" to items, "success" to true, "total" to items.size)
        }
        s.post("push-service/notify/getUserAllNotifyMessages") { call ->
            val me = call.account().uid
            val mine = MessageState.notices.filter { it.uid == me }.sortedByDescending { it.created }
            Reply.v2(MainRoutes.page(mine, call.int("page") ?: 0, call.int("size") ?: 20).map { notice(it) })
        }
        s.post("push-service/notify/getUserNotifyMessagesOverview") { call ->
            val mine = MessageState.notices.filter { it.uid == call.account().uid }
            Reply.v2(mapOf("latestMessage" to mine.maxByOrNull { it.created }?.let { notice(it) }, "unreadNumber" to mine.count { !it.read }))
        }
        s.post("push-service/notify/getNotifyMessageDetails") { call ->
            val me = call.account().uid
            val n = MessageState.notices.firstOrNull { it.uid == me && it.id == call.param("msgId") }
                ?: return@post MainRoutes.refused(404, "no such notice")
            n.read = true
            Reply.v2(notice(n))
        }
    }
}
