package com.pelnorel.android.start.account

import com.pelnorel.android.start.AppHost
import com.pelnorel.android.start.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Test

class RegisterTest : JobTestBase() {
    @Test
    fun signingUpOnTheWebCreatesTheAccountAndSignsIn() {
        val host = AppHost("dana@example.org" to "dana-pass-4").apply { name = "Dana Example" }
        host.launch()
        val screen = host.tap("Create an account")
        val dana = server.server.state.accounts.values.single { it.email == "dana@example.org" }
        assertEquals("Dana Example", dana.name)
        // the new account is signed in: its first screen asks it to accept the privacy policy
        assertEquals("ConfirmPrivacyPolicyActivity", screen.javaClass.simpleName)
    }

    @Test
    fun signingUpWithGoogleAsksTheServerForTheNonce() {
        val host = onLoginScreen()
        host.tap("Create an account")
        val screen = host.tap("Sign in with Google")
        assertEquals("RegisterActivity", screen.javaClass.simpleName)
        // online, the request for the Google sign-in starts from a nonce the server hands out
        assertEquals(1, server.server.state.nonces.size)
    }
}
