package com.pelnorel.android.start.account

import com.pelnorel.android.start.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MultiAccountTest : JobTestBase() {
    @Test
    fun addingASecondAccountAndSwitchingBack() {
        val host = signedIn()
        host.tap("Account", long = true)
        host.account = "bob@example.net" to "bob-pass-2"
        host.readCode = { server.server.state.outbox.last { it.first == "bob@example.net" }.second.substringAfterLast(' ') }
        var screen = host.tap("Add account")
        if (screen.javaClass.simpleName == "ConfirmPrivacyPolicyActivity") screen = host.tap("Agree")
        if (screen.javaClass.simpleName == "PushNotificationSuggestActivity") screen = host.tap("NEXT")
        assertEquals("TopActivity", screen.javaClass.simpleName)
        // bob's room list: his direct chat is named after alice
        assertTrue(host.visibleText(screen).contains("Alice Example"))
        host.tap("Account", long = true)
        screen = host.tap("Alice Example")
        assertTrue(host.visibleText(screen).contains("Bob Sample"))
    }
}
