package com.pelnorel.android.start.account

import com.pelnorel.android.start.AppHost
import com.pelnorel.android.start.AppHostRunner
import com.pelnorel.android.start.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppHostRunner::class)
class PrivacyPolicyTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun acceptingTheUpdatedPolicyReachesTheServer() {
        val host = AppHost("bob@example.net" to "bob-pass-2")
        host.readCode = { server.server.state.outbox.last { it.first == "bob@example.net" }.second.substringAfterLast(' ') }
        val screen = host.signIn()
        assertEquals("ConfirmPrivacyPolicyActivity", screen.javaClass.simpleName)
        host.tap("Agree")
        assertEquals("2", server.server.state.accounts[102L]!!.privacyVersion)
    }
}
