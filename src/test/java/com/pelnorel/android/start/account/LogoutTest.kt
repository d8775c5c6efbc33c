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
class LogoutTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun loggingOutEndsTheSessionAndReturnsToWelcome() {
        val host = AppHost("alice@example.com" to "alice-pass-1")
        host.signInToTop()
        val sessions = server.server.state.sessions.size
        var screen = host.tap("Account")
        host.tap("Log out")
        screen = host.tap("Log out")
        assertEquals("WelcomeActivity", screen.javaClass.simpleName)
        assertTrue(server.server.state.sessions.size < sessions)
    }
}
