package com.pelnorel.android.start.timeline

import com.pelnorel.android.start.AppHost
import com.pelnorel.android.start.AppHostRunner
import com.pelnorel.android.start.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import com.pelnorel.android.shard.activity.TimelineActivity

@RunWith(AppHostRunner::class)
class ReadRoomTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun tappingARoomShowsItsMessages() {
        val host = AppHost("alice@example.com" to "alice-pass-1")
        host.signInToTop()
        val screen = host.tap("Project Lumen")
        val text = host.visibleText(screen)
        println(text)
        assertEquals("TimelineActivity", screen.javaClass.simpleName)
        assertTrue(text.any { "Monday works for me." in it })
    }

    @Test
    fun scrollingUpLoadsOlderMessages() {
        val host = AppHost("alice@example.com" to "alice-pass-1")
        host.signInToTop()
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
