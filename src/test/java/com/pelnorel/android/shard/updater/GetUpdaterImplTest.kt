/*
 * Runs one end-to-end pull. Two accounts log in to a StubServer seeded from
 * stubs/server/seed.json, bob sends a message to room 204, and a GetUpdaterImpl built for alice
 * over an in-memory database is started on room 204. The first update event it emits must carry
 * that message. App code finds the server through the ServerSetting property, while gw() calls it
 * directly with the JDK HttpClient for setup. Unused collaborators are throwing dynamic proxies,
 * and build() fills the updater's constructor by type.
 */
package com.pelnorel.android.shard.updater

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.pelnorel.android.core.ServerSetting
import com.pelnorel.android.datasource.local.chat.ChatDataSourceImpl
import com.pelnorel.android.datasource.local.dao.AccountDaoImpl
import com.pelnorel.android.datasource.local.datastore.RoomDataStoreImpl
import com.pelnorel.android.datasource.local.db.DatabaseAccessErrorHandler
import com.pelnorel.android.datasource.local.db.Db
import com.pelnorel.android.datasource.local.db.DbCallback
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.usecase.EditUpdateLastIdUseCaseImpl
import com.pelnorel.android.domain.usecase.GetUpdateLastIdUseCaseImpl
import com.pelnorel.android.domain.usecase.MultiAccountUseCaseImpl
import com.pelnorel.android.repository.datasource.room.RoomDaoImpl
import com.pelnorel.android.shard.BuildConfigProviderImpl
import com.pelnorel.android.shard.CwApplication
import com.pelnorel.android.shard.application.login.LoginProcessStateHolderImpl
import com.pelnorel.android.shard.data.repository.AccountRepositoryImpl
import com.pelnorel.android.shard.data.repository.ChatRepositoryImpl
import com.pelnorel.android.shard.network.AuthorizeLock
import com.pelnorel.android.shard.network.CwAPIImpl
import com.pelnorel.android.shard.network.freePlan
import com.pelnorel.android.shard.network.gatewayClient
import com.pelnorel.android.shard.network.quietLogger
import com.pelnorel.android.start.AppHostRunner
import com.pelnorel.android.stubserver.StubServer
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/**
 * The sync job against the stand-in server, reached through the pelnorel.server setting: a pull
 * of account 101 (alice) with room 204 on screen. The app's process runs (a group room's pull looks
 * its direct partner up in the app's database, which CwApplication opens).
 */
@RunWith(AppHostRunner::class)
@Config(application = CwApplication::class)
class GetUpdaterImplTest {

    /**
     * Both are lateinit because start() creates them before each test.
     */
    private lateinit var server: StubServer
    private lateinit var helper: SupportSQLiteOpenHelper
    /**
     * Setup calls go through the JDK client, so they do not pass through the OkHttp clients of the
     * code under test.
     */
    private val http = HttpClient.newHttpClient()
    /**
     * Runs each database block directly with no handling, so a database error surfaces in the
     * test.
     */
    private val errorHandler = object : DatabaseAccessErrorHandler {
        override fun <T> execute(block: () -> T): T = block()
    }

    @Before
    fun start() {
        // A newly seeded server for each test, so messages from one test do not show up in the
        // next.
        server = StubServer(StubServer.seededState("stubs/server/seed.json")).start()
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl)
        // name(null) makes the database in memory. DbCallback is built with 101, alice's account
        // in the class comment.
        helper = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                .name(null)
                .callback(DbCallback(101L))
                .build()
        )
    }

    @After
    fun stop() {
        // The database closes before the server stops, and the property is cleared so later tests
        // do not reach a stopped server.
        helper.close()
        System.clearProperty(ServerSetting.PROPERTY)
        server.stop()
    }

    @Test
    fun aMessageSentByAnotherAccountShowsUpInTheNextPull() = runBlocking {
        // Alice's login result later seeds the updater's preferences, while bob's token is only
        // used to send.
        val alice = gw("api_login", """{"email":"alice@example.com","password":"alice-pass-1","mfa_enable":true}""")
        val bob = gw("api_login", """{"email":"bob@example.net","password":"bob-pass-2","mfa_enable":false}""")
        // The message is sent before the pull starts, so the pull has to fetch it from the server.
        gw("send_chat", """{"room_id":204,"text":"Lunch at noon","last_chat_id":"0","read":false}""", bob.text("token"))

        val db = Db(helper)
        val rooms = RoomDaoImpl(RoomDataStoreImpl(db, errorHandler))
        // Room 204 is saved to the local database before the pull starts on that room.
        rooms.saveRoom(Room().apply { roomId = 204L; title = "Project Lumen" })
        val chats = ChatDataSourceImpl(db, errorHandler)
        val events = UpdateEventService()
        // ChatRepositoryImpl gets the real chat data source and throwing proxies for its other
        // three arguments.
        val updater = updater(alice, rooms, ChatRepositoryImpl(notUsed(), chats, notUsed(), notUsed()), events)

        // UNDISPATCHED starts collecting events.first() at once, so collection has begun before
        // start() runs rather than after this coroutine yields.
        val next = async(start = CoroutineStart.UNDISPATCHED) { events.events.first() }
        updater.start(204L)
        // Waits at most twenty seconds, failing with a timeout instead of hanging.
        val event = withTimeout(20_000) { next.await() }

        assertTrue(event.chatChanged)
        // single fails if no changed chat, or more than one, has this body.
        val chat = event.updateChatList.values.single { it.body == "Lunch at noon" }
        // The sender must be account 102 rather than alice's 101. The message must also be
        // readable from the local chat store by its message id.
        assertEquals(102L, chat.accountId)
        assertEquals("Lunch at noon", chats.findChat(chat.messageId)?.message)
    }

    private fun updater(login: JsonObject, rooms: RoomDaoImpl, chatRepository: ChatRepositoryImpl, events: UpdateEventService): GetUpdaterImpl {
        val context: Context = RuntimeEnvironment.getApplication()
        val securePrefs = context.getSharedPreferences("secure", Context.MODE_PRIVATE)
        // The updater's account comes from these preferences: alice's token, a fixed UUID, and
        // myid and lastid from her login result.
        securePrefs.edit().putString("token", login.text("token")).putString("UUID", "uuid-1").commit()
        val sharedPrefs = context.getSharedPreferences("shared", Context.MODE_PRIVATE)
        sharedPrefs.edit().putString("myid", login.text("myid")).putString("lastid", login.text("last_id")).commit()
        // AccountRepositoryImpl reads both preferences. Its parts the pull does not use are
        // throwing proxies, and the plan is free.
        val accounts = AccountRepositoryImpl(securePrefs, sharedPrefs, AccountDaoImpl(notUsed(), securePrefs, sharedPrefs), notUsed(), freePlan)
        val client = gatewayClient(securePrefs, sharedPrefs)
        // build matches each argument to a constructor parameter by type, so the order here does
        // not matter.
        return build(
            sharedPrefs, events, MultiAccountUseCaseImpl(notUsed(), accounts), GetUpdateLastIdUseCaseImpl(accounts),
            EditUpdateLastIdUseCaseImpl(accounts), CwAPIImpl(client), AuthorizeLock(), chatRepository, rooms, quietLogger,
            LoginProcessStateHolderImpl(), BuildConfigProviderImpl(), Dispatchers.IO
        )
    }

    /** A [T] made with its constructor, each of [given] passed where its type is asked for, and [notUsed] for the rest. */
    private inline fun <reified T : Any> build(vararg given: Any): T {
        // Class.constructors lists public constructors only. single fails unless exactly one of
        // them is non-synthetic.
        val constructor = T::class.java.constructors.single { !it.isSynthetic }
        // A parameter gets a given object only when exactly one matches its type. With none or
        // several it gets a proxy, so such a parameter must be an interface.
        val args = constructor.parameterTypes.map { type -> given.filter(type::isInstance).singleOrNull() ?: notUsed(type) }
        // Fails if any given object was left out, whether it matched no parameter or tied with
        // another of the same type.
        assertTrue("every given collaborator is asked for", given.all { it in args })
        return constructor.newInstance(*args.toTypedArray()) as T
    }

    /** A collaborator this pull never calls: any call fails the test. */
    private inline fun <reified T : Any> notUsed(): T = notUsed(T::class.java) as T

    /**
     * Proxy only works for interface types. Any call, even toString or equals, throws with the
     * type and method name.
     */
    private fun notUsed(type: Class<*>): Any =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            throw IllegalStateException("not used by the pull: ${type.simpleName}.${method.name}")
        }

    /** A gateway command posted as the app posts it; answers its result. */
    private fun gw(cmd: String, pdata: String, token: String = ""): JsonObject {
        // Token and pdata are URL-encoded; the token defaults to empty for the login calls, and
        // uuid is fixed.
        val form = "_t=${URLEncoder.encode(token, "UTF-8")}&pdata=${URLEncoder.encode(pdata, "UTF-8")}&uuid=test"
        // myid is left empty in the query string.
        val request = HttpRequest.newBuilder(URI("${server.baseUrl}/gateway.php?cmd=$cmd&myid=&_v=8.15.0"))
            .header("Content-Type", "application/x-www-form-urlencoded")
            .POST(HttpRequest.BodyPublishers.ofString(form))
            .build()
        // Parses the body and returns only result, ignoring status. A missing result throws.
        val answer = Json.parseToJsonElement(http.send(request, HttpResponse.BodyHandlers.ofString()).body()).jsonObject
        return answer["result"]!!.jsonObject
    }

    /**
     * content gives the text of a string or a number alike, so myid and last_id read the same way
     * as token.
     */
    private fun JsonObject.text(key: String) = this[key]!!.jsonPrimitive.content
}
