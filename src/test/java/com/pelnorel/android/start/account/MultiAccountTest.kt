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
class MultiAccountTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun addingASecondAccountAndSwitchingBack() {
        val host = AppHost("alice@example.com" to "alice-pass-1")
        host.signInToTop()
        host.tap("Account", long = true)
        host.account = "bob@example.net" to "bob-pass-2"
        host.readCode = { server.server.state.outbox.last { it.first == "bob@example.net" }.second.substringAfterLast(' ') }
        var screen = host.tap("Add account")
        println(screen.javaClass.simpleName + " " + host.visibleText(screen))
        if (screen.javaClass.simpleName == "ConfirmPrivacyPolicyActivity") screen = host.tap("Agree")
        if (screen.javaClass.simpleName == "PushNotificationSuggestActivity") screen = host.tap("NEXT")
        println(screen.javaClass.simpleName + " " + host.visibleText(screen))
        assertEquals("TopActivity", screen.javaClass.simpleName)
        host.tap("Account", long = true)
        screen = host.tap("Alice Example")
        println(screen.javaClass.simpleName + " " + host.visibleText(screen))
        assertTrue(host.visibleText(screen).contains("Project Lumen"))
    }
}
