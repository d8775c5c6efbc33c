/*
 * Stands in for: the app's JSON gateway (gateway.php?cmd=..., also under /r/ and /fs/). The app
 * posts the form fields _t (session token), pdata (JSON parameters) and uuid, or a multipart form
 * with _t in the query (room icons, profile images), and reads {"status":{"success":..,"message":..},
 * "result":{..}}. This file holds the dispatch, the token check, the login commands (password,
 * login token, MFA, ID token, logout, maintenance) and the sync commands (get_update, batch_request
 * and the commands it carries). The other commands are in GatewayCommands.kt.
 */
package com.pelnorel.android.stubserver

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import java.util.Base64

/** The command's parameters, read leniently (the app sends numbers as strings and sets as "[1, 2]"). */
class Params(val o: JsonObject) {
    fun str(k: String) = (o[k] as? JsonPrimitive)?.takeIf { it !is kotlinx.serialization.json.JsonNull }?.content
    fun long(k: String) = (o[k] as? JsonPrimitive)?.let { it.longOrNull ?: it.content.toLongOrNull() }
    fun bool(k: String) = (o[k] as? JsonPrimitive)?.let { it.booleanOrNull ?: it.content.toLongOrNull()?.let { n -> n != 0L } }
    fun obj(k: String) = o[k] as? JsonObject
    fun arr(k: String) = o[k] as? JsonArray
    fun need(k: String) = long(k) ?: throw GatewayError("INVALID PARAMETER: $k")
    fun longs(k: String): List<Long> = when (val v = o[k]) {
        is JsonArray -> v.mapNotNull { (it as? JsonPrimitive)?.content?.toLongOrNull() }
        is JsonPrimitive -> v.content.trim('[', ']').split(",").mapNotNull { it.trim().toLongOrNull() }
        else -> emptyList()
    }
}

class Call(val state: StubState, val req: Req, val cmd: String, val p: Params, val aid: Long) {
    val me get() = state.account(aid)
}

class Gateway(private val state: StubState) {
    private val lenient = Json { isLenient = true }
    private val commands: Map<String, Call.() -> JsonObject> = syncCommands() + GatewayCommands(state).all()

    fun handle(req: Req): Resp {
        val cmd = req.query["cmd"].orEmpty()
        if (state.maintenance != "released" && cmd != "api_check_maintenance") return Resp(503, "text/plain", "maintenance".toByteArray())
        return try {
            val params = Params(paramsOf(req))
            if (cmd in openCommands) {
                val result = login(cmd, params, req)
                val token = (result["token"] as? JsonPrimitive)?.content
                ok(result, if (token != null) mapOf("Set-Cookie" to "cwssid=$token; Path=/; HttpOnly") else emptyMap())
            } else {
                val token = req.field("_t").orEmpty()
                val aid = state.sessions[token] ?: throw GatewayError(if (token.isBlank()) "NO LOGIN" else "INVALID TOKEN")
                ok(dispatch(Call(state, req, cmd, params, aid)))
            }
        } catch (e: GatewayError) {
            val status = if (e.live) obj("success" to false, "live_error_message" to e.msg) else obj("success" to false, "message" to e.msg)
            Resp.json(obj("status" to status, "result" to e.result))
        }
    }

    private fun ok(result: JsonObject, headers: Map<String, String> = emptyMap()) =
        Resp.json(obj("status" to obj("success" to true), "result" to result), headers = headers)

    /** pdata's JSON, plus the text fields of a multipart form (role[<id>] fields become one "role" object). */
    private fun paramsOf(req: Req): JsonObject {
        val base = lenient.parseToJsonElement(req.field("pdata") ?: "{}").jsonObject
        val fields = req.parts.filter { (k, v) -> v.filename == null && k !in setOf("_t", "pdata", "uuid") }
        val roles = fields.filterKeys { it.startsWith("role[") }.entries.associate { it.key.removeSurrounding("role[", "]") to it.value.text }
        val plain = fields.filterKeys { !it.startsWith("role[") }.mapValues { it.value.text }
        return j(base + plain + if (roles.isEmpty()) emptyMap() else mapOf("role" to roles)).jsonObject
    }

    fun dispatch(call: Call): JsonObject = commands[call.cmd]?.invoke(call) ?: throw GatewayError("UNKNOWN COMMAND: ${call.cmd}")

    // ---- login -------------------------------------------------------------------------------

    private val openCommands = setOf("api_login", "api_token_login", "api_id_token_login", "api_id_token_pre_register",
        "api_publish_oidc_nonce", "api_mfa_send", "api_mfa_publish_login_token", "api_mfa_login", "api_check_maintenance")

    private fun login(cmd: String, p: Params, req: Req): JsonObject = when (cmd) {
        "api_check_maintenance" -> obj("maintenance_status" to state.maintenance, "maintenance_info_url" to state.maintenanceUrl)
        "api_login" -> {
            val a = state.accounts.values.firstOrNull { it.email.equals(p.str("email"), true) }
            if (a != null && a.sso) throw GatewayError("SSO ERROR", obj("redirect_url" to "${req.base}/saml/idp.php?ticket=" +
                state.randomToken().also { state.ssoTickets[it] = a.id to req.query["app_package"].orEmpty() }))
            if (a == null || a.password.isEmpty() || a.password != p.str("password")) throw GatewayError("BAD LOGIN INFO")
            if (a.suspended) throw GatewayError("SUSPENDED_ACCOUNT_ERROR")
            if (a.mfa.isNotEmpty() && p.bool("mfa_enable") != false) {
                val ticket = state.randomToken()
                state.mfaTickets[ticket] = MfaTicket(a.id, sendMfaCode(a), state.now() + 600)
                throw GatewayError("MFA REQUIRED", obj("mfa_token" to ticket, "aid" to a.id, "email" to a.email,
                    "main_mfa_type" to a.mfa, "backup_mfa_types" to listOf("recovery_code"), "sms_number" to "", "fallback_sms_number" to ""))
            }
            state.loginData(a)
        }
        "api_token_login" -> {
            val a = state.accounts[p.long("aid")]
            if (a == null || p.str("token").orEmpty() !in a.loginTokens) throw GatewayError("BAD LOGIN INFO")
            if (a.suspended) throw GatewayError("SUSPENDED_ACCOUNT_ERROR")
            state.loginData(a)
        }
        "api_mfa_send" -> {
            val ticket = ticket(p)
            ticket.code = sendMfaCode(state.account(ticket.aid))
            obj()
        }
        "api_mfa_login", "api_mfa_publish_login_token" -> {
            val ticket = ticket(p)
            val code = p.str("code").orEmpty()
            val a = state.account(ticket.aid)
            if (code != ticket.code && !(p.str("mfa_type") == "recovery_code" && a.recoveryCodes.remove(code))) {
                ticket.failures++
                throw GatewayError("MFA CODE ERROR", obj("message" to "MFA CODE ERROR", "remaining" to 5 - ticket.failures))
            }
            state.mfaTickets.values.remove(ticket)
            if (cmd == "api_mfa_login") state.loginData(a)
            else state.randomToken().let { a.loginTokens += it; obj("aid" to a.id, "login_token" to it) }
        }
        "api_publish_oidc_nonce" -> obj("nonce" to state.randomToken().also { state.nonces += it })
        "api_id_token_login", "api_id_token_pre_register" -> {
            val claims = idTokenClaims(p.str("id_token"))
            val email = claims?.get("email")?.jsonPrimitive?.content
            if (claims == null || email == null || !state.nonces.remove(claims["nonce"]?.jsonPrimitive?.content)) throw GatewayError("INVALID ID TOKEN")
            val a = state.accounts.values.firstOrNull { it.email.equals(email, true) }
            when {
                cmd == "api_id_token_login" && a == null -> throw GatewayError("PELNOREL ACCOUNT NOT FOUND")
                cmd == "api_id_token_login" -> state.loginData(a!!)
                a != null -> throw GatewayError("PELNOREL ACCOUNT ALREADY REGISTERED")
                else -> {
                    val created = state.createAccount(email, "", claims["name"]?.jsonPrimitive?.content ?: email.substringBefore("@"), "free")
                    state.randomToken().let { created.loginTokens += it; obj("aid" to created.id, "login_token" to it) }
                }
            }
        }
        else -> throw GatewayError("UNKNOWN COMMAND: $cmd")
    }

    private fun ticket(p: Params): MfaTicket {
        val ticket = state.mfaTickets[p.str("mfa_token")] ?: throw GatewayError("MFA TOKEN ERROR")
        if (ticket.expires < state.now()) throw GatewayError("MFA TOKEN ERROR")
        if (ticket.failures >= 5) throw GatewayError("MFA LOCKED")
        return ticket
    }

    private fun sendMfaCode(a: Account) = state.code().also { state.outbox += a.email to "Your sign-in code: $it" }

    /** The claims of an ID token from the sign-in service's stand-in (header.payload.signature, payload base64url JSON). */
    private fun idTokenClaims(token: String?): JsonObject? = runCatching {
        Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(token!!.split(".")[1]))).jsonObject
    }.getOrNull()

    // ---- sync --------------------------------------------------------------------------------

    private fun syncCommands(): Map<String, Call.() -> JsonObject> = mapOf(
        "get_update" to { getUpdate() },
        "logout" to { state.sessions.remove(req.field("_t")); obj() },
        "batch_request" to {
            val entries = p.arr("batch").orEmpty().map { e ->
                val sub = (e as? JsonObject) ?: runCatching { lenient.parseToJsonElement(e.jsonPrimitive.content).jsonObject }
                    .getOrElse { obj("cmd" to e.jsonPrimitive.content) }
                val name = sub["cmd"]?.jsonPrimitive?.content.orEmpty()
                runCatching { dispatch(Call(state, req, name, Params(sub["params"] as? JsonObject ?: obj()), aid)) }
                    .map { obj("cmd" to name, "status" to obj("success" to true), "result" to it) }.getOrElse { obj() }
            }
            obj("batch" to entries)
        },
        "get_room_info" to {
            val info = p.obj("i") ?: obj()
            val ids = (info.keys.mapNotNull { it.toLongOrNull() } + p.longs("p") + p.longs("m") + p.longs("d")).distinct()
            val withBookmarks = p.longs("bookmark").toSet()
            val rooms = ids.mapNotNull { state.rooms[it] }.filter { aid in it.members }
            obj("room_dat" to rooms.associate { r ->
                val asked = info[r.id.toString()] as? JsonObject
                var out: Map<String, Any?> = state.roomJson(r, aid)
                if (asked != null) {
                    val after = (asked["c"] as? JsonPrimitive)?.content?.toLongOrNull() ?: 0L
                    val count = ((asked["u"] as? JsonPrimitive)?.content?.toLongOrNull() ?: 0L).takeIf { it > 0 } ?: 40L
                    val list = r.messages.filter { it.id > after }.takeLast(count.coerceAtMost(100).toInt())
                    out = out + ("chat_list" to list.map { state.chatJson(it, aid) })
                }
                if ((p.obj("t")?.get(r.id.toString()) as? JsonPrimitive)?.content == "1") {
                    out = out + ("task_dat" to state.tasks.values.filter { it.roomId == r.id }.associate { it.id.toString() to state.taskJson(it) })
                }
                out = out + ("file_list" to state.files.values.filter { it.roomId == r.id }.map { state.fileJson(it) })
                if (r.id in withBookmarks) {
                    out = out + ("bookmark_list" to me.bookmarks.keys.filter { state.messages[it]?.roomId == r.id }.map { mapOf("message_id" to it.toString()) })
                }
                r.id.toString() to out
            })
        },
        "get_account_info" to {
            obj("account_dat" to p.longs("aid").mapNotNull { state.accounts[it] }.associate { it.id.toString() to state.userJson(it, aid) })
        },
        "get_account_info_by_cwid" to {
            val a = state.accounts.values.firstOrNull { it.profile["cwid"] == p.str("cwid") } ?: throw GatewayError("NOT FOUND")
            obj("account_dat" to state.userJson(a, aid))
        },
        "get_detail_account_info" to {
            val a = state.account(p.long("aid") ?: aid)
            val scopes = if (a.id == aid && p.bool("get_priv_setting") == true) a.scopes else emptyMap()
            obj("account_dat" to state.userJson(a, aid) + j(scopes).jsonObject)
        },
        "get_common_organization_info" to {
            obj("onm" to me.profile["onm"].orEmpty(), "use_common" to if (me.orgId != 0L) 1 else 0)
        },
        "get_uneditable_profile_items" to { obj("items" to if (me.orgId != 0L && !me.admin) listOf("orgname") else emptyList()) },
        "get_setting" to { obj("setting_data" to me.settings) },
        "get_priv_setting" to { obj("priv_setting" to me.scopes) },
        "get_contact_list" to { state.contactListJson(aid) },
        "get_category" to { obj("cat_dat" to state.categoriesJson(me)) },
        "get_mention_info" to { obj("mention_dat" to state.knownUsers(aid).associate { it.id.toString() to mapOf("mn" to 0, "nn" to "") }) },
        "get_message" to {
            // "m": {"<room id>": [message ids]}, or the updater's "<room id>-<message id>" pairs joined by commas
            val pairs = p.str("m")?.takeIf { p.obj("m") == null }?.split(",")?.map { it.substringBefore("-") to it.substringAfter("-").toLongOrNull() }
            val wanted = pairs?.groupBy({ it.first }, { it.second })?.mapValues { (_, v) -> v.filterNotNull() }
                ?: p.obj("m")?.mapValues { (_, v) -> Params(obj("x" to v)).longs("x") }
                ?: mapOf((p.long("room_id") ?: 0L).toString() to p.longs("message_id"))
            obj("message_dat" to wanted.entries.associate { (rid, ids) ->
                val r = state.room(rid.toLongOrNull(), aid)
                rid to ids.mapNotNull { state.messages[it] }.filter { it.roomId == r.id }.associate { it.id.toString() to state.chatJson(it, aid) }
            })
        },
    )

    /** get_update: what changed for this account since the last_id it sends (yyMMdd_<sequence>). */
    private fun Call.getUpdate(): JsonObject {
        val since = p.str("last_id")?.substringAfter("_", "")?.toLongOrNull() ?: state.seq
        val mine = state.changes.filter { it.aid == aid && it.seq > since }
        val rooms = linkedMapOf<String, MutableMap<String, Any>>()
        val account = linkedMapOf<String, Any>()
        val contact = linkedMapOf<String, Any>()
        val category = linkedMapOf<String, Any>()
        for (c in mine) {
            when {
                c.key == "account.a" -> @Suppress("UNCHECKED_CAST") (account.getOrPut("a") { linkedMapOf<String, Int>() } as MutableMap<String, Int>).put(c.item, 1)
                c.key.startsWith("account.") -> account[c.key.removePrefix("account.")] = 1
                c.key.startsWith("category.") -> category[c.key.removePrefix("category.")] = 1
                c.key == "contact.l" -> contact["l"] = 1
                c.key.startsWith("contact.") -> {
                    @Suppress("UNCHECKED_CAST")
                    (contact.getOrPut(c.key.removePrefix("contact.")) { mutableListOf<Long>() } as MutableList<Long>) += c.item.toLong()
                }
                else -> {
                    val room = rooms.getOrPut(c.roomId.toString()) { linkedMapOf() }
                    when (c.key) {
                        "s" -> room["s"] = state.rooms[c.roomId]?.let { aid in it.pinnedBy } ?: false
                        "ld" -> room["ld"] = c.item.toLong()
                        "lvc", "lvr" -> room[c.key] = c.item
                        "cd", "ce", "fd", "fe", "reaction", "tc", "td", "te" ->
                            @Suppress("UNCHECKED_CAST") (room.getOrPut(c.key) { linkedMapOf<String, Int>() } as MutableMap<String, Int>).put(c.item, 1)
                        "bookmark.add", "bookmark.delete" -> {
                            @Suppress("UNCHECKED_CAST")
                            val b = room.getOrPut("bookmark") { linkedMapOf<String, MutableList<String>>() } as MutableMap<String, MutableList<String>>
                            b.getOrPut(c.key.removePrefix("bookmark.")) { mutableListOf() } += c.item
                        }
                        else -> room[c.key] = 1
                    }
                }
            }
        }
        return obj("announce_id" to 0, "last_id" to state.lastId(), "update" to if (mine.isEmpty()) "0" else "1",
            "update_info" to mapOf("account" to account, "category" to category, "contact" to contact,
                "num" to mine.size, "room" to rooms, "team" to false))
    }
}
