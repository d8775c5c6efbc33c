package com.pelnorel.android.start.account

import com.pelnorel.android.domain.model.LoginDataList
import com.pelnorel.android.domain.model.LoginToken
import com.pelnorel.android.shard.CwApplication
import com.pelnorel.android.start.JobTestBase
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MultiAccountTest : JobTestBase() {
    /** Account held down, Add account, bob's sign-in and first-run steps; the screen he lands on. */
    private fun addBob(host: com.pelnorel.android.start.AppHost): android.app.Activity {
        host.tap("Account", long = true)
        host.account = "bob@example.net" to "bob-pass-2"
        host.readCode = { server.server.state.outbox.last { it.first == "bob@example.net" }.second.substringAfterLast(' ') }
        var screen = host.tap("Add account")
        if (screen.javaClass.simpleName == "ConfirmPrivacyPolicyActivity") screen = host.tap("Agree")
        if (screen.javaClass.simpleName == "PushNotificationSuggestActivity") screen = host.tap("NEXT")
        return screen
    }

    @Test
    fun addingASecondAccountAndSwitchingBack() {
        val host = signedIn()
        var screen = addBob(host)
        assertEquals("TopActivity", screen.javaClass.simpleName)
        // bob's room list: his direct chat is named after alice
        assertTrue(host.visibleText(screen).contains("Alice Example"))
        host.tap("Account", long = true)
        screen = host.tap("Alice Example")
        assertTrue(host.visibleText(screen).contains("Bob Sample"))
    }

    @Test
    fun aFailedSwitchToAnAccountWithoutLoginTokenLeavesTheOthersSwitchable() {
        val host = signedIn()
        addBob(host)
        // alice's stored entry keeps neither a password nor a login token, so switching to her fails
        val prefs = CwApplication.securePrefs()
        val stored = Json.decodeFromString(LoginDataList.serializer(), prefs.getString("login_info", null)!!)
        val withoutToken = stored.loginDataList.map { if (it.email == "alice@example.com") it.copy(password = "", loginToken = LoginToken()) else it }
        prefs.edit().putString("login_info", Json.encodeToString(LoginDataList.serializer(), LoginDataList(withoutToken))).commit()
        host.tap("Account", long = true)
        host.tap("Alice Example")
        host.tap("Account", long = true)
        host.tap("Bob Sample")
        // signed in again as bob: what he writes reaches the server
        host.tap("Project Lumen")
        host.type("Seen, thanks.")
        host.tap("Send")
        val last = server.server.state.rooms[204]!!.messages.last()
        assertEquals("Seen, thanks." to 102L, last.body to last.aid)
    }
}
