// Part of the app server's stand-in (see StubServer.kt): dress-up and nobility. Every account holds the dress-up items
// of catalogue.json ("dressUpSkins", SkinInfo fields); what it wears per place (and each medal at its position) is kept,
// an item not yet listed to it is new, one the catalogue marks "expired" is on its expired list (its fans clubs and
// their medal are LiveFans.kt's). Nobility is the profile's "noble" (no request here grants one).
package server

import com.google.gson.JsonObject

/** A dress-up item worn; [isComment] 1 for a chat medal, 2 for a profile medal, 0 for the rest. */
class Worn(val itemId: String, val position: Int?, val isComment: Int)

object MessageDress {
    private fun skins(): List<JsonObject> = Store.catalogue.getAsJsonArray("dressUpSkins")?.map { it.asJsonObject } ?: emptyList()

    private fun s(o: JsonObject, k: String): String? = o.get(k)?.takeIf { !it.isJsonNull }?.asString

    private fun worn(uid: Long): MutableMap<String, Worn> = MessageState.worn.getOrPut(uid) { java.util.concurrent.ConcurrentHashMap() }

    /** Where a worn item is kept: its place, a medal also by kind and position. */
    private fun slot(location: String, isComment: Int, position: Int?) = if (location == "Medal") "Medal:$isComment:${position ?: 0}" else location

    private fun isWorn(uid: Long, itemId: String?) = worn(uid).values.any { it.itemId == itemId }

    /** An item as SkinInfo reads it, for [uid]. */
    private fun skin(uid: Long, item: JsonObject): JsonObject = item.deepCopy().apply {
        addProperty("wearStatus", if (isWorn(uid, s(item, "itremId"))) 1 else 0)
        addProperty("isNew", if (s(item, "itremId") in (MessageState.seenSkins[uid] ?: emptySet<String>())) 0 else 1)
    }

    private fun item(id: String?): JsonObject? = skins().firstOrNull { s(it, "itremId") == id }

    /** The new-item flag of each place (SyviNexNewTags) for [uid]. */
    private val newTags = linkedMapOf("avatarNew" to "Avatar", "bubbleNew" to "Bubble", "commentSuffixNew" to "CommentSuffix",
        "entranceNew" to "Entrance", "nameCardNew" to "NameCard", "outerFrameNew" to "OuterFrame", "giftBubbleNew" to "GiftBubble",
        "welcomeNew" to "Welcome", "effectNew" to "Effect")

    private fun wear(call: Call, location: String, itemId: String?, wearStatus: Int, position: Int?, isComment: Int): Reply {
        val uid = call.account().uid
        val item = item(itemId)?.takeIf { s(it, "location") == location } ?: return Reply.v2Error(404, "no such item here")
        val slots = worn(uid)
        val key = slot(location, isComment, position)
        if (wearStatus == 1) {
            // an item is worn in one place at a time
            slots.entries.removeIf { it.value.itemId == itemId }
            slots[key] = Worn(s(item, "itremId")!!, position, isComment)
        } else {
            slots.entries.removeIf { it.value.itemId == itemId }
        }
        return Reply.v2(null)
    }

    private fun noble(uid: Long): Map<*, *>? = Store.user(uid)["noble"] as? Map<*, *>

    fun register(s: StubServer) {
        s.get("account-service/ee/skin/list") { call ->
            val uid = call.account().uid
            val location = call.param("location")
            val catalog = call.param("catalog")
            val items = skins().filter { s(it, "location") == location && (catalog == null || s(it, "catalog") == catalog) }
            val listed = items.map { skin(uid, it) }
            MessageState.seenSkins.getOrPut(uid) { java.util.concurrent.ConcurrentHashMap.newKeySet() } += items.mapNotNull { s(it, "itremId") }
            Reply.json(listed)
        }
        s.get("account-service/ee/skin/new/tags") { call ->
            val uid = call.account().uid
            val seen = MessageState.seenSkins[uid] ?: emptySet<String>()
            val unseen = skins().filter { s(it, "itremId") !in seen }
            Reply.json(newTags.mapValues { (_, location) -> unseen.any { s(it, "location") == location } } +
                ("normalMedalNew" to unseen.any { s(it, "location") == "Medal" && s(it, "catalog") == "Profile" }) +
                ("commentMedalNew" to unseen.any { s(it, "location") == "Medal" && s(it, "catalog") == "Room" }))
        }
        s.get("account-service/ee/skin/expired/list") { call ->
            // the items whose time is up: those the catalogue marks expired (an account holds every catalogue item), with
            // the end the catalogue gives them (yyyy-MM-ddTHH:mm:ss)
            call.account()
            Reply.json(skins().filter { it.get("expired")?.asInt == 1 }.map { item ->
                linkedMapOf("name" to s(item, "name"), "location" to s(item, "location"), "catalog" to s(item, "catalog"),
                    "medalType" to if (s(item, "location") == "Medal" && s(item, "catalog") == "Room") "comment" else null,
                    "imageUrl" to s(item, "imageUrl"), "iconUrl" to s(item, "iconUrl"), "endTime" to s(item, "endTime"))
            })
        }
        s.get("account-service/ee/skin/wearing/list") { call ->
            val uid = call.account().uid
            Reply.json(worn(uid).values.mapNotNull { w ->
                val item = item(w.itemId) ?: return@mapNotNull null
                linkedMapOf("itremId" to w.itemId, "skinId" to s(item, "skinId"), "location" to s(item, "location"), "catalog" to s(item, "catalog"),
                    "imageUrl" to s(item, "imageUrl"), "hugeImage" to s(item, "hugeImage"), "position" to w.position, "wearStatus" to 1,
                    "isComment" to w.isComment, "colour1" to s(item, "colour1"), "colour2" to s(item, "colour2"))
            })
        }
        s.post("account-service/ee/skin/wear") { call ->
            wear(call, call.param("location") ?: "", call.param("itermId"), call.int("wearStatus") ?: 0, null, 0)
        }
        s.post("account-service/ee/skin/medal/wear") { call ->
            wear(call, "Medal", call.param("itermId"), call.int("wearStatus") ?: 0, call.int("position") ?: 0, call.int("isComment") ?: 0)
        }
        s.get("studio-service/room/cover/client/style") { call ->
            val uid = call.account().uid
            val slots = worn(uid)
            fun wornSkin(location: String) = slots[location]?.let { item(it.itemId) }?.let { skin(uid, it) }
            val cover = LiveState.covers[uid]?.firstOrNull { it["hasSelected"] == true } ?: LiveState.covers[uid]?.firstOrNull()
            Reply.json(mapOf("coverUrl" to cover?.get("coverUrl"), "entranceSkin" to wornSkin("Entrance"), "outerFrameSkin" to wornSkin("OuterFrame")))
        }
        s.get("noble-service/ee/noble/user/getNobleInfoByUserId") { call ->
            call.account()
            val uid = call.param("userId")?.toLongOrNull() ?: return@get Reply.dataError(400, "no user")
            Reply.data(noble(uid)?.let { mapOf("nobleType" to it["nobleType"], "level" to it["level"], "expireTime" to it["expireTime"]) })
        }
        s.post("noble-service/ee/noble/page/my") { call ->
            val uid = call.account().uid
            val u = Store.user(uid)
            val n = noble(uid)
            Reply.data(mapOf("nickname" to u["nickname"], "avatar" to u["avatar"], "openType" to if (n == null) 0 else 1, "coinType" to 2,
                "nobleType" to n?.get("nobleType"), "nobleCoin" to Wallets.balance(uid, 2), "price" to 0, "etimeMill" to n?.get("expireTime")))
        }
        s.post("noble-service/ee/noble/room/list") { call ->
            call.account()
            val room = LiveState.roomByGroup(call.param("groupId"))
            Reply.data(mapOf("nobles" to room?.members?.keys.orEmpty().mapNotNull { uid ->
                val n = noble(uid) ?: return@mapNotNull null
                val u = Store.user(uid)
                mapOf("userId" to uid.toString(), "nickname" to u["nickname"], "avatar" to u["avatar"], "nobleType" to n["nobleType"],
                    "nobleLevel" to n["level"], "status" to 1)
            }))
        }
    }
}
