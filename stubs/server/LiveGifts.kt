// Part of the app server's stand-in (see StubServer.kt): the gift panel of the live rooms. The gifts and the backpack
// every account starts with come from catalogue.json ("liveGifts"; "liveBackpack", each item named by the id of the
// gift it holds); sending a gift moves its price
// from the sender's wallet (Wallets.kt) to the host's earnings and pushes it to the room's IM group; a host's
// received-gifts panel sums what it received in a show.
package server

import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap

object LiveGifts {
    /** Backpack items used: "uid:itemId" -> quantity. */
    private val used = ConcurrentHashMap<String, Long>()

    private fun groups(): List<JsonObject> = Store.catalogue.getAsJsonArray("liveGifts")?.map { it.asJsonObject } ?: emptyList()

    fun gift(id: String?): JsonObject? = groups().flatMap { g -> g.getAsJsonArray("gifts").map { it.asJsonObject } }
        .firstOrNull { it.get("id").asString == id }

    private fun backpack(uid: Long): List<JsonObject> =
        (Store.catalogue.getAsJsonArray("liveBackpack")?.map { it.asJsonObject } ?: emptyList()).mapNotNull { item ->
            val left = item.get("quantity").asLong - (used["$uid:" + item.get("id").asString] ?: 0L)
            if (left <= 0) null else item.deepCopy().apply { addProperty("quantity", left); addProperty("holderId", uid.toString()) }
        }

    private fun s(o: JsonObject, k: String): String? = o.get(k)?.takeIf { !it.isJsonNull }?.asString

    /** The backpack of [uid] (PackageItemsResV2Info): its gifts and its props. */
    private fun pack(uid: Long): Reply {
        val items = backpack(uid)
        return Reply.data(mapOf("userId" to uid.toString(), "version" to used.filterKeys { it.startsWith("$uid:") }.values.sum(),
            "giftList" to items.filter { s(it, "itemType") == "Gift" }, "propList" to items.filter { s(it, "itemType") != "Gift" },
            "unableGiftList" to emptyList<Any>(), "unablePropList" to emptyList<Any>()))
    }

    /** A gift message of [from] (Gift_Batch: its chat line and combo bubble, and its animation when it has one). */
    fun giftEvent(room: LiveRoom?, from: Long, gift: JsonObject, quantity: Int, targets: List<Long>): String {
        val groupId = room?.groupId
        val resource = linkedMapOf("groupId" to groupId, "quantity" to quantity, "combo" to 1, "comboNumNew" to 1,
            "targetList" to targets.takeIf { room?.mode == LiveState.VOICE }?.map { mapOf("userId" to it.toString(), "nickname" to Store.user(it)["nickname"]) },
            "gift" to linkedMapOf("giftId" to gift.get("id")?.asLong, "subGiftId" to s(gift, "subGiftId"), "names" to s(gift, "names"),
                "type" to s(gift, "type"), "thumbnailUrl" to s(gift, "thumbnailUrl"), "fullscreenAnimationUrl" to s(gift, "fullscreenAnimationUrl"),
                "version" to (gift.get("version")?.asInt ?: 0)))
        val elements = mutableListOf(ImHub.imMessage("RoomInteraction", "Gift_Text", from, resource),
            ImHub.imMessage("RoomInteraction", "Gift_Bubble", from, resource))
        if (s(gift, "fullscreenAnimationUrl") != null) elements += ImHub.imMessage("RoomInteraction", "Gift_Animation", from, resource)
        return ImHub.imJson("RoomInteraction", "Gift_Batch", from, mapOf("groupId" to groupId, "elements" to elements))
    }

    /** A gift [from] gave: the hosts earn its receptions, the room hears it and keeps it in its history. */
    fun given(from: Long, room: LiveRoom?, targets: List<Long>, gift: JsonObject, quantity: Int, value: Long): String {
        val event = giftEvent(room, from, gift, quantity, targets)
        val earn = (gift.get("receptions")?.asDouble ?: 0.0).toLong() * quantity
        for (to in targets) {
            Wallets.earn(to, earn)
            LiveState.gifts += GiftSent(from, to, s(gift, "id")!!, s(gift, "names"), s(gift, "thumbnailUrl"), value / targets.size,
                System.currentTimeMillis(), room?.mode == LiveState.VOICE, room?.liveCode, quantity)
            LiveState.pkOf(to)?.takeIf { it.status == "Fighting" }?.let { LivePk.score(it, to, from, value / targets.size) }
            LiveChannel.given(to)
        }
        if (room != null) {
            val places = LiveExtras.hotPlaces()
            room.income += earn * targets.size
            LiveRoutes.remember(room, from, event)
            ImHub.sendToRoom(room.groupId, from.toString(), event)
            LiveExtras.giftCounted(room, places)
        }
        return event
    }

    /** The room a gift is sent in: by its live code, or the receiver's room. */
    fun roomFor(liveCode: String?, roomId: String?, target: Long?): LiveRoom? =
        liveCode?.let { LiveState.byLiveCode[it] }?.takeIf { it.live }
            ?: roomId?.toLongOrNull()?.let { LiveState.voiceRooms[it] } ?: target?.let { LiveState.roomOf(it) }

    private fun targets(call: Call, room: LiveRoom?): List<Long> {
        val list = call.jsonObject.getAsJsonArray("targetList")?.mapNotNull { it.asString.toLongOrNull() }.orEmpty()
        return list.ifEmpty { listOfNotNull(call.param("target")?.toLongOrNull() ?: room?.anchorId) }.onEach { LiveRoutes.known(it.toString()) }
    }

    /** [uid] gives [quantity] of [gift] to each of [targets] (in [room], or a private chat's gift without one): its price
     *  leaves the sender's wallet and [given] credits the receivers; a short balance is refused in the envelope of [refuse],
     *  with the code the app reads as not enough coins (3002) or beans (3005). The gift's coin type and its event. */
    fun contribute(uid: Long, room: LiveRoom?, targets: List<Long>, gift: JsonObject, quantity: Int, refuse: (Int, String) -> Reply): Pair<Int, String> {
        val coinType = gift.get("coinType")?.asInt ?: Wallets.COIN
        val price = (gift.get("contributions")?.asDouble ?: 0.0).toLong() * quantity * targets.size
        if (!Wallets.debit(uid, price, coinType)) throw Refused(refuse(if (coinType == Wallets.BEAN) 3005 else 3002, "not enough balance"))
        return coinType to given(uid, room, targets, gift, quantity, price)
    }

    fun register(s: StubServer) {
        s.get("system-service/gift/available") { call ->
            // read as Response<ResponseGiftListInfo> by the room's panel and as GiftGroupItems (v2) by the chat's
            Reply.json(mapOf("status" to 200, "code" to 0, "msg" to "success", "timestamp" to System.currentTimeMillis(), "items" to groups(),
                "data" to mapOf("showMoney" to if (call.accountOrNull() != null) 1 else 0, "list" to groups(), "suitList" to emptyList<Any>())))
        }
        s.get("system-service/gift/wishList/invalidFlag") { call ->
            // asked by the host at every go-live: 1 when its wish list has lapsed. No screen of the app sets a wish list
            // (nothing here stores one), so a host has none to lapse.
            call.account()
            Reply.data(mapOf("invalidFlag" to 0))
        }
        s.post("wallet-service/wallet/my") { call ->
            val uid = call.account().uid
            Reply.data(mapOf("eleCoinBalance" to Wallets.balance(uid), "eleBeanBalance" to Wallets.balance(uid, Wallets.BEAN),
                "eleVipCoinBalance" to Wallets.balance(uid, 2), "frozenBalance" to 0L,
                // the host's earnings, as the diamond and star pages that the wallet's rows open show them
                "eleDiamondBalance" to Wallets.earnings(uid), "starBalance" to Wallets.earnings(uid)))
        }
        s.get("noble-service/ee/noble/coin/my") { call ->
            // the noble coins held (coin type 2): coinStatus 1 none, 2 the total, 3 frozen (a noble whose nobility lapsed)
            val uid = call.account().uid
            val total = Wallets.balance(uid, 2)
            val noble = Store.user(uid)["noble"] as? Map<*, *>
            val lapsed = (noble?.get("expireTime") as? Number)?.let { it.toLong() < System.currentTimeMillis() } == true
            Reply.data(mapOf("coinTotal" to total, "coinStatus" to when { total == 0L -> 1; lapsed -> 3; else -> 2 }, "nobleType" to noble?.get("nobleType")))
        }
        s.get("account-service/pkg/loadV2") { call -> pack(call.account().uid) }
        // the host's own backpack, as its received-gifts panel lists it to send from
        s.post("account-service/pkg/anchor/loadV2") { call -> pack(call.account().uid) }
        s.get("account-service/gift/popularity/{anchorId}/{liveCode}") { call ->
            // what the host received in this show: each kind of gift with its count, and what they earned it
            val anchor = LiveRoutes.known(call.param("anchorId"))
            val gifts = LiveState.gifts().filter { it.to == anchor && it.liveCode == call.param("liveCode") }
            Reply.v2(mapOf("receptions" to gifts.sumOf { MessageWallet.earned(it) }, "quantity" to gifts.sumOf { it.quantity },
                "items" to gifts.groupBy { it.giftId }.map { (id, list) ->
                    mapOf("id" to id, "itemType" to "Gift", "names" to list[0].name, "thumbnailUrl" to list[0].image, "quantity" to list.sumOf { it.quantity })
                }))
        }
        // the lucky gifts (catalogue type "LUCKY") a show received, as the lucky tab of the host's received-gifts panel
        // lists them; the tab shows only when there are some
        s.post("egg-service/lucky/coin/getLiveLuckyGiftList") { call ->
            val gifts = LiveState.gifts().filter { it.liveCode == call.param("liveCode") && gift(it.giftId)?.let { g -> s(g, "type") } == "LUCKY" }
            Reply.data(mapOf("receptions" to gifts.sumOf { MessageWallet.earned(it) }, "quantity" to gifts.sumOf { it.quantity }, "showStatus" to 0,
                "items" to gifts.groupBy { it.giftId }.map { (id, list) ->
                    mapOf("id" to id, "itemType" to "Gift", "names" to list[0].name, "thumbnailUrl" to list[0].image, "quantity" to list.sumOf { it.quantity })
                }))
        }
        s.post("account-service/pkg/summary") { call ->
            // the props a show received: a prop used from a backpack gives its host nothing here (only gifts reach a
            // host), so a show has received none
            Reply.v2(null, "items" to emptyList<Any>(), "total" to 0)
        }
        s.get("account-service/pkg/version") { call ->
            val uid = call.account().uid
            Reply.data(mapOf("giftVersion" to (groups().maxOfOrNull { it.get("version")?.asInt ?: 0 } ?: 0),
                "pkgVersion" to used.filterKeys { it.startsWith("$uid:") }.values.sum(), "propVersion" to 0))
        }
        s.post("account-service/gift/contribute") { call ->
            val uid = call.account().uid
            val gift = gift(call.param("giftId")) ?: throw Refused(Reply.v2Error(404, "no such gift"))
            val quantity = (call.int("quantity") ?: 1).coerceAtLeast(1)
            val room = roomFor(call.param("liveCode"), call.param("roomId"), call.param("target")?.toLongOrNull())
            val (coinType, event) = contribute(uid, room, targets(call, room), gift, quantity, Reply.Companion::v2Error)
            val me = Store.user(uid)
            Reply.v2(linkedMapOf("coinType" to coinType, "balance" to Wallets.balance(uid, coinType).toDouble(), "giftId" to gift.get("id").asInt,
                "nickname" to me["nickname"], "avatar" to me["avatar"], "event" to event, "cashBackAmount" to 0, "frozenBalance" to 0L))
        }
        s.post("account-service/pkg/consumeV2") { call ->
            val uid = call.account().uid
            val item = backpack(uid).firstOrNull { it.get("id").asString == call.param("propertyId") }
                ?: throw Refused(Reply.dataError(3101, "the backpack has no such item"))
            val quantity = (call.int("quantity") ?: 1).coerceAtLeast(1)
            if (quantity > item.get("quantity").asLong) throw Refused(Reply.dataError(3101, "not enough in the backpack"))
            used.merge("$uid:" + call.param("propertyId"), quantity.toLong(), Long::plus)
            val gift = gift(call.param("propertyId"))
            val room = roomFor(call.param("liveCode"), call.param("roomId"), call.param("target")?.toLongOrNull())
            val event = gift?.let { given(uid, room, targets(call, room), it, quantity, 0L) }
            val left = backpack(uid).firstOrNull { it.get("id") == item.get("id") } ?: item.apply { addProperty("quantity", 0) }
            Reply.data(mapOf("sendQuantity" to quantity, "item" to left, "packageVersion" to used.filterKeys { it.startsWith("$uid:") }.values.sum(),
                "event" to event))
        }
    }
}
