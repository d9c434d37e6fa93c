// Part of the app server's stand-in (see StubServer.kt): the voice rooms' (party) records and rankings, computed from
// the voice rooms (LiveState: a host's open room and the ended ones) and the gifts given in them (LiveState.gifts, party):
// a room's reward record (the gifts given in its open room, the newest first), its charm and consume rankings of a day,
// week or month (the receivers and the givers of the gifts given in the host's rooms, by coins), and a host's party
// records in its anchor centre: the figures of today, this week and this month, its income and time per day, week or
// month (1, 2, 3), and the users who gave it the most. Diamonds are what a gift earned its receiver (MessageWallet.earned).
package server

import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters

object LiveParty {
    private val zone: ZoneId = ZoneId.systemDefault()

    /** The voice rooms [uid] opened (the open one and the ended ones), the newest first. */
    private fun rooms(uid: Long): List<LiveRoom> = (LiveState.ended + listOfNotNull(LiveState.voiceRooms[uid]))
        .filter { it.anchorId == uid && it.mode == LiveState.VOICE }.distinct().sortedByDescending { it.startedAt }

    /** The gifts given in [anchor]'s voice rooms since [since]. */
    private fun givenIn(anchor: Long, since: Long): List<GiftSent> {
        val codes = rooms(anchor).map { it.liveCode }.toSet()
        return LiveState.gifts().filter { it.party && it.liveCode in codes && it.time >= since }
    }

    /** The gifts [uid] received in voice rooms between [from] and [to]. */
    private fun received(uid: Long, from: Long, to: Long = Long.MAX_VALUE) =
        LiveState.gifts().filter { it.party && it.to == uid && it.time >= from && it.time < to }

    /** The seconds of [room] open between [from] and [to]. */
    private fun seconds(room: LiveRoom, from: Long, to: Long): Int =
        ((minOf(room.endedAt ?: System.currentTimeMillis(), to) - maxOf(room.startedAt, from)) / 1000).coerceAtLeast(0).toInt()

    private fun ms(d: LocalDate) = d.atStartOfDay(zone).toInstant().toEpochMilli()

    /** The first day of the day (1), week (2) or month (3) that holds [t]. */
    private fun periodOf(t: Long, type: Int): LocalDate {
        val d = Instant.ofEpochMilli(t).atZone(zone).toLocalDate()
        return when (type) { 1 -> d; 2 -> d.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)); else -> d.withDayOfMonth(1) }
    }

    private fun next(d: LocalDate, type: Int): LocalDate = when (type) { 1 -> d.plusDays(1); 2 -> d.plusWeeks(1); else -> d.plusMonths(1) }

    /** The host's time and income in one period (PartyAnchorRecordDetailResponseList), with its rooms (a day) or its days (a week). */
    private fun record(uid: Long, first: LocalDate, type: Int): Map<String, Any?> {
        val from = ms(first)
        val to = ms(next(first, type))
        val items: List<Map<String, Any?>> = when (type) {
            1 -> rooms(uid).filter { seconds(it, from, to) > 0 }.reversed().map { r ->
                linkedMapOf("startTimeStamp" to r.startedAt, "endTimeStamp" to (r.endedAt ?: System.currentTimeMillis()),
                    "eleDiamond" to received(uid, from, to).filter { it.liveCode == r.liveCode }.sumOf { MessageWallet.earned(it) },
                    "bindDiamond" to 0.0, "duration" to seconds(r, from, to), "roomId" to uid.toString())
            }
            2 -> generateSequence(first) { it.plusDays(1) }.take(7).map { record(uid, it, 1) }.filter { active(it) }.map {
                linkedMapOf("startTimeStamp" to it["startTimeStamp"], "endTimeStamp" to it["endTimeStamp"], "eleDiamond" to it["eleDiamondSum"],
                    "bindDiamond" to 0.0, "duration" to it["durationSum"])
            }.toList()
            else -> emptyList()
        }
        return linkedMapOf("startTimeStamp" to from, "endTimeStamp" to to - 1, "eleDiamondSum" to received(uid, from, to).sumOf { MessageWallet.earned(it) },
            "bindDiamondSum" to 0.0, "durationSum" to rooms(uid).sumOf { seconds(it, from, to) }, "items" to items)
    }

    private fun active(r: Map<String, Any?>) = (r["durationSum"] as Int) > 0 || (r["eleDiamondSum"] as Double) > 0

    /** The periods of [type] between [from] and [to] in which the host had a voice room open or received a gift, the newest first. */
    private fun records(uid: Long, type: Int, from: Long, to: Long): List<Map<String, Any?>> {
        val earliest = (rooms(uid).map { it.startedAt } + received(uid, 0).map { it.time }).minOrNull() ?: return emptyList()
        val last = periodOf(minOf(to, System.currentTimeMillis()), type)
        return generateSequence(last) { p -> when (type) { 1 -> p.minusDays(1); 2 -> p.minusWeeks(1); else -> p.minusMonths(1) } }
            .takeWhile { ms(next(it, type)) > maxOf(from, earliest) }.map { record(uid, it, type) }.filter { active(it) }.toList()
    }

    /** A ranking row (LantaRenCyvaLiaCharmingListRes.CyvaLiaCharmingInfo): the user, its score (coins) and place. */
    private fun row(uid: Long, score: Double, rank: Int): Map<String, Any?> =
        LinkedHashMap(Store.user(uid)).apply { put("score", score); put("rank", rank); put("onLiveShow", LiveView.isLive(uid)) }

    private fun ranking(call: Call, scores: Map<Long, Double>): Reply {
        val items = scores.entries.filter { it.value > 0 }.sortedByDescending { it.value }.mapIndexed { i, e -> row(e.key, e.value, i + 1) }
        val me = call.accountOrNull()?.uid
        val accessor = items.firstOrNull { it["userId"] == me?.toString() } ?: me?.let { row(it, 0.0, 0) }
        return Reply.data(mapOf("region" to MainRoutes.regionFor(call), "accessor" to accessor, "items" to items))
    }

    fun register(s: StubServer) {
        s.post("account-service/ee/client/party/partyGiftList") { call ->
            // the reward record of the room open now: one entry per gift given (a gift to several seats is one entry)
            val room = call.param("roomId")?.toLongOrNull()?.let { LiveState.voiceRooms[it] }?.takeIf { it.live }
            val sends = ArrayList<MutableList<GiftSent>>()
            for (g in LiveState.gifts()) if (room != null && g.party && g.liveCode == room.liveCode) {
                val last = sends.lastOrNull()?.takeIf { l -> l[0].from == g.from && l[0].time == g.time && l[0].giftId == g.giftId && l.none { it.to == g.to } }
                if (last != null) last += g else sends += mutableListOf(g)
            }
            val events = sends.mapIndexed { i, gifts -> "${room!!.liveCode}-$i" to gifts }.reversed().map { (id, gifts) ->
                val g = gifts.first()
                val from = Store.user(g.from)
                linkedMapOf("partyEventId" to id, "giftName" to g.name, "giftIcon" to g.image,
                    "quantity" to g.quantity, "coinSum" to gifts.sumOf { it.value },
                    "sourceNickname" to from["nickname"], "sourceAvatar" to from["avatar"], "timeStamp" to g.time,
                    "targetNicknameList" to gifts.map { Store.user(it.to)["nickname"] ?: it.to.toString() })
            }
            val after = call.param("searchAfter")?.takeIf { it.isNotEmpty() }?.let { a -> events.indexOfFirst { it["partyEventId"] == a } } ?: -1
            val page = events.drop(after + 1).take(call.int("pageSize") ?: 20)
            Reply.data(mapOf("list" to page, "searchAfter" to page.lastOrNull()?.get("partyEventId")))
        }
        s.post("account-service/ee/client/party/rank/charm") { call ->
            val anchor = call.param("roomId")?.toLongOrNull() ?: -1
            ranking(call, givenIn(anchor, MainSocial.since(call.param("type"))).groupBy { it.to }.mapValues { e -> e.value.sumOf { it.value }.toDouble() })
        }
        s.post("account-service/ee/client/party/rank/consume") { call ->
            val anchor = call.param("roomId")?.toLongOrNull() ?: -1
            ranking(call, givenIn(anchor, MainSocial.since(call.param("type"))).groupBy { it.from }.mapValues { e -> e.value.sumOf { it.value }.toDouble() })
        }

        // The anchor centre's party records (plain bodies, no envelope).
        s.get("account-service/ee/client/party/anchor/baseData") { call ->
            val uid = call.account().uid
            val since = MainSocial.since(call.param("type"))
            val gifts = received(uid, since)
            val givers = gifts.map { it.from }.toSet()
            val earlier = received(uid, 0, since).map { it.from }.toSet()
            Reply.json(mapOf("eleDiamondSum" to gifts.sumOf { MessageWallet.earned(it) }, "bindDiamondSum" to 0.0,
                "duration" to rooms(uid).sumOf { seconds(it, since, Long.MAX_VALUE) },
                "fansNum" to Store.fans(uid).count { MainState.followTime(it, uid) >= since },
                "giveGiftNum" to givers.size, "fistGiveGiftNum" to (givers - earlier).size))
        }
        s.get("account-service/ee/client/party/anchor/record/detail") { call ->
            // pages of 10 periods; pageStamp is the start of the last period given (0: from now)
            val uid = call.account().uid
            val stamp = call.long("pageStamp")?.takeIf { it > 0 }
            val page = records(uid, call.int("type") ?: 1, 0, (stamp ?: System.currentTimeMillis() + 1) - 1).take(10)
            Reply.json(mapOf("pageStamp" to ((page.lastOrNull()?.get("startTimeStamp") as Long?) ?: stamp ?: 0L), "list" to page))
        }
        s.get("account-service/ee/client/party/anchor/record/detail/period") { call ->
            val uid = call.account().uid
            val list = records(uid, if (call.int("type") == 1) 1 else 2, call.long("startTime") ?: 0, call.long("endTime") ?: Long.MAX_VALUE)
            Reply.json(mapOf("pageStamp" to 0L, "list" to list))
        }
        s.get("account-service/ee/client/party/anchor/consume/rank") { call ->
            val uid = call.account().uid
            val given = received(uid, MainSocial.since(call.param("type"))).groupBy { it.from }.mapValues { e -> e.value.sumOf { it.value } }
            Reply.json(given.entries.sortedByDescending { it.value }.map { (from, coins) ->
                val u = Store.user(from)
                mapOf("userId" to from.toString(), "nickname" to u["nickname"], "avatarPicUrl" to u["avatar"],
                    "isFriend" to (if (MessageState.areFriends(uid, from)) 1 else 0), "value" to coins.toDouble())
            })
        }
    }
}
