// Stand-in for the app's backend, which can't be had here: a small working replacement on the JDK's own HTTP server.
// It serves the REST API under base_url (HttpService, CoroutinesHttpService and the module services), the files
// uploaded to it (file_base_url, oss_end_point) and the IM server behind the mimo plugin (mimo_base_url). Its state
// lives in memory (Store) and is filled only by the requests; what a server holds before any request is the data file
// catalogue.json beside this file. Run on its own: `java -cp target/classes:<gson jar>:<kotlin-stdlib jar> server.StubServer [port]`.
package server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.BindException
import java.net.InetSocketAddress
import java.util.concurrent.Executors

typealias Handler = (Call) -> Reply

/** The port of base_url (src/main/assets/env/product.properties). */
const val DEFAULT_PORT = 8080

object StubServer {
    val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

    private val exact = HashMap<String, Handler>()
    private val patterns = ArrayList<Triple<String, List<String>, Handler>>()
    private var server: HttpServer? = null

    init {
        AccountRoutes.register(this)
        MainRoutes.register(this)
        LiveRoutes.register(this)
        MediaRoutes.register(this)
        MessageRoutes.register(this)
        ImRoutes.register(this)
        any("files/{name}") { call ->
            val f = Store.files[call.pathParams["name"]] ?: throw Refused(Reply.status(404, "no such file"))
            Reply.bytes(f.second, f.first)
        }
    }

    /** Serves [path] (as the app sends it, without the leading '/'; `{name}` segments match any one segment). */
    fun get(path: String, handler: Handler) = route("GET", path, handler)
    fun post(path: String, handler: Handler) = route("POST", path, handler)
    fun put(path: String, handler: Handler) = route("PUT", path, handler)
    fun any(path: String, handler: Handler) = route("*", path, handler)

    private fun route(method: String, path: String, handler: Handler) {
        if (path.contains('{')) patterns += Triple(method, path.split('/'), handler) else exact["$method $path"] = handler
    }

    /** Starts the server on this machine unless one already answers on [port]; true when this call started it. */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun start(port: Int = DEFAULT_PORT): Boolean {
        if (server != null) return false
        val s = try {
            HttpServer.create(InetSocketAddress("127.0.0.1", port), 64)
        } catch (e: BindException) {
            log("port $port is taken: the server that holds it answers")
            return false
        }
        s.executor = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
        s.createContext("/") { ex -> dispatch(ex) }
        s.start()
        server = s
        log("listening on http://127.0.0.1:$port/")
        return true
    }

    @JvmStatic
    fun main(args: Array<String>) {
        start(args.firstOrNull()?.toInt() ?: DEFAULT_PORT)
        Thread.currentThread().join()
    }

    fun log(msg: String) = println("[server] $msg")

    private fun find(method: String, path: String): Pair<Handler, Map<String, String>>? {
        (exact["$method $path"] ?: exact["* $path"])?.let { return it to emptyMap() }
        val segs = path.split('/')
        for ((m, p, h) in patterns) {
            if ((m != method && m != "*") || p.size != segs.size) continue
            val params = HashMap<String, String>()
            if (p.indices.all { i -> if (p[i].startsWith("{") && p[i].endsWith("}")) { params[p[i].trim('{', '}')] = segs[i]; true } else p[i] == segs[i] })
                return h to params
        }
        return null
    }

    private fun dispatch(ex: HttpExchange) {
        // A path that starts with "//" (file_base_url + "/" + key) reads as an authority: keep it in the path.
        val path = ((ex.requestURI.rawAuthority?.let { "//$it" } ?: "") + ex.requestURI.rawPath).removePrefix("/")
        val reply = try {
            val found = find(ex.requestMethod, path)
            if (found == null) {
                log("no endpoint: ${ex.requestMethod} /$path")
                Reply.status(404, "no endpoint ${ex.requestMethod} /$path")
            } else {
                found.first(Call(ex, path, found.second))
            }
        } catch (e: Refused) {
            e.reply
        } catch (e: Exception) {
            log("error on ${ex.requestMethod} /$path: $e")
            e.printStackTrace()
            Reply.status(500, e.toString())
        }
        ex.responseHeaders.add("Content-Type", reply.contentType)
        ex.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        if (reply.body.isNotEmpty()) ex.responseBody.use { it.write(reply.body) }
        ex.close()
    }
}

/** A reply: HTTP status, content type and bytes. */
class Reply(val status: Int, val contentType: String, val body: ByteArray) {
    companion object {
        fun json(value: Any?, status: Int = 200) =
            Reply(status, "application/json; charset=utf-8", StubServer.gson.toJson(value).toByteArray())

        fun bytes(body: ByteArray, contentType: String) = Reply(200, contentType, body)

        fun text(body: String, contentType: String = "text/plain; charset=utf-8", status: Int = 200) =
            Reply(status, contentType, body.toByteArray())

        fun status(status: Int, msg: String) = text(msg, status = status)

        /** The v2 envelope (BaseResponse2): code 0 is success; the payload goes in `detail` and any extra fields. */
        fun v2(detail: Any? = null, vararg extra: Pair<String, Any?>) =
            json(linkedMapOf<String, Any?>("code" to 0, "msg" to "success", "detail" to detail) + extra)

        fun v2Error(code: Int, msg: String) = json(mapOf("code" to code, "msg" to msg))

        /** The coroutine services' envelope (Response<T>): status 200 is success. */
        fun data(data: Any?) =
            json(mapOf("status" to 200, "msg" to "success", "timestamp" to System.currentTimeMillis(), "data" to data))

        fun dataError(status: Int, msg: String) =
            json(mapOf("status" to status, "msg" to msg, "timestamp" to System.currentTimeMillis()))
    }
}

/** Thrown by a handler to answer with [reply] at once (a refusal: not signed in, unknown room, ...). */
class Refused(val reply: Reply) : RuntimeException(String(reply.body))
