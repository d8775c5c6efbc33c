/*
 * Starts a fresh server from the seed JSON before each test and stops it afterwards, talking to it
 * over real HTTP with the JDK client. gw sends a gateway command as a form-encoded POST, with the
 * session token in _t and the JSON parameters in pdata, and parses the reply. The ok, result and
 * message helpers pull the status flag, the result object and the status text out of that reply.
 * Most tests log in first to get a token. Together they cover login refusal, token checks,
 * two-step login, a message round trip, tasks through batch_request, and the GraphQL room list,
 * which takes the token as a Bearer header instead.
 */
package com.pelnorel.android.stubserver

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** The stand-in server's own rules, through HTTP. */
class StubServerTest {
    /**
     * lateinit because each test gets its own server in start(); reading it before start runs
     * throws.
     */
    private lateinit var server: StubServer
    private val http = HttpClient.newHttpClient()

    @Before
    fun start() {
        // A new server per test keeps sent messages, added tasks and used recovery codes from
        // carrying over into other tests.
        server = StubServer(StubServer.seededState("stubs/server/seed.json")).start()
    }

    @After
    fun stop() = server.stop()

    private fun post(path: String, body: String, type: String, auth: String? = null): HttpResponse<String> {
        val request = HttpRequest.newBuilder(URI(server.baseUrl + path)).header("Content-Type", type)
        // Added only when a token is given. Gateway calls pass none and carry their token in the
        // form body instead.
        auth?.let { request.header("Authorization", "Bearer $it") }
        return http.send(request.POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString())
    }

    private fun gw(cmd: String, pdata: String = "{}", token: String = ""): JsonObject {
        // Each value is URL-encoded so the JSON braces and quotes in pdata reach the server intact
        // inside the form body.
        val form = "_t=${URLEncoder.encode(token, "UTF-8")}&pdata=${URLEncoder.encode(pdata, "UTF-8")}&uuid=test"
        return Json.parseToJsonElement(post("/gateway.php?cmd=$cmd&myid=&_v=8.15.0", form, "application/x-www-form-urlencoded").body()).jsonObject
    }

    /**
     * Each of these throws NullPointerException when the reply lacks a key, which fails the test
     * at that point.
     */
    private val JsonObject.ok get() = this["status"]!!.jsonObject["success"]!!.jsonPrimitive.boolean
    private val JsonObject.result get() = this["result"]!!.jsonObject
    private val JsonObject.message get() = this["status"]!!.jsonObject["message"]!!.jsonPrimitive.content

    /**
     * Logs in with the first seeded account's password and keeps only the result object, which
     * holds token, myid, last_id and the room data.
     */
    private fun login(): JsonObject = gw("api_login", """{"email":"alice@example.com","password":"alice-pass-1","mfa_enable":true}""").result

    @Test
    fun passwordLoginGivesTheAccountsDataAndAWrongPasswordIsRefused() {
        val data = login()
        assertEquals("101", data["myid"]!!.jsonPrimitive.content)
        // The keys of room_dat must be exactly these four room ids, and request_dat must contain
        // 103.
        assertEquals(setOf("201", "203", "204", "205"), data["room_dat"]!!.jsonObject.keys)
        assertTrue(data["request_dat"]!!.jsonObject.containsKey("103"))

        val refused = gw("api_login", """{"email":"alice@example.com","password":"nope"}""")
        assertEquals(false, refused.ok)
        assertEquals("BAD LOGIN INFO", refused.message)
    }

    @Test
    fun commandsNeedTheSessionTokenOfALogin() {
        assertEquals("NO LOGIN", gw("load_chat", """{"room_id":204}""").message)
        // A missing token and an unknown token are refused with different messages; only the token
        // returned by login passes.
        assertEquals("INVALID TOKEN", gw("load_chat", """{"room_id":204}""", "forged").message)
        assertTrue(gw("load_chat", """{"room_id":204}""", login()["token"]!!.jsonPrimitive.content).ok)
    }

    @Test
    fun twoStepLoginAcceptsARecoveryCodeOnce() {
        val challenge = gw("api_login", """{"email":"bob@example.net","password":"bob-pass-2","mfa_enable":true}""")
        assertEquals("MFA REQUIRED", challenge.message)
        val ticket = challenge.result["mfa_token"]!!.jsonPrimitive.content
        // The mfa_token from the challenge goes into api_mfa_login with a recovery code. Sending
        // the same step twice fails the second time, so that code works only once.
        val step = """{"mfa_token":"$ticket","mfa_type":"recovery_code","code":"4711-0815"}"""
        assertEquals("102", gw("api_mfa_login", step).result["myid"]!!.jsonPrimitive.content)
        assertEquals("MFA TOKEN ERROR", gw("api_mfa_login", step).message)
    }

    @Test
    fun aSentMessageComesBackInTheNextLoadAndInGetUpdate() {
        val data = login()
        val token = data["token"]!!.jsonPrimitive.content
        // Read before sending, so get_update below reports what changed after login, the new
        // message included.
        val lastId = data["last_id"]!!.jsonPrimitive.content
        val sent = gw("send_chat", """{"room_id":204,"text":"[To:102]Bob Sample\nSee you there","last_chat_id":"0","read":false}""", token)
        val id = sent.result["new_message_id"]!!.jsonPrimitive.content

        // A null last_chat_id loads the room's messages, and the one just sent must come last.
        val chats = gw("load_chat", """{"room_id":204,"last_chat_id":null}""", token).result["chat_list"]!!.jsonArray
        assertEquals(id, chats.last().jsonObject["id"]!!.jsonPrimitive.content)

        val update = gw("get_update", """{"last_id":"$lastId","account_id":101}""", token).result
        val room = update["update_info"]!!.jsonObject["room"]!!.jsonObject["204"]!!.jsonObject
        assertEquals(id, room["ld"]!!.jsonPrimitive.content)
        // Asks about room 204 from the message before the new one (chats[size - 2]), so the
        // answer's chat_list must hold exactly the new message.
        val roomInfo = gw("get_room_info", """{"i":{"204":{"c":"${chats[chats.size - 2].jsonObject["id"]!!.jsonPrimitive.content}","u":"20","l":"0"}}}""", token)
        assertEquals(id, roomInfo.result["room_dat"]!!.jsonObject["204"]!!.jsonObject["chat_list"]!!.jsonArray.single().jsonObject["id"]!!.jsonPrimitive.content)
    }

    @Test
    fun anAddedTaskIsListedInMyTasks() {
        val token = login()["token"]!!.jsonPrimitive.content
        gw("add_task", """{"room_id":205,"task":"Bring the cups","assign":[101]}""", token)
        val batch = """{"batch":[{"cmd":"load_my_task","params":{"type":"my","status":"open","start":0,"num":100}}]}"""
        // load_my_task is the only command in the batch, so its result sits at index 0.
        val tasks = gw("batch_request", batch, token).result["batch"]!!.jsonArray[0].jsonObject["result"]!!.jsonObject["task_dat"]!!.jsonObject
        assertTrue(tasks.values.any { it.jsonObject["tn"]!!.jsonPrimitive.content == "Bring the cups" })
    }

    @Test
    fun graphQLRoomListComesFromTheSameStateAndNeedsTheToken() {
        val token = login()["token"]!!.jsonPrimitive.content
        // ${'$'} puts a literal dollar sign into the raw string, because a bare $after would be
        // read as a Kotlin template.
        val query = """{"operationName":"RoomListQuery","variables":{},"query":"query RoomListQuery(${'$'}after: String) { viewer { id } }"}"""
        val nodes = Json.parseToJsonElement(post("/graphql", query, "application/json", token).body()).jsonObject["data"]!!
            .jsonObject["viewer"]!!.jsonObject["joinedRooms"]!!.jsonObject["nodes"]!!.jsonArray.map { it.jsonObject }
        assertEquals(setOf("MyChatRoom", "DirectChatRoom", "JoinedGroupChatRoom"), nodes.map { it["__typename"]!!.jsonPrimitive.content }.toSet())
        // Four rooms, as many as the ids in room_dat of the login test, with three distinct
        // typenames among them.
        assertEquals(4, nodes.size)
        // An unknown Bearer token gets HTTP status 401.
        assertEquals(401, post("/graphql", query, "application/json", "forged").statusCode())
    }
}
