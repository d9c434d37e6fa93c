// Part of the app server's stand-in (see StubServer.kt): the short videos (studio-service/clip/..., their comments,
// shares and the liked-videos list), served from MediaState.
package server

object MediaVideos {
    /** The codes the app reads: the video, or the comment, no longer exists. */
    private const val VIDEO_GONE = 21010
    private const val COMMENT_GONE = 21011

    private fun video(id: String?): Video =
        MediaState.videos.at(id)?.takeIf { !it.removed } ?: throw Refused(Reply.v2Error(VIDEO_GONE, "the video no longer exists"))

    private fun comment(id: String?): VideoComment =
        MediaState.videoComments.firstOrNull { it.id == id && MediaState.videos[it.videoId]?.removed == false }
            ?: throw Refused(Reply.v2Error(COMMENT_GONE, "the comment no longer exists"))

    private fun commentsOf(videoId: String) = MediaState.videoComments.filter { it.videoId == videoId }

    /** A video as VideoInfo reads it, seen by [viewer]. Its relationType is empty on the viewer's own video: the page
     *  offers no follow for an empty one (ShowmeNavUtil.isFollowingStatus). */
    fun info(call: Call, v: Video, viewer: Long?): Map<String, Any?> = linkedMapOf(
        "refId" to v.id, "url" to MediaState.fileUrl(call, v.url), "cover" to MediaState.fileUrl(call, v.cover),
        "firstFrame" to MediaState.fileUrl(call, v.firstFrame), "title" to v.title, "user" to MediaState.user(v.author, viewer),
        "pv" to v.plays, "uv" to v.viewers.size, "comments" to commentsOf(v.id).size, "likes" to v.likes.size,
        "shares" to v.shares, "createdDate" to (v.created / 1000).toInt(), "hasLiked" to (viewer != null && v.likes.containsKey(viewer)),
        "relationType" to (if (viewer == v.author) "" else MediaState.relation(viewer, v.author)), "removed" to v.removed)

    /** Newest first. */
    private fun listed(filter: (Video) -> Boolean) = MediaState.videos.values.filter { !it.removed && filter(it) }.sortedByDescending { it.created }

    /** A feed page (VideoListRequest: page from 0, size, and the ids to leave out when [exclude]). */
    private fun feed(call: Call, exclude: Boolean, filter: (Video, Long?) -> Boolean): Reply {
        val viewer = call.accountOrNull()?.uid
        val body = call.jsonObject
        val left = if (exclude) body.get("excludeIds")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }?.toSet() ?: emptySet() else emptySet()
        val (items) = MediaState.page(listed { it.id !in left && filter(it, viewer) }, body.get("page")?.asInt ?: 0, body.get("size")?.asInt ?: 20)
        return Reply.v2(items.map { info(call, it, viewer) })
    }

    private fun list(call: Call, videos: List<Video>): Reply {
        val (items, total, pages) = MediaState.page(videos, call.int("page") ?: 0, call.int("size") ?: 20)
        val viewer = call.accountOrNull()?.uid
        return Reply.v2(null, "total" to total, "pages" to pages, "success" to true, "items" to items.map { info(call, it, viewer) })
    }

    /** A comment as CommentItem reads it: its row shows formatTime(interval, createdDate), the comment's time
     *  (interval) against the time of this reply (createdDate), both in ms. */
    private fun commentItem(c: VideoComment, viewer: Long?): Map<String, Any?> {
        val author = MediaState.videos[c.videoId]?.author
        return linkedMapOf(
            "id" to c.id, "mediaType" to "CLIP", "refId" to c.videoId, "content" to c.content,
            "quote" to c.quote?.let { q ->
                mapOf("commentId" to q.id, "content" to q.content, "fromAuthor" to (q.author == author),
                    "userSnapshot" to MediaState.user(q.author, viewer))
            },
            "fromAuthor" to (c.author == author), "userSnapshot" to MediaState.user(c.author, viewer),
            "hasLiked" to (viewer != null && viewer in c.likes), "likes" to c.likes.size,
            "interval" to c.created, "createdDate" to System.currentTimeMillis())
    }

    fun register(s: StubServer) {
        s.post("studio-service/clip/create") { call ->
            val me = call.account()
            val files = call.parts.filter { it.filename != null }.associate { p ->
                val name = "clip-${Store.nextId()}-${p.name}.${p.filename!!.substringAfterLast('.', "bin")}"
                Store.putFile(name, p.bytes, contentType(name), MediaState.base(call))
                p.name to name
            }
            val video = files["video"] ?: throw Refused(Reply.v2Error(400, "no video"))
            val cover = files["cover"] ?: files["firstFrame"] ?: throw Refused(Reply.v2Error(400, "no cover"))
            val title = call.parts.firstOrNull { it.name == "title" }?.let { String(it.bytes, Charsets.UTF_8) }
            val v = Video(Store.nextId().toString(), me.uid, title, video, cover, files["firstFrame"] ?: cover)
            MediaState.videos[v.id] = v
            Reply.v2(info(call, v, me.uid), "success" to true)
        }
        s.post("studio-service/clip/load/all") { call -> feed(call, true) { _, _ -> true } }
        s.post("studio-service/clip/load/latest") { call -> feed(call, false) { _, _ -> true } }
        s.post("studio-service/clip/load/follow") { call ->
            call.account()
            feed(call, false) { v, viewer -> Store.isFollowing(viewer!!, v.author) }
        }
        s.get("studio-service/clip/load/single") { call ->
            val v = MediaState.videos.at(call.param("refId")) ?: throw Refused(Reply.v2Error(VIDEO_GONE, "the video no longer exists"))
            Reply.v2(info(call, v, call.accountOrNull()?.uid))
        }
        s.get("studio-service/clip/load/someone") { call ->
            val target = call.long("targetId")
            list(call, listed { it.author == target })
        }
        s.get("account-service/collection/query") { call ->
            val target = call.long("targetId") ?: -1
            list(call, listed { it.likes.containsKey(target) }.sortedByDescending { it.likes[target] })
        }
        s.post("studio-service/clip/finished") { call ->
            val v = video(call.param("refId"))
            v.plays++
            call.accountOrNull()?.let { v.viewers += it.uid }
            Reply.v2()
        }
        s.post("studio-service/clip/like") { call ->
            val me = call.account()
            video(call.param("refId")).likes.putIfAbsent(me.uid, MediaState.now())
            Reply.v2()
        }
        s.post("studio-service/clip/unlike") { call ->
            val me = call.account()
            video(call.param("refId")).likes.remove(me.uid)
            Reply.v2()
        }
        s.post("studio-service/clip/remove") { call ->
            val me = call.account()
            val v = video(call.param("refId"))
            if (v.author != me.uid) throw Refused(Reply.v2Error(403, "only the author can delete this video"))
            v.removed = true
            Reply.v2()
        }
        s.post("studio-service/media/share") { call ->
            call.account()
            if (call.param("mediaType") == "CLIP") video(call.param("refId")).shares++
            Reply.v2()
        }
        s.post("studio-service/comment/create") { call ->
            val me = call.account()
            val content = call.param("content")?.takeIf { it.isNotBlank() } ?: throw Refused(Reply.v2Error(400, "empty comment"))
            val quote = if (call.param("mediaType") == "COMMENT") comment(call.param("refId")) else null
            val videoId = quote?.videoId ?: video(call.param("refId")).id
            MediaState.videoComments += VideoComment(Store.nextId().toString(), videoId, me.uid, content, quote)
            Reply.v2()
        }
        s.post("studio-service/comment/query") { call ->
            val viewer = call.accountOrNull()?.uid
            val all = commentsOf(video(call.param("refId")).id).sortedByDescending { it.created }
            val fixed = all.firstOrNull { it.id == call.param("fixCommentId") }
            val ordered = listOfNotNull(fixed) + all.filter { it !== fixed }
            val after = call.param("lastAccessPoint")?.let { id -> ordered.indexOfFirst { it.id == id } } ?: -1
            val size = (call.int("size") ?: 10).coerceAtLeast(1)
            Reply.v2(null, "items" to ordered.drop(after + 1).take(size).map { commentItem(it, viewer) },
                "total" to all.size, "pages" to (all.size + size - 1) / size)
        }
        s.post("studio-service/comment/like") { call ->
            val me = call.account()
            comment(call.param("commentId")).likes += me.uid
            Reply.v2()
        }
        s.post("studio-service/comment/unlike") { call ->
            val me = call.account()
            comment(call.param("commentId")).likes -= me.uid
            Reply.v2()
        }
        s.post("studio-service/comment/remove/{commentId}") { call ->
            // the comment's author or the video's author deletes it
            val me = call.account()
            val c = comment(call.param("commentId"))
            if (me.uid != c.author && me.uid != MediaState.videos[c.videoId]?.author)
                throw Refused(Reply.v2Error(403, "only the comment's author or the video's author can delete it"))
            MediaState.videoComments.remove(c)
            Reply.v2()
        }
    }

    fun contentType(name: String): String = when (name.substringAfterLast('.').lowercase()) {
        "jpg", "jpeg" -> "image/jpeg"
        "png" -> "image/png"
        "webp" -> "image/webp"
        "gif" -> "image/gif"
        "mp4" -> "video/mp4"
        else -> "application/octet-stream"
    }
}

/** The value for [key]; none for a missing key (a ConcurrentHashMap takes no null). */
private fun <V> Map<String, V>.at(key: String?): V? = key?.let { get(it) }
