// Part of the app server's stand-in (see StubServer.kt): guilds and signing, and the web pages of the task centre and
// nobility. The guilds are catalogue.json's ("guilds", GuildEntity fields, with the urls of their honours and the phone
// of their admin: the account of that phone is the guild's admin, who may edit its avatar and summary; the edit waits for
// the platform's review, which is not held here, and its admin reads it back while it waits); a host's
// application to one is kept and moves as the app's requests move it: applied, the guild (no guild staff is held here)
// asks at once for the supplement; supplemented, it waits for the review, which the guild's admin gives on the guild's
// management page (a plain page, the associationAdminLoginUrl of the admin's profile, whose Approve form finishes the
// signing); one not yet supplemented can be revoked. A guild's hosts are those whose signing finished; their rooms are
// its admin's Guild rooms (studio-service/union/list). The pages the web screen opens (h5_base_url, the
// task_center_url, noble_page_url, logout_account_url and game_base_url settings, and the own profile's
// userLevelPageUrl) are plain pages naming the user.
package server

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

object MessageGuild {
    private fun guilds(): List<JsonObject> = Store.catalogue.getAsJsonArray("guilds")?.map { it.asJsonObject } ?: emptyList()

    private fun guild(id: Int?): JsonObject? = guilds().firstOrNull { it.get("associationId").asInt == id }

    /** Whether [me] is the admin of [g]: the account of the phone the catalogue names. */
    private fun admin(g: JsonObject, me: Account?): Boolean = g.getAsJsonObject("adminPhone")?.let {
        me != null && me.countryCode == it.get("countryCode").asString && me.mobile == it.get("mobile").asString } == true

    /** A guild as GuildEntity reads it, for [me]. */
    private fun entity(g: JsonObject, me: Account?): JsonObject =
        g.deepCopy().apply { remove("honors"); remove("adminPhone"); addProperty("admin", admin(g, me)) }

    /** Whether [a] is a guild's admin, and that guild's management page (ProfileInfoUserEntity's associationAdmin and
     *  associationAdminLoginUrl), at [base]. */
    fun adminProfile(a: Account, base: String): Map<String, Any?> {
        val g = guilds().firstOrNull { admin(it, a) }
        return mapOf("associationAdmin" to (g != null),
            "associationAdminLoginUrl" to g?.let { base + "h5/guild/manage?associationId=${it.get("associationId").asInt}&key=${key(it)}" })
    }

    private fun key(g: JsonObject): String = MessageState.guildKeys.getOrPut(g.get("associationId").asInt) { UUID.randomUUID().toString() }

    /** The guild whose management page the request names with its key, or a refusal. */
    private fun managed(call: Call): JsonObject {
        val g = guild(call.int("associationId")) ?: throw Refused(Reply.status(404, "no such guild"))
        if (call.param("key") != key(g)) throw Refused(Reply.status(403, "the page of the guild's admin"))
        return g
    }

    /** The hosts of the guild [id]: those whose signing finished. */
    private fun hosts(id: Int?): List<Long> =
        MessageState.applications.filter { it.assocId == id && it.flow == "FINISHED" && it.revoked == null }.map { it.uid }

    /** The guild named by associationId of which the caller is the admin, or a refusal. */
    private fun administered(call: Call, id: Int?): JsonObject {
        val g = guild(id) ?: throw Refused(MainRoutes.refused(404, "no such guild"))
        if (!admin(g, call.account())) throw Refused(MainRoutes.refused(403, "only the guild's admin edits it"))
        return g
    }

    /** The guild's avatar and summary as its admin edits them (GuildEditInfo): the edit waiting for review, if any. */
    private fun editInfo(g: JsonObject): Map<String, Any?> {
        val id = g.get("associationId").asInt
        val edit = MessageState.guildEdits[id].orEmpty()
        return linkedMapOf("associationId" to id.toString(), "avatar" to (edit["avatar"] ?: g.get("avatar").asString), "avatarId" to edit["avatarId"],
            "summary" to (edit["summary"] ?: g.get("description").asString), "summaryId" to edit["summaryId"])
    }

    private fun date(t: Long?) = t?.let { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Date(it)) } ?: ""

    private fun detail(a: GuildApplication): Map<String, Any?> = linkedMapOf(
        "applyId" to a.applyId, "rVersion" to a.version.toString(), "applyFlow" to a.flow,
        "contractType" to if (a.secondLiveType == 0) "NON_EXCLUSIVE" else "EXCLUSIVE_1_YEAR",
        "assocInfo" to guild(a.assocId)?.let { entity(it, Store.account(a.uid)) },
        "flows" to listOf(mapOf("key" to "Applied", "value" to date(a.applied)), mapOf("key" to "Supplemented", "value" to date(a.supplemented)),
            mapOf("key" to "Reviewed", "value" to date(a.approved)), mapOf("key" to "Signed", "value" to date(a.approved))))

    private fun list(call: Call, found: List<JsonObject>): Reply {
        val size = call.int("size") ?: 20
        return Reply.v2(null, "items" to MainRoutes.page(found, call.int("page") ?: 0, size).map { entity(it, call.accountOrNull()) },
            "pages" to MainRoutes.pages(found.size, size), "success" to true, "total" to found.size)
    }

    /** The caller's current application, or a refusal. */
    private fun mine(call: Call): GuildApplication =
        MessageState.application(call.account().uid) ?: throw Refused(MainRoutes.refused(404, "no signing application", 21010))

    /** The caller's application named by applyId and rVersion (a stale version is refused). */
    private fun named(call: Call): GuildApplication {
        val a = mine(call)
        if (call.int("applyId") != a.applyId) throw Refused(MainRoutes.refused(404, "no such application"))
        if (call.param("rVersion")?.let { it != a.version.toString() } == true) throw Refused(MainRoutes.refused(409, "the application has changed"))
        return a
    }

    private fun esc(t: String) = t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    private fun page(call: Call, title: String, body: String): Reply {
        val uid = call.param("userId")?.toLongOrNull()
        val name = uid?.let { Store.user(it)["nickname"] as String? } ?: uid?.toString() ?: "guest"
        return Reply.text("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>${esc(title)}</title></head>" +
            "<body><h1>${esc(title)}</h1><p>${esc(name)}</p><p>${esc(body)}</p></body></html>", "text/html; charset=utf-8")
    }

    /** The guild's management page: the applications waiting for its review, each host's with its Approve form. */
    private fun managePage(g: JsonObject): Reply {
        val id = g.get("associationId").asInt
        val rows = MessageState.applications.filter { it.assocId == id && it.flow == "TESTING" && it.revoked == null }.joinToString("") { a ->
            "<li>${esc(Store.user(a.uid)["nickname"] as String? ?: a.uid.toString())}: waiting for review" +
                "<form method=\"post\" action=\"/h5/guild/manage/approve\"><input type=\"hidden\" name=\"associationId\" value=\"$id\">" +
                "<input type=\"hidden\" name=\"key\" value=\"${key(g)}\"><input type=\"hidden\" name=\"applyId\" value=\"${a.applyId}\">" +
                "<button type=\"submit\">Approve</button></form></li>"
        }
        val name = esc(g.get("name").asString)
        return Reply.text("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$name</title></head><body><h1>$name</h1>" +
            "<h2>Applications waiting for review</h2>" + (if (rows.isEmpty()) "<p>None.</p>" else "<ul>$rows</ul>") + "</body></html>", "text/html; charset=utf-8")
    }

    fun register(s: StubServer) {
        s.get("account-service/association/display/client/load") { call -> list(call, guilds()) }
        s.get("account-service/association/display/client/query") { call ->
            val k = call.param("keyword")?.trim().orEmpty()
            list(call, guilds().filter { k.isEmpty() || it.get("name").asString.contains(k, true) || it.get("code").asString.contains(k, true) })
        }
        s.get("account-service/association/display/client/detail") { call ->
            val g = guild(call.int("associationId")) ?: return@get Reply.dataError(404, "no such guild")
            Reply.data(entity(g, call.accountOrNull()))
        }
        s.get("account-service/association/edit/info") { call -> Reply.data(editInfo(administered(call, call.int("associationId")))) }
        // the edit waits for review: a new avatar (none sent keeps the one waiting) and a summary other than the guild's
        s.post("account-service/association/edit/save") { call ->
            val g = administered(call, call.int("associationId"))
            val edit = MessageState.guildEdits.getOrPut(g.get("associationId").asInt) { java.util.concurrent.ConcurrentHashMap() }
            synchronized(edit) {
                call.param("avatar")?.takeIf { it.isNotEmpty() && it != g.get("avatar").asString }?.let { edit["avatar"] = it; edit["avatarId"] = Store.nextId() }
                val summary = call.param("summary").orEmpty()
                if (summary == g.get("description").asString) { edit.remove("summary"); edit.remove("summaryId") }
                else if (summary != edit["summary"]) { edit["summary"] = summary; edit["summaryId"] = Store.nextId() }
            }
            Reply.v2(null)
        }
        s.post("account-service/association/edit/uploadCover") { call ->
            val me = call.account()
            val part = call.parts.firstOrNull { it.name == "avatar" && it.filename != null } ?: return@post MainRoutes.refused(400, "no picture")
            Reply.data(Store.putFile("guild-${me.uid}-${Store.nextId()}" + part.filename!!.substringAfterLast('.', "").let { if (it.isEmpty()) "" else ".$it" },
                part.bytes, part.contentType ?: "image/jpeg", MainRoutes.base(call)))
        }
        s.get("account-service/association/display/client/honor") { call ->
            val g = guild(call.int("associationId")) ?: return@get Reply.dataError(404, "no such guild")
            Reply.data(g.getAsJsonArray("honors")?.map { mapOf("urlMap" to it.asString) } ?: emptyList<Any>())
        }
        s.get("account-service/association/recommend/anchor/list") { call ->
            val id = call.int("associationId")
            Reply.data(hosts(id).map {
                val u = Store.user(it)
                val room = LiveState.roomOf(it)?.takeIf { r -> r.live }
                mapOf("userId" to it.toString(), "nickname" to u["nickname"], "avatar" to u["avatar"], "onLiveShow" to (room != null), "liveTitle" to room?.title)
            })
        }
        // the rooms of the caller's guild's hosts (none for a caller who is no guild's admin): each host's room now, else its last
        s.get("studio-service/union/list") { call ->
            val g = guilds().firstOrNull { admin(it, call.accountOrNull()) }
            Reply.data(hosts(g?.get("associationId")?.asInt).mapNotNull { uid -> (LiveState.roomOf(uid) ?: LiveState.ended.lastOrNull { it.anchorId == uid })?.let { r ->
                val u = Store.user(uid)
                mapOf("id" to uid.toString(), "name" to (LiveVoice.names[r.liveCode] ?: r.title ?: u["nickname"]), "cover" to (r.cover ?: u["avatar"]), "onHome" to r.live)
            } })
        }
        s.post("account-service/association/signup/querySignWebUrls") { call ->
            val g = guild(call.int("associationId")) ?: return@post Reply.dataError(404, "no such guild")
            Reply.data(MainRoutes.base(call) + "h5/guild/agreement?associationId=" + g.get("associationId").asInt)
        }
        s.post("account-service/association/signup/apply") { call ->
            val me = call.account()
            val g = guild(call.int("assocId")) ?: return@post MainRoutes.refused(404, "this guild takes no signing", 30000)
            if (me.mobile.isEmpty()) return@post MainRoutes.refused(403, "bind a phone number first", 11100)
            val current = MessageState.application(me.uid)
            if (current?.flow == "FINISHED") return@post MainRoutes.refused(409, "already signed", 11101)
            if (current != null && current.flow !in listOf("REJECT", "INVALID", "TESTING_REJECT")) return@post MainRoutes.refused(409, "an application is going on", 21013)
            val a = GuildApplication(me.uid, g.get("associationId").asInt, call.int("firstLiveType") ?: 0, call.int("secondLiveType") ?: 0)
            MessageState.applications += a
            MessageState.notify(Notice(me.uid, "Guild signing", "Your application to ${g.get("name").asString} was sent; add your details to go on.",
                "CONTRACT"))
            Reply.v2(null)
        }
        s.post("account-service/association/signup/details") { call -> Reply.v2(detail(mine(call))) }
        s.post("account-service/association/signup/supplement") { call ->
            val a = named(call)
            // the details are added when the guild asks for them, and changed while the platform reviews them
            if (a.flow != "SUPPLEMENT" && a.flow != "TESTING") return@post MainRoutes.refused(409, "the application takes no details now")
            a.facebookAccount = call.param("facebookAccount")
            a.instagramAccount = call.param("instagramAccount")
            a.supplemented = System.currentTimeMillis()
            a.flow = "TESTING"
            a.version++
            Reply.v2(null)
        }
        s.post("account-service/association/signup/revert") { call ->
            val a = named(call)
            if (a.flow != "PENDING" && a.flow != "SUPPLEMENT") return@post MainRoutes.refused(409, "the application can't be revoked now")
            a.flow = "INVALID"
            a.revoked = System.currentTimeMillis()
            a.version++
            Reply.v2(null)
        }
        s.post("account-service/association/signup/viewSupplement") { call ->
            val a = named(call)
            Reply.v2(mapOf("applyId" to a.applyId, "createdDate" to date(a.applied), "facebookAccount" to a.facebookAccount,
                "instagramAccount" to a.instagramAccount, "lastModifiedDate" to date(a.supplemented ?: a.applied)))
        }

        // The task centre and nobility are web pages: the entry shows for a signed-in user.
        s.get("task-service/taskCenter/show") { call -> Reply.data(if (call.accountOrNull() != null) 1 else 0) }
        s.get("h5/task-center") { call -> page(call, "Task centre", "The tasks of the day.") }
        s.get("h5/noble") { call -> page(call, "Nobility", "The nobility ranks.") }
        s.get("h5/logout-account") { call -> page(call, "Delete account", "Deleting an account removes its profile, follows and balances for good; it can't be undone.") }
        s.get("h5/noble/nobleCoin") { call -> page(call, "Noble coins", "The noble coins held.") }
        // My level (the own profile's userLevelPageUrl): the level held for the user the web screen names
        s.get("h5/user-level") { call ->
            page(call, "My level", "Level " + (call.param("userId")?.toLongOrNull()?.let { Store.user(it)["level"] } ?: 0) + ".")
        }
        // The game page (game_base_url), opened on its crystal-ball tab by the divination's and the crystal mall's "Rules"
        s.get("h5/game") { call -> page(call, "Magic divination rules", "Pick a crystal and divine once or ten times: each " +
            "divination costs the crystal's price in Elebeans, or a ticket when you hold enough tickets, and draws one of the " +
            "crystal's prizes by its chance. Divining a set number of times during the free ticket event earns tickets. Each " +
            "divination earns divination value: it ranks you in the week's ranking (Monday to Sunday) and gives you magic " +
            "crystals to exchange for prizes in the magic crystal mall.") }
        s.get("h5/guild/manage") { call -> managePage(managed(call)) }
        // the admin's approval: the review passed, the signing finishes
        s.post("h5/guild/manage/approve") { call ->
            val g = managed(call)
            val a = MessageState.applications.firstOrNull { it.applyId == call.int("applyId") && it.assocId == g.get("associationId").asInt && it.revoked == null }
                ?: return@post Reply.status(404, "no such application")
            if (a.flow != "TESTING") return@post Reply.status(409, "the application waits for no review")
            a.approved = System.currentTimeMillis()
            a.flow = "FINISHED"
            a.version++
            managePage(g)
        }
        s.get("h5/guild/agreement") { call ->
            val g = guild(call.int("associationId")) ?: return@get Reply.status(404, "no such guild")
            page(call, "Signing agreement", "The agreement with ${g.get("name").asString}.")
        }
    }
}
