package com.pelnorel.android.start.account

import com.pelnorel.android.start.AppHost
import com.pelnorel.android.start.AppHostRunner
import com.pelnorel.android.start.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppHostRunner::class)
class DeepLinkTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun aSharedRoomLinkOpensTheRoom() {
        val host = AppHost("alice@example.com" to "alice-pass-1")
        host.signInToTop()
        val screen = host.open("https://www.messenger.example/#!rid203")
        assertEquals("TimelineActivity", screen.javaClass.simpleName)
        assertTrue(host.visibleText(screen).contains("Bob Sample"))
    }
}
