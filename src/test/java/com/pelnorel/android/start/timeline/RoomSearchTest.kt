package com.pelnorel.android.start.timeline

import com.pelnorel.android.start.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 26: the room's search finds its messages by keyword. */
class RoomSearchTest : JobTestBase() {
    @Test
    fun searchingARoomFindsItsMessages() {
        val host = inRoom("Project Lumen")
        val search = host.menu("Search keyword")
        assertEquals("RoomMessageSearchActivity", search.javaClass.simpleName)
        // the user types the word and presses the keyboard's search key
        val text = host.visibleText(host.type("prepare", send = true))
        println(text)
        assertTrue(text.any { "I will prepare the timeline." in it })
    }
}
