// Backend stand-in (not the real service): a small HTTP server on the JDK's com.sun.net.httpserver that answers the
// paths of ndlapp/retrofit/ApiInterface.kt with the JSON field names the app's models read. Users, OTPs, tokens,
// libraries, downloads, completions, reviews, reading sessions, statistics, story submissions and certificates live
// in memory; catalogue data comes from seed.json and files/ in the folder named by the system property ndl.server.dir
// (default "stubs/server"). Run by itself with main (the port as its argument), or in-process with BackendStandIn.start().
package national.digital.library.stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.BasicStroke
import java.awt.Color
import java.awt.Font
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO

object BackendStandIn {
    /** Starts a stand-in on the loopback interface; port 0 picks a free port. */
    fun start(port: Int = 0): Server = Server(port).also { it.start() }
}

fun main(args: Array<String>) {
    val server = BackendStandIn.start(args.getOrNull(0)?.toInt() ?: 8080)
    println("Backend stand-in: ${server.url}  (alerts: ${server.alertsUrl})")
    Thread.currentThread().join()
}

class Server(port: Int) {
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val dir = File(System.getProperty("ndl.server.dir", "stubs/server"))
    private val seed = JsonParser.parseString(File(dir, "seed.json").readText()).asJsonObject
    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val pool: ExecutorService = Executors.newCachedThreadPool { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
    private val random = SecureRandom()

    val port: Int get() = http.address.port
    /** Base URL for RetrofitClient (ndl.api.url), ending in "/". */
    val url: String get() = "http://127.0.0.1:$port/"
    /** Base URL for RetrofitClientAlerts (ndl.alerts.url). */
    val alertsUrl: String get() = url + "alerts/"

    // In-memory state
    private val users = mutableListOf<JsonObject>()
    private val tokens = HashMap<String, Int>()
    private val otps = HashMap<String, String>()
    private val library = HashMap<Int, LinkedHashMap<Int, JsonObject>>()
    private val downloads = mutableListOf<JsonObject>()
    private val completions = HashMap<Int, MutableSet<Int>>()
    private val reviews = mutableListOf<JsonObject>()
    private val sessions = mutableListOf<JsonObject>()
    private val submissions = mutableListOf<JsonObject>()
    private val registrations = mutableListOf<JsonObject>()
    private val fcmTokens = HashMap<String, String>()
    private var visits = 0
    private var tick = 0

    init {
        arr("reviews").forEachIndexed { i, r -> reviews.add(r.deepCopy().apply { addProperty("_id", i + 1); addProperty("user_id", 0) }) }
    }

    fun start() {
        http.createContext("/") { ex -> handle(ex) }
        http.executor = pool
        http.start()
    }

    fun stop() {
        http.stop(0)
        pool.shutdownNow()
    }

    /** The last OTP made for a contact (e-mail or phone), as printed in "OTP for <contact>: 1234". */
    @Synchronized
    fun lastOtp(contact: String): String? = otps[contact.trim().lowercase()]

    // ---------------------------------------------------------------- HTTP plumbing

    private class Req(
        val method: String, val path: String, val query: Map<String, String>, val form: Map<String, String>,
        val json: JsonElement?, val files: List<String>, val user: JsonObject?, val base: String
    ) {
        fun p(vararg names: String): String? {
            for (n in names) {
                query[n]?.let { return it }
                form[n]?.let { return it }
                val v = (json as? JsonObject)?.get(n)
                if (v != null && v.isJsonPrimitive) return v.asString
            }
            return null
        }
        fun i(vararg names: String): Int? = p(*names)?.trim()?.toDoubleOrNull()?.toInt()
        fun b(vararg names: String): Boolean? = p(*names)?.let { it == "true" || it == "1" }
    }

    private class Resp(val code: Int, val body: ByteArray, val type: String = "application/json; charset=utf-8")

    private fun handle(ex: HttpExchange) {
        val resp = try {
            synchronized(this) { route(parse(ex)) }
        } catch (e: Exception) {
            e.printStackTrace()
            Resp(500, gson.toJson(o("message" to (e.message ?: e.toString()), "status_code" to 500)).toByteArray())
        }
        ex.responseHeaders.add("Content-Type", resp.type)
        ex.sendResponseHeaders(resp.code, if (resp.body.isEmpty()) -1 else resp.body.size.toLong())
        if (resp.body.isNotEmpty()) ex.responseBody.use { it.write(resp.body) }
        ex.close()
    }

    private fun parse(ex: HttpExchange): Req {
        val body = ex.requestBody.readBytes()
        val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
        val form = HashMap<String, String>()
        val files = mutableListOf<String>()
        var json: JsonElement? = null
        when {
            type.startsWith("application/x-www-form-urlencoded") -> form.putAll(decodeForm(String(body, Charsets.UTF_8)))
            type.startsWith("multipart/form-data") -> parseMultipart(body, type.substringAfter("boundary=").trim('"'), form, files)
            body.isNotEmpty() -> json = try { JsonParser.parseString(String(body, Charsets.UTF_8)) } catch (e: Exception) { null }
        }
        val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer")?.trim()
        val user = token?.let { tokens[it] }?.let { id -> users.firstOrNull { it.i("_id") == id } }
        val host = ex.requestHeaders.getFirst("Host") ?: "127.0.0.1:$port"
        return Req(ex.requestMethod, ex.requestURI.path.trim('/'), decodeForm(ex.requestURI.rawQuery ?: ""), form, json, files, user, "http://$host/")
    }

    private fun decodeForm(s: String): Map<String, String> = s.split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

    private fun parseMultipart(body: ByteArray, boundary: String, form: MutableMap<String, String>, files: MutableList<String>) {
        val text = String(body, Charsets.ISO_8859_1)
        for (part in text.split("--$boundary").drop(1)) {
            if (part.startsWith("--")) break
            val head = part.removePrefix("\r\n").substringBefore("\r\n\r\n")
            val content = part.removePrefix("\r\n").substringAfter("\r\n\r\n").removeSuffix("\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
            val fileName = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            if (fileName != null) files.add(fileName)
            else form[name] = String(content.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
        }
    }

    private fun json(base: String, value: Any?, code: Int = 200) =
        Resp(code, gson.toJson(value).replace("{base}", base).toByteArray(Charsets.UTF_8))

    private fun o(vararg pairs: Pair<String, Any?>): JsonObject = gson.toJsonTree(linkedMapOf(*pairs)).asJsonObject

    private fun arr(name: String): List<JsonObject> = seed.getAsJsonArray(name).map { it.asJsonObject }

    private fun JsonObject.s(k: String): String? = get(k)?.takeIf { !it.isJsonNull }?.asString
    private fun JsonObject.i(k: String): Int? = s(k)?.toDoubleOrNull()?.toInt()

    private fun <T> page(list: List<T>, pageIndex: Int?, count: Int?, defaultCount: Int = 10): List<T> {
        val n = if (count == null || count <= 0) defaultCount else count
        return list.drop((pageIndex ?: 0).coerceAtLeast(0) * n).take(n)
    }

    private fun hex(n: Int) = (1..n).map { "0123456789abcdef"[random.nextInt(16)] }.joinToString("")
    private fun now() = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))
    private fun nowSpaced() = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

    // ---------------------------------------------------------------- routing

    private val needsUser = setOf(
        "mybooks", "insertreview", "user-submissions-certificate", "editprofile", "update-user-app-language", "submit-story",
        "insert_book_download", "insert_reading_sessions", "event_status", "my-videos-list", "upsert_user_book",
        "book_completed", "download_all_certificates"
    )

    private fun route(r: Req): Resp {
        val path = r.path
        if (path.startsWith("files/")) return file(path.removePrefix("files/"))
        if (path.startsWith("pages/")) return htmlPage(path.removePrefix("pages/"))
        if (path.startsWith("certificates/")) return certificateFile(path.removePrefix("certificates/"))
        val method = routes[path]?.first ?: return json(r.base, o("message" to "Not found: /$path", "status_code" to 404), 404)
        if (method != r.method) return json(r.base, o("message" to "Method ${r.method} not allowed", "status_code" to 405), 405)
        if (path in needsUser && r.user == null)
            return json(r.base, o("message" to "Unauthorized: missing or invalid token", "status_code" to 401), 401)
        return routes.getValue(path).second(r)
    }

    private val routes: Map<String, Pair<String, (Req) -> Resp>> = mapOf(
        "homedata" to ("GET" to ::homeData),
        "books" to ("POST" to ::books),
        "mybooks" to ("GET" to ::myBooks),
        "authors" to ("GET" to ::authors),
        "book" to ("GET" to { r: Req -> json(r.base, listOfNotNull(book(r.i("bookid"))?.let { bookView(it, userOf(r)) })) }),
        "insertreview" to ("POST" to ::insertReview),
        "alerts/apps_noti_api.php" to ("POST" to ::alerts),
        "bookreviews" to ("GET" to ::bookReviews),
        "firebasetoken_api.php" to ("POST" to ::firebaseToken),
        "basicdata" to ("GET" to ::basicData),
        "lang_strings_api" to ("GET" to { r: Req -> json(r.base, langStrings(r.p("lang"))) }),
        "agegroups" to ("GET" to { r: Req -> json(r.base, page(ageGroups(), r.i("offsetvalue"), r.i("itemcount"))) }),
        "languages" to ("GET" to { r: Req -> json(r.base, languages()) }),
        "bookscategories" to ("GET" to { r: Req -> json(r.base, page(categories(), r.i("offsetvalue"), r.i("itemcount"))) }),
        "bookslanguages" to ("GET" to { r: Req -> json(r.base, page(languages(), r.i("offsetvalue"), r.i("itemcount"))) }),
        "faqs_api" to ("GET" to { r: Req -> json(r.base, arr("faqs")) }),
        "send-otp-mobile" to ("POST" to ::sendOtp),
        "verify-otp" to ("POST" to ::verifyOtp),
        "google-social-login" to ("POST" to ::googleLogin),
        "user-submissions-certificate" to ("GET" to { r: Req -> certificates(r, false) }),
        "verify-user" to ("POST" to ::verifyUser),
        "createaccount" to ("POST" to ::createAccount),
        "editprofile" to ("POST" to ::editProfile),
        "detailsbanner" to ("GET" to { r: Req -> json(r.base, o("status" to 1, "message" to "ok", "data" to arr("banners"))) }),
        "update-user-app-language" to ("PUT" to ::updateLanguage),
        "submit-story" to ("POST" to ::submitStory),
        "get_book_read_of_the_day" to ("GET" to ::bookOfTheDay),
        "get_genre" to ("GET" to { r: Req -> json(r.base, o("message" to "ok", "status_code" to 200, "data" to arr("genres"))) }),
        "get_reading_preferences" to ("GET" to { r: Req -> json(r.base, o("status_code" to 200, "data" to arr("reading_preferences"))) }),
        "get_mentor" to ("GET" to { r: Req -> json(r.base, o("status_code" to 200, "data" to arr("mentors"))) }),
        "user-register" to ("POST" to ::registerUser),
        "insert_book_download" to ("GET" to ::addDownload),
        "insert_reading_sessions" to ("POST" to ::readingSessions),
        "register" to ("POST" to ::eventRegister),
        "event_status" to ("GET" to ::eventStatus),
        "get_visitor_count" to ("GET" to { _: Req -> visits++; Resp(200, visits.toString().toByteArray(), "text/plain; charset=utf-8") }),
        "my-videos-list" to ("GET" to { r: Req -> json(r.base, o("status" to 1, "message" to "ok", "data" to arr("videos"))) }),
        "upsert_user_book" to ("GET" to ::upsertUserBook),
        "book_completed" to ("GET" to ::bookCompleted),
        "eventbooks" to ("POST" to ::eventBooks),
        "download_all_certificates" to ("GET" to { r: Req -> certificates(r, true) }),
        "getGujratiBooks" to ("GET" to ::gujaratiBooks),
    )

    // ---------------------------------------------------------------- catalogue

    private fun book(id: Int?) = arr("books").firstOrNull { it.i("_id") == id }
    private fun booksOf(key: String, id: Int) = arr("books").filter { it.i(key) == id }
    private fun named(list: String, id: Int?, key: String) = arr(list).firstOrNull { it.i("_id") == id }?.s(key) ?: ""

    private fun avgRating(bookId: Int): Float {
        val rs = reviews.filter { it.i("bookid") == bookId }
        return if (rs.isEmpty()) 0f else (rs.sumOf { it.get("rating").asDouble } / rs.size).toFloat()
    }

    private fun downloadCount(bookId: Int) = downloads.count { it.i("bookid") == bookId }

    private fun bookView(b: JsonObject, user: JsonObject?): JsonObject {
        val id = b.i("_id")!!
        val avg = avgRating(id)
        return b.deepCopy().apply {
            for (k in listOf("book_cat", "book_author", "book_publisher")) addProperty(k, b.i(k).toString())
            addProperty("author_name", named("authors", b.i("book_author"), "author_name"))
            addProperty("publisher_name", named("publishers", b.i("book_publisher"), "author_name"))
            addProperty("category_name", named("categories", b.i("book_cat"), "category_name"))
            addProperty("language", named("languages", b.i("language_id"), "language"))
            addProperty("avg_rating", avg)
            addProperty("book_rating", String.format(Locale.ROOT, "%.1f", avg))
            addProperty("total_downloads", downloadCount(id))
            addProperty("book_id", 0)
            addProperty("progression", "")
            addProperty("reading_start_time", 0)
            addProperty("reading_end_time", 0)
            addProperty("is_completed", user != null && completions[user.i("_id")]?.contains(id) == true)
        }
    }

    private fun ordered(order: String?): List<JsonObject> {
        val all = arr("books")
        return when (order) {
            "newest" -> all.sortedWith(compareByDescending<JsonObject> { it.i("book_year") }.thenByDescending { it.i("_id") })
            "popular" -> all.sortedWith(compareByDescending<JsonObject> { downloadCount(it.i("_id")!!) }.thenBy { it.i("_id") })
            "rating" -> all.sortedWith(compareByDescending<JsonObject> { avgRating(it.i("_id")!!) }.thenBy { it.i("_id") })
            else -> all
        }
    }

    private fun categories() = arr("categories").map { c -> c.deepCopy().apply { addProperty("total_books", booksOf("book_cat", c.i("_id")!!).size) } }
    private fun ageGroups() = arr("agegroups").map { a -> a.deepCopy().apply { addProperty("book_count", booksOf("agegroup_id", a.i("_id")!!).size) } }
    private fun languages() = arr("languages").map { l -> l.deepCopy().apply { addProperty("book_count", booksOf("language_id", l.i("_id")!!).size) } }
    private fun authorList(publishers: Boolean) = arr(if (publishers) "publishers" else "authors").map { a ->
        a.deepCopy().apply { addProperty("total_books", booksOf(if (publishers) "book_publisher" else "book_author", a.i("_id")!!).size.toString()) }
    }

    private fun userOf(r: Req): JsonObject? = r.user ?: findUserById(r.p("userid", "user_id"))

    private fun homeData(r: Req): Resp {
        val user = userOf(r)
        val sections = arr("home_sections").map { s ->
            val out = o("title" to s.s("title"), "type" to s.s("type"), "title_lang_key" to s.s("title_lang_key"))
            val data: List<JsonObject> = when (s.s("type")) {
                "book" -> ordered(s.s("order")).map { bookView(it, user) }
                "category" -> categories()
                "language" -> languages().filter { it.i("book_count")!! > 0 }
                "agegroup" -> ageGroups()
                else -> authorList(s.get("publishers")?.asBoolean == true)
            }
            val key = mapOf("book" to "books_data", "category" to "cat_data", "language" to "lang_data", "agegroup" to "agegroup_data")[s.s("type")] ?: "author_data"
            out.addProperty("total_count", data.size.toString())
            out.add(key, gson.toJsonTree(data.take(10)))
            out
        }
        return json(r.base, sections)
    }

    private fun books(r: Req): Resp {
        val user = userOf(r)
        // Lists opened without a search word send the text "null" (a missing extra in a string template).
        val word = r.p("search_word")?.trim()?.takeIf { it.isNotEmpty() && !it.equals("All", true) && it != "null" }?.lowercase()
        val cat = r.i("book_cat") ?: 0
        val age = r.i("agegroup_id", "agegroupId") ?: 0
        val author = r.i("author_id") ?: 0
        val lang = r.i("language_id", "languageId") ?: 0
        val publisher = r.b("publisher") == true
        val title = r.p("type_title")
        val order = arr("home_sections").firstOrNull { it.s("title") == title }?.s("order")
        val list = ordered(order).filter { b ->
            (word == null || listOf(b.s("book_title"), b.s("book_desc"), named("authors", b.i("book_author"), "author_name"))
                .any { it?.lowercase()?.contains(word) == true }) &&
                (cat <= 0 || b.i("book_cat") == cat) && (age <= 0 || b.i("agegroup_id") == age) &&
                (lang <= 0 || b.i("language_id") == lang) &&
                (author <= 0 || b.i(if (publisher) "book_publisher" else "book_author") == author)
        }
        return json(r.base, page(list, r.i("offsetvalue"), r.i("itemcount")).map { bookView(it, user) })
    }

    private fun myBooks(r: Req): Resp {
        val entries = library[r.user!!.i("_id")]?.values?.sortedByDescending { it.i("added") } ?: emptyList()
        val list = entries.mapNotNull { e -> book(e.i("bookid"))?.let { bookView(it, r.user) } }
        return json(r.base, page(list, r.i("offsetvalue"), r.i("itemcount")))
    }

    private fun authors(r: Req): Resp {
        val list = authorList(r.b("publishers") == true)
        val id = r.i("author_id") ?: 0
        return json(r.base, if (id > 0) list.filter { it.i("_id") == id } else page(list, r.i("offsetvalue"), r.i("itemcount")))
    }

    private fun bookOfTheDay(r: Req): Resp {
        val all = arr("books")
        val b = all[LocalDate.now().dayOfYear % all.size]
        val today = LocalDate.now().toString()
        return json(r.base, o("data" to o("id" to b.i("_id"), "book_id" to b.s("_id"), "book_name" to b.s("book_title"),
            "book_author" to named("authors", b.i("book_author"), "author_name"), "book_genre" to named("categories", b.i("book_cat"), "category_name"),
            "book_lang" to named("languages", b.i("language_id"), "language"), "title" to "Book of the day", "description" to b.s("book_desc"),
            "image" to b.s("book_cover_img"), "pop_up" to true, "schedule_date" to today, "end_date" to today), "message" to "ok", "status_code" to 200))
    }

    private fun gujaratiBooks(r: Req): Resp {
        val gu = arr("languages").firstOrNull { it.s("lang") == "gu" }?.i("_id")
        return json(r.base, o("status" to 1, "message" to "ok", "data" to arr("books").filter { it.i("language_id") == gu }))
    }

    private fun eventBooks(r: Req): Resp {
        val e = arr("events").firstOrNull { it.i("id") == r.i("id") }
            ?: return json(r.base, o("status" to 0, "message" to "Event not found", "data" to null))
        val event = e.deepCopy().apply { remove("books") }
        val list = e.getAsJsonArray("books").mapNotNull { book(it.asInt)?.let { b -> bookView(b, userOf(r)) } }
        return json(r.base, o("status" to 1, "message" to "ok", "data" to o("event" to event, "books" to list)))
    }

    private fun alerts(r: Req): Resp {
        if (r.p("apipin").isNullOrEmpty() || r.p("applink").isNullOrEmpty())
            return json(r.base, o("message" to "apipin and applink are required"), 400)
        // The app reads an alert's title, message and link as Base64 (AlertAdapter decodes them).
        val b64 = { v: String? -> java.util.Base64.getEncoder().encodeToString((v ?: "").toByteArray(Charsets.UTF_8)) }
        return json(r.base, page(arr("alerts").sortedByDescending { it.s("dated") }, r.i("offsetvalue"), r.i("itemcount"))
            .map { a -> a.deepCopy().apply { for (k in listOf("title", "message", "link")) addProperty(k, b64(a.s(k))) } })
    }

    private fun langStrings(lang: String?): List<JsonObject> {
        val all = seed.getAsJsonObject("lang_strings")
        val en = all.getAsJsonObject("en")
        val own = all.getAsJsonObject(lang ?: "en") ?: JsonObject()
        return en.keySet().mapIndexed { n, k ->
            val str = (own.get(k) ?: en.get(k)).asString
            o("_id" to (n + 1).toString(), "key" to k, "title" to k, "str" to str, "value" to str)
        }
    }

    private fun basicData(r: Req): Resp {
        val user = findUserById(r.p("userid"))
        val constants = seed.getAsJsonObject("constants").entrySet().mapIndexed { n, (k, v) ->
            o("_id" to (n + 1).toString(), "key" to k, "title" to k, "str" to v.asString, "value" to v.asString)
        }
        val lang = r.p("lang_to")?.takeIf { it.isNotEmpty() && it != "null" } ?: r.p("lang") ?: "en"
        return json(r.base, o(
            "usersdata" to listOfNotNull(user?.let { userView(it) }), "app_constants" to constants,
            "genders_data" to arr("genders"), "agegroup_data" to ageGroups(), "states_data" to arr("states"),
            "districts_data" to arr("districts"), "langstrings" to langStrings(lang),
            "user_statistics" to listOfNotNull(user?.let { stats(it) })
        ))
    }

    private fun file(name: String): Resp {
        val f = File(File(dir, "files"), name)
        if (name.contains("..") || !f.isFile) return Resp(404, "Not found".toByteArray(), "text/plain")
        val type = when (f.extension) { "epub" -> "application/epub+zip"; "png" -> "image/png"; "mp4" -> "video/mp4"; else -> "application/octet-stream" }
        return Resp(200, f.readBytes(), type)
    }

    private fun htmlPage(name: String): Resp {
        val html = seed.getAsJsonObject("pages").get(name)?.asString ?: return Resp(404, "Not found".toByteArray(), "text/plain")
        return Resp(200, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>$html</body></html>".toByteArray(), "text/html; charset=utf-8")
    }

    // ---------------------------------------------------------------- users

    private fun findUserById(id: String?): JsonObject? =
        if (id.isNullOrEmpty()) null else users.firstOrNull { it.s("userid") == id || it.s("_id") == id }

    private fun findUserByContact(contact: String?): JsonObject? {
        val c = contact?.trim()?.lowercase()
        if (c.isNullOrEmpty()) return null
        return users.firstOrNull { u -> listOf("email", "phonenumber", "identifier").any { u.s(it)?.lowercase() == c } }
    }

    private fun isPhone(c: String) = c.length >= 7 && c.all { it.isDigit() }

    private fun newUser(contact: String, accountType: Int): JsonObject {
        val u = o(
            "_id" to users.size + 1, "userid" to "u" + hex(12), "identifier" to contact, "account_type" to accountType,
            "email" to if (contact.contains('@')) contact else "", "username" to "", "name" to "", "photo" to "", "genderid" to 0,
            "phonenumber" to if (isPhone(contact)) contact else "", "uid" to "", "appversion" to "", "androidid" to "",
            "agegroupid" to 0, "stateid" to 0, "districtid" to 0, "zipcode" to "", "udise" to "", "school_name" to "",
            "login" to false, "user_source" to "app", "is_profile_completed" to false, "createdon" to now(), "user_role" to "student",
            "readingpreferenceid" to 0, "readingtimeid" to 0, "mentorid" to 0, "mentor_name" to "", "user_app_language" to "en", "dob" to ""
        )
        users.add(u)
        return u
    }

    /** The user as UserModel reads it: stored languages and genres expanded, internal keys (prefixed "__") left out. */
    private fun userView(u: JsonObject): JsonObject {
        val out = JsonObject()
        for ((k, v) in u.entrySet()) if (!k.startsWith("__")) out.add(k, v)
        val langIds = u.getAsJsonArray("__languages")?.map { it.asInt } ?: emptyList()
        val genreIds = u.getAsJsonArray("__genres")?.map { it.asInt } ?: emptyList()
        out.add("languages", gson.toJsonTree(languages().filter { it.i("_id") in langIds }))
        out.add("genres", gson.toJsonTree(arr("genres").filter { it.i("_id") in genreIds }))
        return out
    }

    private fun session(u: JsonObject, message: String): JsonObject {
        val token = hex(32)
        tokens[token] = u.i("_id")!!
        return o("access_token" to token, "refresh_token" to hex(32), "user" to listOf(userView(u)), "message" to message, "status_code" to 200)
    }

    private fun sendOtp(r: Req): Resp {
        val contact = r.p("email", "phonenumber")?.trim()
        if (contact.isNullOrEmpty()) return json(r.base, o("message" to "Please enter your email id or mobile number", "status_code" to 400))
        // The code only goes to standard output and to otps, where lastOtp reads it back. Nothing
        // is sent to the e-mail address or phone number, as the backend's OTP delivery would do,
        // even though the reply says "OTP sent".
        val otp = (1000 + random.nextInt(9000)).toString()
        otps[contact.lowercase()] = otp
        println("OTP for $contact: $otp")
        System.out.flush()
        return json(r.base, o("message" to "OTP sent to $contact", "status_code" to 200))
    }

    private fun verifyOtp(r: Req): Resp {
        val contact = r.p("email")?.trim() ?: ""
        val code = r.p("otp_code")?.trim()
        if (code.isNullOrEmpty() || otps[contact.lowercase()] != code)
            return json(r.base, o("message" to "Invalid OTP. Please check the code and try again.", "status_code" to 400))
        otps.remove(contact.lowercase())
        val u = findUserByContact(contact) ?: newUser(contact, if (isPhone(contact)) 6 else 5)
        r.p("user_app_language")?.let { u.addProperty("user_app_language", it) }
        return json(r.base, session(u, if (u.get("login").asBoolean) "Login successful" else "OTP verified, please complete your profile"))
    }

    private fun googleLogin(r: Req): Resp {
        val email = r.p("email")?.trim()
        if (email.isNullOrEmpty()) return json(r.base, o("message" to "Email is required", "status_code" to 400))
        val u = findUserByContact(email) ?: newUser(email, 1)
        r.p("user_app_language")?.let { u.addProperty("user_app_language", it) }
        return json(r.base, session(u, "Login successful"))
    }

    private fun verifyUser(r: Req): Resp {
        val contact = r.p("email", "phonenumber", "contact", "identifier")?.trim()
        if (contact.isNullOrEmpty()) return json(r.base, o("message" to "Please enter your email or mobile number", "status_code" to 400))
        val other = findUserByContact(contact)
        if (other != null && other.get("login").asBoolean && other.i("_id") != r.user?.i("_id"))
            return json(r.base, o("message" to "$contact is already registered with another account", "status_code" to 409))
        return json(r.base, o("message" to "$contact is available", "status_code" to 200))
    }

    private fun registerUser(r: Req): Resp {
        val body = r.json as? JsonObject ?: return json(r.base, o("message" to "Missing body", "status_code" to 400))
        val email = body.s("email")?.trim().orEmpty()
        val phone = body.s("phonenumber")?.trim().orEmpty()
        if (body.s("name").isNullOrBlank()) return json(r.base, o("message" to "Please enter your name", "status_code" to 400))
        if (email.isEmpty() && phone.isEmpty()) return json(r.base, o("message" to "An email or mobile number is required", "status_code" to 400))
        val u = r.user?.takeIf { !it.get("login").asBoolean } ?: findUserByContact(email) ?: findUserByContact(phone)
            ?: newUser(email.ifEmpty { phone }, body.i("account_type") ?: 5)
        for (c in listOf(email, phone)) {
            val other = findUserByContact(c)
            if (other != null && other !== u && other.get("login").asBoolean)
                return json(r.base, o("message" to "$c is already registered with another account", "status_code" to 409))
        }
        if (u.get("login").asBoolean) return json(r.base, o("message" to "This account is already registered", "status_code" to 409))
        for ((k, v) in body.entrySet()) when (k) {
            "languages" -> u.add("__languages", v)
            "genre_ids" -> u.add("__genres", v)
            "password" -> u.add("__password", v)
            "fcm_token" -> {}
            else -> if (!v.isJsonNull && !(v.isJsonPrimitive && v.asString.isEmpty())) u.add(k, v)
        }
        if (body.get("is_profile_completed") == null) u.addProperty("is_profile_completed", true)
        u.addProperty("login", true)
        return json(r.base, session(u, "Registered successfully"))
    }

    private fun createAccount(r: Req): Resp {
        val body = r.json as? JsonObject ?: return json(r.base, o("message" to "Missing body"), 400)
        val identifier = listOf("identifier", "username", "email").firstNotNullOfOrNull { body.s(it)?.trim()?.takeIf { s -> s.isNotEmpty() } }
            ?: return json(r.base, o("message" to "An identifier is required"), 400)
        var u = findUserById(body.s("userid")) ?: users.firstOrNull { it.s("identifier") == identifier }
        if (u != null) {
            val stored = u.s("__password")
            if (stored != null && body.s("password") != stored) return json(r.base, o("message" to "Wrong username or password"), 400)
        } else {
            u = newUser(identifier, body.i("account_type") ?: 5)
            for ((k, v) in body.entrySet()) when (k) {
                "password" -> u.add("__password", v)
                "dataonly", "fcm_token", "userid", "login" -> {}
                else -> if (!v.isJsonNull && !(v.isJsonPrimitive && v.asString.isEmpty())) u.add(k, v)
            }
            u.addProperty("login", true)
        }
        return json(r.base, listOf(userView(u)))
    }

    private fun editProfile(r: Req): Resp {
        val u = r.user!!
        val aliases = listOf(
            "name" to listOf("name"), "email" to listOf("email"), "username" to listOf("username"), "photo" to listOf("photo"),
            "genderid" to listOf("genderid"), "agegroupid" to listOf("agegroupid"),
            "phonenumber" to listOf("phonenumber"), "stateid" to listOf("stateid"),
            "districtid" to listOf("districtid"), "zipcode" to listOf("zipcode"), "udise" to listOf("udise"),
            "school_name" to listOf("school_name")
        )
        for ((key, names) in aliases) {
            val v = names.firstNotNullOfOrNull { (r.json as? JsonObject)?.get(it)?.takeIf { e -> !e.isJsonNull } } ?: continue
            u.add(key, v)
        }
        u.addProperty("is_profile_completed", true)
        return json(r.base, listOf(userView(u)))
    }

    private fun updateLanguage(r: Req): Resp {
        val lang = r.p("lang_id")?.takeIf { it.isNotEmpty() } ?: return json(r.base, o("status" to "error", "message" to "lang_id is required"), 400)
        r.user!!.addProperty("user_app_language", lang)
        return json(r.base, o("status" to "success", "message" to "App language updated to $lang"))
    }

    private fun firebaseToken(r: Req): Resp {
        val token = r.p("token") ?: return json(r.base, o("status" to 0, "message" to "token is required"), 400)
        fcmTokens[r.p("userid") ?: ""] = token
        return json(r.base, o("status" to 1, "message" to "Token saved"))
    }

    // ---------------------------------------------------------------- library, reading, statistics

    private fun upsertUserBook(r: Req): Resp {
        val id = r.i("bookid")
        if (book(id) == null) return json(r.base, o("status" to 0, "message" to "Book not found"), 404)
        val lib = library.getOrPut(r.user!!.i("_id")!!) { LinkedHashMap() }
        if (r.i("status") == 1) {
            lib[id!!] = o("bookid" to id, "added" to ++tick, "is_downloaded" to (r.b("is_downloaded") == true), "download_status" to (r.i("download_status") ?: 0))
            return json(r.base, o("status" to 1, "message" to "Book added to library"))
        }
        lib.remove(id)
        return json(r.base, o("status" to 1, "message" to "Book removed from library"))
    }

    private fun addDownload(r: Req): Resp {
        val id = r.i("bookid")
        if (book(id) == null) return json(r.base, o("status" to 0, "message" to "Book not found"), 404)
        downloads.add(o("bookid" to id, "user" to r.user!!.i("_id"), "status" to r.i("status"), "dated" to nowSpaced()))
        return json(r.base, o("status" to 1, "message" to "Download recorded", "total_downloads" to downloadCount(id!!)))
    }

    private fun bookCompleted(r: Req): Resp {
        val id = r.i("bookid")
        if (book(id) == null) return json(r.base, o("status" to 0, "message" to "Book not found"), 404)
        val set = completions.getOrPut(r.user!!.i("_id")!!) { mutableSetOf() }
        if (r.b("is_completed") == true) set.add(id!!) else set.remove(id)
        return json(r.base, o("status" to 1, "message" to if (r.b("is_completed") == true) "Book marked as completed" else "Book marked as not completed",
            "user_statistics" to listOf(stats(r.user))))
    }

    private fun readingSessions(r: Req): Resp {
        val list = (r.json as? JsonArray) ?: return json(r.base, o("message" to "A JSON array of sessions is expected"), 400)
        for (e in list) {
            val s = e as? JsonObject ?: continue
            sessions.add(o("user" to r.user!!.i("_id"), "bookid" to s.i("bookid"), "starttime" to s.s("starttime"),
                "endtime" to s.s("endtime"), "reading_seconds" to (s.i("reading_seconds") ?: 0)))
        }
        return json(r.base, listOf(stats(r.user!!)))
    }

    /** Statistics computed from the stored sessions and completions: points = completed books + distinct reading days. */
    private fun stats(u: JsonObject): JsonObject {
        val id = u.i("_id")!!
        val mine = sessions.filter { it.i("user") == id }
        val days = mine.mapNotNull { it.s("starttime")?.take(10)?.let { d -> runCatching { LocalDate.parse(d) }.getOrNull() } }.distinct().sorted()
        var longest = 0
        var run = 0
        days.forEachIndexed { n, d -> run = if (n > 0 && days[n - 1].plusDays(1) == d) run + 1 else 1; longest = maxOf(longest, run) }
        val current = if (days.isNotEmpty() && !days.last().isBefore(LocalDate.now().minusDays(1))) run else 0
        val last = mine.maxByOrNull { it.s("endtime") ?: "" }
        return o("_id" to id, "user_id" to id, "user_points" to (completions[id]?.size ?: 0) + days.size,
            "visited_books" to mine.mapNotNull { it.i("bookid") }.distinct().size, "reading_seconds" to mine.sumOf { it.i("reading_seconds") ?: 0 },
            "current_streak" to current, "longest_streak" to longest,
            "last_action_date" to (last?.s("endtime")?.take(10) ?: ""), "last_action_timestamp" to (last?.s("endtime") ?: ""))
    }

    // ---------------------------------------------------------------- reviews

    private fun bookReviews(r: Req): Resp {
        val id = r.i("bookid")
        val b = book(id) ?: return json(r.base, o("book_data" to emptyList<Any>(), "user_reviews" to emptyList<Any>(), "reviews" to emptyList<Any>()))
        val user = r.user ?: findUserById(r.p("user_id", "userid"))
        val all = reviews.filter { it.i("bookid") == id }.sortedByDescending { it.s("rating_date") }
        return json(r.base, o("book_data" to listOf(bookView(b, user)), "user_reviews" to all.filter { user != null && it.i("user_id") == user.i("_id") },
            "reviews" to page(all, r.i("offsetvalue"), r.i("itemcount"))))
    }

    private fun insertReview(r: Req): Resp {
        val id = r.i("bookid")
        if (book(id) == null) return json(r.base, o("status" to 0, "message" to "Book not found"), 404)
        val rating = r.p("rating")?.toFloatOrNull()
        if (rating == null || rating < 0 || rating > 5) return json(r.base, o("status" to 0, "message" to "A rating from 0 to 5 is required"), 400)
        val u = r.user!!
        reviews.removeAll { it.i("bookid") == id && it.i("user_id") == u.i("_id") }
        reviews.add(o("_id" to (reviews.maxOfOrNull { it.i("_id") ?: 0 } ?: 0) + 1, "bookid" to id, "user_id" to u.i("_id"), "rating" to rating,
            "review" to (r.p("review") ?: ""), "name" to (u.s("name")?.ifEmpty { null } ?: "Reader"), "rating_date" to now()))
        return json(r.base, o("status" to 1, "message" to "Review saved", "avg_rating" to avgRating(id!!)))
    }

    // ---------------------------------------------------------------- events, stories, certificates

    private fun eventRegister(r: Req): Resp {
        val body = r.json as? JsonObject ?: return json(r.base, o("status" to 0, "message" to "Missing body"), 400)
        if (body.s("name").isNullOrBlank() || (body.s("email").isNullOrBlank() && body.s("phone_no").isNullOrBlank()))
            return json(r.base, o("status" to 0, "message" to "Name and an email or phone number are required"))
        registrations.add(body.deepCopy().apply { addProperty("user", r.user?.i("_id")) })
        return json(r.base, o("status" to 1, "message" to "Registered for the event"))
    }

    private fun eventStatus(r: Req): Resp {
        val u = r.user!!
        val done = submissions.any { it.i("user") == u.i("_id") } || registrations.any { reg ->
            reg.i("user") == u.i("_id") || (reg.s("email")?.isNotEmpty() == true && reg.s("email") == u.s("email")) }
        return json(r.base, o("status" to 1, "event_status" to if (done) "registered" else "not_registered"))
    }

    private fun submitStory(r: Req): Resp {
        if (r.p("first_name").isNullOrBlank() || (r.p("story_text").isNullOrBlank() && r.files.isEmpty()))
            return json(r.base, o("status" to 0, "message" to "Name and a story (text or file) are required"), 400)
        val id = submissions.size + 1
        val s = o("id" to id, "user" to r.user!!.i("_id"), "files" to r.files, "created_on" to now())
        for (k in listOf("first_name", "last_name", "phone", "email", "class_name", "school_name", "story_text", "village_city", "source",
            "stateid", "districtid", "pin_code", "school_address", "userid", "story_title")) s.addProperty(k, r.p(k) ?: "")
        submissions.add(s)
        return json(r.base, o("status" to 1, "message" to "Story submitted successfully", "submission_id" to id,
            "image_filenames" to r.files, "story_text" to s.s("story_text")))
    }

    private fun certificates(r: Req, all: Boolean): Resp {
        val u = r.user!!
        val list = submissions.filter { it.i("user") == u.i("_id") }.map { s ->
            o("id" to s.i("id"), "first_name" to s.s("first_name"), "last_name" to s.s("last_name"), "email" to s.s("email"),
                "story_title" to s.s("story_title"), "created_on" to s.s("created_on"), "cert_url" to "{base}certificates/${s.i("id")}.png")
        }
        if (list.isEmpty()) return json(r.base, o("status" to 0, "message" to "No certificates yet", "data" to list))
        return json(r.base, o("status" to 1, "message" to "ok", "data" to list, "cert_url" to if (all) "{base}certificates/${u.s("userid")}.zip" else null))
    }

    private fun certificateFile(name: String): Resp {
        val one = submissions.firstOrNull { it.s("id") + ".png" == name }
        if (one != null) return Resp(200, certificatePng(one), "image/png")
        val u = findUserById(name.removeSuffix(".zip"))
        if (name.endsWith(".zip") && u != null) {
            val bytes = ByteArrayOutputStream()
            ZipOutputStream(bytes).use { zip ->
                for (s in submissions.filter { it.i("user") == u.i("_id") }) {
                    zip.putNextEntry(ZipEntry("certificate_${s.i("id")}.png"))
                    zip.write(certificatePng(s))
                    zip.closeEntry()
                }
            }
            return Resp(200, bytes.toByteArray(), "application/zip")
        }
        return Resp(404, "Not found".toByteArray(), "text/plain")
    }

    /** Draws the certificate of submission [s]: the participant's name, the story title and the submission id. */
    private fun certificatePng(s: JsonObject): ByteArray {
        System.setProperty("java.awt.headless", "true")
        val image = BufferedImage(800, 560, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color(0xFFF8E1)
        g.fillRect(0, 0, 800, 560)
        g.color = Color(0x1A3C6E)
        g.stroke = BasicStroke(12f)
        g.drawRect(20, 20, 760, 520)
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
        val lines = listOf(34 to "Certificate of Participation", 30 to "${s.s("first_name")} ${s.s("last_name")}".trim(),
            22 to "for the story \"${s.s("story_title")}\"", 18 to "Submission no. ${s.i("id")}")
        lines.forEachIndexed { n, (size, text) ->
            g.font = Font(Font.SERIF, Font.BOLD, size)
            g.drawString(text, (800 - g.fontMetrics.stringWidth(text)) / 2, 140 + n * 100)
        }
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
