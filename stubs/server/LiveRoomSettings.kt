// Part of the app server's stand-in (see StubServer.kt): the settings a host opens from its room's functions menu:
// the stickers it may place (system-service/sticker/list, sticker/new/status; catalogue "liveStickerList", each
// sticker's picture a plain placeholder made here), the entry welcome text that a viewer's chat greets with
// (studio-service/room/entry/welcome/*), and the approach broadcasts (studio-service/approachBroadcast/*: texts a
// user keeps and sends in a host's room, "approachBroadcast" in catalogue.json gives the daily and free counts and
// the price; a sent one plays in that room as the app shows a full-level member's entrance: FullLevelMemberEnter).
package server

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO

object LiveRoomSettings {
    /** The sticker ids each host has seen (their "new" badge is off): uid -> ids. */
    private val seenStickers = ConcurrentHashMap<Long, MutableSet<Int>>()
    /** Each room's entry welcome: anchor uid -> (content, enable). */
    private val welcomes = ConcurrentHashMap<Long, Pair<String, Int>>()
    private const val WELCOME_MAX_WORDS = 50
    /** Each user's approach broadcast texts, in the order added: uid -> (contentId -> content). */
    private val broadcastTexts = ConcurrentHashMap<Long, MutableMap<Int, String>>()
    /** The text each user sent last, and how many each sent on a day: "uid:day" -> count. */
    private val lastBroadcast = ConcurrentHashMap<Long, Int>()
    private val broadcastsSent = ConcurrentHashMap<String, Int>()

    /** A plain picture: a solid rectangle of [colour], as PNG. */
    private fun png(w: Int, h: Int, colour: String): ByteArray {
        val img = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        img.createGraphics().apply { color = Color.decode(colour); fillRect(0, 0, w, h); dispose() }
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    /** A plain picture of a sticker (a solid rectangle of its colour), kept as a served file. */
    private fun stickerPicture(id: Int, colour: String, base: String): String =
        Store.putFile("sticker-$id.png", png(160, 64, colour), "image/png", base)

    /** The entrance effect's animation, a served SVGA 1.x file: each layer the app writes into ("nickname", "content")
     *  a plain picture shown for the whole animation. */
    private fun entryAnimation(base: String): String {
        val layers = mapOf("nickname" to 40, "content" to 120)
        val spec = mapOf("ver" to "1.1.0", "movie" to mapOf("viewBox" to mapOf("width" to 462, "height" to 616), "fps" to 20, "frames" to 60),
            "images" to layers.keys.associateWith { it }, "sprites" to layers.map { (key, top) -> mapOf("imageKey" to key, "frames" to List(60) {
                mapOf("alpha" to 1, "layout" to mapOf("x" to 0, "y" to 0, "width" to 400, "height" to 60),
                    "transform" to mapOf("a" to 1, "b" to 0, "c" to 0, "d" to 1, "tx" to 31, "ty" to top)) }) })
        val out = ByteArrayOutputStream()
        java.util.zip.ZipOutputStream(out).use { zip ->
            zip.putNextEntry(java.util.zip.ZipEntry("movie.spec")); zip.write(StubServer.gson.toJson(spec).toByteArray())
            for (key in layers.keys) { zip.putNextEntry(java.util.zip.ZipEntry("$key.png")); zip.write(png(400, 60, "#FD085E")) }
        }
        return Store.putFile("entry-broadcast.svga", out.toByteArray(), "application/octet-stream", base)
    }

    /** [uid]'s sent [text] plays in [room] as a full-level member's entrance (the app writes the text into the
     *  animation's template.key layer and the configure values into their layers). */
    private fun entryBroadcast(room: LiveRoom, uid: Long, text: String, base: String) {
        val effect = mapOf("fullscreenAnimationUrl" to entryAnimation(base), "fullScreen" to 0, "configure" to mapOf("nickname" to Store.user(uid)["nickname"]),
            "template" to mapOf("key" to "content", "contents" to text, "ratio" to 1, "align" to "center", "size" to 0))
        ImHub.sendToRoom(room.groupId, uid.toString(), ImHub.imJson("RoomInteraction", "FullLevelMemberEnter", uid, mapOf("groupId" to room.groupId, "effect" to effect)))
    }

    private fun broadcastRules() = Store.catalogue.getAsJsonObject("approachBroadcast")
    private fun today(uid: Long) = "$uid:" + java.time.LocalDate.now()

    /** What [uid] may still send today in [anchor]'s room, and the text it sent last. */
    private fun times(uid: Long, anchor: Long): Map<String, Any?> {
        val rules = broadcastRules()
        val host = Store.user(anchor)
        val left = (rules.get("dailyTimes").asInt - (broadcastsSent[today(uid)] ?: 0)).coerceAtLeast(0)
        val last = lastBroadcast[uid]?.let { id -> broadcastTexts[uid]?.get(id)?.let { id to it } }
        return mapOf("eleCoin" to rules.get("eleCoin").asInt, "quantity" to left, "contentId" to (last?.first ?: 0),
            "content" to (last?.second ?: ""), "anchor" to mapOf("nickname" to host["nickname"], "avatarPicUrl" to host["avatar"]))
    }

    fun register(s: StubServer) {
        s.get("system-service/sticker/list") { call ->
            val uid = call.account().uid
            val seen = seenStickers[uid].orEmpty()
            val base = MainRoutes.base(call)
            Reply.data((Store.catalogue.getAsJsonArray("liveStickerList") ?: com.google.gson.JsonArray()).map { e ->
                val o = e.asJsonObject
                val id = o.get("id").asInt
                val pic = stickerPicture(id, o.get("colour").asString, base)
                mapOf("id" to id, "name" to o.get("name").asString, "icon" to pic, "picUrl" to pic, "ratio" to o.get("ratio").asFloat,
                    "validHours" to o.get("validHours").asInt, "wordColour" to o.get("wordColour").asString, "wordNum" to o.get("wordNum").asInt,
                    "richTextSticker" to o.get("richTextSticker").asString, "showStatus" to if (id in seen) 0 else 1)
            })
        }
        s.post("system-service/sticker/new/status") { call ->
            val uid = call.account().uid
            val id = call.int("stickerId") ?: throw Refused(Reply.dataError(400, "no sticker named"))
            seenStickers.getOrPut(uid) { ConcurrentHashMap.newKeySet() } += id
            Reply.data("success")
        }

        s.get("studio-service/room/entry/welcome/conf") { call ->
            call.account()
            val anchor = LiveRoutes.known(call.param("roomId"))
            val (content, enable) = welcomes[anchor] ?: ("" to 1)
            Reply.data(mapOf("userId" to anchor.toString(), "content" to content, "enable" to enable, "maxWord" to WELCOME_MAX_WORDS))
        }
        s.post("studio-service/room/entry/welcome/content/update") { call ->
            val uid = call.account().uid
            if (call.param("roomId") != uid.toString()) throw Refused(Reply.dataError(403, "Only the host can set its room's welcome message"))
            val content = call.param("content").orEmpty().trim()
            if (content.isEmpty() || content.length > WELCOME_MAX_WORDS) throw Refused(Reply.dataError(400, "The welcome message must be 1 to $WELCOME_MAX_WORDS characters"))
            welcomes.compute(uid) { _, old -> content to (old?.second ?: 1) }
            Reply.data(true)
        }
        s.post("studio-service/room/entry/welcome/switch") { call ->
            val uid = call.account().uid
            if (call.param("roomId") != uid.toString()) throw Refused(Reply.dataError(403, "Only the host can set its room's welcome message"))
            val enable = if (call.int("enable") == 1) 1 else 0
            welcomes.compute(uid) { _, old -> (old?.first ?: "") to enable }
            Reply.data(true)
        }

        s.get("studio-service/approachBroadcast/list") { call ->
            val uid = call.account().uid
            val last = lastBroadcast[uid]
            Reply.data(broadcastTexts[uid].orEmpty().map { (id, content) ->
                mapOf("contentId" to id, "content" to content, "status" to 1, "selectStates" to if (id == last) 1 else 0)
            })
        }
        s.post("studio-service/approachBroadcast/add") { call ->
            val uid = call.account().uid
            val content = call.param("content").orEmpty().trim()
            if (content.isEmpty()) throw Refused(Reply.v2Error(400, "Enter the broadcast text"))
            broadcastTexts.getOrPut(uid) { java.util.Collections.synchronizedMap(LinkedHashMap()) }[Store.nextId().toInt()] = content
            Reply.v2()
        }
        s.post("studio-service/approachBroadcast/delete") { call ->
            val uid = call.account().uid
            broadcastTexts[uid]?.remove(call.int("contentId")) ?: throw Refused(Reply.v2Error(404, "This text has already been deleted"))
            Reply.v2()
        }
        s.get("studio-service/approachBroadcast/times") { call ->
            val uid = call.account().uid
            Reply.data(times(uid, LiveRoutes.known(call.param("anchorId"))))
        }
        s.post("studio-service/approachBroadcast/send") { call ->
            // state 200 sent (it plays in the host's room when it is open), 3 too few coins, 4 the text is gone; the first
            // freeTimes of a day cost nothing
            val uid = call.account().uid
            val anchor = LiveRoutes.known(call.param("anchorId"))
            val rules = broadcastRules()
            val id = call.int("contentId") ?: 0
            val text = broadcastTexts[uid]?.get(id) ?: return@post Reply.data(times(uid, anchor) + ("state" to 4))
            val sent = broadcastsSent[today(uid)] ?: 0
            if (sent >= rules.get("dailyTimes").asInt) throw Refused(Reply.dataError(400, "No broadcasts left today"))
            if (sent >= rules.get("freeTimes").asInt && !Wallets.debit(uid, rules.get("eleCoin").asLong)) return@post Reply.data(times(uid, anchor) + ("state" to 3))
            broadcastsSent.merge(today(uid), 1, Int::plus)
            lastBroadcast[uid] = id
            LiveState.roomOf(anchor)?.let { entryBroadcast(it, uid, text, MainRoutes.base(call)) }
            Reply.data(times(uid, anchor) + ("state" to 200))
        }
    }
}
