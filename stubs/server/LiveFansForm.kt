// Part of the app server's stand-in (see StubServer.kt): the medal name a host asks for its fans club
// (cyvalia-service/form/...). A name is reviewed as it comes in: it must have the length catalogue.json "fansMedalForm"
// allows and hold none of the sensitive words ("sensitiveWords"), else it is rejected with the reason. An approved name
// becomes the medal name of the host's club (LiveFans.kt); the next change may be asked "intervalDays" later, and
// "totalTimes" approved names in all.
package server

import java.util.concurrent.CopyOnWriteArrayList

object LiveFansForm {
    private const val DAY_MS = 86_400_000L

    /** A medal name [anchorId] asked for, as the review left it (Approved or Rejected with [remark]). */
    class Form(val id: String, val anchorId: Long, val expected: String, val current: String, val status: String, val remark: String?) {
        val created = System.currentTimeMillis()
    }

    private val forms = CopyOnWriteArrayList<Form>()

    private fun rule(k: String): Int = Store.catalogue.getAsJsonObject("fansMedalForm").get(k).asInt

    private fun of(host: Long) = forms.filter { it.anchorId == host }

    /** The medal name approved last for [host]'s club, or null (the club keeps the catalogue's name). */
    fun approved(host: Long): String? = of(host).lastOrNull { it.status == "Approved" }?.expected

    /** When [host] may ask for another name (0: now), and how many approved names it has left. */
    private fun next(host: Long): Pair<Long, Int> {
        val done = of(host).filter { it.status == "Approved" }
        return (done.lastOrNull()?.let { it.created + rule("intervalDays") * DAY_MS } ?: 0L) to rule("totalTimes") - done.size
    }

    /** A form as FansMedal.DetailBean reads it. */
    private fun detail(f: Form): Map<String, Any?> {
        val (at, rest) = next(f.anchorId)
        val wait = (at - System.currentTimeMillis()).coerceAtLeast(0)
        return linkedMapOf("id" to f.id, "anchorId" to f.anchorId.toString(), "nickname" to Store.user(f.anchorId)["nickname"],
            "expectedMedalName" to f.expected, "currentMedelName" to f.current, "status" to f.status, "finalOperator" to "system",
            "finalOperationDate" to f.created.toString(), "finalRemark" to f.remark, "createdDate" to f.created.toString(),
            "nextApplicableEntry" to linkedMapOf("nextApplicableDate" to at.toString(), "restTimes" to rest, "totalTimes" to rule("totalTimes"),
                "intervalDays" to ((wait + DAY_MS - 1) / DAY_MS).toInt()))
    }

    fun register(s: StubServer) {
        // the host's last form (none yet: no detail, and the screen offers to ask)
        s.get("cyvalia-service/form/recently") { call -> Reply.v2(of(call.account().uid).lastOrNull()?.let { detail(it) }) }
        s.post("cyvalia-service/form/history") { call ->
            val all = of(call.account().uid).reversed()
            Reply.v2(null, "items" to MainRoutes.page(all, call.int("page") ?: 0, call.int("size") ?: 20).map { f ->
                linkedMapOf("id" to f.id, "anchorId" to f.anchorId.toString(), "nickname" to Store.user(f.anchorId)["nickname"],
                    "expectedMedalName" to f.expected, "currentMedelName" to f.current, "createdDate" to f.created, "status" to f.status)
            }, "total" to all.size)
        }
        s.post("cyvalia-service/form/submit") { call ->
            val host = call.account().uid
            val name = call.param("expectedName")?.trim().orEmpty()
            val (at, rest) = next(host)
            when {
                !LiveFans.isHost(host) -> throw Refused(Reply.v2Error(11210, "Only a host who has been live has a fans club"))
                name.length !in rule("minLength")..rule("maxLength") ->
                    throw Refused(Reply.v2Error(11211, "A medal name has ${rule("minLength")} to ${rule("maxLength")} characters"))
                rest <= 0 -> throw Refused(Reply.v2Error(11212, "No medal name changes are left"))
                at > System.currentTimeMillis() -> throw Refused(Reply.v2Error(11213, "The medal name can't be changed again yet"))
            }
            val banned = (MainRoutes.catalogue("sensitiveWords") as List<*>?).orEmpty().any { name.contains(it.toString(), ignoreCase = true) }
            val form = Form(Store.nextId().toString(), host, name, LiveFans.clubName(host), if (banned) "Rejected" else "Approved",
                if (banned) "the name holds a word that is not allowed" else null)
            forms += form
            Reply.v2(detail(form))
        }
    }
}
