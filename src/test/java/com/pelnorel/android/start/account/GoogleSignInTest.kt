package com.pelnorel.android.start.account

import com.pelnorel.android.shard.activity.LoginActivity
import com.pelnorel.android.start.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Google sign-in goes to Play services' library, which this host does not have (as a device with no
 * Google account to offer): the One Tap request fails and the sign-in screen says so.
 */
class GoogleSignInTest : JobTestBase() {
    @Test
    fun withNoGoogleAccountTheSignInScreenShowsTheError() {
        val host = onLoginScreen()
        val screen = host.tap("Sign in with Google")
        assertEquals("LoginActivity", screen.javaClass.simpleName)
        assertTrue(host.visibleText().contains("Something went wrong."))
        // the app asked the server for the nonce of the request before it went to the library
        assertEquals(1, server.server.state.nonces.size)
    }
}
