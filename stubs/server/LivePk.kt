// Part of the app server's stand-in (see StubServer.kt): PK battles between two hosts who are live, and the link-mic
// sessions of a room (state in LiveState.kt). Every change of a battle is pushed as PK/Status (PKStatusResource) to
// both hosts' rooms, an invitation to the invited host; a link session that starts is announced in its room. The
// props each host may use in a battle are catalogue.json's "pkAnchorProps", the PK face effects its "pkEffects".
// A host may turn the other host's sound off in its room; in the punishment both hosts may ask for one more PK, which
// begins once both asked. In a plunder PK (pkType 4) a share of every gift goes into a treasure box, which the winning
// host and the top givers of its side share when the fight is over (catalogue.json "plunderPk"; paid through Wallets).
package server

object LivePk {
    /** Seconds a stage lasts: the invitation and the handshake, the hosts' count-in (Negotiating), the fight, the punishment. */
    private const val ANSWER_S = 30L
    private const val NEGOTIATE_S = 5L
    private const val FIGHT_S = 300L
    private const val PUNISH_S = 60L

    private fun anchor(task: PkTask, uid: Long): Map<String, Any?> {
        val u = Store.user(uid)
        val room = LiveState.show(uid)
        val mine = task.scores[uid] ?: 0L
        val theirs = task.scores[task.other(uid)] ?: 0L
        val stream = room?.let { "rtmp://localhost/live/${it.liveCode}" }
        return linkedMapOf("userId" to uid.toString(), "type" to if (uid == task.from) "Inviter" else "Invitee", "nickname" to u["nickname"], "avatar" to u["avatar"],
            "liveCode" to room?.liveCode, "groupId" to room?.groupId, "channelType" to (room?.channelType ?: 0),
            "pullStreamUrl" to stream, "accPullStreamUrl" to stream, "pushStreamUrl" to stream, "streamId" to room?.liveCode,
            "pushStreamCodec" to room?.pushStreamCodec, "soundState" to if ("${task.taskId}:$uid" in muted) 1 else 0,
            "pkResult" to if (task.status in listOf("Punishing", "Finished")) when {
                mine > theirs -> "Victory"; mine < theirs -> "Failure"; else -> "Draw" } else null)
    }

    /** The battle as PKStatusResource reads it; a stage whose time is over moves on first. */
    fun resource(task: PkTask): Map<String, Any?> {
        tick(task)
        val expires = when (task.status) {
            "Inviting", "Handshaking" -> task.createdAt / 1000 + ANSWER_S
            "Handshaked", "Negotiating" -> task.acceptedAt!! / 1000
            "Fighting" -> task.acceptedAt!! / 1000 + FIGHT_S
            "Punishing" -> task.acceptedAt!! / 1000 + FIGHT_S + PUNISH_S
            else -> (task.endedAt ?: System.currentTimeMillis()) / 1000 + ANSWER_S
        }
        return linkedMapOf("taskId" to task.taskId, "status" to task.status, "pkType" to task.pkType,
            "createdDate" to task.createdAt, "expiredAt" to expires,
            "inviter" to anchor(task, task.from), "invitee" to anchor(task, task.to),
            "again" to (task.status == "Punishing" && LiveState.isLive(task.from) && LiveState.isLive(task.to)),
            "againPrepared" to againReady[task.taskId]?.map { mapOf("anchorId" to it.toString(), "ready" to true) },
            "relatedGamingItem" to theme(task)?.get("gaming"), "relatedPunishItem" to theme(task)?.get("punish"),
            "plunderBox" to if (task.pkType == PLUNDER) mapOf("boxCoinTotal" to box(task), "winnerAnchorId" to leader(task)?.toString()) else null,
            "anchorProps" to listOf(task.from, task.to).map { uid -> linkedMapOf("taskId" to task.taskId, "anchorId" to uid.toString(),
                "opponentId" to task.other(uid).toString(), "version" to propsUsed.filterKeys { it.startsWith("${task.taskId}:$uid:") }.values.sum(),
                "props" to props().map { p -> linkedMapOf("definition" to p.get("definition"), "quantity" to propsLeft(task, uid, p)) }) },
            "participantScores" to listOf(task.from, task.to).map { uid ->
                val room = LiveState.show(uid)
                linkedMapOf("userId" to uid.toString(), "type" to if (uid == task.from) "Inviter" else "Invitee", "liveCode" to room?.liveCode, "groupId" to room?.groupId,
                    "totalPKScore" to (task.scores[uid] ?: 0L), "totalReception" to (task.scores[uid] ?: 0L),
                    "tops" to top(task, uid).take(3))
            })
    }

    /** The theme of each battle (taskId), drawn once from catalogue.json's "pkThemes" of its pkType: what the fight is
     *  about ("gaming", PKGamingItem; a battle with one has no score board) and the loser's punishment ("punish", PKPunishItem). */
    private val themes = java.util.concurrent.ConcurrentHashMap<String, com.google.gson.JsonObject>()

    private fun theme(task: PkTask): com.google.gson.JsonObject? = themes.getOrPut(task.taskId) {
        Store.catalogue.getAsJsonArray("pkThemes")?.map { it.asJsonObject }?.filter { it.get("pkType").asInt == task.pkType }?.randomOrNull() ?: return null
    }

    /** Props used in a battle: "taskId:uid:level" -> how many. */
    private val propsUsed = java.util.concurrent.ConcurrentHashMap<String, Int>()

    /** The props each host holds for a battle: catalogue "pkAnchorProps", each a definition (AnchorPropBean) and a quantity. */
    private fun props(): List<com.google.gson.JsonObject> = Store.catalogue.getAsJsonArray("pkAnchorProps")?.map { it.asJsonObject } ?: emptyList()

    private fun level(p: com.google.gson.JsonObject): String = p.getAsJsonObject("definition").get("level").asString

    private fun propsLeft(task: PkTask, uid: Long, p: com.google.gson.JsonObject): Int =
        p.get("quantity").asInt - (propsUsed["${task.taskId}:$uid:${level(p)}"] ?: 0)

    /** Those who gave to [uid]'s side, the most first, each with what it gave under [field] (the board's tops read
     *  BasicUserEntity.totalContributions, the givers list PKUserEntity.contributions). */
    private fun top(task: PkTask, uid: Long, field: String = "totalContributions"): List<Map<String, Any?>> = task.contributions.filterKeys { it.startsWith("$uid:") }
        .entries.sortedByDescending { it.value }.map { e ->
            val fan = e.key.substringAfter(':').toLong()
            LinkedHashMap(Store.user(fan)).apply { put(field, e.value.toDouble()) }
        }

    /** Moves a battle whose stage time is over to the next stage. */
    private fun tick(task: PkTask) {
        val now = System.currentTimeMillis()
        synchronized(task) {
            when (task.status) {
                "Inviting", "Handshaking" -> if (now > task.createdAt + ANSWER_S * 1000) { task.status = if (task.status == "Inviting") "Cancelled" else "Failed_Handshake"; task.endedAt = now }
                "Negotiating" -> if (now >= task.acceptedAt!!) task.status = "Fighting"
                "Fighting" -> if (now > task.acceptedAt!! + FIGHT_S * 1000) task.status = "Punishing"
                "Punishing" -> if (now > task.acceptedAt!! + (FIGHT_S + PUNISH_S) * 1000) { task.status = "Finished"; task.endedAt = now }
            }
            if (task.pkType == PLUNDER && task.status in listOf("Punishing", "Finished") && plunderPaid.add(task.taskId)) payPlunder(task)
        }
    }

    /** The stage last pushed of each battle; from the handshake on, the next stage is pushed when a stage's time is over. */
    private val pushed = java.util.concurrent.ConcurrentHashMap<String, String>()
    private val clock = java.util.concurrent.Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "stub-pk-clock").apply { isDaemon = true } }

    /** Pushes the battle's state to both hosts' rooms (the invitation only to the invited host). */
    fun push(task: PkTask) {
        val resource = resource(task)
        val content = ImHub.imJson("PK", "Status", task.from, resource)
        if (pushed.put(task.taskId, task.status) != task.status && task.status in listOf("Handshaking", "Negotiating", "Fighting", "Punishing")) {
            val at = ((resource["expiredAt"] as Long) + 1) * 1000 - System.currentTimeMillis()
            clock.schedule({ if (task.endedAt == null) { tick(task); if (pushed[task.taskId] != task.status) push(task) } }, at.coerceAtLeast(0), java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        if (task.status == "Inviting") { ImHub.sendToUser(task.to, "system", content); return }
        for (uid in listOf(task.from, task.to)) {
            val room = LiveState.show(uid)
            if (room != null) ImHub.sendToRoom(room.groupId, "system", content) else ImHub.sendToUser(uid, "system", content)
        }
    }

    /** [from] gave [coins] to [to]'s side of a battle. */
    fun score(task: PkTask, to: Long, from: Long, coins: Long) {
        // in a plunder PK the box's share of a gift does not count for the score
        task.scores.merge(to, if (task.pkType == PLUNDER) coins * (100 - rule("boxRatio")) / 100 else coins, Long::plus)
        task.contributions.merge("$to:$from", coins, Long::plus)
        push(task)
    }

    private fun task(call: Call): PkTask = call.param("taskId")?.let { LiveState.pks[it] }
        ?: throw Refused(Reply.v2Error(404, "no such PK"))

    private fun detail(task: PkTask) = Reply.v2(resource(task), "acceptedPkDate" to task.acceptedAt)

    /** Changes the battle of the caller (one of its hosts) from one of [from] to [to], pushing it. */
    private fun change(call: Call, from: List<String>, to: String, by: (PkTask, Long) -> Boolean = { _, _ -> true }): Reply {
        val uid = call.account().uid
        val task = task(call)
        tick(task)
        synchronized(task) {
            if (uid != task.from && uid != task.to) throw Refused(Reply.v2Error(403, "not your PK"))
            if (task.status !in from || !by(task, uid)) throw Refused(Reply.v2Error(31010, "the PK is ${task.status}"))
            task.status = to
            // the fight starts after the hosts' count-in
            if (to == "Handshaked") task.acceptedAt = System.currentTimeMillis() + NEGOTIATE_S * 1000
            if (to in listOf("Rejected", "Cancelled", "Terminated")) task.endedAt = System.currentTimeMillis()
        }
        push(task)
        return detail(task)
    }

    private val handshook = java.util.concurrent.ConcurrentHashMap<String, MutableSet<Long>>()

    /** "taskId:uid": the host whose sound the other host turned off in that battle. */
    private val muted: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
    /** The hosts of a battle in its punishment who asked for one more PK. */
    private val againReady = java.util.concurrent.ConcurrentHashMap<String, MutableSet<Long>>()

    // ---- plunder PK ----
    private const val PLUNDER = 4
    /** The plunder boxes paid out (taskIds). */
    private val plunderPaid: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    private fun rule(k: String): Int = Store.catalogue.getAsJsonObject("plunderPk")?.get(k)?.asInt ?: 0

    /** What [uid]'s side put into the box: its share of the coins given to that side. */
    private fun boxOf(task: PkTask, uid: Long): Double = task.contributions.filterKeys { it.startsWith("$uid:") }.values.sum() * rule("boxRatio") / 100.0

    private fun box(task: PkTask) = boxOf(task, task.from) + boxOf(task, task.to)

    /** The host ahead (the winner once the fight is over); null while even. */
    private fun leader(task: PkTask): Long? {
        val a = task.scores[task.from] ?: 0L
        val b = task.scores[task.to] ?: 0L
        return if (a > b) task.from else if (b > a) task.to else null
    }

    /** The top givers of the leading side, who share the givers' part of the box, each with its share (coins). */
    private fun boxWinners(task: PkTask): List<Pair<Long, Long>> {
        val winner = leader(task) ?: return emptyList()
        val fans = task.contributions.filterKeys { it.startsWith("$winner:") }.entries.sortedByDescending { it.value }
            .take(rule("userAwardNum")).map { it.key.substringAfter(':').toLong() }
        return fans.map { it to (box(task) * (100 - rule("anchorWinnerRatio")) / 100 / fans.size).toLong() }
    }

    /** The box as [anchor]'s room reads it (the fields PKPlunderCalculatorBean and PKPlunderResultBean share). */
    private fun plunder(task: PkTask, anchor: Long): Map<String, Any?> {
        val total = box(task)
        val forHost = if (leader(task) == null) 0.0 else total * rule("anchorWinnerRatio") / 100
        return linkedMapOf("boxCoinTotal" to total, "boxOfficialSubsidyCoinTotal" to 0.0, "boxUserCoinTotal" to total,
            "weCoinTotal" to boxOf(task, anchor), "otherCoinTotal" to boxOf(task, task.other(anchor)), "winnerAnchorId" to leader(task)?.toString(),
            "winnerAnchorBoxTotal" to forHost, "winnerUserBoxTotal" to if (leader(task) == null) 0.0 else total - forHost)
    }

    /** The fight is over: the winning host earns its part of the box, its side's top givers get theirs as coins. */
    private fun payPlunder(task: PkTask) {
        val winner = leader(task) ?: return
        Wallets.earn(winner, (box(task) * rule("anchorWinnerRatio") / 100).toLong())
        boxWinners(task).forEach { (fan, coins) -> Wallets.credit(fan, coins) }
    }

    /** A plunder PK that [call] names, with [anchor] one of its hosts. */
    private fun plunderTask(call: Call, anchor: Long): PkTask {
        val task = LiveState.pks[call.param("taskId")]?.takeIf { it.pkType == PLUNDER && (anchor == it.from || anchor == it.to) }
            ?: throw Refused(MainRoutes.refused(404, "no such plunder PK"))
        tick(task)
        return task
    }

    private fun session(call: Call): LinkSession = call.param("mixSessionId")?.let { LiveState.links[it] }
        ?: throw Refused(Reply.v2Error(404, "no such link"))

    private fun linker(s: LinkSession, uid: Long): Map<String, Any?> = linkedMapOf("userId" to uid.toString(),
        "nickname" to Store.user(uid)["nickname"], "avatar" to Store.user(uid)["avatar"], "mixSessionId" to s.mixSessionId,
        "streamId" to "${s.mixSessionId}-$uid", "pullStreamUrl" to "rtmp://localhost/live/${s.mixSessionId}-$uid",
        "linkType" to if (s.linkType == 0) "Video" else "Misc", "channelType" to 0)

    fun register(s: StubServer) {
        s.get("battle-service/pk/battle/candidates") { call ->
            val uid = call.account().uid
            // the hosts who are live, not the official channels' rooms
            val hosts = LiveState.shows.keys.filter { it != uid && it !in LiveState.pkOff && LiveState.show(it)?.mode == LiveState.NORMAL && LiveState.pkOf(it) == null }
            Reply.v2(null, "items" to hosts.map { LiveState.user(it) })
        }
        s.get("battle-service/pk/battle/accessibles") { call ->
            val uid = call.account().uid
            // every PK mode is open from now on (seconds)
            val now = System.currentTimeMillis() / 1000
            Reply.v2(linkedMapOf("configEnable" to (uid !in LiveState.pkOff), "ttl" to ANSWER_S.toInt(), "nextAccessibleDate" to now,
                "nextHappyPkAccessibleDate" to now, "nextGesturePkAccessibleDate" to now, "nextExpressionPkAccessibleDate" to now, "nextPlunderPkAccessibleDate" to now))
        }
        s.get("battle-service/pk/user/config/check") { call -> Reply.v2(call.account().uid !in LiveState.pkOff) }
        s.post("battle-service/pk/user/config/update") { call ->
            val uid = call.account().uid
            if (call.param("flag") == "true") LiveState.pkOff -= uid else LiveState.pkOff += uid
            Reply.v2(uid !in LiveState.pkOff)
        }
        s.post("battle-service/pk/battle/submit") { call ->
            val uid = call.account().uid
            val target = LiveRoutes.known(call.param("targetId"))
            when {
                !LiveState.isLive(uid) -> throw Refused(Reply.v2Error(31011, "you are not live"))
                target == uid || !LiveState.isLive(target) -> throw Refused(Reply.v2Error(31012, "the host is not live"))
                target in LiveState.pkOff -> throw Refused(Reply.v2Error(31013, "the host does not take PK invitations"))
                LiveState.pkOf(uid) != null || LiveState.pkOf(target) != null -> throw Refused(Reply.v2Error(31014, "already in a PK"))
            }
            val task = PkTask(uid, target, call.int("pkType") ?: 0)
            LiveState.pks[task.taskId] = task
            push(task)
            detail(task)
        }
        s.post("battle-service/pk/battle/accept") { call -> change(call, listOf("Inviting"), "Handshaking") { t, uid -> uid == t.to } }
        s.post("battle-service/pk/battle/reject") { call -> change(call, listOf("Inviting"), "Rejected") { t, uid -> uid == t.to } }
        s.post("battle-service/pk/battle/cancel") { call -> change(call, listOf("Inviting"), "Cancelled") { t, uid -> uid == t.from } }
        s.post("battle-service/pk/battle/terminate") { call -> change(call, listOf("Handshaking", "Negotiating", "Fighting", "Punishing"), "Terminated") }
        s.post("battle-service/pk/battle/handshake") { call ->
            val uid = call.account().uid
            val task = task(call)
            val both = handshook.getOrPut(task.taskId) { java.util.concurrent.ConcurrentHashMap.newKeySet() }.apply { add(uid) }
            // once both hosts have the other's stream they have shaken hands, and the count-in to the fight begins
            synchronized(task) {
                if (both.containsAll(listOf(task.from, task.to)) && task.status == "Handshaking") change(call, listOf("Handshaking"), "Handshaked").let { change(call, listOf("Handshaked"), "Negotiating") } else detail(task)
            }
        }
        s.get("battle-service/pk/battle/stage") { call -> call.account(); detail(task(call)) }
        s.post("battle-service/pk/anchor/expand/pk/again/accessible") { call -> call.account(); Reply.data(resource(task(call))) }
        // the host turns the other host's sound off in its room (state 1) or on again (0); both rooms hear it
        s.post("battle-service/pk/anchor/expand/turn/off/sound") { call ->
            val uid = call.account().uid
            val task = LiveState.pkOf(uid) ?: throw Refused(MainRoutes.refused(31010, "You are not in a PK"))
            if (call.param("state") == "1") muted += "${task.taskId}:${task.other(uid)}" else muted -= "${task.taskId}:${task.other(uid)}"
            push(task)
            Reply.data(true)
        }
        // one more PK with the same opponent, asked in the punishment: once both hosts asked, a new PK begins with the
        // handshake (the reply names it; before, the PK asked from)
        s.post("battle-service/pk/battle/again") { call ->
            val uid = call.account().uid
            val task = LiveState.pkOf(uid)?.also { tick(it) }
            if (task == null || resource(task)["again"] != true) throw Refused(MainRoutes.refused(31010, "One more PK can be asked only in the punishment"))
            val ready = againReady.getOrPut(task.taskId) { java.util.concurrent.ConcurrentHashMap.newKeySet() }.apply { add(uid) }
            if (!ready.containsAll(listOf(task.from, task.to))) { push(task); return@post Reply.json(mapOf("taskId" to task.taskId)) }
            synchronized(task) { task.status = "Finished"; task.endedAt = System.currentTimeMillis() }
            val next = PkTask(task.from, task.to, task.pkType).apply { status = "Handshaking" }
            LiveState.pks[next.taskId] = next
            push(next)
            Reply.json(mapOf("taskId" to next.taskId))
        }
        s.get("battle-service/pk/plunder/rules") { _ ->
            Reply.json(listOf("anchorWinnerRatio", "boxRatio", "officialRatio", "userAwardNum", "userAwardRatio").associateWith { rule(it) })
        }
        // the box of a plunder PK as [anchorId]'s room sees it now, with the caller's rank among the givers who share it
        s.post("battle-service/pk/plunder/calculate") { call ->
            val me = call.account().uid
            val anchor = LiveRoutes.known(call.param("anchorId"))
            val task = plunderTask(call, anchor)
            val rank = task.contributions.filterKeys { it.startsWith("${leader(task)}:") }.entries.sortedByDescending { it.value }
                .indexOfFirst { it.key.substringAfter(':') == me.toString() } + 1
            val cheapest = (Store.catalogue.getAsJsonArray("liveGifts") ?: com.google.gson.JsonArray()).flatMap { it.asJsonObject.getAsJsonArray("gifts") }
                .map { it.asJsonObject }.filter { (it.get("coinType")?.asInt ?: 0) == Wallets.COIN }.minByOrNull { it.get("contributions").asDouble }
            Reply.data(plunder(task, anchor) + linkedMapOf("awardRankNumber" to rule("userAwardNum"),
                "ownerRank" to rank.takeIf { it in 1..rule("userAwardNum") }, "minCoinGiftId" to cheapest?.get("id")?.asLong))
        }
        // the box once the fight is over: the hosts' scores and the givers it was shared among
        s.post("battle-service/pk/plunder/result") { call ->
            val me = call.account().uid
            val anchor = LiveRoutes.known(call.param("anchorId"))
            val task = plunderTask(call, anchor)
            Reply.data(plunder(task, anchor) + linkedMapOf(
                "winnerUserList" to (if (task.taskId in plunderPaid) boxWinners(task) else emptyList()).map { (fan, coins) ->
                    val u = Store.user(fan)
                    linkedMapOf("userId" to fan.toString(), "nickname" to u["nickname"], "avatar" to u["avatar"], "awardCoin" to coins.toDouble(), "myself" to (fan == me))
                },
                "inviterUser" to LiveState.user(task.from), "inviterPKScore" to (task.scores[task.from] ?: 0L).toInt(),
                "inviteeUser" to LiveState.user(task.to), "inviteePKScore" to (task.scores[task.to] ?: 0L).toInt(),
                "terminatedFlag" to (task.status == "Terminated")))
        }
        s.get("battle-service/pk/battle/bulletin/contribution") { call ->
            val task = task(call)
            val anchor = LiveRoutes.known(call.param("anchorId"))
            Reply.v2(linkedMapOf("taskId" to task.taskId, "anchorId" to anchor.toString(), "audiences" to top(task, anchor, "contributions")))
        }
        s.get("battle-service/pk/battle/bulletin/records") { call ->
            val uid = call.param("anchorId")?.let { LiveRoutes.known(it) } ?: call.account().uid
            val size = (call.int("size") ?: 10).coerceAtLeast(1)
            val mine = LiveState.pks.values.filter { it.endedAt != null && (it.from == uid || it.to == uid) }.sortedByDescending { it.createdAt }
            Reply.v2(null, "items" to mine.drop(((call.int("page") ?: 1) - 1).coerceAtLeast(0) * size).take(size).map { t ->
                val r = anchor(t, uid)["pkResult"]
                linkedMapOf("taskId" to t.taskId, "anchorId" to uid.toString(), "createdDate" to t.createdAt, "pkType" to t.pkType,
                    "opponent" to LiveState.user(t.other(uid)), "receptions" to (t.scores[uid] ?: 0L).toInt(), "result" to (r ?: t.status))
            })
        }
        s.get("battle-service/pk/battle/bulletin/summary") { call ->
            val uid = call.param("anchorId")?.let { LiveRoutes.known(it) } ?: call.account().uid
            val results = LiveState.pks.values.filter { it.from == uid || it.to == uid }.onEach(::tick).mapNotNull { anchor(it, uid)["pkResult"] }
            val won = results.count { it == "Victory" }
            Reply.v2(linkedMapOf("userId" to uid.toString(), "nickname" to Store.user(uid)["nickname"], "total" to results.size,
                "victories" to won, "failures" to results.count { it == "Failure" },
                "winRate" to if (results.isEmpty()) "0%" else "${won * 100 / results.size}%"))
        }
        // the face effects of the gesture and expression PKs the server holds (catalogue "pkEffects"); pkType 0 asks for all
        s.post("battle-service/pk/effect") { call ->
            val type = call.int("pkType") ?: 0
            Reply.v2((Store.catalogue.getAsJsonArray("pkEffects") ?: com.google.gson.JsonArray())
                .filter { type == 0 || it.asJsonObject.get("pkType")?.asInt == type })
        }
        // the audience's props (AudienceProp) are not given out by this server, so none can be used
        s.post("battle-service/pk/prop/audience/use") { call -> call.account(); task(call); throw Refused(Reply.v2Error(31021, "you hold no prop of this PK")) }
        // a host uses one of its props on the other host: one fewer is left, and both rooms see it (PK/AnchorPropUsed)
        s.post("battle-service/pk/prop/anchor/use") { call ->
            val uid = call.account().uid
            val task = task(call)
            tick(task)
            val prop = props().firstOrNull { level(it) == call.param("level") }
            synchronized(task) {
                if (uid != task.from && uid != task.to) throw Refused(Reply.v2Error(403, "not your PK"))
                if (task.status != "Fighting") throw Refused(Reply.v2Error(31010, "the PK is ${task.status}"))
                if (prop == null || propsLeft(task, uid, prop) <= 0) throw Refused(Reply.v2Error(31020, "no prop of this level left"))
                propsUsed.merge("${task.taskId}:$uid:${level(prop)}", 1, Int::plus)
            }
            val used = ImHub.imJson("PK", "AnchorPropUsed", uid, linkedMapOf("taskId" to task.taskId, "anchorId" to uid.toString(),
                "targetAnchorId" to task.other(uid).toString(), "definition" to prop!!.get("definition")))
            listOf(task.from, task.to).mapNotNull { LiveState.show(it) }.forEach { ImHub.sendToRoom(it.groupId, "system", used) }
            push(task)
            Reply.v2()
        }

        // ---- link-mic ----
        s.post("studio-service/room/forbidden/link/check") { call ->
            val uid = call.account().uid
            val anchor = LiveRoutes.known(call.param("anchorId"))
            // a user the host has blocked may not link with it
            Reply.v2(null, "isTrue" to (uid !in (Store.blocked[anchor] ?: emptySet<Long>())))
        }
        s.post("studio-service/link/multi/create") { call ->
            val uid = call.account().uid
            val anchor = LiveRoutes.known(call.param("anchorId"))
            val room = LiveState.show(anchor) ?: throw Refused(Reply.v2Error(10010, "the host is not live"))
            val key = call.param("mixSessionId")?.takeIf { it.isNotEmpty() } ?: ("mix" + Store.nextId())
            val session = LinkSession(key, anchor, uid, if (call.param("linkType") == "Video") 0 else 1)
            LiveState.links[key] = session
            val me = linker(session, uid)
            Reply.v2(linkedMapOf("mixSessionId" to key, "streamId" to me["streamId"], "pullStreamUrl" to me["pullStreamUrl"],
                "pushStreamUrl" to "rtmp://localhost/live/${session.mixSessionId}-$uid", "accPullStreamUrl" to "", "channelType" to room.channelType,
                "expiredTime" to 30, "peers" to LiveState.links.filter { it.value.anchorId == anchor && it.value.started && it.key != key }
                    .map { linker(it.value, it.value.linker) }))
        }
        s.post("studio-service/link/start") { call ->
            call.account()
            val id = call.param("mixSessionId")
            val session = session(call)
            session.started = true
            session.heardAt = System.currentTimeMillis()
            LiveState.show(session.anchorId)?.let { room ->
                ImHub.sendToRoom(room.groupId, session.linker.toString(), ImHub.imJson("RoomInteraction", "Link_Announcement", session.linker,
                    mapOf("groupId" to room.groupId, "mixSessionId" to id, "linkType" to if (session.linkType == 0) "Video" else "Misc",
                        "anchor" to mapOf("userId" to session.anchorId.toString(), "pullStreamUrl" to "rtmp://localhost/live/${room.liveCode}"),
                        "audience" to linker(session, session.linker))))
            }
            Reply.v2()
        }
        s.post("studio-service//link/ack") { call -> call.account(); session(call).heardAt = System.currentTimeMillis(); Reply.v2() }
        s.post("studio-service/link/destory") { call ->
            val uid = call.account().uid
            val id = call.param("mixSessionId")
            val session = session(call)
            if (uid != session.anchorId && uid != session.linker) throw Refused(Reply.v2Error(403, "not your link"))
            LiveState.links.remove(id)
            Reply.v2()
        }
        s.get("studio-service//link/listMixSessionIds") { call ->
            val anchor = LiveRoutes.known(call.param("anchorId"))
            val now = System.currentTimeMillis()
            LiveState.links.entries.removeIf { now - it.value.heardAt > LiveState.SILENT_MS }
            val ids = LiveState.links.filter { it.value.anchorId == anchor && it.value.started }.keys.toList()
            Reply.v2(null, "items" to ids, "total" to ids.size)
        }
    }
}
