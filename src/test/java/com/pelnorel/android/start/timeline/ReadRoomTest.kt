package com.pelnorel.android.start.timeline

import com.pelnorel.android.start.AppHost
import com.pelnorel.android.start.AppHostRunner
import com.pelnorel.android.start.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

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
}
