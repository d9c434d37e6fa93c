// Part of the app server's stand-in (see StubServer.kt): the wallet's records and recharges. A recharge asks a payment
// for a product of catalogue.json ("rechargeProducts", by pay mode) and is credited (Wallets.kt) only when the app
// submits a purchase the billing stand-in reported paid for that payment, once; coins buy beans at the catalogue's rates
// ("beanExchangeItems"). A gift pack moves beans or coins from the sender's wallet to another user's, by the catalogue's
// rules ("giftBagRules": the least amount, the share the receiver gets), once per transaction id its page gave out.
// The journals, gift packs and the host's earnings (square rewards included) are computed from the recharges,
// exchanges, gift packs and the gifts sent (LiveState, MediaState); no cash-out (withdraw) is asked through the app's
// requests, so none is recorded.
package server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters

object MessageWallet {
    private val zone: ZoneId = ZoneId.systemDefault()

    /** uid -> whether the host shows its income (shown until set). */
    private val showIncome = java.util.concurrent.ConcurrentHashMap<Long, Boolean>()

    private fun s(o: JsonObject, k: String): String? = o.get(k)?.takeIf { !it.isJsonNull }?.asString

    private fun products(payMode: String?): List<JsonObject> =
        Store.catalogue.getAsJsonObject("rechargeProducts")?.getAsJsonArray(payMode ?: "")?.map { it.asJsonObject } ?: emptyList()

    private fun product(productId: String?): JsonObject? = Store.catalogue.getAsJsonObject("rechargeProducts")?.entrySet()
        ?.flatMap { it.value.asJsonArray.map { p -> p.asJsonObject } }?.firstOrNull { s(it, "productId") == productId }

    private fun exchangeItems(): List<JsonObject> = Store.catalogue.getAsJsonArray("beanExchangeItems")?.map { it.asJsonObject } ?: emptyList()

    private fun coinType(g: GiftSent): Int = LiveGifts.gift(g.giftId)?.get("coinType")?.asInt ?: Wallets.COIN

    /** What the receiver of [g] earned by it (the gift's receptions for its worth). */
    fun earned(g: GiftSent): Double {
        val gift = LiveGifts.gift(g.giftId) ?: return 0.0
        val receptions = gift.get("receptions")?.asDouble ?: 0.0
        val contributions = gift.get("contributions")?.asDouble ?: 0.0
        return if (contributions > 0 && g.value > 0) g.value * receptions / contributions else receptions * g.quantity
    }

    private fun startOfDay(d: LocalDate) = d.atStartOfDay(zone).toInstant().toEpochMilli()

    /** The host's earnings in total and since today, this week and this month. */
    private fun earnings(uid: Long): Map<String, Double> {
        val today = LocalDate.now(zone)
        val mine = LiveState.gifts().filter { it.to == uid }
        val rewards = squareRewards(uid)
        fun since(t: Long) = mine.filter { it.time >= t }.sumOf { earned(it) } + rewards.filter { it.time >= t }.sumOf { it.earned }
        return mapOf("total" to Wallets.earnings(uid).toDouble(), "totalToday" to since(startOfDay(today)),
            "totalWeek" to since(startOfDay(today.with(TemporalAdjusters.previousOrSame(java.time.DayOfWeek.MONDAY)))),
            "totalMonth" to since(startOfDay(today.withDayOfMonth(1))))
    }

    /** The rewards given to [uid]'s square posts (its earnings from the square). */
    private fun squareRewards(uid: Long): List<Reward> = MediaState.rewards.values.flatten().filter { it.author == uid }

    private fun nickname(uid: Long): Any? = Store.user(uid)["nickname"] ?: uid.toString()

    /** The coin journal of [uid]: recharges in, coins given and exchanged out; the newest first. */
    private fun journal(uid: Long, type: String?): List<Map<String, Any?>> {
        val income = MessageState.payments.values.filter { it.uid == uid && it.paidAt != null }.map {
            mapOf("id" to it.id, "createdDate" to it.paidAt, "transactionType" to "INCOME", "amount" to it.coins.toDouble(),
                "channel" to it.payWay, "transactionChannel" to "RECHARGE")
        } + MessageState.giftPacks.filter { it.to == uid && it.coinType == Wallets.COIN }.map {
            mapOf("id" to "pack-${it.id}", "createdDate" to it.time, "transactionType" to "INCOME", "amount" to it.received.toDouble(),
                "channel" to nickname(it.from), "transactionChannel" to "COIN_GIFT_BAG")
        }
        val outcome = LiveState.gifts().filter { it.from == uid && it.value > 0 && coinType(it) == Wallets.COIN }.map {
            mapOf("id" to "gift-${it.time}-${it.to}", "createdDate" to it.time, "transactionType" to "OUTCOME", "amount" to it.value.toDouble(),
                "channel" to it.name, "transactionChannel" to "GIFT")
        } + MessageState.exchanges.filter { it.uid == uid }.map {
            mapOf("id" to "exchange-${it.id}", "createdDate" to it.time, "transactionType" to "OUTCOME", "amount" to it.coins.toDouble(),
                "channel" to "ELE_BEAN", "transactionChannel" to "EXCHANGE")
        } + MessageState.giftPacks.filter { it.from == uid && it.coinType == Wallets.COIN }.map {
            mapOf("id" to "pack-${it.id}", "createdDate" to it.time, "transactionType" to "OUTCOME", "amount" to it.amount.toDouble(),
                "channel" to nickname(it.to), "transactionChannel" to "COIN_GIFT_BAG")
        }
        return when (type) { "INCOME" -> income; "OUTCOME" -> outcome; else -> income + outcome }
            .sortedByDescending { it["createdDate"] as Long }
    }

    /** The gifts and gift packs of [coinType] given by (OUTCOME; the beans' type 2) or to (INCOME; type 1) [uid], as the gift pack records read them. */
    private fun giftPacks(uid: Long, type: String?, coinType: Int): List<Map<String, Any?>> {
        val given = type == "OUTCOME" || type == "2"
        fun row(id: String, from: Long, to: Long, amount: Number, time: Long): Map<String, Any?> {
            val other = if (from == uid) to else from
            val u = Store.user(other)
            return mapOf("id" to id, "userId" to other.toString(), "name" to u["nickname"], "avatar" to u["avatar"],
                "amount" to amount.toInt(), "time" to time, "type" to if (from == uid) 1 else 0)
        }
        val gifts = LiveState.gifts().filter { coinType(it) == coinType && if (given) it.from == uid else it.to == uid }
            .map { row("${it.time}-${it.from}-${it.to}", it.from, it.to, if (it.from == uid) it.value.toDouble() else earned(it), it.time) }
        val packs = MessageState.giftPacks.filter { it.coinType == coinType && if (given) it.from == uid else it.to == uid }
            .map { row("pack-${it.id}", it.from, it.to, if (it.from == uid) it.amount else it.received, it.time) }
        return (gifts + packs).sortedByDescending { it["time"] as Long }
    }

    /** The bean journal of [uid] (type 1 income: exchanges and gift packs received; 2 outcome: gift packs and gifts given), the newest first. */
    private fun beanJournal(uid: Long, type: Int?): List<Map<String, Any?>> {
        val income = MessageState.exchanges.filter { it.uid == uid }.map {
            mapOf("id" to "exchange-${it.id}", "type" to 1, "amount" to it.beans, "channel" to "Exchanged from ${it.coins} Elecoins", "time" to it.time)
        } + MessageState.giftPacks.filter { it.to == uid && it.coinType == Wallets.BEAN }.map {
            mapOf("id" to "pack-${it.id}", "type" to 1, "amount" to it.received, "channel" to "Gift pack from ${nickname(it.from)}", "time" to it.time)
        }
        val outcome = MessageState.giftPacks.filter { it.from == uid && it.coinType == Wallets.BEAN }.map {
            mapOf("id" to "pack-${it.id}", "type" to 2, "amount" to it.amount, "channel" to "Gift pack to ${nickname(it.to)}", "time" to it.time)
        } + LiveState.gifts().filter { it.from == uid && it.value > 0 && coinType(it) == Wallets.BEAN }.map {
            mapOf("id" to "gift-${it.time}-${it.to}", "type" to 2, "amount" to it.value, "channel" to (it.name ?: "Gift"), "time" to it.time)
        }
        return (if (type == 2) outcome else income).sortedByDescending { it["time"] as Long }
    }

    /** The gift pack rules of [coinType] (catalogue.json "giftBagRules": bean / coin): transferMin, amountProportion, giftProportion. */
    private fun packRules(coinType: Int): JsonObject =
        Store.catalogue.getAsJsonObject("giftBagRules")?.getAsJsonObject(if (coinType == Wallets.BEAN) "bean" else "coin") ?: JsonObject()

    /** A gift pack's page (TransferPageData): the receiver when named, the caller's balance, the rules and a new transaction id. */
    private fun packPage(call: Call, coinType: Int): Reply {
        val uid = call.account().uid
        val to = call.param("toUserId")?.toLongOrNull()?.let { Store.account(it) }?.let { Store.user(it.uid) }
        val rules = packRules(coinType)
        val transactionId = (call.param("toUserId") ?: "") + System.currentTimeMillis() + "-" + Store.nextId()
        MessageState.packTransactions[transactionId] = uid
        return Reply.data(mapOf("avatar" to to?.get("avatar"), "name" to to?.get("nickname"), "balance" to Wallets.balance(uid, coinType),
            "transferMin" to (rules.get("transferMin")?.asLong ?: 1L), "transactionId" to transactionId,
            "amountProportion" to (rules.get("amountProportion")?.asDouble ?: 1.0), "giftProportion" to (rules.get("giftProportion")?.asDouble ?: 0.0)))
    }

    /** Gives a gift pack (TransferData): [coinType] moves from the caller's wallet to the receiver's; refusals name why. */
    private fun packGive(call: Call, coinType: Int): Reply {
        val uid = call.account().uid
        val beans = coinType == Wallets.BEAN
        val unit = if (beans) "Elebeans" else "Elecoins"
        fun refused(status: Int, content: String, title: String = if (beans) "Give elebeans" else "Give elecoins") =
            Reply.data(mapOf("status" to status, "title" to title, "content" to content, "balance" to Wallets.balance(uid, coinType)))
        val rules = packRules(coinType)
        val amount = call.long("amount") ?: 0L
        val to = call.param("toUserId")?.toLongOrNull()?.let { Store.account(it) } ?: return refused(404, "No user with this ID.")
        if (to.uid == uid) return refused(400, "You can't send $unit to yourself.")
        val min = rules.get("transferMin")?.asLong ?: 1L
        if (amount < min || amount <= 0) return refused(400, "Send at least $min $unit.")
        if (!MessageState.packTransactions.remove(call.param("transactionId") ?: "", uid))
            return refused(409, "This gift pack was already sent. Open the panel again to send another.")
        if (!Wallets.debit(uid, amount, coinType)) return refused(20001,
            if (beans) "You have ${Wallets.balance(uid, coinType)} Elebeans. Exchange Elecoins for more." else "You have ${Wallets.balance(uid, coinType)} Elecoins. Recharge for more.",
            "Not enough $unit")
        val received = (amount * (rules.get("amountProportion")?.asDouble ?: 1.0)).toLong()
        Wallets.credit(to.uid, received, coinType)
        MessageState.giftPacks += GiftPack(uid, to.uid, coinType, amount, received)
        return Reply.data(mapOf("status" to 200, "balance" to Wallets.balance(uid, coinType), "sendAmount" to amount, "receiveAmount" to received))
    }

    private fun prepay(call: Call): Reply {
        val uid = call.account().uid
        val product = product(call.param("productId")) ?: return MainRoutes.refused(404, "the product is no longer sold", 3001)
        val coins = product.get("totalContribution").asDouble
        if (call.param("contribution")?.toDoubleOrNull()?.let { it != coins } == true) return MainRoutes.refused(409, "the product has changed", 3001)
        val p = Payment("pay" + Store.nextId(), uid, call.pathParams["payWay"] ?: "", s(product, "productId")!!, coins.toLong(), s(product, "currency"))
        MessageState.payments[p.id] = p
        return Reply.v2(p.id)
    }

    /** Credits a payment once the purchase the app submits is the billing stand-in's paid purchase of it. */
    private fun submit(call: Call): Reply {
        val uid = call.account().uid
        val p = MessageState.payments[call.param("paymentId")]?.takeIf { it.uid == uid } ?: return MainRoutes.refused(404, "no such payment")
        val purchase = try { JsonParser.parseString(call.param("signtureData") ?: "").asJsonObject } catch (e: Exception) { null }
            ?: return MainRoutes.refused(400, "no purchase")
        val payload = s(purchase, "obfuscatedProfileId")?.takeIf { it.isNotEmpty() } ?: s(purchase, "developerPayload") ?: ""
        val named = try { s(JsonParser.parseString(payload).asJsonObject, "paymentId") } catch (e: Exception) { payload }
        if (purchase.get("purchaseState")?.asInt != 0 || s(purchase, "productId") != p.productId || named != p.id)
            return MainRoutes.refused(402, "the purchase is not paid")
        val first = MessageState.payments.values.none { it.uid == uid && it.paidAt != null }
        synchronized(p) {
            if (p.paidAt == null) {
                p.paidAt = System.currentTimeMillis()
                Wallets.credit(uid, p.coins)
                MessageState.notify(Notice(uid, "Recharge", "${p.coins} coins were added to your wallet."))
            }
        }
        return Reply.v2(null, "currentPaymentId" to p.id, "items" to emptyList<Any>(), "first" to first)
    }

    private fun exchange(call: Call): Reply {
        val uid = call.account().uid
        val item = exchangeItems().firstOrNull { it.get("id").asLong == call.long("itemId") }
            ?: return Reply.data(mapOf("status" to 20006, "title" to "Exchange", "content" to "This exchange is no longer offered."))
        val coins = item.get("eleCoinAmount").asLong
        val beans = item.get("eleBeanAmount").asLong
        if (!Wallets.debit(uid, coins)) return Reply.data(mapOf("status" to 20005, "title" to "Not enough coins",
            "content" to "This exchange takes $coins coins; recharge first."))
        Wallets.credit(uid, beans, Wallets.BEAN)
        MessageState.exchanges += BeanExchange(uid, item.get("id").asLong, coins, beans)
        return Reply.data(mapOf("status" to 200, "title" to "Exchange", "content" to "$beans beans were added."))
    }

    fun register(s: StubServer) {
        s.get("system-service/topup/client/native/query/{payMode}") { call ->
            val items = products(call.pathParams["payMode"]?.let { java.net.URLDecoder.decode(it, "UTF-8") })
            Reply.v2(null, "items" to items, "pages" to 1, "total" to items.size)
        }
        s.post("payment-service/{payWay}/prepay") { call -> prepay(call) }
        s.post("payment-service/{payWay}/notification") { call -> submit(call) }
        s.post("activity-service/newPayDraw/dialog") { call ->
            val uid = call.account().uid
            // no recharge draw is on (the banner's answer), so no draw is offered after a recharge
            val last = MessageState.payments.values.filter { it.uid == uid && it.paidAt != null }.maxByOrNull { it.paidAt!! }
            Reply.data(mapOf("isNeed" to false, "drawCount" to 0L, "payOrderId" to last?.id))
        }
        s.post("wallet-service/ele-bean/exchange-info") { call ->
            val uid = call.account().uid
            val u = Store.user(uid)
            Reply.data(mapOf("avatar" to u["avatar"], "name" to u["nickname"], "eleBeanBalance" to Wallets.balance(uid, Wallets.BEAN),
                "eleCoinBalance" to Wallets.balance(uid), "items" to exchangeItems()))
        }
        s.post("wallet-service/ele-bean/exchange") { call -> exchange(call) }
        s.post("wallet-service/ele-bean/info") { call ->
            // EleBeanInfoData: status 1 is an active (not frozen) account; none is frozen here
            Reply.data(mapOf("eleBeanBalance" to Wallets.balance(call.account().uid, Wallets.BEAN), "status" to 1))
        }
        s.post("account-service/gift/bag/entry") { call ->
            call.account()
            // who may give gift packs (beans / coins) is the catalogue's setting
            val entry = Store.catalogue.getAsJsonObject("giftBagEntry")
            Reply.data(mapOf("beanEntry" to (entry?.get("beanEntry")?.asBoolean == true), "coinEntry" to (entry?.get("coinEntry")?.asBoolean == true)))
        }
        s.get("account-service/journal/gift/bag/balance/query") { call ->
            val list = giftPacks(call.account().uid, call.param("transactionType"), Wallets.COIN)
            Reply.data(MainRoutes.page(list, call.int("pageNo") ?: 0, call.int("size") ?: 20))
        }
        s.post("wallet-service//ele-bean/gift") { call ->
            val list = giftPacks(call.account().uid, call.param("type"), Wallets.BEAN)
            val after = call.param("id")?.takeIf { it.isNotEmpty() }?.let { id -> list.indexOfFirst { it["id"] == id } } ?: -1
            Reply.data(list.drop(after + 1).take(call.int("size") ?: 20))
        }
        s.post("wallet-service//ele-bean/journal/list") { call ->
            val list = beanJournal(call.account().uid, call.int("type"))
            val after = call.param("id")?.takeIf { it.isNotEmpty() }?.let { id -> list.indexOfFirst { it["id"] == id } } ?: -1
            Reply.v2(null, "data" to list.drop(after + 1).take(call.int("size") ?: 20))
        }
        s.post("wallet-service/ele-bean/transfer/page") { call -> packPage(call, Wallets.BEAN) }
        s.post("wallet-service/ele-bean/transfer") { call -> packGive(call, Wallets.BEAN) }
        s.post("account-service/gift/bag/give/page") { call -> packPage(call, Wallets.COIN) }
        s.post("account-service/gift/bag/give") { call -> packGive(call, Wallets.COIN) }
        // the receiver of a gift pack, by the user id typed (SimpleUserEntityRes); none when no account has it
        s.get("search-service/user/query") { call ->
            call.account()
            Reply.v2(call.param("id")?.trim()?.toLongOrNull()?.let { Store.account(it) }?.let { Store.user(it.uid) })
        }
        s.get("account-service/journal/balance/query") { call ->
            val list = journal(call.account().uid, call.param("transactionType"))
            val size = call.int("size") ?: 20
            Reply.v2(null, "items" to MainRoutes.page(list, call.int("page") ?: 0, size), "pages" to MainRoutes.pages(list.size, size), "total" to list.size)
        }
        s.post("account-service/wallet/reception/detail") { call ->
            val e = earnings(call.account().uid)
            Reply.v2(e + mapOf("balance" to e["total"], "totalReceptions" to e["total"], "frozonReceptions" to 0.0, "showIncome" to (showIncome[call.account().uid] ?: true)))
        }
        // whether the host shows its income; the reply is the setting now in force
        s.post("account-service/wallet/reception/showIncome") { call ->
            val on = call.param("showIncome") == "true"
            showIncome[call.account().uid] = on
            Reply.json(on)
        }
        s.post("account-service/wallet/reception/detail/list") { call ->
            val uid = call.account().uid
            val byDay = LiveState.gifts().filter { it.to == uid }.groupBy { Instant.ofEpochMilli(it.time).atZone(zone).toLocalDate() }
            val rewardsByDay = squareRewards(uid).groupBy { Instant.ofEpochMilli(it.time).atZone(zone).toLocalDate() }
            val records = (byDay.keys + rewardsByDay.keys).sortedDescending().map { day ->
                val gifts = byDay[day].orEmpty()
                mapOf("day" to day.toString(), "totalToday" to gifts.sumOf { earned(it) } + rewardsByDay[day].orEmpty().sumOf { it.earned },
                    "chatTotalToday" to gifts.filter { it.liveCode == null && !it.party }.sumOf { earned(it) },
                    "squareTotalToday" to rewardsByDay[day].orEmpty().sumOf { it.earned }, "cashOutFailTotalToday" to 0.0)
            }
            Reply.v2(mapOf("records" to MainRoutes.page(records, call.int("page") ?: 0, call.int("pageSize") ?: 20)))
        }
        s.post("account-service/ee/client/eleDiamond/detail/list") { call ->
            // the diamonds earned per day (gifts and square rewards), the latest day first; no rebate, refund, exchange or
            // cash-out is made here
            val uid = call.account().uid
            val earned = LiveState.gifts().filter { it.to == uid }.map { it.time to earned(it) } + squareRewards(uid).map { it.time to it.earned }
            val records = earned.groupBy { Instant.ofEpochMilli(it.first).atZone(zone).toLocalDate() }.entries.sortedByDescending { it.key }.map { (day, e) ->
                mapOf("day" to day.toString(), "giftAmount" to e.sumOf { it.second })
            }
            Reply.data(mapOf("records" to MainRoutes.page(records, call.int("page") ?: 0, call.int("pageSize") ?: 20)))
        }
        s.post("account-service/ee/client/eleDiamond/info") { call ->
            val e = earnings(call.account().uid)
            Reply.data(mapOf("balance" to e["total"], "eleDiamondAmount" to e["total"], "bindingDiamondAmount" to 0.0, "waitCashOutAmount" to 0.0,
                "totalToday" to e["totalToday"], "totalWeek" to e["totalWeek"], "total" to e["total"]))
        }
        s.post("account-service/ee/client/eleDiamond/cashing/record") { call ->
            call.account()
            Reply.data(mapOf("totalCashedReceptions" to 0.0, "cashings" to emptyList<Any>()))
        }
        s.get("account-service/wallet/cashing/record/{userId}") { call ->
            if (call.account().uid.toString() != call.pathParams["userId"]) return@get MainRoutes.refused(403, "not your records")
            Reply.v2(null, "cashings" to emptyList<Any>(), "totalCashedReceptions" to 0.0)
        }
        // The lucky coins are won in the egg game, which is not held here: none is won, none cashed.
        s.post("egg-service/lucky/cashOut/info") { call ->
            call.account()
            Reply.json(mapOf("balance" to 0.0, "luckyCoinBalance" to 0.0, "totalToday" to 0.0, "totalWeek" to 0.0, "totalMonth" to 0.0,
                "total" to 0.0, "withdrawing" to 0.0))
        }
        s.post("egg-service/lucky/cashOut/record") { call ->
            call.account()
            Reply.json(mapOf("totalCashedReceptions" to 0.0, "cashings" to emptyList<Any>()))
        }
        s.post("egg-service/lucky/cashOut/receptionDetailList") { call ->
            call.account()
            Reply.data(mapOf("list" to emptyList<Any>()))
        }
        s.post("showme-index-service/ee/client/anchor/banner") { Reply.data(MainRoutes.catalogue("anchorCenterBanners") ?: emptyList<Any>()) }
        s.get("sports-service/ee/sports/coach/isMember") { call ->
            call.account()
            // no sports meet is on (sports-service/ee/sports/info), so no host is in a coach's team
            Reply.data(false)
        }
    }
}
