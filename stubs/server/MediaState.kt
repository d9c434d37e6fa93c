// Part of the app server's stand-in (see StubServer.kt): the state of the short videos and the square, in memory and
// filled only by the requests: videos with their plays, likes, shares and comments; square posts (moments) with their
// likes, page views, comments and replies, topics and rewards; the objects uploaded through the OSS SDK.
package server

import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

/** A short video; [url], [cover] and [firstFrame] are names of uploaded files (Store.files). */
class Video(val id: String, val author: Long, val title: String?, val url: String, val cover: String, val firstFrame: String) {
    val created = MediaState.now()
    /** uid -> when it liked the video. */
    val likes = ConcurrentHashMap<Long, Long>()
    val viewers: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    @Volatile var plays = 0
    @Volatile var shares = 0
    @Volatile var removed = false
}

/** A comment under a video; a reply quotes the comment it answers. */
class VideoComment(val id: String, val videoId: String, val author: Long, val content: String, val quote: VideoComment?) {
    val created = MediaState.now()
    val likes: MutableSet<Long> = ConcurrentHashMap.newKeySet()
}

/** A square post: the SquareItem as it was sent, with the topics named in its text. */
class Moment(val id: String, val author: Long, val item: JsonObject, val topics: List<String>) {
    val created = MediaState.now()
    /** uid -> when it liked the post. */
    val likes = ConcurrentHashMap<Long, Long>()
    @Volatile var pv = 0L
}

/** A comment under a post; a reply belongs to its top-level [parent] and answers [target]. */
class MomentComment(val id: String, val momentId: String, val author: Long, val text: String, val parent: MomentComment?, val target: Long?) {
    val created = MediaState.now()
    val replies = CopyOnWriteArrayList<MomentComment>()
}

/** A gift given to a post ([MediaState.reward]); it shows in the post's reward ranking and animations, and the post's
 *  [author] earns its receptions ([earned]; MessageWallet's earnings). */
class Reward(val uid: Long, val amount: Double, val quantity: Int, val giftUrl: String?, val giftName: String?,
             val author: Long, val earned: Double) {
    val time = MediaState.now()
}

object MediaState {
    private val clock = AtomicLong()

    /** Milliseconds, strictly increasing, so that a timestamp orders and pages what was made. */
    fun now(): Long = clock.updateAndGet { maxOf(it + 1, System.currentTimeMillis()) }

    val videos = ConcurrentHashMap<String, Video>()
    val videoComments = CopyOnWriteArrayList<VideoComment>()
    val moments = ConcurrentHashMap<String, Moment>()
    val momentComments = ConcurrentHashMap<String, MomentComment>()
    /** Topic text -> its id, in the order first named. */
    val topics = ConcurrentHashMap<String, Int>()
    /** Post id -> the gifts given to it. */
    val rewards = ConcurrentHashMap<String, CopyOnWriteArrayList<Reward>>()
    /** OSS object key -> the name it is served under (Store.files). */
    val objects = ConcurrentHashMap<String, String>()

    /** Records a gift given to a post (square-service/ee/reward/send, once it is paid). */
    fun reward(momentId: String, reward: Reward) {
        rewards.getOrPut(momentId) { CopyOnWriteArrayList() } += reward
    }

    /** The root the app loads files from: this server, as the request reached it. */
    fun base(call: Call): String = "http://" + (call.header("Host") ?: "localhost:$DEFAULT_PORT") + "/"

    fun fileUrl(call: Call, name: String): String = base(call) + "files/" + name

    /** Follow state of [uid] as [viewer] sees it (app.profile.RelationType names). */
    fun relation(viewer: Long?, uid: Long): String = when {
        viewer == null || !Store.isFollowing(viewer, uid) -> "NotYet"
        Store.isFollowing(uid, viewer) -> "EachOther"
        else -> "Followed"
    }

    fun user(uid: Long, viewer: Long?): Map<String, Any?> = Store.user(uid) + ("relationType" to relation(viewer, uid))

    fun isBlocked(viewer: Long?, uid: Long) = viewer != null && Store.blocked[viewer]?.contains(uid) == true

    /** One page of [items] (pages counted from 0) with the fields of the v2 list replies. */
    fun <T> page(items: List<T>, page: Int, size: Int): Triple<List<T>, Int, Int> {
        val n = size.coerceAtLeast(1)
        return Triple(items.drop(page.coerceAtLeast(0) * n).take(n), items.size, (items.size + n - 1) / n)
    }
}
