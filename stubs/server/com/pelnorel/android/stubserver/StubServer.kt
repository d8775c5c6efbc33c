/*
 * Stands in for: the app's servers, on one local port (127.0.0.1). The app reaches it through the
 * system property pelnorel.server (e.g. http://127.0.0.1:8787): every host the app writes keeps its
 * path and query and goes to that base. This file holds the HTTP side: start/stop, main(), the
 * request parsing (query, url-encoded and multipart forms, cookies) and the routing by path.
 */
package com.pelnorel.android.stubserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import io.agora.rtc2.internal.LocalChannels
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

class Part(val filename: String?, val bytes: ByteArray) {
    val text get() = String(bytes, Charsets.UTF_8)
}

class Req(val method: String, val path: String, val query: Map<String, String>, val headers: Map<String, String>, val body: ByteArray) {
    /** The server's own base URL as the client addressed it, e.g. http://127.0.0.1:8787. */
    val base = "http://" + (headers["host"] ?: "127.0.0.1")
    val parts: Map<String, Part> by lazy { parseForm() }
    fun field(name: String) = parts[name]?.text ?: query[name]
    fun cookie(name: String) = headers["cookie"]?.split(";")?.map { it.trim().split("=", limit = 2) }
        ?.firstOrNull { it[0] == name && it.size == 2 }?.get(1)

    private fun parseForm(): Map<String, Part> {
        val type = headers["content-type"].orEmpty()
        val text = String(body, Charsets.ISO_8859_1)
        if (type.startsWith("multipart/")) {
            // The first line of the body names the boundary; the header may carry another one.
            val boundary = if (text.startsWith("--")) text.substringBefore("\r\n") else "--" + type.substringAfter("boundary=")
            val out = linkedMapOf<String, Part>()
            var at = text.indexOf(boundary)
            while (at >= 0) {
                val start = at + boundary.length + 2
                val next = text.indexOf(boundary, start)
                if (next < 0 || start >= text.length) break
                val head = text.substring(start, text.indexOf("\r\n\r\n", start))
                val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
                val filename = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
                if (name != null) out[name] = Part(filename, body.copyOfRange(start + head.length + 4, next - 2))
                at = next
            }
            return out
        }
        return decodeQuery(String(body, Charsets.UTF_8)).mapValues { Part(null, it.value.toByteArray()) }
    }
}

class Resp(val code: Int, val type: String, val body: ByteArray, val headers: Map<String, String> = emptyMap()) {
    companion object {
        fun json(o: JsonObject, code: Int = 200, headers: Map<String, String> = emptyMap()) =
            Resp(code, "application/json; charset=utf-8", o.toString().toByteArray(), headers)
        fun html(title: String, inner: String, code: Int = 200, headers: Map<String, String> = emptyMap()) = Resp(code,
            "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h1>$title</h1>$inner</body></html>".toByteArray(), headers)
        fun redirect(to: String, headers: Map<String, String> = emptyMap()) = Resp(302, "text/html; charset=utf-8",
            "<a href=\"$to\">continue</a>".toByteArray(), headers + ("Location" to to))
        fun notFound() = Resp(404, "text/plain", "not found".toByteArray())
    }
}

fun decodeQuery(q: String?): Map<String, String> = q.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
    val (k, v) = (it.split("=", limit = 2) + "").take(2)
    URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
}

fun html(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

class StubServer(val state: StubState, private val requestedPort: Int = 0) {
    private var server: HttpServer? = null
    private val executor = Executors.newFixedThreadPool(8)
    private val gateway = Gateway(state)
    private val graphQL = GraphQL(state)
    private val web = Web(state)
    val port get() = server?.address?.port ?: requestedPort
    val baseUrl get() = "http://127.0.0.1:$port"

    /** Starts on 127.0.0.1; port 0 picks a free port (see [port]). */
    fun start(): StubServer {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", requestedPort), 0)
        s.executor = executor
        s.createContext("/") { exchange -> exchange.use { respond(it) } }
        s.start()
        server = s
        LocalChannels.connect(state.calls)
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
        executor.shutdown()
    }

    private fun respond(ex: HttpExchange) {
        val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to it.value.joinToString(";") }
        val req = Req(ex.requestMethod, ex.requestURI.rawPath, decodeQuery(ex.requestURI.rawQuery), headers, ex.requestBody.readBytes())
        val resp = try {
            synchronized(state) { route(req) }
        } catch (e: Exception) {
            Resp(500, "text/plain", (e.message ?: e.toString()).toByteArray())
        }
        resp.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
        ex.responseHeaders.add("Content-Type", resp.type)
        ex.sendResponseHeaders(resp.code, if (resp.body.isEmpty()) -1 else resp.body.size.toLong())
        if (resp.body.isNotEmpty()) ex.responseBody.write(resp.body)
    }

    fun route(req: Req): Resp {
        val p = req.path
        return when {
            p.endsWith("/gateway.php") -> gateway.handle(req)
            p == "/graphql" -> graphQL.handle(req)
            p == "/" && req.method == "POST" -> web.upload(req)
            p.startsWith("/files/") -> web.download(req)
            p.startsWith("/avatar/") || p.startsWith("/cover/") || p.startsWith("/icon/") -> web.image(req)
            p == "/v1/link-preview" -> web.linkPreview(req)
            p == "/api/onetime-code/generate" -> web.generateOnetimeCode(req)
            p == "/api/onetime-code/authorize" -> web.authorizeOnetimeCode(req)
            p.endsWith("/authentication_mobile.php") -> web.loginPage(req)
            p.endsWith("/pre_register.php") -> web.signUpPage(req)
            p.endsWith("/delete_account.php") -> web.deleteAccountPage(req)
            p.endsWith("/close.php") -> web.closePage(req)
            p.endsWith("/saml/idp.php") -> web.idpPage(req)
            else -> Resp.notFound()
        }
    }

    companion object {
        const val DEFAULT_PORT = 8787

        /** State from a seed file; [path] defaults to the property pelnorel.server.seed, then stubs/server/seed.json. */
        fun seededState(path: String? = null): StubState {
            val file = File(path ?: System.getProperty("pelnorel.server.seed") ?: "stubs/server/seed.json")
            return StubState().apply { seed(Json.parseToJsonElement(file.readText()).jsonObject) }
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toInt() ?: System.getProperty("pelnorel.server.port")?.toInt() ?: DEFAULT_PORT
            val server = StubServer(seededState(), port).start()
            println("Stand-in server on ${server.baseUrl} (run the app with -Dpelnorel.server=${server.baseUrl}); Ctrl-C stops it")
            Thread.currentThread().join()
        }
    }
}
