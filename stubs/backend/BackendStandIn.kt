// Stand-in for the app's own backend server, which can't be had here: a local HTTP server on this
// machine. It answers each call with the JSON body that the run hands it, either in a folder with one
// file per method and path (POST /auth/token -> <folder>/auth/token.POST.json, or <folder>/auth/token.json
// for any method) or through answer(path, json[, method]), answers a call it has no data for with
// HTTP 404, and keeps the requests it got (with their headers, names in any case).
package backend

import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class BackendStandIn(private val folder: File? = null) : Closeable {

    data class Request(val method: String, val path: String, val body: String, val headers: Map<String, String> = emptyMap())

    val requests: MutableList<Request> = CopyOnWriteArrayList()
    private val answers = ConcurrentHashMap<String, String>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The base URL the app's clients take (AppState.fallbackUrl). */
    val url: String get() = "http://localhost:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path.trim('/')
            val query = exchange.requestURI.rawQuery?.let { "?$it" } ?: ""
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val headers = exchange.requestHeaders.entries.associateTo(java.util.TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)) { it.key to it.value.joinToString(",") }
            requests.add(Request(exchange.requestMethod, "/$path$query", body, headers))
            val method = exchange.requestMethod
            val json = answers["$method $path"] ?: answers[path]
                ?: listOf("$path.$method.json", "$path.json").map { folder?.resolve(it) }.firstOrNull { it?.isFile == true }?.readText()
            val bytes = (json ?: """{"code":404,"msg":"no data for /$path"}""").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(if (json != null) 200 else 404, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    /** Serves [json] for [path] (without the leading slash) and [method] (null: any), over the folder's files. */
    fun answer(path: String, json: String, method: String? = null) {
        answers[(method?.let { "$it " } ?: "") + path.trim('/')] = json
    }

    override fun close() = server.stop(0)
}
