// Part of the app server's stand-in (see StubServer.kt): the state that several jobs share, in memory, filled only
// by the requests (accounts, profiles, follows, blacklists, uploaded files), and the data file catalogue.json.
package server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class Account(val uid: Long, var countryCode: String, var mobile: String, var password: String) {
    var token: String = UUID.randomUUID().toString()
    val ak: String = Crypto.newAk()
    val createdAt: Long = System.currentTimeMillis()

    /** Profile fields as the app's user beans name them (BasicUserEntity, SimpleUserEntity): nickname, avatar, sex, ... */
    val profile: MutableMap<String, Any?> = LinkedHashMap()
}

object Store {
    val random = SecureRandom()
    private val ids = AtomicLong(100000)

    /** A new id, unique in this server's run (user ids, rooms, posts, messages, ...). */
    fun nextId(): Long = ids.incrementAndGet()

    val accounts = ConcurrentHashMap<Long, Account>()
    private val byPhone = ConcurrentHashMap<String, Long>()

    fun account(uid: Long): Account? = accounts[uid]

    fun accountByPhone(countryCode: String, mobile: String): Account? = byPhone["$countryCode:$mobile"]?.let { accounts[it] }

    /** Creates the account of a first sign-in with this country code and phone number. */
    @Synchronized
    fun createAccount(countryCode: String, mobile: String, password: String): Account {
        accountByPhone(countryCode, mobile)?.let { return it }
        val a = Account(nextId(), countryCode, mobile, password)
        accounts[a.uid] = a
        byPhone["$countryCode:$mobile"] = a.uid
        return a
    }

    /** Binds [a] to another phone number (the account's sign-in by phone follows it). */
    @Synchronized
    fun changePhone(a: Account, countryCode: String, mobile: String) {
        byPhone.remove("${a.countryCode}:${a.mobile}", a.uid)
        a.countryCode = countryCode
        a.mobile = mobile
        byPhone["$countryCode:$mobile"] = a.uid
    }

    /** follower uid -> the uids it follows, in the order followed. */
    val follows = ConcurrentHashMap<Long, MutableSet<Long>>()

    fun following(uid: Long): Set<Long> = follows[uid] ?: emptySet()
    fun fans(uid: Long): List<Long> = follows.filter { uid in it.value }.keys.toList()
    fun isFollowing(from: Long, to: Long) = to in following(from)
    fun follow(from: Long, to: Long) { follows.getOrPut(from) { java.util.Collections.synchronizedSet(LinkedHashSet()) } += to }
    fun unfollow(from: Long, to: Long) { follows[from]?.remove(to) }

    /** uid -> the uids it has blocked. */
    val blocked = ConcurrentHashMap<Long, MutableSet<Long>>()

    /** A user as the app's user beans read it: the profile plus the counts computed from the state. */
    fun user(uid: Long): Map<String, Any?> {
        val a = accounts[uid] ?: return mapOf("userId" to uid.toString())
        return LinkedHashMap<String, Any?>(a.profile).apply {
            put("userId", uid.toString())
            put("fans", fans(uid).size)
            put("subscriptions", following(uid).size)
        }
    }

    /** Uploaded files by name; served at file_base_url + "files/" + name. */
    val files = ConcurrentHashMap<String, Pair<String, ByteArray>>()

    /** Stores [bytes] and gives the url the app loads them from. */
    fun putFile(name: String, bytes: ByteArray, contentType: String, baseUrl: String): String {
        files[name] = contentType to bytes
        return baseUrl.trimEnd('/') + "/files/" + name
    }

    /** What a server holds before any request: catalogue.json beside this file (a classpath resource). */
    val catalogue: JsonObject by lazy {
        Store::class.java.getResourceAsStream("/server/catalogue.json")!!.reader().use { JsonParser.parseReader(it).asJsonObject }
    }
}
