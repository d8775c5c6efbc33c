package com.pelnorel.android.start.account

import com.pelnorel.android.start.AppHost
import com.pelnorel.android.start.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class MaintenanceTest : JobTestBase() {
    @Test
    fun aServerInMaintenanceShowsTheMaintenanceScreen() {
        val host = signedIn()
        server.server.state.maintenance = "temporary_stop"
        server.server.state.maintenanceUrl = server.server.baseUrl + "/maintenance"
        val screen = host.tap("Project Lumen")
        assertEquals("MaintenanceActivity", screen.javaClass.simpleName)
    }

    @Test
    fun offlineTheAppKeepsTheSessionAndSaysSo() {
        val host = signedIn()
        val sessions = server.server.state.sessions.size
        host.tap("Account")
        host.online = false
        val screen = host.tap("Log out")
        assertEquals("You are offline.", ShadowToast.getTextOfLatestToast())
        assertEquals("TopActivity", screen.javaClass.simpleName)
        assertEquals(sessions, server.server.state.sessions.size)
    }

    @Test
    fun anIpLimitedAccountSwitchesToAnotherAccount() {
        val host = ipLimited()
        host.tap("Switch account")
        host.tap("Alice Example")
        // the user waits a moment (the screen's short delay before the switch passes)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals("TopActivity", host.follow().javaClass.simpleName)
        assertTrue(host.visibleText().contains("Project Lumen"))
    }

    @Test
    fun anIpLimitedAccountLogsOut() {
        val host = ipLimited()
        host.tap("Log out")
        // out of erin's account, the app goes on with the account that is left
        assertEquals("TopActivity", host.tap("Log out").javaClass.simpleName)
        assertTrue(host.visibleText().contains("Project Lumen"))
    }

    /** Alice and erin are signed in; erin's organisation limits access by IP: switching to her shows the IP error. */
    private fun ipLimited(): AppHost {
        val erin = server.server.state.accounts.values.single { it.email == "erin@example.com" }
        val host = signedIn()
        // erin signs in where her organisation allows it; away from there its IP limit refuses her
        erin.ipRestricted = false
        host.tap("Account", long = true)
        host.account = "erin@example.com" to "erin-pass-5"
        if (host.tap("Add account").javaClass.simpleName == "PushNotificationSuggestActivity") host.tap("NEXT")
        erin.ipRestricted = true
        host.tap("Account", long = true)
        host.tap("Alice Example")
        host.tap("Account", long = true)
        assertEquals("IpErrorActivity", host.tap("Erin Fenced").javaClass.simpleName)
        return host
    }
}
