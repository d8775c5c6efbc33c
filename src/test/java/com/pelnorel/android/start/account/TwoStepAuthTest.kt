package com.pelnorel.android.start.account

import com.pelnorel.android.shard.activity.LoginActivity
import com.pelnorel.android.start.AppHost
import com.pelnorel.android.start.AppHostRunner
import com.pelnorel.android.start.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppHostRunner::class)
class TwoStepAuthTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun theMailedCodePassesTheSecondStep() {
        val host = AppHost()
        host.launch()
        host.startInApp(LoginActivity.createIntent(RuntimeEnvironment.getApplication()))
        host.type("bob@example.net", "bob-pass-2")
        val step = host.tap("Log in")
        assertEquals("TwoStepAuthActivity", step.javaClass.simpleName)
        val code = server.server.state.outbox.last { it.first == "bob@example.net" }.second.substringAfterLast(' ')
        host.type(code)
        val next = host.tap("Next")
        // LoginActivity goes straight to the room list (bob's room list: his direct chat is named after alice)
        assertEquals("TopActivity", next.javaClass.simpleName)
        assertTrue(host.visibleText(next).contains("Alice Example"))
        assertTrue(server.server.state.mfaTickets.isEmpty())
    }
}
