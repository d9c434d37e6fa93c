// Part of the app server's stand-in (see StubServer.kt): the square (square-service/ee/...: posts, their feed and
// detail, likes, comments and replies, topics, page views, rewards paid from the wallet (Wallets.kt) and earned by the post's author, with the gifts
// of catalogue.json ("liveGifts"), links and places), served from MediaState.
package server

import com.google.gson.JsonObject

object MediaSquare {
    /** The tags a post's text names, as the app marks them (SquareRichTextHelper): "#topic#". */
    private val tag = Regex("#(?!#*#)([^#\\s]|[\\s]*[^#\\s]+[\\s]*)*#")

    private fun gone(what: String): Nothing = throw Refused(Reply.dataError(404, "the $what no longer exists"))

    private fun moment(id: String?): Moment = MediaState.moments.at(id) ?: gone("post")

    private fun commentsOf(m: Moment) = MediaState.momentComments.values.filter { it.momentId == m.id }

    /** What a post's gifts come to: the reward ranking's total, and the post's gift figure. */
    private fun rewardTotal(rewards: List<Reward>): Long = rewards.sumOf { it.amount }.toLong()

    /** An uploaded object's key as the url the app loads it from (anything else as it is). */
    private fun url(call: Call, key: String?): String? = MediaState.objects.at(key)?.let { MediaState.fileUrl(call, it) } ?: key

    private fun city(id: Long?): JsonObject? =
        Store.catalogue.getAsJsonArray("squareCities")?.map { it.asJsonObject }?.firstOrNull { it.get("cityNameDictId").asLong == id }

    /** A post as SquareItemDetail reads it, seen by [viewer]. */
    fun detail(call: Call, m: Moment, viewer: Long?): Map<String, Any?> {
        val item = m.item.deepCopy()
        item.get("pictureList")?.takeIf { it.isJsonArray }?.asJsonArray?.forEach { p ->
            val o = p.asJsonObject
            val image = url(call, o.str("image"))
            o.addProperty("image", image)
            o.addProperty("thumbnail", url(call, o.str("thumbnail")) ?: image)
        }
        item.get("video")?.takeIf { it.isJsonObject }?.asJsonObject?.let { v ->
            v.addProperty("firstFrame", url(call, v.str("firstFrame")))
            v.addProperty("videoUrl", url(call, v.str("videoUrl")))
        }
        val comments = commentsOf(m).size.toLong()
        item.addProperty("id", m.id)
        item.addProperty("userId", m.author.toString())
        item.addProperty("releaseTimeStamp", m.created)
        item.addProperty("pv", m.pv)
        item.addProperty("heat", m.likes.size + comments)
        val rewards = MediaState.rewards[m.id].orEmpty()
        return linkedMapOf(
            "block" to MediaState.isBlocked(viewer, m.author), "commentNum" to comments,
            "giftNum" to rewardTotal(rewards), "like" to (viewer != null && m.likes.containsKey(viewer)), "likeNum" to m.likes.size.toLong(),
            "locationName" to city(item.str("locationId")?.toLongOrNull())?.get("cityName")?.asString,
            "mine" to (viewer == m.author), "moment" to item, "userInfo" to MediaState.user(m.author, viewer))
    }

    /** A comment as PostComment reads it, with the first [replies] of its replies. */
    private fun comment(c: MomentComment, viewer: Long?, replies: List<MomentComment> = emptyList()): Map<String, Any?> {
        val source = Store.user(c.author)
        val target = c.target?.let { Store.user(it) }
        return linkedMapOf(
            "comment" to c.text, "commentId" to c.id, "comments" to replies.map { comment(it, viewer) }, "num" to c.replies.size,
            "source" to c.author.toString(), "sourceName" to (source["nickname"] ?: ""), "sourceAvatar" to source["avatar"],
            "target" to c.target?.toString(), "targetName" to target?.get("nickname"), "targetAvatar" to target?.get("avatar"),
            "timeStamp" to c.created, "code" to 1, "isBlock" to MediaState.isBlocked(viewer, c.author))
    }

    /** The posts a feed tab lists for [viewer], newest first (the moment list's "type"). */
    private fun feed(body: JsonObject, viewer: Long?): List<Moment> {
        val userId = body.str("userId")?.toLongOrNull() ?: viewer
        val topic = body.str("topic")
        val filter: (Moment) -> Boolean = when (body.int("type") ?: 1) {
            3 -> { m -> m.author == userId }
            4 -> { m -> viewer != null && Store.isFollowing(viewer, m.author) }
            5 -> { m -> viewer != null && m.likes.containsKey(viewer) }
            6 -> { m -> topic in m.topics }
            else -> { _ -> true }
        }
        return MediaState.moments.values.filter(filter).sortedByDescending { if (viewer != null && body.int("type") == 5) it.likes[viewer] else it.created }
    }

    /** A page of comments ("current" counted from 1). */
    private fun <T> page(body: JsonObject, list: List<T>, size: Int) =
        list.drop(((body.int("current") ?: 1) - 1).coerceAtLeast(0) * size).take(size)

    fun register(s: StubServer) {
        s.post("square-service/ee/moment/save") { call ->
            val me = call.account()
            val item = call.jsonObject
            val content = item.str("content") ?: ""
            val topics = tag.findAll(content).map { it.value }.distinct().toList()
            topics.forEach { MediaState.topics.putIfAbsent(it, Store.nextId().toInt()) }
            val m = Moment(Store.nextId().toString(), me.uid, item, topics)
            MediaState.moments[m.id] = m
            Reply.data(mapOf("code" to 1, "msg" to "success"))
        }
        s.post("square-service/ee/moment/list") { call ->
            val viewer = call.accountOrNull()?.uid
            val body = call.jsonObject
            val size = (body.int("pageSize") ?: 10).coerceAtLeast(1)
            val all = feed(body, viewer)
            val list = if (body.int("type") == 5) {
                all.drop(((body.int("pageNum") ?: 1) - 1).coerceAtLeast(0) * size)
            } else {
                val exclude = body.get("excludeIds")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }?.toSet() ?: emptySet()
                val before = body.str("lastTimestamp")?.toLongOrNull()
                all.filter { it.id !in exclude && (before == null || it.created < before) }.drop(body.int("offset") ?: 0)
            }
            Reply.data(list.take(size).map { detail(call, it, viewer) })
        }
        s.post("square-service/ee/moment/listById") { call ->
            val viewer = call.accountOrNull()?.uid
            val ids = call.jsonObject.get("momentIdList")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString } ?: emptyList()
            Reply.data(ids.mapNotNull { MediaState.moments[it] }.map { detail(call, it, viewer) })
        }
        s.get("square-service/ee/moment/detail") { call ->
            Reply.data(detail(call, moment(call.param("id")), call.accountOrNull()?.uid))
        }
        s.get("square-service/ee/moment/can") { call -> Reply.data(call.accountOrNull() != null) }
        s.post("square-service/ee/moment/delete") { call ->
            val me = call.account()
            val m = moment(call.param("momentId"))
            if (m.author != me.uid) throw Refused(Reply.dataError(403, "only the author can delete this post"))
            MediaState.moments.remove(m.id)
            MediaState.momentComments.values.removeIf { it.momentId == m.id }
            Reply.data(null)
        }
        s.post("square-service/ee/moment/bulkPv") { call ->
            call.jsonObject.get("pvList")?.takeIf { it.isJsonArray }?.asJsonArray?.forEach { e ->
                val pv = e.asJsonObject
                MediaState.moments.at(pv.str("momentId"))?.let { it.pv += pv.str("pv")?.toLongOrNull() ?: 1 }
            }
            Reply.data(null)
        }
        s.get("square-service/ee/banner/list") { call ->
            val region = call.param("regionType")
            Reply.data(Store.catalogue.getAsJsonArray("squareBanners")?.map { it.asJsonObject }
                ?.filter { region == null || !it.has("regionType") || it.get("regionType").asString == region } ?: emptyList<Any>())
        }
        s.post("square-service/ee/thumpUp/thump") { call ->
            val me = call.account()
            val m = moment(call.param("contentId"))
            if (call.int("type") == 0) m.likes.remove(me.uid) else m.likes.putIfAbsent(me.uid, MediaState.now())
            Reply.data(mapOf("status" to if (m.likes.containsKey(me.uid)) 1 else 0, "likeNum" to m.likes.size))
        }
        s.post("square-service/ee/comment/release") { call ->
            val me = call.account()
            val m = moment(call.param("contentId"))
            val text = call.param("comment")?.takeIf { it.isNotBlank() } ?: throw Refused(Reply.dataError(400, "empty comment"))
            val answered = call.param("commentId")?.let { MediaState.momentComments[it] ?: gone("comment") }
            val c = MomentComment(Store.nextId().toString(), m.id, me.uid, text, answered?.let { it.parent ?: it }, answered?.author)
            MediaState.momentComments[c.id] = c
            c.parent?.replies?.add(c)
            Reply.data(comment(c, me.uid))
        }
        s.post("square-service/ee/comment/load") { call ->
            val viewer = call.accountOrNull()?.uid
            val m = moment(call.param("contentId"))
            val size = (call.int("size") ?: 20).coerceAtLeast(1)
            val top = commentsOf(m).filter { it.parent == null }.sortedByDescending { it.created }
            Reply.data(mapOf("comments" to page(call.jsonObject, top, size).map { c -> comment(c, viewer, c.replies.take(2)) },
                "num" to commentsOf(m).size, "totalPage" to (top.size + size - 1) / size))
        }
        s.post("square-service/ee/comment/secondLoad") { call ->
            val viewer = call.accountOrNull()?.uid
            val c = MediaState.momentComments.at(call.param("commentId")) ?: gone("comment")
            val size = (call.int("size") ?: 20).coerceAtLeast(1)
            val replies = page(call.jsonObject, c.replies, size)
            Reply.data(mapOf("comment" to comment(c, viewer, replies), "num" to c.replies.size, "totalPage" to (c.replies.size + size - 1) / size))
        }
        s.post("square-service/ee/comment/remove") { call ->
            val me = call.account()
            val c = MediaState.momentComments.at(call.param("commentId")) ?: gone("comment")
            if (c.author != me.uid && MediaState.moments[c.momentId]?.author != me.uid)
                throw Refused(Reply.json(mapOf("status" to 403, "msg" to "only the author can delete this comment")))
            MediaState.momentComments.remove(c.id)
            c.replies.forEach { MediaState.momentComments.remove(it.id) }
            c.parent?.replies?.remove(c)
            Reply.data(null)
        }
        s.post("square-service/ee/moment/topic/hot") { _ ->
            Reply.data(MediaState.topics.entries.sortedByDescending { t -> MediaState.moments.values.count { t.key in it.topics } }
                .map { mapOf("id" to it.value, "topic" to it.key) })
        }
        s.post("square-service/ee/moment/topic/data") { call ->
            val topic = call.param("topic")
            val id = MediaState.topics.at(topic) ?: gone("topic")
            val posts = MediaState.moments.values.filter { topic in it.topics }
            Reply.data(mapOf("citations" to posts.size, "topicId" to id, "views" to posts.sumOf { it.pv }))
        }
        s.post("square-service/ee/reward/leaderboard") { call ->
            val rewards = MediaState.rewards.at(call.param("contentId")).orEmpty()
            val size = (call.int("size") ?: 20).coerceAtLeast(1)
            val ranked = rewards.groupBy { it.uid }.mapValues { e -> e.value.sumOf { it.amount } }.entries.sortedByDescending { it.value }
            val (items, total, pages) = MediaState.page(ranked, (call.int("page") ?: 1) - 1, size)
            Reply.data(mapOf("ranks" to items.mapIndexed { i, e ->
                val u = Store.user(e.key)
                mapOf("headerImg" to u["avatar"], "nickname" to u["nickname"], "integralAmount" to e.value,
                    "rank" to ((call.int("page") ?: 1) - 1) * size + i + 1, "userId" to e.key.toString(), "level" to (u["level"] ?: 0))
            }, "num" to total, "totalPage" to pages, "totalAmount" to rewardTotal(rewards)))
        }
        s.post("square-service/ee/reward/animation") { call ->
            Reply.data(mapOf("animations" to MediaState.rewards.at(call.param("contentId")).orEmpty().map { r ->
                val u = Store.user(r.uid)
                mapOf("amount" to r.amount, "quantity" to r.quantity, "userId" to r.uid.toString(), "userName" to u["nickname"],
                    "url" to r.giftUrl, "userAvatar" to u["avatar"], "giftNames" to r.giftName)
            }))
        }
        s.get("system-service/gift/square/available") { _ ->
            // SquareRewardGiftItems (v2): the gifts a post can be rewarded with, the catalogue's gifts
            Reply.v2(null, "items" to Store.catalogue.getAsJsonArray("liveGifts")?.flatMap { it.asJsonObject.getAsJsonArray("gifts") }.orEmpty())
        }
        s.post("square-service/ee/reward/send") { call ->
            // SquareGiftBean: the gift's price times the quantity leaves the sender's wallet, and the post's ranking holds it
            val uid = call.account().uid
            val m = moment(call.param("contentId"))
            val gift = LiveGifts.gift(call.param("giftId")) ?: throw Refused(Reply.v2Error(404, "no such gift"))
            val quantity = (call.int("quantity") ?: 1).coerceAtLeast(1)
            val coinType = gift.get("coinType")?.asInt ?: Wallets.COIN
            val price = (gift.get("contributions")?.asDouble ?: 0.0) * quantity
            if (!Wallets.debit(uid, price.toLong(), coinType))
                throw Refused(Reply.v2Error(if (coinType == Wallets.BEAN) 3005 else 3002, "not enough balance"))
            // the post's author earns the gift's receptions, as a host does from a gift (LiveGifts)
            val earned = (gift.get("receptions")?.asDouble ?: 0.0) * quantity
            Wallets.earn(m.author, earned.toLong())
            MediaState.reward(m.id, Reward(uid, price, quantity, gift.str("fullscreenAnimationUrl"), gift.str("names"), m.author, earned))
            // the author hears of it over IM (SquareStaticResource/Reward from the giver): the gift and the post as
            // SquareRewardNotificationEvent's subResource (SquareRewardResource) reads them
            val post = detail(call, m, m.author)["moment"] as JsonObject
            val video = post.get("video")?.takeIf { it.isJsonObject }?.asJsonObject
            val cover = post.get("pictureList")?.takeIf { it.isJsonArray }?.asJsonArray?.firstOrNull()?.asJsonObject?.str("thumbnail") ?: video?.str("firstFrame")
            val notice = ImHub.imMessage("SquareStaticResource", "Reward", uid, emptyMap()) + ("subResource" to linkedMapOf(
                "quantity" to quantity, "giftIcon" to gift.str("thumbnailUrl"), "amount" to price, "contentId" to m.id,
                "contentUserId" to m.author.toString(), "content" to post.str("content"), "img" to cover,
                "duration" to video?.str("videoDuration")?.toLongOrNull(), "contentType" to post.int("type")))
            ImHub.sendToUser(m.author, uid.toString(), StubServer.gson.toJson(notice))
            Reply.v2(null)
        }
        s.post("square-service/ee/moment/link/parse") { call ->
            val link = call.param("link") ?: ""
            val ids = Regex("\\d+").findAll(link).map { it.value }.toList()
            val user = ids.mapNotNull { it.toLongOrNull()?.let { id -> Store.account(id) } }.firstOrNull()
            val video = ids.firstNotNullOfOrNull { MediaState.videos[it]?.takeIf { v -> !v.removed } }
            when {
                video != null -> Reply.data(mapOf("anchorId" to video.author.toString(), "content" to link,
                    "thumbnail" to MediaState.fileUrl(call, video.cover), "title" to video.title))
                user != null -> Reply.data(mapOf("anchorId" to user.uid.toString(), "content" to link,
                    "thumbnail" to user.profile["avatar"], "title" to user.profile["nickname"]))
                else -> Reply.dataError(404, "the link names nothing here")
            }
        }
        s.post("showme-index-service/ee/liveshow/lbs/decodeLocationPoint") { call ->
            val lat = call.param("lat")?.toDoubleOrNull() ?: 0.0
            val lon = call.param("lon")?.toDoubleOrNull() ?: 0.0
            val nearest = Store.catalogue.getAsJsonArray("squareCities")?.map { it.asJsonObject }?.minByOrNull {
                Math.pow(it.get("lat").asDouble - lat, 2.0) + Math.pow(it.get("lon").asDouble - lon, 2.0)
            } ?: gone("place")
            Reply.data(mapOf("cityName" to nearest.get("cityName").asString, "cityNameDictId" to nearest.get("cityNameDictId").asLong))
        }
    }
}

/** The value for [key]; none for a missing key (a ConcurrentHashMap takes no null). */
private fun <V> Map<String, V>.at(key: String?): V? = key?.let { get(it) }

/** A field of a request's JSON as text; none when it is missing or null. */
private fun JsonObject.str(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString

private fun JsonObject.int(name: String): Int? = str(name)?.toDoubleOrNull()?.toInt()
