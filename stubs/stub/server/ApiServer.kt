// Stand-in for the app's API server (host api.app.example): a small HTTP server on
// 127.0.0.1 that keeps users, collects, watch history and uploads in memory and serves the dramas
// and episodes of catalog.json.
package stub.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ApiServer {

    private class Lang(val id: Int, val name: String, val shrink: String)
    private class Episode(
        val id: Int, val episode: Int, val title: String, val path_url: String, val image_url: String,
        val duration: String, val pay_gold: Int, val unlock_status: Int
    )
    private class Drama(
        val play_id: Int, val name: String, val describe: String, val cover_img: String, val label: List<String>,
        val total_collect: Int, val create_time: String, val episodes: List<Episode>
    )
    private class Banner(
        val id: Int, val name: String, val image_url: String, val jump_type: Int, val jump_value: String,
        val label: List<String>
    )
    private class Partition(val title: String, val icon: String, val play_ids: List<Int>)
    private class Article(val id: Int, val title: String, val author: String)
    private class Catalog(
        val play_report_interval: Int, val lang: List<Lang>, val dramas: List<Drama>, val banners: List<Banner>,
        val partitions: List<Partition>, val articles: List<Article>
    )

    private class User(
        val uid: String, var deviceId: String, val token: String, val cKey: String,
        var username: String, var headImage: String, val userType: Int, val loginKey: String?
    ) {
        /** play_id -> time collected, oldest first. */
        val collects = LinkedHashMap<Int, Long>()
        /** play_id -> last watched episode id, least recent first. */
        val history = LinkedHashMap<Int, Int>()
    }

    private class Part(val fileName: String, val contentType: String, val bytes: ByteArray)
    private class Call(val exchange: HttpExchange, val params: Map<String, String>, val files: Map<String, Part>) {
        val base = "http://" + (exchange.requestHeaders.getFirst("Host") ?: exchange.localAddress.let { "127.0.0.1:${it.port}" })
        fun int(name: String, default: Int = 0) = params[name]?.toIntOrNull() ?: default
    }
    private class ApiError(val code: Int, message: String) : Exception(message)

    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private val catalog: Catalog = ApiServer::class.java.getResourceAsStream("catalog.json")!!
        .reader(Charsets.UTF_8).use { gson.fromJson(it, Catalog::class.java) }
    private val lock = Any()
    private val usersByDevice = HashMap<String, User>()
    private val usersByToken = HashMap<String, User>()
    private val usersByLoginKey = HashMap<String, User>()
    /** device_id -> the Google user that last logged in on that device; its account is the one deleted. */
    private val accountsByDevice = HashMap<String, User>()
    private var lastUser: User? = null
    private var nextUid = 100001
    private val uploads = HashMap<String, Part>()
    @Volatile private var loginError: Int? = null

    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    val port: Int get() = server!!.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"

    fun start(port: Int): ApiServer {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        executor = Executors.newCachedThreadPool().also { s.executor = it }
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        return this
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
    }

    /** Names of the uploaded images; each is served at /media/upload/<name>. */
    val uploadNames: Set<String> get() = synchronized(lock) { uploads.keys.toSet() }

    /** The paths of the covers and videos served so far, oldest first. */
    val mediaServed: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    /** Makes POST /login answer with [code] (e.g. 1030100, so the app falls back to guest login); null ends it. */
    fun failLoginWith(code: Int?) {
        loginError = code
    }

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path
            val call = readCall(exchange)
            println("${exchange.requestMethod} $path ${call.params}" + if (call.files.isEmpty()) "" else " files=${call.files.keys}")
            if (path.startsWith("/media/")) return media(exchange, path)
            val (code, message, data) = try {
                Triple(0, "success", synchronized(lock) { route(path, call) })
            } catch (e: ApiError) {
                Triple(e.code, e.message ?: "", null)
            }
            send(exchange, 200, "application/json; charset=utf-8",
                gson.toJson(linkedMapOf("code" to code, "message" to message, "data" to data)).toByteArray())
        } catch (e: Exception) {
            e.printStackTrace()
            send(exchange, 500, "text/plain", (e.message ?: e.toString()).toByteArray())
        }
    }

    private fun route(path: String, c: Call): Any? {
        Regex("/?article/list/(\\d+)/json").matchEntire(path)?.let { return articles(it.groupValues[1].toInt()) }
        return when (path) {
            "/login/getConfig" -> mapOf(
                "system" to mapOf("play_report_interval" to catalog.play_report_interval, "is_shu_meng" to 0),
                "lang" to catalog.lang
            )
            "/login" -> login(c)
            "/login/guest" -> guestLogin(c)
            "/login/verify" -> verify(c)
            "/login/cancelAccount" -> cancelAccount(c)
            "/home" -> home(c)
            "/home/discover" -> discover(c)
            "/shortPlay/search" -> {
                val keyword = c.params["search_value"].orEmpty().trim()
                val found = catalog.dramas.filter { it.name.contains(keyword, ignoreCase = true) }
                mapOf("pageSize" to PAGE_SIZE, "list" to found.page(c.int("page", 1)).map { dramaInfo(it, user(c), c.base) })
            }
            "/shortPlay/searchRecommend" ->
                catalog.dramas.sortedByDescending { totalCollect(it) }.take(PAGE_SIZE).map { dramaInfo(it, user(c), c.base) }
            "/shortPlay/details" -> dramaInfo(drama(c.int("play_id")), user(c), c.base, withEpisodes = true)
            "/shortPlay/getVideoPath" -> {
                val drama = drama(c.int("play_id"))
                val episode = drama.episodes.firstOrNull { it.id == c.int("play_episode_id") }
                    ?: throw ApiError(DRAMA_INVALID, "episode not found")
                episodeInfo(drama, episode, c.base)
            }
            "/userZone/saveCollect" -> {
                val user = requireUser(c)
                val playId = drama(c.int("play_id")).play_id
                if (c.int("is_collect") > 0) user.collects[playId] = System.currentTimeMillis() else user.collects.remove(playId)
                emptyList<Any>()
            }
            "/userZone/collectList" -> {
                val user = requireUser(c)
                user.collects.keys.reversed().mapNotNull { id -> catalog.dramas.firstOrNull { it.play_id == id } }
                    .page(c.int("page", 1)).map { dramaInfo(it, user, c.base) }
            }
            "/userZone/historyList" -> {
                val user = requireUser(c)
                user.history.keys.reversed().mapNotNull { id -> catalog.dramas.firstOrNull { it.play_id == id } }
                    .page(c.int("page", 1)).map { dramaInfo(it, user, c.base) }
            }
            "/userZone/playRecord" -> {
                val user = requireUser(c)
                val drama = drama(c.int("play_id"))
                val episode = drama.episodes.firstOrNull { it.id == c.int("play_episode_id") }
                    ?: throw ApiError(DRAMA_INVALID, "episode not found")
                user.history.remove(drama.play_id)
                user.history[drama.play_id] = episode.id
                emptyList<Any>()
            }
            "/upload/addImage" -> {
                val file = c.files["file"] ?: throw ApiError(PARAM_ERROR, "file missing")
                val ext = file.fileName.substringAfterLast('.', "").let { if (it.isEmpty()) "" else ".$it" }
                val name = "${c.params["tagDir"] ?: "image"}_${uploads.size + 1}$ext"
                uploads[name] = file
                mapOf("url" to "${c.base}/media/upload/$name")
            }
            else -> throw ApiError(NOT_FOUND, "no such endpoint: $path")
        }
    }

    private fun login(c: Call): Any {
        loginError?.let { throw ApiError(it, "login failed") }
        val deviceId = c.params["device_id"].orEmpty()
        val verified = c.params["token"]?.let { usersByToken[it] }?.takeIf { it.uid == c.params["uid"] }
        // Without a verified uid and token the device logs in as its guest, e.g. after logging out.
        val user = verified ?: usersByDevice[deviceId] ?: newUser(deviceId, 0, null)
        if (user.userType != 0) accountsByDevice[deviceId] = user
        return signIn(deviceId, user)
    }

    private fun guestLogin(c: Call): Any {
        val deviceId = c.params["device_id"].orEmpty()
        val user = usersByDevice[deviceId]?.takeIf { it.userType == 0 } ?: newUser(deviceId, 0, null)
        return signIn(deviceId, user)
    }

    private fun signIn(deviceId: String, user: User): Any {
        user.deviceId = deviceId
        if (user.userType == 0) usersByDevice[deviceId] = user
        lastUser = user
        return mapOf("userInfo" to userInfo(user))
    }

    private fun verify(c: Call): Any {
        val loginKey = c.params["loginKey"].orEmpty()
        if (loginKey.isEmpty() || c.params["accessToken"].isNullOrEmpty()) throw ApiError(PARAM_ERROR, "loginKey and accessToken required")
        val user = usersByLoginKey.getOrPut(loginKey) { newUser(c.params["device_id"].orEmpty(), 1, loginKey) }
        c.params["username"]?.takeIf { it.isNotEmpty() }?.let { user.username = it }
        c.params["head_image"]?.takeIf { it.isNotEmpty() }?.let { user.headImage = it }
        return userInfo(user)
    }

    private fun cancelAccount(c: Call): Any {
        val caller = requireUser(c)
        // The account signed in on the caller's device (the app logs in again before deleting it).
        val user = accountsByDevice.remove(caller.deviceId) ?: caller
        usersByDevice.values.removeAll { it === user }
        usersByToken.values.removeAll { it === user }
        usersByLoginKey.values.removeAll { it === user }
        if (lastUser === user) lastUser = null
        return emptyList<Any>()
    }

    private fun newUser(deviceId: String, userType: Int, loginKey: String?): User {
        val uid = (nextUid++).toString()
        val user = User(uid, deviceId, UUID.randomUUID().toString().replace("-", ""),
            UUID.randomUUID().toString().take(8), "User$uid", "", userType, loginKey)
        usersByToken[user.token] = user
        return user
    }

    private fun userInfo(u: User) = mapOf(
        "uid" to u.uid, "username" to u.username, "head_image" to u.headImage,
        "token" to u.token, "cKey" to u.cKey, "user_type" to u.userType
    )

    /** The user of a request: by token header or param, else by device_id, else the last one logged in. */
    private fun user(c: Call): User? =
        (c.exchange.requestHeaders.getFirst("token") ?: c.params["token"])?.let { usersByToken[it] }
            ?: c.params["device_id"]?.let { usersByDevice[it] }
            ?: lastUser

    private fun requireUser(c: Call) = user(c) ?: throw ApiError(NOT_LOGGED_IN, "not logged in")

    private fun drama(playId: Int) =
        catalog.dramas.firstOrNull { it.play_id == playId } ?: throw ApiError(DRAMA_INVALID, "drama not found")

    private fun totalCollect(d: Drama) = d.total_collect + usersByToken.values.count { d.play_id in it.collects }

    private fun home(c: Call): Any {
        val user = user(c)
        return catalog.dramas.map { d ->
            val first = d.episodes.first()
            mapOf(
                "id" to first.id, "play_id" to d.play_id, "name" to d.name, "cover_img" to url(c.base, d.cover_img),
                "path_url" to url(c.base, first.path_url), "expired_time" to expiry(), "episode" to first.episode,
                "total_episode" to d.episodes.size, "total_collect" to totalCollect(d),
                "is_collect" to isCollect(d, user), "version" to VERSION
            )
        }
    }

    private fun discover(c: Call): Any {
        val page = c.int("page", 1)
        val user = user(c)
        val first = page <= 1
        return mapOf(
            "banner" to if (first) catalog.banners.map { b ->
                mapOf("id" to b.id, "name" to b.name, "image_url" to url(c.base, b.image_url), "jump_type" to b.jump_type,
                    "jump_value" to b.jump_value, "label" to b.label)
            } else emptyList(),
            "partition" to if (first) catalog.partitions.map { p ->
                mapOf("title" to p.title, "icon" to url(c.base, p.icon),
                    "short_data" to p.play_ids.mapNotNull { id -> catalog.dramas.firstOrNull { it.play_id == id } }
                        .map { dramaInfo(it, user, c.base) })
            } else emptyList(),
            "recommend" to catalog.dramas.page(page).map { dramaInfo(it, user, c.base) }
        )
    }

    private fun articles(page: Int): Any {
        val all = catalog.articles
        val pageCount = (all.size + PAGE_SIZE - 1) / PAGE_SIZE
        return mapOf(
            "datas" to all.drop(page * PAGE_SIZE).take(PAGE_SIZE), "curPage" to page + 1, "offset" to page * PAGE_SIZE,
            "over" to (page + 1 >= pageCount), "pageCount" to pageCount, "size" to PAGE_SIZE, "total" to all.size
        )
    }

    private fun dramaInfo(d: Drama, user: User?, base: String, withEpisodes: Boolean = false): Map<String, Any> {
        val watched = user?.history?.get(d.play_id)?.let { id -> d.episodes.firstOrNull { it.id == id } }
        return mapOf(
            "id" to d.play_id, "play_id" to d.play_id, "name" to d.name, "describe" to d.describe,
            "cover_img" to url(base, d.cover_img), "total_episode" to d.episodes.size, "total_collect" to totalCollect(d),
            "is_collect" to isCollect(d, user), "label" to d.label,
            "play_episode_id" to (watched ?: d.episodes.first()).id, "latest_episode" to (watched?.episode ?: 0),
            "playEpisode" to if (withEpisodes) d.episodes.map { episodeInfo(d, it, base) } else emptyList()
        )
    }

    private fun episodeInfo(d: Drama, e: Episode, base: String) = mapOf(
        "id" to e.id, "play_id" to d.play_id, "title" to e.title, "path_url" to url(base, e.path_url),
        "image_url" to url(base, e.image_url), "size" to "", "dimension" to "", "duration" to e.duration,
        "episode" to e.episode, "pay_gold" to e.pay_gold, "unlock_status" to e.unlock_status,
        "create_time" to d.create_time, "update_time" to d.create_time, "expired_time" to expiry(), "version" to VERSION
    )

    private fun isCollect(d: Drama, user: User?) = if (user?.collects?.containsKey(d.play_id) == true) 1 else 0

    private fun url(base: String, path: String) = if (path.startsWith("/")) base + path else path

    /** Media links stay valid for a day (milliseconds since the epoch). */
    private fun expiry() = System.currentTimeMillis() + 24 * 3600 * 1000L

    private fun <T> List<T>.page(page: Int) = drop((page - 1).coerceAtLeast(0) * PAGE_SIZE).take(PAGE_SIZE)

    /** Covers and videos answer a few bytes; uploads answer what was stored. */
    private fun media(exchange: HttpExchange, path: String) {
        mediaServed.add(path)
        val name = path.substringAfterLast('/')
        if (path.startsWith("/media/upload/")) {
            val part = synchronized(lock) { uploads[name] }
            if (part == null) send(exchange, 404, "text/plain", "not found".toByteArray())
            else send(exchange, 200, part.contentType, part.bytes)
        } else {
            val type = if (name.endsWith(".mp4")) "video/mp4" else "image/png"
            send(exchange, 200, type, "stub media $name".toByteArray())
        }
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    /** Params from the query string and from a form-urlencoded or multipart body. */
    private fun readCall(exchange: HttpExchange): Call {
        val params = LinkedHashMap<String, String>()
        val files = LinkedHashMap<String, Part>()
        exchange.requestURI.rawQuery?.let { parseForm(it, params) }
        val body = exchange.requestBody.use { it.readBytes() }
        val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        when {
            type.startsWith("multipart/", ignoreCase = true) -> parseMultipart(body, type, params, files)
            body.isNotEmpty() -> parseForm(String(body, Charsets.UTF_8), params)
        }
        return Call(exchange, params, files)
    }

    private fun parseForm(text: String, into: MutableMap<String, String>) {
        for (pair in text.split('&')) {
            if (pair.isEmpty()) continue
            val key = URLDecoder.decode(pair.substringBefore('='), "UTF-8")
            into[key] = URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
        }
    }

    private fun parseMultipart(body: ByteArray, type: String, params: MutableMap<String, String>, files: MutableMap<String, Part>) {
        val boundary = Regex("boundary=\"?([^\";]+)\"?").find(type)?.groupValues?.get(1) ?: return
        // ISO-8859-1 maps each byte to one char, so file bytes survive the split.
        val text = String(body, Charsets.ISO_8859_1)
        for (chunk in text.split("--$boundary")) {
            val headerEnd = chunk.indexOf("\r\n\r\n")
            if (headerEnd < 0) continue
            val headers = chunk.substring(0, headerEnd)
            val content = chunk.substring(headerEnd + 4).removeSuffix("\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: continue
            val fileName = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
            if (fileName == null) {
                params[name] = String(content.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
            } else {
                val partType = Regex("(?i)content-type:\\s*([^\\r\\n]+)").find(headers)?.groupValues?.get(1)
                    ?: "application/octet-stream"
                files[name] = Part(fileName, partType, content.toByteArray(Charsets.ISO_8859_1))
            }
        }
    }

    companion object {
        private const val PAGE_SIZE = 4
        private const val VERSION = 1
        /** The drama is invalid or changed; the app reloads discover and search. */
        private const val DRAMA_INVALID = 1020100
        private const val NOT_LOGGED_IN = 401
        private const val PARAM_ERROR = 400
        private const val NOT_FOUND = 404

        /** Usage: ApiServer [port, default 8080] [--login-error CODE] */
        @JvmStatic
        fun main(args: Array<String>) {
            val loginError = args.indexOf("--login-error").takeIf { it >= 0 }?.let { args.getOrNull(it + 1)?.toInt() }
            val port = args.filterIndexed { i, a -> !a.startsWith("--") && args.getOrNull(i - 1) != "--login-error" }
                .firstOrNull()?.toInt() ?: 8080
            val server = ApiServer().start(port)
            server.failLoginWith(loginError)
            println("API server on ${server.baseUrl}" + (loginError?.let { ", POST /login answers code $it" } ?: ""))
        }
    }
}
