// Part of the app server's stand-in (see StubServer.kt): the settings (preferences, blacklist, region, sign out), the
// certification, the feedback topics and the feedback and reports sent, the sensitive word pack, and the Me tab's
// cards; what each account set is kept here.
package server

import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object MainSettings {
    /** uid -> preference group -> option key -> value ("Y"/"N", or a language for "lang"). */
    val preferences = ConcurrentHashMap<Long, ConcurrentHashMap<String, LinkedHashMap<String, String>>>()

    /** uid -> the certification sent (CertifyDetail's fields). */
    val certifications = ConcurrentHashMap<Long, Map<String, Any?>>()

    /** Feedback and reports sent, with who sent them and when. */
    val feedback = CopyOnWriteArrayList<Map<String, Any?>>()
    val reports = CopyOnWriteArrayList<Map<String, Any?>>()

    /** uid -> the devices its sign-ins registered for push (device id -> push channel and token). */
    val pushDevices = ConcurrentHashMap<Long, ConcurrentHashMap<String, Map<String, String?>>>()

    /** uid -> the customer-service chat login made for it. */
    private val csLogins = ConcurrentHashMap<Long, Map<String, String>>()

    private val groups = listOf("system", "interaction", "live_stream", "live_stream_ppl")

    /**
     * The preference groups of [uid] (PreferenceItem): the catalogue's defaults with what it set over them, and in
     * "live_stream_ppl" one option per user it follows (keyed by nickname, as the live notification list shows it),
     * on unless turned off.
     */
    @Suppress("UNCHECKED_CAST")
    private fun preferenceItems(uid: Long): List<Map<String, Any?>> {
        val mine = preferences[uid]
        val defaults = MainRoutes.catalogue("preferenceDefaults") as Map<String, Map<String, String>>? ?: emptyMap()
        return groups.map { g ->
            val set = LinkedHashMap(defaults[g].orEmpty())
            mine?.get(g)?.let { synchronized(it) { set.putAll(it) } }
            if (g == "live_stream_ppl") for (f in MainSocial.following(uid)) {
                val name = Store.user(f)["nickname"] as? String ?: f.toString()
                set.putIfAbsent(name, "Y")
            }
            mapOf("name" to g, "options" to set.map { mapOf("key" to it.key, "value" to it.value) })
        }
    }

    private fun certify(call: Call): Reply {
        val me = call.account()
        val face = call.parts.firstOrNull { it.name == "idCardFace" && it.bytes.isNotEmpty() }
        val back = call.parts.firstOrNull { it.name == "idCardBack" && it.bytes.isNotEmpty() }
        val idCode = call.param("idCode")
        val idName = call.param("idName")
        if (face == null || back == null || idCode.isNullOrBlank() || idName.isNullOrBlank())
            return MainRoutes.refused(400, "both sides of the ID card, the ID number and the name are needed")
        fun keep(p: Part, side: String) = Store.putFile("certify-${me.uid}-$side-${Store.nextId()}.jpg", p.bytes, p.contentType ?: "image/jpeg", MainRoutes.base(call))
        val detail = mapOf("certifyStatus" to "PENDING_CHECK", "idCode" to idCode, "idName" to idName,
            "idCardFaceUrl" to keep(face, "face"), "idCardBackUrl" to keep(back, "back"), "remark" to "")
        certifications[me.uid] = detail
        return Reply.v2(detail)
    }

    @Suppress("UNCHECKED_CAST")
    private fun topics(): List<Map<String, Any?>> = (MainRoutes.catalogue("feedbackTopics") as List<Map<String, Any?>>?).orEmpty()

    private fun topicId(t: Map<String, Any?>) = (t["id"] as Number).toInt()

    /** The word pack the app masks comments, chat and names with: the catalogue's words, one a line in UTF-8 (as
     *  SensitiveWordManager reads the downloaded file); its checksum, the pack's MD5, is the version the app keeps. */
    @Suppress("UNCHECKED_CAST")
    private val wordPack: ByteArray by lazy { (MainRoutes.catalogue("sensitiveWords") as List<String>?).orEmpty().joinToString("\n").toByteArray() }
    private val wordPackChecksum: String by lazy { MessageDigest.getInstance("MD5").digest(wordPack).joinToString("") { "%02x".format(it) } }

    fun register(s: StubServer) {
        s.get("account-service/preference/list") { call ->
            val me = call.accountOrNull() ?: return@get Reply.v2(null, "items" to emptyList<Any>(), "total" to 0)
            val items = preferenceItems(me.uid)
            Reply.v2(null, "items" to items, "total" to items.size)
        }
        s.post("account-service/preference/modify") { call ->
            val me = call.account()
            val group = call.param("group")
            if (group !in groups) return@post MainRoutes.refused(400, "no such preference group: $group")
            val options = call.jsonObject.get("options")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }.orEmpty()
            val set = preferences.getOrPut(me.uid) { ConcurrentHashMap() }.getOrPut(group!!) { LinkedHashMap() }
            synchronized(set) {
                for (o in options) {
                    val key = o.get("key")?.asString ?: continue
                    set[key] = o.get("value")?.takeIf { !it.isJsonNull }?.asString ?: continue
                }
            }
            Reply.v2()
        }
        s.get("account-service/blocking/query") { call ->
            val me = call.account()
            val blocked = Store.blocked[me.uid]?.let { synchronized(it) { it.toList() } }.orEmpty().reversed().map { it.toString() }
            val size = call.int("size") ?: 20
            // Pages are counted from 1 here, as the blacklist asks for them.
            val items = MainRoutes.page(blocked, (call.int("page") ?: 1) - 1, size)
            Reply.v2(null, "items" to items, "pages" to MainRoutes.pages(blocked.size, size), "total" to blocked.size)
        }
        s.post("account-service/blocking/remove") { call ->
            val me = call.account()
            val target = MainSocial.known(call.param("targetId"))
            Store.blocked[me.uid]?.remove(target.uid)
            Reply.v2()
        }
        s.post("account-service/region/update") { call ->
            val me = call.account()
            val region = call.param("regionType")
            @Suppress("UNCHECKED_CAST")
            val known = (MainRoutes.catalogue("countries") as List<Map<String, Any?>>).map { it["region"] }.toSet()
            if (region !in known) return@post MainRoutes.refused(400, "no such region: $region")
            MainState.regions[me.uid] = region!!
            Reply.v2()
        }
        s.post("push-service/push/addDevice") { call ->
            val me = call.account()
            val device = call.param("deviceId2")?.takeIf { it.isNotEmpty() } ?: return@post MainRoutes.refused(400, "no device id")
            pushDevices.getOrPut(me.uid) { ConcurrentHashMap() }[device] = mapOf("pushChannel" to call.param("pushChannel"), "token" to call.header("DeviceToken"))
            Reply.v2()
        }
        s.post("account-service/logout") { call ->
            // The session's token ends here: requests that still carry it are refused until the next sign-in.
            val me = call.account()
            me.token = UUID.randomUUID().toString()
            Reply.v2()
        }

        s.get("account-service/certify/client/detail") { call -> Reply.v2(certifications[call.account().uid]) }
        s.post("account-service/certify/client/submit") { call -> certify(call) }

        s.post("system-service/feedback/list") { call ->
            val parent = call.int("parentId") ?: 0
            val size = call.int("size") ?: 50
            val items = MainRoutes.page(topics().filter { ((it["parentId"] as Number?)?.toInt() ?: 0) == parent }, call.int("page") ?: 0, size)
            Reply.data(mapOf("items" to items.map { t ->
                mapOf("id" to topicId(t), "title" to t["title"], "isDirectory" to if (topics().any { (it["parentId"] as Number?)?.toInt() == topicId(t) }) "Y" else "N",
                    "level" to (t["level"] ?: ""))
            }))
        }
        s.get("system-service/feedback/detail") { call ->
            val t = topics().firstOrNull { topicId(it) == call.int("parentId") } ?: return@get MainRoutes.refused(404, "no such topic")
            Reply.data(mapOf("detail" to mapOf("id" to topicId(t), "title" to t["title"], "content" to (t["content"] ?: ""), "isDirectory" to "N")))
        }
        // The logs a feedback carries (LogUploader), sent through the OSS SDK to oss_end_point as the media uploads are
        // (MediaOss): path-style PUT /bucket/android/package/day/file.zip; kept among the OSS objects by their key.
        s.put("{bucket}/android/{pkg}/{day}/{name}") { call ->
            val p = call.pathParams
            val key = "android/${p["pkg"]}/${p["day"]}/${p["name"]}"
            val name = "oss-" + p["bucket"] + "-" + key.replace('/', '-')
            Store.putFile(name, call.body, call.header("Content-Type") ?: "application/zip", MediaState.base(call))
            MediaState.objects[key] = name
            Reply.bytes(ByteArray(0), "application/xml")
        }
        s.post("system-service/feedback/create") { call ->
            val me = call.account()
            val content = call.param("content")
            if (content.isNullOrBlank()) return@post MainRoutes.refused(400, "the feedback is empty")
            feedback += mapOf("uid" to me.uid, "content" to content, "email" to call.param("email"), "equipment" to call.param("equiement"),
                "objectKey" to call.param("objectKey"), "logs" to call.param("objectKey")?.let { MediaState.objects[it] }, "questionUtc" to call.long("questionUtc"), "type" to call.int("type"), "time" to System.currentTimeMillis())
            StubServer.log("feedback ${feedback.size} from ${me.uid}: $content")
            Reply.v2()
        }
        s.post("system-service/report/submit") { call ->
            val me = call.account()
            val reason = call.param("spReason")
            if (reason.isNullOrBlank()) return@post MainRoutes.refused(400, "the report is empty")
            reports += mapOf("reporter" to me.uid, "userId" to call.param("userId"), "channel" to call.param("channelVal"), "reason" to reason,
                "type" to call.param("spType"), "time" to System.currentTimeMillis())
            StubServer.log("report ${reports.size} from ${me.uid}: $reason")
            Reply.v2()
        }
        s.get("system-service/sensitive/word/client/check") { call ->
            // A client that holds the current pack gets no url: it has nothing to download.
            val url = if (call.param("checksum") == wordPackChecksum) ""
                else Store.putFile("sensitive-$wordPackChecksum.txt", wordPack, "text/plain; charset=utf-8", MainRoutes.base(call))
            Reply.v2(mapOf("checksum" to wordPackChecksum, "url" to url))
        }
        s.get("account-service/cs/easemob/credential") { call ->
            val me = call.account()
            val login = csLogins.getOrPut(me.uid) { mapOf("username" to "u${me.uid}", "password" to UUID.randomUUID().toString().replace("-", "")) }
            Reply.v2(login)
        }

        // The Me tab's cards, from what the account holds.
        s.get("account-service/coin/trader/ct/show") { call ->
            call.account()
            // No account here is a coin trader.
            Reply.data(false)
        }
        s.post("activity-service/game/list") { Reply.data(emptyList<Any>()) }
        s.post("task-service/newUser/pendant") { call ->
            call.account()
            // No new-user task is held.
            Reply.data(null)
        }
        // No sports meet is on: the bean's defaults (no home page).
        s.get("sports-service/ee/sports/info") { Reply.json(emptyMap<String, Any>()) }
        // No pay-draw activity is on: no end date.
        s.post("activity-service/newPayDraw/banner") { Reply.data(emptyMap<String, Any>()) }
    }
}
