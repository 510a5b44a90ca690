// Stand-in for the app's backend (API, upload service, download links, status page), not the real
// service: one small HTTP server on 127.0.0.1 that keeps users, transfers, devices and uploaded
// blocks in memory. Tests start it (BackendStandIn().start()) and point the app's base URLs
// (network.BaseUrls) at it with useForApp(); `main` runs it on its own for a start command.
package backend

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Now, as the server writes its dates: whole seconds in UTC (2026-12-18T21:26:17Z), the form the app reads. */
private fun now(): Instant = Instant.now().truncatedTo(ChronoUnit.SECONDS)

class BackendStandIn(port: Int = 0) : AutoCloseable {

    class User(
        val id: Int,
        val accessToken: String,
        val email: String,
        val givenName: String,
        val familyName: String,
    ) {
        var marketingOptedIn = false
        var marketingSeenAt: String? = null
        var verified = true
        var planTier = "free"
    }

    class StoredFile(val id: String, val name: String, val size: Long) {
        var content: ByteArray? = null
    }

    class Transfer(
        val id: String,
        val ownerId: Int,
        val securityHash: String,
        val uploadToken: String,
        val message: String,
        var displayName: String,
        val password: String?,
        val recipients: List<String>,
        val files: List<StoredFile>,
    ) {
        var state = "uploading"
        val createdAt: String = now().toString()
        var uploadedAt: String? = null
        var expiresAt: String = now().plusSeconds(7 * 24 * 3600L).toString()
    }

    class Block(val id: String, val transferId: String, val size: Int, val md5Hex: String) {
        var data: ByteArray? = null
    }

    private class HttpError(val status: Int, message: String) : Exception(message)

    val users = ConcurrentHashMap<String, User>()
    val transfers = ConcurrentHashMap<String, Transfer>()
    val blocks = ConcurrentHashMap<String, Block>()
    val devicePushTokens = ConcurrentHashMap<String, String>()
    private val downloadLinks = ConcurrentHashMap<String, Pair<String, List<String>>>()

    /** How many batch requests are answered 425 (Too Early, retry after 0 s) before one is taken. */
    @Volatile var batchTooEarly = 0

    /** The "Transfer Mobile" component's state on the status page. */
    @Volatile var serviceStatus = "operational"

    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"
    val apiUrl: String get() = baseUrl + "api/"
    val uploadUrl: String get() = baseUrl + "upload/"
    val statusUrl: String get() = baseUrl + "status/"

    init {
        server.createContext("/") { exchange -> handle(exchange) }
    }

    fun start(): BackendStandIn = apply { server.start() }

    override fun close() = server.stop(0)

    /** Points the app's base URLs at this server. */
    fun useForApp() = apply {
        network.BaseUrls.api = apiUrl
        network.BaseUrls.upload = uploadUrl
        network.BaseUrls.statusPage = statusUrl
        network.BaseUrls.signInDomain = "127.0.0.1:${server.address.port}"
    }

    fun addUser(accessToken: String, email: String, givenName: String = "", familyName: String = ""): User {
        val user = User(users.size + 1, accessToken, email, givenName, familyName)
        users[accessToken] = user
        return user
    }

    /**
     * A finished transfer holding [files] (name to content), as if its owner had uploaded it; sent by
     * e-mail to [recipients], it is in their transfer lists too.
     */
    fun addTransfer(
        owner: User, displayName: String, files: Map<String, ByteArray>, password: String? = null,
        recipients: List<String> = emptyList(),
    ): Transfer {
        val stored = files.map { (name, bytes) -> StoredFile(newId(), name, bytes.size.toLong()).also { it.content = bytes } }
        val transfer = newTransfer(owner, displayName, "", password, recipients, stored)
        transfer.state = "downloadable"
        transfer.uploadedAt = now().toString()
        return transfer
    }

    private fun newId() = UUID.randomUUID().toString().replace("-", "").take(20)

    private fun newTransfer(
        owner: User, displayName: String, message: String, password: String?, recipients: List<String>,
        files: List<StoredFile>
    ): Transfer {
        val id = newId()
        val claims = mapOf(
            "transfer_id" to id,
            "storm.preflight_batch_url" to "${uploadUrl}$id/preflight",
            "storm.announce_blocks_url" to "${uploadUrl}$id/blocks",
            "storm.create_batch_url" to "${uploadUrl}$id/batch",
        )
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val token = encoder.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray()) + "." +
            encoder.encodeToString(json.toJson(claims).toByteArray()) + ".stand-in"
        val transfer = Transfer(id, owner.id, newId(), token, message, displayName, password, recipients, files)
        transfers[id] = transfer
        return transfer
    }

    // ---- HTTP ----

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path.trimStart('/').split('/').filter { it.isNotEmpty() }
            val method = exchange.requestMethod
            val body = exchange.requestBody.readBytes()
            val result: Any? = when (path.firstOrNull()) {
                "api" -> api(exchange, method, path.drop(1), body)
                "upload" -> upload(exchange, method, path.drop(1), body)
                "files" -> { sendFiles(exchange, path.getOrNull(1)); return }
                "status" -> if (method == "GET" && path.drop(1) == listOf("api", "v2", "summary.json")) {
                    // The summary holds only a components list, and each component has just a name
                    // and a status; the public status-page API whose /api/v2/summary.json path
                    // this follows also returns page, overall status and incident fields, and
                    // fuller component records. Any code reading those other fields finds nothing
                    // in this stub.
                    mapOf("components" to listOf(mapOf("name" to "Transfer Mobile", "status" to serviceStatus)))
                } else throw HttpError(404, "not found")
                else -> throw HttpError(404, "not found")
            }
            send(exchange, 200, result ?: emptyMap<String, Any>())
        } catch (e: HttpError) {
            send(exchange, e.status, mapOf("message" to e.message))
        } catch (e: Exception) {
            send(exchange, 400, mapOf("message" to (e.message ?: e.toString())))
        }
    }

    private fun send(exchange: HttpExchange, status: Int, body: Any) {
        val bytes = json.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun read(body: ByteArray): Map<String, Any?> =
        json.fromJson(String(body)) as? Map<String, Any?> ?: throw HttpError(400, "body must be a JSON object")

    private fun user(exchange: HttpExchange): User {
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        return users[token] ?: throw HttpError(401, "unauthorized")
    }

    private fun ownTransfer(user: User, id: String): Transfer {
        val transfer = transfers[id]
        if (transfer == null || transfer.ownerId != user.id) throw HttpError(404, "transfer not found")
        return transfer
    }

    /** Any caller holding the security hash (and the password, if set) may read a transfer. */
    private fun sharedTransfer(id: String, request: Map<String, Any?>): Transfer {
        val transfer = transfers[id]
        if (transfer == null || transfer.securityHash != request["security_hash"]) throw HttpError(404, "transfer not found")
        if (transfer.password != null && transfer.password != request["password"]) throw HttpError(403, "wrong password")
        if (transfer.state != "downloadable") throw HttpError(425, "transfer not ready")
        return transfer
    }

    private fun api(exchange: HttpExchange, method: String, path: List<String>, body: ByteArray): Any? {
        val route = path.joinToString("/")
        val user by lazy { user(exchange) }
        // Reading a transfer with its security hash needs no sign-in; every other call does.
        if (!(path.size == 4 && path[3] in listOf("metadata", "previews", "download"))) user
        return when {
            method == "GET" && route == "v4/user" -> userJson(user)
            method == "PUT" && route == "v4/user/marketing" -> {
                user.marketingOptedIn = read(body)["email_marketing_opted_in"] == true
                user.marketingSeenAt = now().toString()
                userJson(user)
            }
            method == "PUT" && route == "v4/devices/push_token" -> {
                val request = read(body)
                devicePushTokens[request["device_identifier"] as String] = request["push_token"] as String
                emptyMap<String, Any>()
            }
            method == "DELETE" && path.size == 3 && path[1] == "devices" -> {
                devicePushTokens.remove(path[2]) ?: throw HttpError(404, "device not found")
                emptyMap<String, Any>()
            }
            method == "GET" && route == "v4/transfers" ->
                transfers.values.filter { it.ownerId == user.id || user.email in it.recipients }.sortedByDescending { it.createdAt }.map { overviewJson(it) }
            method == "POST" && (route == "v4/transfers/email" || route == "v4/transfers/link") -> {
                val request = read(body)
                @Suppress("UNCHECKED_CAST")
                val files = (request["files"] as List<Map<String, Any?>>).map {
                    StoredFile(newId(), it["name"] as String, (it["size"] as Number).toLong())
                }
                @Suppress("UNCHECKED_CAST")
                val recipients = (request["recipients"] as? List<String>).orEmpty()
                val transfer = newTransfer(
                    user, (request["display_name"] as? String).orEmpty(), (request["message"] as? String).orEmpty(),
                    (request["password"] as? String)?.ifEmpty { null }, recipients, files
                )
                createdJson(transfer)
            }
            method == "POST" && route == "v4/transfers/delete" -> {
                @Suppress("UNCHECKED_CAST")
                (read(body)["xfer_ids"] as List<String>).forEach { id -> ownTransfer(user, id); transfers.remove(id) }
                emptyMap<String, Any>()
            }
            path.size == 3 && path[1] == "transfers" && method == "PUT" -> {
                val transfer = ownTransfer(user, path[2])
                val request = read(body)
                (request["display_name"] as? String)?.let { transfer.displayName = it }
                (request["delete_after"] as? String)?.let { transfer.expiresAt = Instant.parse(it).truncatedTo(ChronoUnit.SECONDS).toString() }
                transferJson(transfer)
            }
            path.size == 4 && path[1] == "transfers" -> {
                val id = path[2]
                when ("$method ${path[3]}") {
                    "PUT finalize" -> {
                        val transfer = ownTransfer(user, id)
                        if (transfer.files.any { it.content == null }) throw HttpError(425, "files not uploaded yet")
                        transfer.state = "downloadable"
                        transfer.uploadedAt = now().toString()
                        transferJson(transfer)
                    }
                    "POST metadata" -> transferJson(sharedTransfer(id, read(body)))
                    "POST previews" -> {
                        val request = read(body)
                        val transfer = sharedTransfer(id, request)
                        @Suppress("UNCHECKED_CAST")
                        val wanted = request["file_ids"] as? List<String>
                        transfer.files.filter { wanted == null || it.id in wanted }.map { file ->
                            mapOf("file_id" to file.id, "preview_url" to downloadLink(transfer, listOf(file.id)))
                        }
                    }
                    "POST download" -> {
                        val request = read(body)
                        val transfer = sharedTransfer(id, request)
                        @Suppress("UNCHECKED_CAST")
                        val wanted = (request["file_ids"] as? List<String>).orEmpty().ifEmpty { transfer.files.map { it.id } }
                        mapOf("direct_link" to downloadLink(transfer, wanted))
                    }
                    else -> throw HttpError(404, "not found")
                }
            }
            else -> throw HttpError(404, "not found")
        }
    }

    private fun downloadLink(transfer: Transfer, fileIds: List<String>): String {
        val token = newId()
        downloadLinks[token] = transfer.id to fileIds
        return "${baseUrl}files/$token"
    }

    private fun upload(exchange: HttpExchange, method: String, path: List<String>, body: ByteArray): Any? {
        if (method == "PUT" && path.size == 2 && path[0] == "blocks") {
            val block = blocks[path[1]] ?: throw HttpError(404, "block not found")
            val md5 = MessageDigest.getInstance("MD5").digest(body).joinToString("") { "%02x".format(it) }
            if (body.size != block.size || md5 != block.md5Hex) throw HttpError(400, "block does not match its announcement")
            block.data = body
            return emptyMap<String, Any>()
        }
        if (path.size != 2 || method != "POST") throw HttpError(404, "not found")
        val transfer = transfers[path[0]] ?: throw HttpError(404, "transfer not found")
        if (exchange.requestHeaders.getFirst("Authorization") != "Bearer ${transfer.uploadToken}") {
            throw HttpError(401, "bad upload token")
        }
        val request = read(body)
        @Suppress("UNCHECKED_CAST")
        return when (path[1]) {
            "preflight" -> {
                val items = request["items"] as List<Map<String, Any?>>
                items.forEach { item ->
                    val file = transfer.files.firstOrNull { it.name == item["path"] } ?: throw HttpError(400, "unknown file ${item["path"]}")
                    val size = (item["blocks"] as List<Map<String, Any?>>).sumOf { (it["content_length"] as Number).toLong() }
                    if (size != file.size) throw HttpError(400, "blocks of ${file.name} do not add up to its size")
                }
                mapOf("ok" to true)
            }
            "blocks" -> {
                val announced = (request["blocks"] as List<Map<String, Any?>>).map {
                    val block = Block(newId(), transfer.id, (it["content_length"] as Number).toInt(), it["content_md5_hex"] as String)
                    blocks[block.id] = block
                    mapOf(
                        "block_id" to block.id,
                        "must_upload_by_seconds" to Instant.now().epochSecond + 3600,
                        "must_upload_in_seconds" to 3600,
                        "presigned_put_url" to "${uploadUrl}blocks/${block.id}",
                        "put_request_headers" to mapOf("Content-Type" to "binary/octet-stream"),
                    )
                }
                mapOf("ok" to true, "data" to mapOf("blocks" to announced))
            }
            "batch" -> {
                if (batchTooEarly > 0) {
                    batchTooEarly--
                    exchange.responseHeaders.add("Retry-After", "0")
                    throw HttpError(425, "blocks are still being processed")
                }
                (request["items"] as List<Map<String, Any?>>).forEach { item ->
                    val file = transfer.files.firstOrNull { it.name == item["path"] } ?: throw HttpError(400, "unknown file ${item["path"]}")
                    val content = ByteArrayOutputStream()
                    (item["block_ids"] as List<String>).forEach { blockId ->
                        val block = blocks[blockId]
                        if (block == null || block.transferId != transfer.id) throw HttpError(400, "unknown block $blockId")
                        content.write(block.data ?: throw HttpError(425, "block $blockId not uploaded yet"))
                    }
                    if (content.size().toLong() != file.size) throw HttpError(400, "blocks of ${file.name} do not add up to its size")
                    file.content = content.toByteArray()
                }
                mapOf("ok" to true)
            }
            else -> throw HttpError(404, "not found")
        }
    }

    /** One file is sent as itself, several as a zip, like the real direct links. */
    private fun sendFiles(exchange: HttpExchange, token: String?) {
        val (transferId, fileIds) = downloadLinks[token] ?: throw HttpError(404, "link not found")
        val transfer = transfers[transferId] ?: throw HttpError(404, "transfer not found")
        val files = transfer.files.filter { it.id in fileIds }
        val bytes = if (files.size == 1) {
            files[0].content!!
        } else {
            val out = ByteArrayOutputStream()
            ZipOutputStream(out).use { zip ->
                files.forEach { zip.putNextEntry(ZipEntry(it.name)); zip.write(it.content!!); zip.closeEntry() }
            }
            out.toByteArray()
        }
        exchange.responseHeaders.add("Content-Type", "application/octet-stream")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    // ---- JSON shapes of the app's response classes ----

    private fun userJson(user: User) = mapOf(
        "id" to user.id,
        "email" to user.email,
        "given_name" to user.givenName,
        "family_name" to user.familyName,
        "is_verified" to user.verified,
        "email_marketing_opted_in" to user.marketingOptedIn,
        "email_marketing_opt_in_seen_at" to user.marketingSeenAt,
        "transfer_default_expiry_string" to "1 week",
        "plan_tier" to user.planTier,
        "memberships" to listOf(
            mapOf(
                "id" to user.id, "role" to "owner", "storage_full" to false, "subdomain_name" to null,
                "account" to mapOf(
                    "id" to user.id, "active_subscription" to false, "storage_limit" to null, "transfer_limit" to null,
                    "storage_used" to transfers.values.filter { it.ownerId == user.id }.sumOf { t -> t.files.sumOf { it.size } },
                    "revenue_cat_user_id" to "user-${user.id}", "subscription" to null
                )
            )
        ),
    )

    private fun overviewJson(t: Transfer) = mapOf(
        "id" to t.id, "from" to users.values.firstOrNull { it.id == t.ownerId }?.email, "state" to t.state,
        "size" to t.files.sumOf { it.size }, "shortened_url" to "${baseUrl}t/${t.id}", "security_hash" to t.securityHash,
        "password_protected" to (t.password != null), "message" to t.message, "display_name" to t.displayName,
        "recommended_filename" to recommendedName(t), "created_at" to t.createdAt, "uploaded_at" to (t.uploadedAt ?: t.createdAt),
        "expires_at" to t.expiresAt, "expiry_in_seconds" to null, "number_link_downloads" to 0,
        "files" to t.files.map { mapOf("id" to it.id, "name" to it.name, "size" to it.size, "item_type" to "file") },
        "creator" to null,
        "recipients" to t.recipients.map { mapOf("id" to null, "email" to it, "security_hash" to null, "transfer_downloaded" to false) },
        "paid" to false,
    )

    private fun transferJson(t: Transfer) = mapOf(
        "id" to t.id, "from" to users.values.firstOrNull { it.id == t.ownerId }?.email,
        "files" to t.files.map { fileJson(it) }, "expires_at" to t.expiresAt, "uploaded_at" to t.uploadedAt,
        "state" to t.state, "size" to t.files.sumOf { it.size }, "message" to t.message, "display_name" to t.displayName,
        "shortened_url" to "${baseUrl}t/${t.id}", "recommended_filename" to recommendedName(t),
        "password_protected" to (t.password != null), "paid" to false,
    )

    private fun createdJson(t: Transfer) = mapOf(
        "id" to t.id, "security_hash" to t.securityHash, "storm_upload_token" to t.uploadToken, "state" to t.state,
        "display_name" to t.displayName, "message" to t.message, "expires_at" to t.expiresAt,
        "shortened_url" to "${baseUrl}t/${t.id}", "recommended_filename" to recommendedName(t),
        "password_protected" to (t.password != null), "size" to t.files.sumOf { it.size }.toString(),
        "files" to t.files.map { mapOf("id" to it.id, "name" to it.name, "size" to it.size, "item_type" to "file") },
    )

    private fun fileJson(f: StoredFile) =
        mapOf("id" to f.id, "name" to f.name, "size" to f.size, "display_width" to null, "display_height" to null, "preview_url" to null)

    private fun recommendedName(t: Transfer) = if (t.files.size == 1) t.files[0].name else "transfer-${t.id}.zip"
}

/** Runs the stand-in on its own: `port` as the first argument (default 8080), until killed. */
fun main(args: Array<String>) {
    val backend = BackendStandIn(args.firstOrNull()?.toInt() ?: 8080).start()
    println("backend stand-in: api ${backend.apiUrl} upload ${backend.uploadUrl} status ${backend.statusUrl}")
}
