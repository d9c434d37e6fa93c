// Part of the app server's stand-in (see StubServer.kt): the fans clubs (cyvalia-service). A host (a user who has run
// a show, or has a voice room open) has a club, its id the host's uid, and is "contracted" in the room's data (the app
// shows the room's fans entry then). A user joins a host's club by following the host or by giving the host the club's
// gift (catalogue.json "fansClub": the club's name, its gift, the intimacy of a level, the top level and the day's
// cap). A member's intimacy is the coins it gave the host, and its level grows with it; clubs rank by their members'
// intimacy (all time, and by month). The medal a member wears is kept here; the profile lists the user's clubs (cms).
package server

import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.ConcurrentHashMap

object LiveFans {
    private val conf get() = Store.catalogue.getAsJsonObject("fansClub")
    private fun confLong(k: String) = conf.get(k).asLong

    /** uid -> the host whose club medal it wears. */
    private val worn = ConcurrentHashMap<Long, Long>()

    private fun hosts(): List<Long> = (LiveState.byLiveCode.values.map { it.anchorId } + LiveState.voiceRooms.keys).distinct()

    fun isHost(uid: Long) = uid in hosts()

    /** The medal name of [host]'s club: the one it had approved last (LiveFansForm.kt), else the catalogue's. */
    fun clubName(host: Long): String = LiveFansForm.approved(host) ?: conf.get("name").asString

    /** The members of [host]'s club: its followers and those who gave it the club's gift. */
    fun members(host: Long): List<Long> = if (!isHost(host)) emptyList() else
        (Store.fans(host) + LiveState.gifts().filter { it.to == host && it.giftId == conf.get("giftId").asString }.map { it.from }).distinct() - host

    private fun exp(uid: Long, host: Long, from: Long = 0, to: Long = Long.MAX_VALUE) =
        LiveState.gifts().filter { it.from == uid && it.to == host && it.time in from until to }.sumOf { it.value }

    private fun day(d: LocalDate) = d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
    private fun month(back: Long) = day(LocalDate.now().withDayOfMonth(1).minusMonths(back))

    /** The clubs with intimacy in [from, to), most first: host -> intimacy. */
    private fun ranking(from: Long = 0, to: Long = Long.MAX_VALUE): List<Pair<Long, Long>> =
        hosts().map { h -> h to members(h).sumOf { exp(it, h, from, to) } }.filter { it.second > 0 }.sortedByDescending { it.second }

    private fun rankOf(host: Long, list: List<Pair<Long, Long>>) = list.indexOfFirst { it.first == host } + 1

    private fun byExp(host: Long) = members(host).sortedByDescending { exp(it, host) }

    /** [uid] in [host]'s club as CyvaLiaMemberDetail reads it. */
    fun detail(uid: Long, host: Long): Map<String, Any?> {
        val u = Store.user(uid)
        val a = Store.user(host)
        val exp = exp(uid, host)
        val step = confLong("levelExp")
        val top = confLong("topLevel")
        val level = minOf(top, 1 + exp / step)
        val today = exp(uid, host, day(LocalDate.now()))
        return linkedMapOf("clubId" to host.toString(), "name" to clubName(host), "anchorId" to host.toString(),
            "anchorNickname" to a["nickname"], "anchorAvatar" to a["avatar"], "userId" to uid.toString(), "nickname" to u["nickname"],
            "avatar" to u["avatar"], "userLevel" to (u["level"] ?: 0), "enable" to (worn[uid] == host), "exp" to exp, "level" to level,
            "nextLevel" to minOf(top, level + 1), "nextLevelExpGap" to (if (level == top) 0 else level * step - exp),
            "todayExp" to today, "todayIncreaseExp" to today, "todayExpCap" to confLong("todayExpCap"), "rank" to byExp(host).indexOf(uid) + 1,
            "jointTaskCompeletd" to LiveState.byLiveCode.values.any { it.anchorId == host && uid in it.visitors && it.startedAt >= day(LocalDate.now()) })
    }

    /** The clubs [uid] is a member of (the profile's cms). */
    fun medals(uid: Long): List<Map<String, Any?>> = hosts().filter { uid in members(it) }.map { detail(uid, it) }

    /** The club medal [uid] wears, while it is a member of that club (CyvaLiaMemberDetail), or null. */
    fun wornMedal(uid: Long): Map<String, Any?>? = worn[uid]?.takeIf { uid in members(it) }?.let { detail(uid, it) }

    /** What the room's data says of [host]'s club (SimpleUserEntity's contracted and clubBasicInfo). */
    fun club(host: Long): Map<String, Any?> = if (!isHost(host)) emptyMap() else mapOf("contracted" to true,
        "clubBasicInfo" to linkedMapOf("clubId" to host.toString(), "name" to clubName(host), "size" to members(host).size,
            "monthRank" to rankOf(host, ranking(month(0))), "totalExp" to members(host).sumOf { exp(it, host) }))

    private fun host(call: Call, name: String): Long = LiveRoutes.known(call.param(name))

    private fun page(list: List<Map<String, Any?>>) = Reply.v2(null, "items" to list, "total" to list.size)

    fun register(s: StubServer) {
        s.post("cyvalia-service/club/gift/avaiable") { call ->
            Reply.v2(LiveGifts.gift(conf.get("giftId").asString)?.takeIf { isHost(host(call, "anchorId")) })
        }
        s.post("cyvalia-service/club/overview") { call ->
            val host = host(call, "clubId")
            val me = call.accountOrNull()?.uid
            val all = ranking()
            val rank = rankOf(host, all)
            Reply.v2(linkedMapOf("clubId" to host.toString(), "name" to clubName(host), "size" to members(host).size,
                "rank" to rank, "diffPrior" to (if (rank > 1) all[rank - 2].second - all[rank - 1].second else 0),
                "monthRank" to rankOf(host, ranking(month(0))), "title" to LiveState.show(host)?.title,
                "tops" to byExp(host).take(3).map { Store.user(it) }, "currentMedalDetail" to me?.takeIf { it in members(host) }?.let { detail(it, host) }))
        }
        s.post("cyvalia-service/member/list") { call ->
            val host = host(call, "clubId")
            val all = byExp(host)
            Reply.v2(null, "items" to MainRoutes.page(all, call.int("page") ?: 0, call.int("size") ?: 10).map { detail(it, host) }, "total" to all.size)
        }
        s.post("cyvalia-service/bulletin/members") { call ->
            val host = host(call, "clubId")
            val me = call.accountOrNull()?.uid
            val all = byExp(host)
            Reply.v2(linkedMapOf("accessor" to me?.takeIf { it in all }?.let { detail(it, host) }, "items" to all.map { detail(it, host) }, "total" to all.size))
        }
        s.post("cyvalia-service/bulletin/charming") { call ->
            val host = host(call, "clubId")
            val list = if (call.param("rangeType") == "LastMonth") ranking(month(1), month(0)) else ranking(month(0))
            fun info(h: Long, exp: Long, rank: Int) = LinkedHashMap(Store.user(h)).apply {
                put("exp", exp); put("rank", rank); put("onLiveShow", LiveState.isLive(h)); put("title", LiveState.show(h)?.title)
            }
            Reply.json(mapOf("code" to 0, "msg" to "success", "items" to list.mapIndexed { i, (h, e) -> info(h, e, i + 1) },
                "accessor" to info(host, list.firstOrNull { it.first == host }?.second ?: 0, rankOf(host, list)), "region" to Store.user(host)["country"]))
        }
        s.post("cyvalia-service/medal/arm/on") { call ->
            val me = call.account().uid
            val host = host(call, "clubId")
            if (me !in members(host)) throw Refused(Reply.v2Error(11200, "not in this fans club"))
            worn[me] = host
            Reply.v2()
        }
        s.post("cyvalia-service/medal/arm/off") { call ->
            worn.remove(call.account().uid, host(call, "clubId"))
            Reply.v2()
        }
        s.get("cyvalia-service/medal/my") { call -> page(medals(call.account().uid)) }
        // Joining [target]'s club by its gift (SignInCyvaLiaBody). The path is inferred from the other cyvalia-service
        // members; the tree does not state it. The gift is paid and given as a gift (LiveGifts), and the room hears
        // CyvaLia/SignIn with the sender's new detail in the club; the reply gives the balance (ContributionBalanceResp).
        s.post("cyvalia-service/club/signIn") { call ->
            val uid = call.account().uid
            val host = host(call, "target")
            val gift = LiveGifts.gift(call.param("giftId"))?.takeIf { isHost(host) && it.get("id").asString == conf.get("giftId").asString }
                ?: throw Refused(Reply.v2Error(11201, "this gift does not join this fans club"))
            val quantity = (call.int("quantity") ?: 1).coerceAtLeast(1)
            val coinType = gift.get("coinType")?.asInt ?: Wallets.COIN
            val price = (gift.get("contributions")?.asDouble ?: 0.0).toLong() * quantity
            if (!Wallets.debit(uid, price, coinType))
                throw Refused(Reply.v2Error(if (coinType == Wallets.BEAN) 3005 else 3002, "not enough balance"))
            val room = LiveGifts.roomFor(call.param("liveCode"), null, host)
            LiveGifts.given(uid, room, listOf(host), gift, quantity, price)
            if (room != null) ImHub.sendToRoom(room.groupId, uid.toString(), ImHub.imJson("CyvaLia", "SignIn", uid, mapOf("groupId" to room.groupId,
                "clubId" to host.toString(), "variation" to price, "skins" to emptyList<Any>(), "cms" to listOf(detail(uid, host)))))
            Reply.v2(linkedMapOf("coinType" to coinType, "balance" to Wallets.balance(uid, coinType).toDouble()))
        }
    }
}
