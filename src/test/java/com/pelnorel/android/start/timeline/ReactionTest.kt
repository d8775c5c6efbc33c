package com.pelnorel.android.start.timeline

import com.pelnorel.android.start.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A long press on a message offers reactions; the chosen one reaches the server. */
class ReactionTest : JobTestBase() {
    @Test
    fun aReactionChosenOnAMessageReachesTheServer() {
        val host = inRoom("Project Lumen")
        host.tap("Monday works for me.")
        host.tap("React")
        host.tap("Applause")
        val message = server.server.state.rooms[204]!!.messages.first { "Monday works for me." in it.body }
        assertEquals(setOf(101L), message.reactions["clap"])
    }
}
