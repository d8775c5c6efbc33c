package com.pelnorel.android.start.timeline

import com.pelnorel.android.start.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.pelnorel.android.shard.activity.TimelineActivity

class ReadRoomTest : JobTestBase() {
    @Test
    fun tappingARoomShowsItsMessages() {
        val host = signedIn()
        val screen = host.tap("Project Lumen")
        val text = host.visibleText(screen)
        println(text)
        assertEquals("TimelineActivity", screen.javaClass.simpleName)
        assertTrue(text.any { "Monday works for me." in it })
    }

    @Test
    fun scrollingUpLoadsOlderMessages() {
        val host = signedIn()
        val screen = host.tap("My chat") as TimelineActivity
        // the room opens on its newest 40 notes; the oldest message comes as the user scrolls up to the top
        assertTrue(host.visibleText(screen).none { "Buy milk" in it })
        repeat(2) {
            screen.binding.recyclerView.smoothScrollToPosition(0)
            host.follow()
        }
        assertTrue(host.visibleText(screen).any { "Buy milk" in it })
    }
}
