// Part of the app server's stand-in (see StubServer.kt): the state of private chat and the message centre, the wallet's
// own records, dress-up and guilds, in memory and filled only by the requests: private messages (kept for both users,
// and for the target until it acknowledges them), friend requests and friends, the chat settings, system notices and
// the notices already pushed, recharges (payments asked and credited), bean exchanges, gift packs, the dress-up items worn,
// guild applications, the guilds' edits waiting for review and the keys of the guilds' management pages. The wallet
// balances are Wallets.kt's; the gifts are LiveState's.
package server

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** A private message from [from] to [to]; [busiType] is the session type (0 chat, 1 say-hi). */
class ChatMessage(val id: Long, val from: Long, val to: Long, val clientMessageId: String, val content: String?,
                  val messageType: Int, val busiType: Int, val time: Long)

/** A friend request of [from] to [to]; status 0 waiting, 1 accepted, 2 refused. */
class FriendRequest(val id: Long, val from: Long, val to: Long, val clientMessageId: String, val content: String?,
                    val messageType: Int, val time: Long) {
    @Volatile var status = 0
}

/** A system notice to [uid] (NotifyMessageDetails fields); read once its detail was asked. */
class Notice(val uid: Long, val title: String, val content: String, val redirectType: String = "NONE", val redirectContent: String? = null) {
    val id: String = "notice" + Store.nextId()
    val created = System.currentTimeMillis()
    @Volatile var read = false
}

/** A recharge asked by [uid] for a catalogue product: credited once the billing stand-in reported it paid. */
class Payment(val id: String, val uid: Long, val payWay: String, val productId: String, val coins: Long, val currency: String?) {
    val created = System.currentTimeMillis()
    @Volatile var paidAt: Long? = null
}

/** An exchange of coins for beans (a catalogue item). */
class BeanExchange(val uid: Long, val itemId: Long, val coins: Long, val beans: Long) {
    val id = Store.nextId()
    val time = System.currentTimeMillis()
}

/** A gift pack (a wallet transfer) [from] gave [to]: [amount] of [coinType] left [from], [received] reached [to]. */
class GiftPack(val from: Long, val to: Long, val coinType: Int, val amount: Long, val received: Long) {
    val id = Store.nextId()
    val time = System.currentTimeMillis()
}

/** A guild application of [uid] to the catalogue's guild [assocId]; [flow] as AssociationApplyFlow names it. */
class GuildApplication(val uid: Long, val assocId: Int, val firstLiveType: Int, val secondLiveType: Int) {
    val applyId = Store.nextId().toInt()
    val applied = System.currentTimeMillis()
    @Volatile var version = 1
    @Volatile var flow = "SUPPLEMENT"
    @Volatile var supplemented: Long? = null
    /** When the guild's admin approved it: reviewed and signed. */
    @Volatile var approved: Long? = null
    @Volatile var revoked: Long? = null
    @Volatile var facebookAccount: String? = null
    @Volatile var instagramAccount: String? = null
}

object MessageState {
    val messages = CopyOnWriteArrayList<ChatMessage>()
    /** uid -> ids of the messages to it that it has not acknowledged yet (its offline messages). */
    val unacked = ConcurrentHashMap<Long, MutableSet<Long>>()
    val friendRequests = CopyOnWriteArrayList<FriendRequest>()
    /** uid -> its friends (accepted friend requests, kept on both sides). */
    val friends = ConcurrentHashMap<Long, MutableSet<Long>>()
    /** uid -> 0 when it takes no friend requests (chat-service/ee/contact/add/set); 1, taking them, when unset. */
    val contactAdd = ConcurrentHashMap<Long, Int>()
    /** uid -> 1 when it refuses the say-hi messages (busiType 1). */
    val rejectSayHi = ConcurrentHashMap<Long, Int>()
    val notices = CopyOnWriteArrayList<Notice>()
    /** uid -> the follows, likes and comments already pushed to it as notices. */
    val noticed = ConcurrentHashMap<Long, MutableSet<String>>()

    val payments = ConcurrentHashMap<String, Payment>()
    val exchanges = CopyOnWriteArrayList<BeanExchange>()
    val giftPacks = CopyOnWriteArrayList<GiftPack>()
    /** The transaction ids the gift pack pages gave out -> the uid they were given to; each is used by one gift pack. */
    val packTransactions = ConcurrentHashMap<String, Long>()

    /** uid -> place -> the dress-up item worn there (a medal's place also names its kind and position). */
    val worn = ConcurrentHashMap<Long, MutableMap<String, Worn>>()
    /** uid -> the dress-up items it has seen listed (an item not yet listed to it is new). */
    val seenSkins = ConcurrentHashMap<Long, MutableSet<String>>()

    val applications = CopyOnWriteArrayList<GuildApplication>()
    /** A guild's id -> the edit its admin sent, waiting for the platform's review (GuildEditInfo fields). */
    val guildEdits = ConcurrentHashMap<Int, MutableMap<String, Any?>>()
    /** A guild's id -> the key its management page is opened with (its admin's associationAdminLoginUrl carries it). */
    val guildKeys = ConcurrentHashMap<Int, String>()

    fun friendsOf(uid: Long): MutableSet<Long> = friends.getOrPut(uid) { ConcurrentHashMap.newKeySet() }

    fun areFriends(a: Long, b: Long) = b in (friends[a] ?: emptySet<Long>())

    fun unackedOf(uid: Long): MutableSet<Long> = unacked.getOrPut(uid) { ConcurrentHashMap.newKeySet() }

    fun notify(notice: Notice) {
        notices += notice
    }

    /** The current application of [uid] (the latest not revoked), or null. */
    fun application(uid: Long): GuildApplication? = applications.lastOrNull { it.uid == uid && it.revoked == null }
}
