/*
 * Stands in for: the data behind the app's servers (accounts, rooms, messages, tasks, files,
 * contacts, push devices, calls). Every answer of the stand-in server is computed from this
 * in-memory state, which the requests change. It is seeded from seed.json (beside this package)
 * and renders each object in the JSON shape the app's parsers read.
 */
package com.pelnorel.android.stubserver

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import io.agora.rtc2.internal.LocalChannels
import java.security.SecureRandom
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** A refused request: [msg] goes to status.message (status.live_error_message when [live]). */
class GatewayError(val msg: String, val result: JsonObject = JsonObject(emptyMap()), val live: Boolean = false) :
    Exception(msg)

/** Turns plain values, maps and lists into JSON. */
fun j(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject(v.entries.associate { it.key.toString() to j(it.value) })
    is Iterable<*> -> JsonArray(v.map { j(it) })
    else -> JsonPrimitive(v.toString())
}

fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject(pairs.associate { it.first to j(it.second) })

class Account(val id: Long, var email: String, var password: String) {
    /** Profile fields under the short keys the app reads (nm, onm, dp, tt, cwid, av, cv, intro, url, ...). */
    val profile = mutableMapOf<String, String>()
    /** Visibility of profile fields (intro_priv, mail_priv, ...): "contact" or "public". */
    val scopes = mutableMapOf<String, String>()
    val settings = mutableMapOf("dateformat" to "yyyy/mm/dd", "show_delmessage" to "1", "private_nickname" to "1",
        "notify_term" to "24", "ai_notify_term" to "24", "allow_search" to "1")
    var orgId = 0L
    var plan = "free"
    var admin = false
    var showAd = false
    var mfa = ""
    var suspended = false
    /** sso: the organisation signs in through its identity provider; ipRestricted: no sign-in from this network. */
    var sso = false
    var ipRestricted = false
    var internalTest = false
    var privacyVersion = ""
    val recoveryCodes = mutableSetOf<String>()
    val contacts = mutableSetOf<Long>()
    val loginTokens = mutableSetOf<String>()
    val ftux = linkedMapOf("survey_question" to "ready", "contact_suggest" to "ready", "contact_invite" to "ready")
    val events = mutableSetOf<String>()
    /** A/B test key -> the pattern the server assigned this account (else the control pattern). */
    val abTests = mutableMapOf<String, String>()
    val answers = mutableMapOf<String, String>()
    val feedback = mutableListOf<String>()
    val invited = mutableSetOf<String>()
    /** Bookmarked message id -> time it was bookmarked. */
    val bookmarks = linkedMapOf<Long, Long>()
    val categories = linkedMapOf<Long, Pair<String, List<Long>>>()
    val name get() = profile["nm"].orEmpty()
}

class Room(val id: Long, val type: Int, var name: String) {
    var description = ""
    /** A preset number ("1".."n") or the name of an uploaded icon. */
    var icon = "1"
    /** Account id -> role: 1 admin, 2 member, 3 read-only. */
    val members = linkedMapOf<Long, Int>()
    var allowSeeMember = true
    var allowAddTask = true
    var allowSendMessage = true
    var allowUploadFile = true
    var isPublic = false
    var linkCode = ""
    var publicDescription = ""
    var joinNeedAccept = true
    val joinRequests = linkedSetOf<Long>()
    val pinnedBy = mutableSetOf<Long>()
    val mutedBy = mutableSetOf<Long>()
    /** Account id -> index of the last message read. */
    val readIndex = mutableMapOf<Long, Long>()
    val messages = mutableListOf<Message>()
    var updated = 0L
    val isDirect get() = type == DIRECT
    val isGroup get() = type == GROUP
    val isMyChat get() = type == MY

    companion object {
        const val GROUP = 1
        const val DIRECT = 2
        const val MY = 3
    }
}

class Message(val id: Long, val roomId: Long, val aid: Long, var body: String, val time: Long, val index: Long) {
    var type = "text_message_type"
    var system = ""
    var editTime = 0L
    val deleted get() = type == "delete_message_type"
    /** Reaction type -> accounts, at most one reaction per account. */
    val reactions = linkedMapOf<String, MutableSet<Long>>()
    fun mentions(aid: Long) = "[To:$aid]" in body || "[rp aid=$aid " in body || "[toall]" in body
}

class Task(val id: Long, val roomId: Long, val messageId: Long, var assignee: Long, val assigner: Long, var body: String) {
    var limit = 0L
    var limitType = "none"
    var done = false
    var time = 0L
}

class StoredFile(val id: Long, val roomId: Long, val aid: Long, val name: String, val bytes: ByteArray, val time: Long) {
    var messageId = 0L
}

class ContactRequest(val from: Long, val to: Long, val message: String)

class Device(val id: String, val aid: Long, var clientId: String, var name: String) {
    var token = ""
    var lastUse = ""
    var trigger = "0"
    val byRoom = mutableMapOf<Long, String>()
    var holidayEnabled = false
    val holidays = MutableList(7) { it == 0 || it == 6 }
    var offTimeEnabled = false
    var from = "18:00"
    var to = "09:00"
    var showMessage = true
    var timezone = "Asia/Tokyo"
}

class Live(val id: String, val roomId: Long, val starter: Long, val invited: List<Long>) {
    var active = true
    /** The members in the call's channel now. */
    val joined = linkedSetOf<Long>()
}

class MfaTicket(val aid: Long, var code: String, val expires: Long) {
    var failures = 0
    var passed = false
}

/** One change an account learns of through get_update. */
class Change(val seq: Long, val aid: Long, val roomId: Long, val key: String, val item: String)

class StubState {
    val accounts = linkedMapOf<Long, Account>()
    val rooms = linkedMapOf<Long, Room>()
    val messages = hashMapOf<Long, Message>()
    val tasks = linkedMapOf<Long, Task>()
    val files = linkedMapOf<Long, StoredFile>()
    val requests = mutableListOf<ContactRequest>()
    val sessions = mutableMapOf<String, Long>()
    val devices = linkedMapOf<String, Device>()
    val callSubscriptions = mutableMapOf<String, Long>()
    val lives = mutableMapOf<String, Live>()
    val mfaTickets = mutableMapOf<String, MfaTicket>()
    val nonces = mutableSetOf<String>()
    /** Sign-in requests the identity provider's page answers: ticket -> account id and the app's package. */
    val ssoTickets = mutableMapOf<String, Pair<Long, String>>()
    val onetimeCodes = mutableMapOf<String, Pair<Long, Long>>()
    val images = mutableMapOf<String, ByteArray>()
    val changes = mutableListOf<Change>()
    /** Mails the server would have sent (MFA codes, invitations), newest last. */
    val outbox = mutableListOf<Pair<String, String>>()
    var maintenance = "released"
    var maintenanceUrl = ""
    var privacyPolicyVersion = "1"
    var externalContactLimit = 100
    var freeMessageLimit = 40
    var reactionTypes = listOf("yes" to "Good")
    var presetReactions = listOf("yes")
    var surveyQuestions = JsonArray(emptyList())
    var linkPreviews = mapOf<String, JsonObject>()
    val secret = ByteArray(32).also { random.nextBytes(it) }
    var seq = 0L
    var idSeq = 1000L

    fun newId() = ++idSeq
    fun now() = System.currentTimeMillis() / 1000
    fun randomToken() = ByteArray(16).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
    fun code() = (100000 + random.nextInt(900000)).toString()

    fun account(id: Long?) = accounts[id] ?: throw GatewayError("NO ACCOUNT")
    fun room(id: Long?, viewer: Long): Room {
        val room = rooms[id] ?: throw GatewayError("ROOM NOT FOUND")
        if (viewer !in room.members) throw GatewayError("NOT ROOM MEMBER")
        return room
    }
    fun roomsOf(aid: Long) = rooms.values.filter { aid in it.members }
    fun isContact(a: Long, b: Long) = a == b || b in (accounts[a]?.contacts ?: emptySet<Long>())
    fun sameOrg(a: Long, b: Long) = accounts[a]?.orgId?.let { it != 0L && it == accounts[b]?.orgId } == true
    fun lastId() = LocalDate.now().format(DateTimeFormatter.ofPattern("yyMMdd")) + "_" + seq

    /** Records a change for each account, to be reported by its next get_update. */
    fun notify(aids: Collection<Long>, roomId: Long, key: String, item: Any = "") {
        seq++
        aids.forEach { changes += Change(seq, it, roomId, key, item.toString()) }
    }
    fun notifyRoom(room: Room, key: String, item: Any = "") = notify(room.members.keys, room.id, key, item)

    fun post(room: Room, aid: Long, body: String, type: String = "text_message_type", system: String = ""): Message {
        val m = Message(newId(), room.id, aid, body, now(), (room.messages.lastOrNull()?.index ?: 0) + 1)
        m.type = type
        m.system = system
        room.messages += m
        messages[m.id] = m
        room.readIndex[aid] = m.index
        room.updated = m.time
        notifyRoom(room, "i")
        notifyRoom(room, "ld", m.id)
        room.members.keys.filter { m.mentions(it) && it != aid }.forEach { notify(listOf(it), room.id, "p") }
        return m
    }

    fun userJson(a: Account, viewer: Long): JsonObject {
        val open = isContact(viewer, a.id) || sameOrg(viewer, a.id)
        val fields = a.profile.filterKeys { key -> open || a.scopes["${key}_priv"] != "contact" }
        val room = rooms.values.firstOrNull { it.isDirect && a.id in it.members && viewer in it.members }
        return j(fields + mapOf("aid" to a.id, "gid" to a.orgId, "mn" to 0, "nn" to "",
            "has_direct_chat" to (room != null || a.id == viewer), "is_deleted" to false)).jsonObject
    }

    fun chatJson(m: Message, viewer: Long): JsonObject = obj(
        "id" to m.id.toString(), "rid" to m.roomId, "aid" to m.aid, "msg" to if (m.deleted) "[deleted]" else m.body,
        "mn" to m.mentions(viewer), "tm" to m.time, "utm" to m.editTime, "index" to m.index, "type" to m.type,
        "reactions" to m.reactions.filterValues { it.isNotEmpty() }
            .map { (type, ids) -> mapOf("reaction_type" to type, "accounts" to ids.map { mapOf("id" to it) }) },
        "system_message_dat" to mapOf("message" to m.system))

    fun taskJson(t: Task) = obj("id" to t.id, "rid" to t.roomId, "cid" to t.messageId.toString(), "aid" to t.assignee,
        "bid" to t.assigner, "tn" to t.body, "lt" to t.limit, "limit_type" to t.limitType,
        "st" to if (t.done) "done" else "open", "tm" to t.time)

    fun fileJson(f: StoredFile) = obj("id" to f.id, "aid" to f.aid, "gid" to accounts[f.aid]?.orgId, "rid" to f.roomId,
        "cid" to f.messageId.toString(), "fn" to f.name, "fz" to f.bytes.size, "tm" to f.time, "st" to "1")

    fun roomJson(r: Room, viewer: Long): JsonObject {
        val read = r.readIndex[viewer] ?: 0L
        val partner = accounts[r.members.keys.firstOrNull { it != viewer }]
        val open = tasks.values.filter { it.roomId == r.id && !it.done }
        val admin = r.members[viewer] == 1
        return j(mapOf(
            "tp" to r.type, "n" to if (r.isDirect) partner?.name.orEmpty() else r.name, "d" to r.description,
            "c" to (r.messages.lastOrNull()?.index ?: 0), "r" to read, "lt" to r.updated,
            "t" to open.size, "mt" to open.count { it.assignee == viewer }, "f" to files.values.count { it.roomId == r.id },
            "mn" to r.messages.count { it.index > read && it.aid != viewer && it.mentions(viewer) },
            "m" to if (r.allowSeeMember || admin) r.members else mapOf(viewer to r.members[viewer]),
            "s" to if (viewer in r.pinnedBy) 1 else 0, "mute" to if (viewer in r.mutedBy) 1 else 0,
            "aml" to flag(r.allowSeeMember), "at" to flag(r.allowAddTask), "am" to flag(r.allowSendMessage),
            "af" to flag(r.allowUploadFile), "p" to flag(r.isPublic), "ln" to r.linkCode, "pd" to r.publicDescription,
            "ja" to flag(r.joinNeedAccept), "ic" to (r.icon.toLongOrNull() ?: r.icon),
            "mr" to if (admin) r.joinRequests.mapNotNull { accounts[it] }
                .map { mapOf("aid" to it.id, "nm" to it.name, "av" to it.profile["av"].orEmpty()) } else emptyList(),
        ) + if (r.isDirect) mapOf("aid" to partner?.id, "onm" to partner?.profile?.get("onm").orEmpty(),
            "dp" to partner?.profile?.get("dp").orEmpty()) else emptyMap()).jsonObject
    }

    fun flag(b: Boolean) = if (b) 1 else 0

    /**
     * The call cloud's channel events (LocalChannels): a member joins a live's channel with the token
     * start_live or check_joinable_live gave them; the live ends when its last member leaves.
     */
    val calls = object : LocalChannels.Server {
        override fun admits(channel: String, uid: Int, token: String?): Boolean {
            synchronized(this@StubState) {
                val live = lives[channel]?.takeIf { it.active && token == sign("live:${it.id}:$uid") } ?: return false
                live.joined += uid.toLong()
                return true
            }
        }

        override fun left(channel: String, uid: Int) {
            synchronized(this@StubState) {
                val live = lives[channel] ?: return
                live.joined -= uid.toLong()
                if (live.joined.isEmpty() && live.active) {
                    live.active = false
                    rooms[live.roomId]?.let { notifyRoom(it, "lvr", live.id) }
                }
            }
        }
    }

    /** [aid]'s device joins [live]'s channel (another member's app, after check_joinable_live). */
    fun joinLive(live: Live, aid: Long) = LocalChannels.join(live.id, aid.toInt(), sign("live:${live.id}:$aid"), null)

    /** HMAC-SHA256 of [text] under the server's secret, as hex (upload policies, download links). */
    fun sign(text: String): String = Mac.getInstance("HmacSHA256").run {
        init(SecretKeySpec(secret, "HmacSHA256"))
        doFinal(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    fun createAccount(email: String, password: String, name: String, plan: String): Account {
        val a = Account(newId(), email, password)
        a.profile["nm"] = name
        a.plan = plan
        accounts[a.id] = a
        val my = Room(newId(), Room.MY, "")
        my.members[a.id] = 1
        rooms[my.id] = my
        post(my, a.id, "[info][title]My chat[/title]Notes and tasks for yourself.[/info]", "create_my_chat_message_type", "My chat was created")
        return a
    }

    /** A free plan browses only its newest [freeMessageLimit] messages; the ids of the older ones. */
    fun unbrowsable(aid: Long): Set<Long> {
        if (account(aid).plan != "free") return emptySet()
        return roomsOf(aid).flatMap { it.messages }.sortedWith(compareByDescending<Message> { it.time }.thenByDescending { it.id })
            .drop(freeMessageLimit).map { it.id }.toSet()
    }

    fun limitedJson(ids: Collection<Long>) = mapOf("unbrowsable_message_list" to ids.mapNotNull { messages[it] }
        .map { mapOf("room_id" to it.roomId, "account_id" to it.aid, "message_id" to it.id.toString(), "created_at" to it.time) })

    /** Users the account may see: itself, its contacts and everyone it shares a room with. */
    fun knownUsers(aid: Long): List<Account> {
        val ids = linkedSetOf(aid) + account(aid).contacts + roomsOf(aid).flatMap { it.members.keys }
        return ids.mapNotNull { accounts[it] }
    }

    fun requestJson(a: Account, message: String) = obj("aid" to a.id, "gid" to a.orgId, "nm" to a.name,
        "onm" to a.profile["onm"].orEmpty(), "dp" to a.profile["dp"].orEmpty(), "tt" to a.profile["tt"].orEmpty(),
        "av" to a.profile["av"].orEmpty(), "mg" to message)

    fun contactListJson(aid: Long) = obj(
        "contact_dat" to account(aid).contacts.mapNotNull { accounts[it] }.associate { it.id.toString() to userJson(it, aid) },
        "request_dat" to requests.filter { it.to == aid }.associate { it.from.toString() to requestJson(account(it.from), it.message) },
        "myrequest_dat" to requests.filter { it.from == aid }.associate { it.to.toString() to requestJson(account(it.to), it.message) })

    fun categoriesJson(a: Account) =
        a.categories.entries.associate { (id, c) -> id.toString() to mapOf("name" to c.first, "list" to c.second.map { it.toString() }) }

    fun limitJson(a: Account) = mapOf("storage" to mapOf(
        "account" to files.values.filter { it.aid == a.id }.sumOf { it.bytes.size.toLong() },
        "option" to 0, "total" to if (a.plan == "free") 5_000_000_000L else 10_000_000_000L))

    /**
     * The answer of every successful login (MeImpl.loginSuccess reads it). contact_dat holds the
     * account and its contacts only: the app stores each of them as a contact, and learns of the
     * other room members through get_account_info (a room opening, get_update's account/contact ids).
     */
    fun loginData(a: Account): JsonObject {
        if (a.ipRestricted) throw GatewayError("IP ERROR")
        val token = randomToken()
        val loginToken = randomToken()
        sessions[token] = a.id
        a.loginTokens += loginToken
        val users = knownUsers(a.id)
        val contactPart = contactListJson(a.id)
        return j(mapOf(
            "myid" to a.id.toString(), "pelnorel_id" to a.orgId.toString(), "login_mail" to a.email, "token" to token,
            "login_token" to loginToken, "plan" to a.plan, "last_id" to lastId(), "ad" to a.showAd, "is_admin" to a.admin,
            "admin_account_id" to accounts.values.firstOrNull { it.admin && it.orgId == a.orgId && a.orgId != 0L }?.id?.toString().orEmpty(),
            "external_contact_limit" to externalContactLimit,
            "contact_dat" to users.filter { isContact(a.id, it.id) }.associate { it.id.toString() to userJson(it, a.id) },
            "mention_dat" to users.associate { it.id.toString() to mapOf("mn" to 0, "nn" to "") },
            "room_dat" to roomsOf(a.id).associate { it.id.toString() to roomJson(it, a.id) },
            "request_dat" to contactPart["request_dat"], "myrequest_dat" to contactPart["myrequest_dat"],
            "setting_data" to a.settings, "security_dat" to mapOf("disable_social_profile" to 0, "disable_send_file" to 0,
                "disable_download_file" to 0, "disable_external" to 0, "disable_thirdparty" to 0),
            "limit" to limitJson(a), "cat_dat" to categoriesJson(a))).jsonObject
    }

    /** Fills the state from the seed file's JSON (format: see seed.json). */
    fun seed(root: JsonObject) {
        fun JsonObject.s(k: String) = (this[k] as? JsonPrimitive)?.content
        fun JsonObject.l(k: String) = (this[k] as? JsonPrimitive)?.longOrNull
        fun JsonObject.b(k: String) = (this[k] as? JsonPrimitive)?.booleanOrNull
        fun JsonObject.ids(k: String) = (this[k] as? JsonArray)?.map { it.jsonPrimitive.content.toLong() }.orEmpty()
        root.s("maintenance")?.let { maintenance = it }
        root.s("privacy_policy_version")?.let { privacyPolicyVersion = it }
        root.l("external_contact_limit")?.let { externalContactLimit = it.toInt() }
        root.l("free_message_limit")?.let { freeMessageLimit = it.toInt() }
        (root["reaction_types"] as? JsonArray)?.map { it.jsonObject }?.let { list ->
            reactionTypes = list.map { it.s("type")!! to it.s("caption").orEmpty() }
            presetReactions = list.filter { it.b("preset") == true }.map { it.s("type")!! }
        }
        (root["survey_questions"] as? JsonArray)?.let { surveyQuestions = it }
        linkPreviews = (root["link_previews"] as? JsonArray)?.map { it.jsonObject }?.associateBy { it.s("url")!! }.orEmpty()
        root["accounts"]?.jsonArray?.map { it.jsonObject }?.forEach { o ->
            val a = Account(o.l("id")!!, o.s("email")!!, o.s("password").orEmpty())
            (o["profile"] as? JsonObject)?.forEach { (k, v) -> a.profile[k] = v.jsonPrimitive.content }
            (o["scopes"] as? JsonObject)?.forEach { (k, v) -> a.scopes[k] = v.jsonPrimitive.content }
            a.orgId = o.l("org_id") ?: 0L
            a.plan = o.s("plan") ?: "free"
            a.admin = o.b("admin") == true
            a.showAd = o.b("ad") == true
            a.mfa = o.s("mfa").orEmpty()
            a.sso = o.b("sso") == true
            a.ipRestricted = o.b("ip_restricted") == true
            a.internalTest = o.b("internal_test") == true
            a.privacyVersion = o.s("privacy_policy_version").orEmpty()
            (o["recovery_codes"] as? JsonArray)?.forEach { a.recoveryCodes += it.jsonPrimitive.content }
            (o["ftux_done"] as? JsonArray)?.forEach { a.ftux[it.jsonPrimitive.content] = "done" }
            accounts[a.id] = a
        }
        root["accounts"]?.jsonArray?.map { it.jsonObject }?.forEach { o ->
            o.ids("contacts").forEach { c -> account(o.l("id")).contacts += c; account(c).contacts += o.l("id")!! }
            (o["categories"] as? JsonArray)?.map { it.jsonObject }?.forEach { c ->
                account(o.l("id")).categories[c.l("id")!!] = c.s("name").orEmpty() to c.ids("rooms")
            }
            (o["ab_tests"] as? JsonObject)?.forEach { (k, v) -> account(o.l("id")).abTests[k] = v.jsonPrimitive.content }
        }
        root["contact_requests"]?.jsonArray?.map { it.jsonObject }?.forEach {
            requests += ContactRequest(it.l("from")!!, it.l("to")!!, it.s("message").orEmpty())
        }
        root["rooms"]?.jsonArray?.map { it.jsonObject }?.forEach { o ->
            val type = when (o.s("type")) { "my" -> Room.MY; "direct" -> Room.DIRECT; else -> Room.GROUP }
            val r = Room(o.l("id")!!, type, o.s("name").orEmpty())
            r.description = o.s("description").orEmpty()
            r.icon = o.s("icon") ?: "1"
            (o["members"] as? JsonObject)?.forEach { (k, v) -> r.members[k.toLong()] = v.jsonPrimitive.content.toInt() }
            r.isPublic = o.b("public") == true
            r.linkCode = o.s("link_code").orEmpty()
            r.publicDescription = o.s("public_description").orEmpty()
            r.joinNeedAccept = o.b("join_need_accept") ?: true
            r.allowSendMessage = o.b("allow_send_message") ?: true
            r.joinRequests += o.ids("join_requests")
            r.pinnedBy += o.ids("pinned_by")
            rooms[r.id] = r
        }
        idSeq = maxOf(idSeq, (accounts.keys + rooms.keys).maxOrNull() ?: 0L)
        root["messages"]?.jsonArray?.map { it.jsonObject }?.forEach { o ->
            val r = rooms[o.l("room")]!!
            val m = Message(newId(), r.id, o.l("from")!!, o.s("text").orEmpty(), o.l("time")!!, (r.messages.lastOrNull()?.index ?: 0) + 1)
            (o["reactions"] as? JsonObject)?.forEach { (type, ids) -> m.reactions[type] = ids.jsonArray.map { it.jsonPrimitive.content.toLong() }.toMutableSet() }
            r.messages += m
            messages[m.id] = m
            r.updated = m.time
            r.readIndex[m.aid] = m.index
        }
        root["read"]?.jsonObject?.forEach { (rid, byAccount) ->
            byAccount.jsonObject.forEach { (aid, n) -> rooms[rid.toLong()]!!.readIndex[aid.toLong()] = n.jsonPrimitive.content.toLong() }
        }
        root["tasks"]?.jsonArray?.map { it.jsonObject }?.forEach { o ->
            val r = rooms[o.l("room")]!!
            val m = r.messages.first { it.aid == o.l("from") }
            val t = Task(newId(), r.id, m.id, o.l("to")!!, o.l("from")!!, o.s("text").orEmpty())
            t.limit = o.l("limit") ?: 0L
            t.limitType = if (t.limit > 0) "date" else "none"
            t.done = o.b("done") == true
            t.time = m.time
            tasks[t.id] = t
        }
        root["files"]?.jsonArray?.map { it.jsonObject }?.forEach { o ->
            val r = rooms[o.l("room")]!!
            val f = StoredFile(newId(), r.id, o.l("from")!!, o.s("name")!!, o.s("text").orEmpty().toByteArray(), now())
            val m = Message(newId(), r.id, f.aid, "[download:${f.id}]${f.name}[/download]", f.time, (r.messages.lastOrNull()?.index ?: 0) + 1)
            m.type = "upload_message_type"
            m.system = m.body
            r.messages += m
            messages[m.id] = m
            f.messageId = m.id
            files[f.id] = f
        }
    }

    companion object {
        val random = SecureRandom()
    }
}
