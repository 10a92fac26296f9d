// Stand-in for the app's own server, which can't be had: a small working replacement on the
// loopback that answers every call of apiServices.Api, the Volley plan request and the file
// downloads, from the data files in stubs/server/data and from what the app sends it.
package stubserver

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.velrovan.tsongabiblegoodnews.apiServices.Api
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/** A request as the handlers see it: the path below the group, and the query and form fields. */
class Req(val path: String, val params: Map<String, String>) {
    fun p(name: String): String = params[name] ?: ""
}

object StubServer {
    private var server: HttpServer? = null
    private val gson = Gson()

    /** Base URL of the running server, ending in "/". */
    var baseUrl: String = ""
        private set

    /** The data directory; the system property server.data overrides it. */
    val dataDir: File get() = File(System.getProperty("server.data") ?: "stubs/server/data")

    val app = AppHandler()
    val content = ContentHandler()
    val calendar = CalendarHandler()
    val plans = PlanHandler()
    val users = UserHandler()
    val files = FilesHandler()
    val music = MusicHandler()

    /**
     * Starts the server on a free loopback port (once), points Api.baseUrl and the system property
     * server.url at it, and returns its base URL.
     */
    @Synchronized
    fun start(): String {
        if (server == null) {
            val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            s.createContext("/") { exchange -> serve(exchange) }
            s.start()
            server = s
            baseUrl = "http://127.0.0.1:${s.address.port}/"
        }
        System.setProperty("server.url", baseUrl)
        Api.baseUrl = baseUrl
        return baseUrl
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Reads a data file, with every "{server}" in it turned into this server's base URL. */
    fun data(name: String): JsonObject =
        JsonParser.parseString(File(dataDir, name).readText().replace("{server}", baseUrl)).asJsonObject

    private fun serve(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.rawPath.trim('/')
            val group = path.substringBefore('/')
            val rest = path.substringAfter('/', "")
            if (group == "files") {
                val bytes = files.file(URLDecoder.decode(rest, "UTF-8"))
                if (bytes == null) send(exchange, 404, "text/plain", "not found".toByteArray())
                else send(exchange, 200, files.contentType(rest), bytes)
                return
            }
            val req = Req(rest, params(exchange))
            val answer: Any? = synchronized(this) {
                when (group) {
                    "app", "device" -> app.handle(group, req)
                    "video", "quotes", "image", "commentary", "fonts", "report" -> content.handle(group, req)
                    "calendar" -> calendar.handle(req)
                    "plan" -> plans.handle(req)
                    "user" -> users.handle(req)
                    "music", "alarmtone" -> music.handle(group, req)
                    else -> null
                }
            }
            if (answer == null) send(exchange, 404, "text/plain", "not found".toByteArray())
            else send(exchange, 200, "application/json; charset=utf-8",
                (if (answer is JsonElement) answer.toString() else gson.toJson(answer)).toByteArray())
        } catch (e: Exception) {
            e.printStackTrace()
            send(exchange, 500, "text/plain", e.toString().toByteArray())
        }
    }

    private fun params(exchange: HttpExchange): Map<String, String> {
        val fields = LinkedHashMap<String, String>()
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        for (part in listOfNotNull(exchange.requestURI.rawQuery, body)) {
            for (pair in part.split('&')) {
                if (pair.isEmpty()) continue
                fields[URLDecoder.decode(pair.substringBefore('='), "UTF-8")] =
                    URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
            }
        }
        return fields
    }

    private fun send(exchange: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}

/** A JSON answer: result "1" or "0" and further fields. */
fun answer(ok: Boolean, vararg fields: Pair<String, Any?>): Map<String, Any?> =
    linkedMapOf<String, Any?>("result" to if (ok) "1" else "0").apply { putAll(fields) }
