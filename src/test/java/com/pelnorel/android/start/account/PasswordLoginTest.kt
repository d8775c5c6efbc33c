/*
 * Signs in by typing an email and password on the login screen, then checks the room list that
 * follows.
 */
package com.pelnorel.android.start.account

import com.pelnorel.android.start.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PasswordLoginTest : JobTestBase() {
    @Test
    fun signingInWithEmailAndPasswordLandsOnTheRoomList() {
        val host = onLoginScreen()
        host.type("alice@example.com", "alice-pass-1")
        host.tap("Log in")
        // The prompt is passed only when it is on top, so the test holds whether or not it
        // appears.
        if (host.top?.javaClass?.simpleName == "PushNotificationSuggestActivity") host.tap("NEXT")
        val screen = host.top!!
        assertEquals("TopActivity", screen.javaClass.simpleName)
        assertTrue(host.visibleText(screen).containsAll(listOf("Project Lumen", "Coffee Corner")))
    }
}
