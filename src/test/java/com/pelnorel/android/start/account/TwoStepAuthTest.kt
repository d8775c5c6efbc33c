package com.pelnorel.android.start.account

import com.pelnorel.android.shard.activity.LoginActivity
import com.pelnorel.android.shard.activity.TwoStepAuthActivity
import com.pelnorel.android.shard.fragment.TwoStepAuthBackupCodeFragment
import com.pelnorel.android.start.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TwoStepAuthTest : JobTestBase() {
    @Test
    fun theMailedCodePassesTheSecondStep() {
        val host = onLoginScreen()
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

    @Test
    fun aTypedBackupCodeIsSent() {
        val host = onLoginScreen()
        host.type("bob@example.net", "bob-pass-2")
        // bob's second step is by mail, whose screen has no backup-code button: its screen is opened as that button does
        (host.tap("Log in") as TwoStepAuthActivity).showError(TwoStepAuthBackupCodeFragment.TAG)
        host.follow()
        // an eight-character code enables Next, and Next sends it (a wrong one counts as a failure)
        host.type("12345678")
        host.tap("Next")
        assertEquals(1, server.server.state.mfaTickets.values.single().failures)
    }
}
