// Part of the app server's stand-in (see StubServer.kt): the gift wall and the dress wall that a profile opens. The gift
// wall holds the kinds of gift the user received (LiveState's gifts; the catalogue has no gift sets, so none is
// collected); the dress wall the dress-up items the user wears (MessageState.worn, the catalogue's "dressUpSkins"), by
// the places the wall shows, as the profile's previews of both count them (MainSocial.kt). Pages count from 1.
package server

import com.google.gson.JsonObject

object MainWalls {
    /** The wall's row of each place an item is worn in (a chat medal is a "SpeakMedal"); places it has no row for are left out. */
    private val rows = listOf("Effect", "NameCard", "Avatar", "Bubble", "CommentSuffix", "Medal", "SpeakMedal", "Welcome", "GiftBubble")

    private fun row(slot: String): String = if (slot.startsWith("Medal:1:")) "SpeakMedal" else slot.substringBefore(':')

    private fun s(o: JsonObject, k: String): String? = o.get(k)?.takeIf { !it.isJsonNull }?.asString

    /** The items [uid] wears, each with its wall row. */
    private fun worn(uid: Long): List<Pair<String, JsonObject>> {
        val skins = Store.catalogue.getAsJsonArray("dressUpSkins")?.map { it.asJsonObject }.orEmpty()
        return MessageState.worn[uid].orEmpty().entries.mapNotNull { (slot, w) ->
            skins.firstOrNull { s(it, "itremId") == w.itemId }?.let { row(slot) to it }
        }.filter { it.first in rows }
    }

    /** The kinds of gift [uid] received, the latest first. */
    private fun giftKinds(uid: Long): List<GiftSent> = LiveView.gifts().filter { it.to == uid }.reversed().distinctBy { it.giftId }

    private fun avatarFrame(uid: Long): String? = worn(uid).firstOrNull { it.first == "Avatar" }?.second?.let { s(it, "imageUrl") }

    private fun <T> page(list: List<T>, call: Call): List<T> = MainRoutes.page(list, (call.int("page") ?: 1) - 1, call.int("size") ?: 20)

    fun register(s: StubServer) {
        s.post("account-service/ee/gift/wall/user") { call ->
            val uid = MainSocial.known(call.param("userId")).uid
            val u = Store.user(uid)
            Reply.data(mapOf("userId" to uid.toString(), "userName" to u["nickname"], "headImage" to u["avatar"], "headSkin" to avatarFrame(uid),
                "giftNum" to giftKinds(uid).size, "suitGiftNum" to 0))
        }
        s.post("account-service/ee/gift/wall/card") { call ->
            val uid = MainSocial.known(call.param("userId")).uid
            val cards = if (call.int("type") == 1) giftKinds(uid) else emptyList()
            Reply.data(page(cards, call).map {
                mapOf("name" to it.name, "giftImage" to it.image, "type" to 1)
            })
        }
        s.post("account-service/ee/skin/wall/user") { call ->
            val uid = MainSocial.known(call.param("userId")).uid
            val u = Store.user(uid)
            val worn = worn(uid)
            Reply.json(mapOf("userId" to uid.toString(), "userName" to u["nickname"], "headImage" to u["avatar"], "headSkin" to avatarFrame(uid),
                "skinNum" to worn.size, "skinTypes" to rows.filter { r -> worn.any { it.first == r } }))
        }
        s.post("account-service/ee/skin/wall/card") { call ->
            val uid = MainSocial.known(call.param("userId")).uid
            val location = call.param("location")
            val items = worn(uid).filter { it.first == location }
            Reply.json(mapOf("location" to location, "count" to items.size, "records" to page(items, call).map { (row, item) ->
                mapOf("name" to s(item, "name"), "skinImage" to s(item, "imageUrl"), "location" to row)
            }))
        }
    }
}
