package com.pelnorel.android.start.timeline

import com.pelnorel.android.start.AppHost
import com.pelnorel.android.start.AppHostRunner
import com.pelnorel.android.start.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Job 21: a long press on a message offers reactions; the chosen one reaches the server. */
@RunWith(AppHostRunner::class)
class ReactionTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun aReactionChosenOnAMessageReachesTheServer() {
        val host = AppHost("alice@example.com" to "alice-pass-1")
        host.signInToTop()
        host.tap("Project Lumen")
        host.tap("Monday works for me.")
        println(host.visibleText())
        host.tap("React")
        println(host.visibleText())
        host.tap("Applause")
        val message = server.server.state.rooms[204]!!.messages.first { "Monday works for me." in it.body }
        assertEquals(setOf(101L), message.reactions["clap"])
    }
}
