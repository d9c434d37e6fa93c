// Part of the app server's stand-in (see StubServer.kt): one request as a handler reads it.
package server

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder

class Call(val exchange: HttpExchange, val path: String, val pathParams: Map<String, String>) {
    val method: String = exchange.requestMethod

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    val query: Map<String, String> = parseForm(exchange.requestURI.rawQuery)

    val body: ByteArray by lazy { exchange.requestBody.use { it.readBytes() } }

    private val contentType: String get() = header("Content-Type") ?: ""

    /** Fields of a form-encoded body. */
    val form: Map<String, String> by lazy {
        if (contentType.startsWith("application/x-www-form-urlencoded")) parseForm(String(body)) else emptyMap()
    }

    /** The body as text, decrypted when it is not plain JSON (the @Encrypt beans: RSA with sk, or AES with ak). */
    val text: String by lazy {
        val raw = String(body).trim()
        if (raw.isEmpty() || raw.startsWith("{") || raw.startsWith("[") || form.isNotEmpty() || contentType.startsWith("multipart/")) raw
        else Crypto.decrypt(raw, accountOrNull())
    }

    /** The JSON body (decrypted where needed), or null when there is none. */
    val json: JsonElement? by lazy {
        if (text.isEmpty() || !(text.startsWith("{") || text.startsWith("["))) null else JsonParser.parseString(text)
    }

    val jsonObject: JsonObject get() = json?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()

    /** A parameter by name: the path, the query, the form, then the JSON body's top-level fields. */
    fun param(name: String): String? = pathParams[name] ?: query[name] ?: form[name]
        ?: jsonObject.get(name)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

    fun long(name: String): Long? = param(name)?.toLongOrNull()
    fun int(name: String): Int? = param(name)?.toIntOrNull()

    /** The parts of a multipart body. */
    val parts: List<Part> by lazy { Multipart.parse(contentType, body) }

    /** The signed-in caller: the uid and accessToken headers of a known account. */
    fun accountOrNull(): Account? {
        val uid = header("uid")?.toLongOrNull() ?: return null
        val token = header("accessToken") ?: return null
        return Store.account(uid)?.takeIf { it.token == token }
    }

    /** The signed-in caller, or a refusal with code 10000, which the app reads as "kicked out" (a stale session). */
    fun account(): Account = accountOrNull() ?: throw Refused(MainRoutes.refused(10000, "Your session has ended: sign in again"))

    companion object {
        fun parseForm(raw: String?): Map<String, String> {
            if (raw.isNullOrEmpty()) return emptyMap()
            val map = LinkedHashMap<String, String>()
            for (kv in raw.split('&')) {
                if (kv.isEmpty()) continue
                val i = kv.indexOf('=')
                val k = URLDecoder.decode(if (i < 0) kv else kv.substring(0, i), "UTF-8")
                map[k] = if (i < 0) "" else URLDecoder.decode(kv.substring(i + 1), "UTF-8")
            }
            return map
        }
    }
}

class Part(val name: String, val filename: String?, val contentType: String?, val bytes: ByteArray)

object Multipart {
    fun parse(contentType: String, body: ByteArray): List<Part> {
        val boundary = Regex("boundary=\"?([^\";]+)\"?").find(contentType)?.groupValues?.get(1) ?: return emptyList()
        val text = String(body, Charsets.ISO_8859_1)
        val parts = ArrayList<Part>()
        for (chunk in text.split("--$boundary")) {
            val headEnd = chunk.indexOf("\r\n\r\n")
            if (headEnd < 0) continue
            val head = chunk.substring(0, headEnd)
            val data = chunk.substring(headEnd + 4).removeSuffix("\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
            val filename = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            val type = Regex("(?i)content-type:\\s*([^\\r\\n]+)").find(head)?.groupValues?.get(1)
            parts += Part(name, filename, type, data.toByteArray(Charsets.ISO_8859_1))
        }
        return parts
    }
}
