// Part of the app server's stand-in (see StubServer.kt): the live rooms' magic divination (elebean-bag-service/api/
// divination, MiroRaHttpService). The crystals (activities), their prizes with their chances, prices and prize versions,
// and the ticket tasks are catalogue.json's "divination"; a draw costs the crystal's price in beans from the caller's
// wallet (Wallets.kt), or the caller's tickets when it holds enough (each ticket task gives tickets for every so many
// draws of a crystal), and is kept with the prizes it won: the prize records, the winners' carousel and the weekly
// leaderboard of divination value are computed from the draws. The magic crystal mall (elebean-bag-service/api/solleZo,
// SolleZoHttpService) offers catalogue.json's "divination" "mall" prizes for crystals: a user's crystals are the
// divination value its draws earned, less the crystals its mall exchanges took; the exchanges are its records.
package server

import com.google.gson.JsonObject
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import java.util.concurrent.CopyOnWriteArrayList

/** A draw: who drew how many times on which crystal, the tickets it used, what it won and the value it earned. */
class Draw(val uid: Long, val activity: JsonObject, val drawNum: Int, val tickets: Int, val gifts: List<Map<String, Any?>>, val value: Long) {
    val time = System.currentTimeMillis()
    val type: Int get() = activity.get("type").asInt
}

/** An exchange in the crystal mall: [uid] gave [crystal] crystals for [prize]. */
class CrystalExchange(val uid: Long, val prize: JsonObject, val crystal: Long) {
    val time = System.currentTimeMillis()
}

object LiveDivination {
    private val draws = CopyOnWriteArrayList<Draw>()
    private val crystalExchanges = CopyOnWriteArrayList<CrystalExchange>()
    private val random = java.util.Random()
    private val zone: ZoneId = ZoneId.systemDefault()

    private fun config(): JsonObject = Store.catalogue.getAsJsonObject("divination") ?: JsonObject()
    private fun activities(): List<JsonObject> = config().getAsJsonArray("activities")?.map { it.asJsonObject } ?: emptyList()
    private fun ticketActivity(): JsonObject = config().getAsJsonObject("ticketActivity") ?: JsonObject()
    private fun tasks(type: Int): List<JsonObject> =
        ticketActivity().getAsJsonArray("tasks")?.map { it.asJsonObject }?.filter { it.get("activityType").asInt == type } ?: emptyList()
    private fun prizes(a: JsonObject): List<JsonObject> = a.getAsJsonArray("prizes").map { it.asJsonObject }
    private fun long(o: JsonObject, k: String): Long = o.get(k)?.asLong ?: 0L
    private fun open(o: JsonObject, now: Long = System.currentTimeMillis()) = long(o, "startTimeStamp") <= now && now <= long(o, "endTimeStamp")

    /** The draws [uid] made on crystals of [type] while the ticket activity ran. */
    private fun ticketDraws(uid: Long, type: Int): Int = draws.filter { it.uid == uid && it.type == type && it.time in long(ticketActivity(), "startTimeStamp")..long(ticketActivity(), "endTimeStamp") }.sumOf { it.drawNum }

    /** The tickets [uid] holds for crystals of [type]: those its draws earned, less those it used. */
    private fun tickets(uid: Long?, type: Int): Int = if (uid == null) 0 else
        tasks(type).sumOf { ticketDraws(uid, type) / it.get("num").asInt * it.get("ticketNum").asInt } - draws.filter { it.uid == uid && it.type == type }.sumOf { it.tickets }

    /** The price of [drawNum] draws on [a] for [uid]: nothing when its tickets cover them. */
    private fun price(a: JsonObject, uid: Long?, drawNum: Int): Int =
        if (tickets(uid, a.get("type").asInt) >= drawNum) 0 else a.get(if (drawNum == 10) "tenConsumeNum" else "oneConsumeNum").asInt

    private fun activityItem(a: JsonObject, uid: Long?) = linkedMapOf("activityId" to long(a, "activityId"), "type" to a.get("type").asInt,
        "name" to a.get("name").asString, "startTimeStamp" to long(a, "startTimeStamp"), "endTimeStamp" to long(a, "endTimeStamp"),
        "prizeVersion" to a.get("prizeVersion").asInt, "oneConsumeNum" to price(a, uid, 1), "tenConsumeNum" to price(a, uid, 10),
        "divinationNum" to tickets(uid, a.get("type").asInt))

    /** A prize as the draw result and the records read it (LoadPrizeRecordsDataGiftItem), [times] won. */
    private fun gift(p: JsonObject, times: Int) = linkedMapOf("name" to p.get("name").asString, "img" to p.get("img")?.asString,
        "type" to p.get("type").asInt, "typeName" to p.get("typeName")?.asString, "beanCount" to p.get("beanCount").asInt,
        "coinType" to p.get("coinType").asInt, "count" to p.get("count").asInt * times)

    /** One prize of [a], drawn by the prizes' chances (prePercent). */
    private fun pick(a: JsonObject): JsonObject {
        var r = random.nextDouble() * prizes(a).sumOf { it.get("prePercent").asDouble }
        return prizes(a).firstOrNull { p -> r -= p.get("prePercent").asDouble; r < 0 } ?: prizes(a).last()
    }

    private fun drawReply(status: Int, msg: String, uid: Long, a: JsonObject?, d: Draw? = null) = Reply.data(linkedMapOf(
        "status" to status, "errorMsg" to msg, "gifts" to (d?.gifts ?: emptyList()), "balance" to Wallets.balance(uid, Wallets.BEAN),
        "balanceTimestamp" to System.currentTimeMillis(), "divinationValue" to (d?.value ?: 0L)) + (a?.let { activityItem(it, uid) }.orEmpty()
        .filterKeys { it == "oneConsumeNum" || it == "tenConsumeNum" || it == "divinationNum" }))

    private fun draw(call: Call): Reply {
        val uid = call.account().uid
        val a = activities().firstOrNull { long(it, "activityId") == call.long("activityId") }
            ?: return drawReply(404, "This divination is over.", uid, null)
        val drawNum = if (call.int("drawNum") == 10) 10 else 1
        if (!open(a)) return drawReply(403, "This divination is not open now.", uid, a)
        val cost = price(a, uid, drawNum)
        if (call.int("prizeVersion") != a.get("prizeVersion").asInt) return drawReply(409, "The prizes have changed: look again.", uid, a)
        if (cost > 0 && !Wallets.debit(uid, cost.toLong(), Wallets.BEAN)) return drawReply(10004, "Not enough beans.", uid, a)
        val won = List(drawNum) { pick(a) }.groupBy { it.get("prizeId").asLong }.values.map { gift(it[0], it.size) }
        val byTickets = tickets(uid, a.get("type").asInt) >= drawNum
        val d = Draw(uid, a, drawNum, if (byTickets) drawNum else 0, won, long(a, "divinationValue") * drawNum)
        draws += d
        return drawReply(200, "", uid, a, d)
    }

    private fun mall(): List<JsonObject> = config().getAsJsonArray("mall")?.map { it.asJsonObject } ?: emptyList()

    /** The magic crystals of [uid]: the divination value its draws earned, less what its mall exchanges took. */
    private fun crystals(uid: Long?): Long = if (uid == null) 0L else
        draws.filter { it.uid == uid }.sumOf { it.value } - crystalExchanges.filter { it.uid == uid }.sumOf { it.crystal }

    /** A mall exchange (SolleZoExchangeData): the prize for its crystal price, when the caller holds enough crystals. */
    private fun exchange(call: Call): Reply {
        val uid = call.account().uid
        fun reply(status: Int, msg: String) = Reply.data(mapOf("status" to status, "errorMsg" to msg, "balance" to crystals(uid)))
        val prize = mall().firstOrNull { long(it, "prizeId") == call.long("prizeId") } ?: return reply(404, "This prize is no longer offered.")
        val crystal = long(prize, "crystal")
        if (call.long("crystal") != crystal) return reply(409, "The price has changed: look again.")
        synchronized(crystalExchanges) {
            if (crystals(uid) < crystal) return reply(10004, "Not enough magic crystals.")
            crystalExchanges += CrystalExchange(uid, prize, crystal)
        }
        return reply(200, "You got ${prize.get("name").asString} x${prize.get("count")?.asInt ?: 1}.")
    }

    /** The week (Monday to Monday) [weeksAgo] weeks back, in epoch ms. */
    private fun week(weeksAgo: Long): LongRange {
        val monday = LocalDate.now(zone).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).minusWeeks(weeksAgo)
        return monday.atStartOfDay(zone).toInstant().toEpochMilli() until monday.plusWeeks(1).atStartOfDay(zone).toInstant().toEpochMilli()
    }

    /** The users by the divination value they earned on crystals of [type] in [range], the most first. */
    private fun ranks(type: Int, range: LongRange) = draws.filter { it.type == type && it.time in range }.groupBy { it.uid }
        .map { (uid, ds) -> uid to ds.sumOf { it.value } }.sortedByDescending { it.second }
        .mapIndexed { i, (uid, value) -> rankInfo(uid, i + 1, value) }

    private fun rankInfo(uid: Long, rank: Int, value: Long): Map<String, Any?> {
        val u = Store.user(uid)
        return linkedMapOf("uid" to uid.toString(), "nickname" to u["nickname"], "headerImg" to u["avatar"], "rank" to rank, "divinationNum" to value, "flag" to 0)
    }

    fun register(s: StubServer) {
        s.post("elebean-bag-service/api/divination/load") { call ->
            val uid = call.accountOrNull()?.uid
            Reply.data(mapOf("activities" to activities().map { activityItem(it, uid) },
                "showTicketActivity" to if (uid != null && open(ticketActivity())) 1 else 0))
        }
        s.get("elebean-bag-service/api/divination/loadPrize/{activityId}") { call ->
            val a = activities().firstOrNull { long(it, "activityId") == call.long("activityId") } ?: throw Refused(Reply.dataError(404, "no such divination"))
            Reply.data(mapOf("prizes" to prizes(a).map { p -> gift(p, 1) + mapOf("prizeId" to long(p, "prizeId"), "prePercent" to p.get("prePercent").asDouble) }))
        }
        s.get("elebean-bag-service/api/divination/loadPack/{id}") { call ->
            val pack = activities().flatMap { prizes(it) }.firstOrNull { long(it, "prizeId") == call.long("id") } ?: throw Refused(Reply.dataError(404, "no such prize"))
            Reply.data(mapOf("subPrizes" to (pack.getAsJsonArray("subPrizes")?.map { gift(it.asJsonObject, 1) } ?: emptyList())))
        }
        s.post("elebean-bag-service/api/divination/draw") { call -> draw(call) }
        s.post("elebean-bag-service/api/divination/loadPrizeRecords") { call ->
            val uid = call.account().uid
            val size = (call.int("size") ?: 20).coerceAtLeast(1)
            val mine = draws.filter { it.uid == uid }.reversed().drop(((call.int("current") ?: 1) - 1).coerceAtLeast(0) * size).take(size)
            Reply.data(mapOf("records" to mine.map { d ->
                linkedMapOf("type" to d.type, "typeName" to d.activity.get("name").asString, "drawDateStamp" to d.time, "gifts" to d.gifts, "divinationNum" to d.value)
            }))
        }
        s.get("elebean-bag-service/api/divination/loadCarousel/{activityType}") { call ->
            val latest = draws.filter { it.type == call.int("activityType") }.takeLast(20).reversed()
            Reply.data(mapOf("carousels" to latest.map { d -> mapOf("nickname" to Store.user(d.uid)["nickname"], "prizeNames" to d.gifts.map { it["name"] }) }))
        }
        s.get("elebean-bag-service/api/divination/ticketActivityDetail/{type}") { call ->
            val uid = call.account().uid
            val type = call.int("type") ?: 0
            Reply.data(mapOf("startTimeStamp" to long(ticketActivity(), "startTimeStamp"), "endTimeStamp" to long(ticketActivity(), "endTimeStamp"),
                "tasks" to tasks(type).map { t ->
                    val num = t.get("num").asInt
                    val done = ticketDraws(uid, type) % num
                    linkedMapOf("activityName" to t.get("activityName").asString, "activityType" to type, "taskType" to t.get("taskType").asInt,
                        "num" to num, "ticketNum" to t.get("ticketNum").asInt, "finishNum" to done, "stillNeedNum" to num - done)
                }))
        }
        // the crystal mall, at the paths the app sends (with the double slash)
        s.get("elebean-bag-service//api/solleZo/mallDetail") { call ->
            Reply.data(mapOf("balance" to crystals(call.accountOrNull()?.uid), "prizes" to mall()))
        }
        s.post("elebean-bag-service//api/solleZo/exchange") { call -> exchange(call) }
        s.post("elebean-bag-service//api/solleZo/exchangeRecords") { call ->
            val uid = call.account().uid
            val size = (call.int("size") ?: 20).coerceAtLeast(1)
            val mine = crystalExchanges.filter { it.uid == uid }.reversed()
            val page = mine.drop(((call.int("current") ?: 1) - 1).coerceAtLeast(0) * size).take(size)
            Reply.data(mapOf("pages" to MainRoutes.pages(mine.size, size), "total" to mine.size,
                "records" to page.map { e -> e.prize.deepCopy().apply { addProperty("exchangeDateStamp", e.time) } }))
        }
        s.get("elebean-bag-service/api/divination/loadLeaderboard/{type}") { call ->
            val uid = call.accountOrNull()?.uid
            val type = call.int("type") ?: 0
            val now = week(0)
            val ranks = ranks(type, now)
            Reply.data(linkedMapOf("startDateStamp" to now.first, "endDateStamp" to now.last, "ranks" to ranks.take(20),
                "currentUserRank" to uid?.let { me -> ranks.firstOrNull { it["uid"] == me.toString() } ?: rankInfo(me, 0, 0) },
                "lastBest" to ranks(type, week(1)).firstOrNull()))
        }
    }
}
