/*
 * Stand-in for the app's HTTP backend: the API server behind MyConstants.BASEURL that ApiService calls
 * (paths Module/Controller/action, answers in the BaseBean envelope {errcode, errmsg, data}) and the
 * image-upload host (index.php, multipart). It is no rebuild of that server: a small in-memory store,
 * seeded from seed.json beside this file, that reads answer from and writes change. Outside channels
 * (SMS, carrier one-key login, WeChat/Alipay/bank payments) are not reached: SMS codes are kept for
 * smsCode(phone), and a channel payment stays unpaid until markPaid(orderNo).
 */
package com.selvavik.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

/** An answer in the envelope with an errcode other than "200". */
class ApiError(message: String, val code: String = "400") : Exception(message)

/** A file part of a multipart request. */
class Upload(val fileName: String, val bytes: ByteArray)

/** One request as the handlers see it: query and body fields in one map, the session user on demand. */
class Call(
    val store: Store,
    val params: Map<String, Any?>,
    val files: Map<String, Upload>,
    private val token: String,
    val baseUrl: String,
) {
    /** A field as text; JSON numbers lose a trailing ".0". */
    fun p(name: String): String = text(params[name])

    fun need(name: String): String = p(name).ifEmpty { throw ApiError("缺少参数 $name") }

    /** A field holding a list: a JSON array, a JSON array in a string, or comma-separated text. */
    fun list(name: String): List<Any?> = when (val v = params[name]) {
        is List<*> -> v
        is String -> if (v.trim().startsWith("[")) gson.fromJson(v, List::class.java) else v.split(",").filter { it.isNotBlank() }
        null -> emptyList()
        else -> listOf(v)
    }

    val user: Row get() = userOrNull ?: throw ApiError("请先登录", "40001")
    val userOrNull: Row? get() = store.sessionUser(token)
    val uid: String get() = text(user["UID"])

    /** The 1-based page asked for, under whichever name the screen uses. */
    val pageNo: Int get() = (p("p").ifEmpty { p("page") }.ifEmpty { p("data") }.toIntOrNull() ?: 1).coerceAtLeast(1)
    val pageSize: Int get() = (p("showPage").ifEmpty { p("limit") }.ifEmpty { p("page_size") }.ifEmpty { p("length") }
        .toIntOrNull() ?: 10).coerceAtLeast(1)

    /** {pages, count, list} of one page of rows, each through the shape. */
    fun page(rows: List<Row>, shape: Shape, vararg extra: Pair<String, Any?>): MutableMap<String, Any?> {
        val pages = (rows.size + pageSize - 1) / pageSize
        val slice = rows.drop((pageNo - 1) * pageSize).take(pageSize)
        return linkedMapOf("pages" to maxOf(pages, 1), "count" to rows.size, "list" to slice.map { shape.of(it) }, *extra)
    }
}

/** path -> handler, one per verb. */
class Router {
    val routes = HashMap<String, (Call) -> Any?>()
    fun get(path: String, handler: (Call) -> Any?) { routes["GET $path"] = handler }
    fun post(path: String, handler: (Call) -> Any?) { routes["POST $path"] = handler }
}

class BackendServer(private val port: Int = 0) {
    val store: Store = Store.fromResource("/com/selvavik/backend/seed.json")
    private val router = Router().apply {
        accountRoutes(); masterRoutes(); orderRoutes(); payRoutes(); walletRoutes()
        forumRoutes(); questionRoutes(); courseRoutes(); shopRoutes(); mineRoutes()
    }
    private var server: HttpServer? = null

    val baseUrl: String get() = "http://127.0.0.1:${server!!.address.port}/"

    fun start(): BackendServer {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { exchange ->
                try { handle(exchange) } finally { exchange.close() }
            }
            start()
        }
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The last SMS code sent to this phone, as the user would read it from the message. */
    fun smsCode(phone: String): String? = synchronized(store) { store.smsCodes[phone] }

    /** An outside channel reports this order paid (what the payment provider's callback would do). */
    fun markPaid(orderNo: String) = synchronized(store) { store.settle(orderNo, "channel") }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        val method = exchange.requestMethod
        if (method == "GET" && path.startsWith("upload/")) {
            val file = synchronized(store) { store.files[path.removePrefix("upload/")] }
            return if (file == null) send(exchange, 404, envelope("404", "文件不存在", null))
            else send(exchange, 200, file.bytes, "application/octet-stream")
        }
        val handler = router.routes["$method $path"]
            ?: return send(exchange, 404, envelope("404", "没有这个接口: $method $path", null))
        try {
            val call = call(exchange)
            send(exchange, 200, synchronized(store) { envelope("200", "成功", handler(call)) })
        } catch (e: ApiError) {
            send(exchange, 200, envelope(e.code, e.message ?: "", null))
        } catch (e: RuntimeException) {
            send(exchange, 500, envelope("500", e.toString(), null))
        }
    }

    /** Query fields, then the body's: a flat JSON object, a form, or multipart parts. */
    private fun call(exchange: HttpExchange): Call {
        val body = exchange.requestBody.readBytes()
        val params = LinkedHashMap<String, Any?>(query(exchange.requestURI.rawQuery))
        val files = HashMap<String, Upload>()
        val type = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        if (type.startsWith("multipart/") && type.contains("boundary=")) {
            Multipart.parse(body, type.substringAfter("boundary=").trim('"'), params, files)
        } else if (body.isNotEmpty()) {
            val text = String(body, Charsets.UTF_8).trim()
            if (text.startsWith("{")) params.putAll(gson.fromJson<Map<String, Any?>>(text, Map::class.java))
            else params.putAll(query(text))
        }
        val headers = exchange.requestHeaders
        val token = listOf(headers.getFirst("token"), headers.getFirst("Authorization")?.removePrefix("Bearer "),
            text(params["token"]), text(params["ztmtoken"])).firstOrNull { !it.isNullOrEmpty() } ?: ""
        return Call(store, params, files, token, baseUrl)
    }

    private fun envelope(code: String, message: String, data: Any?): ByteArray =
        out.toJson(linkedMapOf("errcode" to code, "errmsg" to message, "data" to data)).toByteArray(Charsets.UTF_8)

    private fun send(exchange: HttpExchange, status: Int, bytes: ByteArray, type: String = "application/json; charset=utf-8") {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun query(raw: String?): Map<String, String> =
        raw.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
        }

    private companion object {
        val out: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    }
}

internal val gson = Gson()

/** Text of a stored or posted value; whole JSON numbers without ".0". */
fun text(v: Any?): String = when (v) {
    null -> ""
    is String -> v
    is Double -> if (v % 1.0 == 0.0 && Math.abs(v) < 1e15) v.toLong().toString() else v.toString()
    is Boolean -> if (v) "1" else "0"
    is List<*> -> v.joinToString(",") { text(it) }
    else -> v.toString()
}

/** multipart/form-data: text parts into params, file parts into files. */
private object Multipart {
    fun parse(body: ByteArray, boundary: String, params: MutableMap<String, Any?>, files: MutableMap<String, Upload>) {
        val raw = String(body, Charsets.ISO_8859_1)
        for (part in raw.split("--$boundary")) {
            val split = part.indexOf("\r\n\r\n")
            if (split < 0) continue
            val head = part.substring(0, split)
            val content = part.substring(split + 4).removeSuffix("\r\n")
            val name = Regex("[; ]name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
            val fileName = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            val bytes = content.toByteArray(Charsets.ISO_8859_1)
            if (fileName != null) files[name] = Upload(fileName, bytes) else params[name] = String(bytes, Charsets.UTF_8)
        }
    }
}
