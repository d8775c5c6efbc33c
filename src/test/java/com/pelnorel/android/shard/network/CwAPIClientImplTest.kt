/*
 * Posts gateway commands through CwAPIClientImpl to a MockWebServer and checks the status and
 * result passed to the callback, and the request that went out. Each call builds a new client from
 * preferences holding token-1, uuid-1 and myid 42. post waits on a latch because postRequest
 * answers through a callback.
 */
package com.pelnorel.android.shard.network

import android.content.Context
import com.pelnorel.android.core.ServerSetting
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.URLDecoder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Drives the gateway client against a local server through the pelnorel.server setting.
 */
@RunWith(RobolectricTestRunner::class)
class CwAPIClientImplTest {

    private val server = MockWebServer()

    @Before
    fun startServer() {
        server.start()
        // The property is set after start() because the URL needs the server's port, and before
        // any test builds the client.
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:${server.port}")
    }

    @After
    fun stopServer() {
        // Cleared so that later tests in the same JVM do not reach a server that has shut down.
        System.clearProperty(ServerSetting.PROPERTY)
        server.shutdown()
    }

    @Test
    fun gatewayCommandIsPostedToTheSettingAndAnswersItsResult() {
        server.enqueue(
            MockResponse().setBody("""{"status":{"success":true},"result":{"browsable_message_count_limit":100}}""")
        )

        val (status, result) = post("get_message_limitation_info", CwAPIParams<String, Any?>(1).apply { put("aid", 7L) })

        // A status of success true maps to Status.Success, and the result object comes through
        // with its numbers intact.
        assertEquals(Status.Success, status)
        assertEquals(100, result["browsable_message_count_limit"]!!.jsonPrimitive.int)
        val request = server.takeRequest()
        assertEquals("POST", request.method)
        // The path, the command and myid travel in the URL, while the token and the params travel
        // in the form body.
        assertEquals("/gateway.php", request.requestUrl!!.encodedPath)
        assertEquals("get_message_limitation_info", request.requestUrl!!.queryParameter("cmd"))
        assertEquals("42", request.requestUrl!!.queryParameter("myid"))
        // The body is URL-decoded before matching, so _t and the pdata JSON can be checked as
        // plain text.
        val form = URLDecoder.decode(request.body.readUtf8(), "UTF-8")
        assertTrue(form, form.contains("_t=token-1"))
        assertTrue(form, form.contains("""pdata={"aid":7}"""))
    }

    @Test
    fun gatewayErrorAnswersFailureWithTheResult() {
        server.enqueue(
            MockResponse().setBody("""{"status":{"success":false,"message":["limit error"]},"result":{"code":"over"}}""")
        )

        val (status, result) = post("get_message_limitation_info", null)

        assertEquals(Status.Failure, status)
        assertEquals("over", result["code"]!!.jsonPrimitive.content)
    }

    private fun post(command: String, params: CwAPIParams<String, *>?): Pair<Status, JsonObject> {
        val latch = CountDownLatch(1)
        var answer: Pair<Status, JsonObject>? = null
        client().postRequest(command, params, { status, result ->
            answer = status to result
            latch.countDown()
        }, false)
        // Waits at most ten seconds, so a callback that never runs fails here instead of hanging.
        assertTrue("no answer", latch.await(10, TimeUnit.SECONDS))
        // answer is set before countDown, so once await returns true it is non-null and visible to
        // this thread.
        return answer!!
    }

    private fun client(): CwAPIClientImpl {
        val context: Context = RuntimeEnvironment.getApplication()
        val securePrefs = context.getSharedPreferences("secure", Context.MODE_PRIVATE)
        // commit writes synchronously, so the token, UUID and myid are stored before gatewayClient
        // is built.
        securePrefs.edit().putString("token", "token-1").putString("UUID", "uuid-1").commit()
        val sharedPrefs = context.getSharedPreferences("shared", Context.MODE_PRIVATE)
        sharedPrefs.edit().putString("myid", "42").commit()
        return gatewayClient(securePrefs, sharedPrefs)
    }
}
