/*
 * Checks two outcomes of logging out from the account tab. The server's session count drops and
 * the app is back on Welcome. The dynamic shortcuts present while signed in are all removed.
 */
package com.pelnorel.android.start.account

import android.content.pm.ShortcutManager
import com.pelnorel.android.start.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class LogoutTest : JobTestBase() {
    @Test
    fun loggingOutEndsTheSessionAndReturnsToWelcome() {
        val host = signedIn()
        // The count is taken before logout, so the later check only needs it to drop, not to reach
        // a particular number.
        val sessions = server.server.state.sessions.size
        var screen = host.tap("Account")
        host.tap("Log out")
        // Only the second tap of "Log out" is checked, and its result must be Welcome.
        screen = host.tap("Log out")
        assertEquals("WelcomeActivity", screen.javaClass.simpleName)
        assertTrue(server.server.state.sessions.size < sessions)
    }

    @Test
    fun loggingOutRemovesTheAccountsShortcuts() {
        val host = signedIn()
        val shortcuts = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager::class.java)
        // This precondition matters: with no shortcuts before logout, the empty check after it
        // would prove nothing.
        assertTrue(shortcuts.dynamicShortcuts.isNotEmpty())
        host.tap("Account")
        host.tap("Log out")
        host.tap("Log out")
        assertTrue(shortcuts.dynamicShortcuts.isEmpty())
    }
}
