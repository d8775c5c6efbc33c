package com.pelnorel.android.start.account

import com.pelnorel.android.start.AppHost
import com.pelnorel.android.start.AppHostRunner
import com.pelnorel.android.start.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

@RunWith(AppHostRunner::class)
class MaintenanceTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun aServerInMaintenanceShowsTheMaintenanceScreen() {
        val host = AppHost("alice@example.com" to "alice-pass-1")
        host.signInToTop()
        server.server.state.maintenance = "temporary_stop"
        server.server.state.maintenanceUrl = server.server.baseUrl + "/maintenance"
        val screen = host.tap("Project Lumen")
        assertEquals("MaintenanceActivity", screen.javaClass.simpleName)
    }

    @Test
    fun offlineTheAppKeepsTheSessionAndSaysSo() {
        val host = AppHost("alice@example.com" to "alice-pass-1")
        host.signInToTop()
        val sessions = server.server.state.sessions.size
        host.tap("Account")
        host.online = false
        val screen = host.tap("Log out")
        assertEquals("You are offline.", ShadowToast.getTextOfLatestToast())
        assertEquals("TopActivity", screen.javaClass.simpleName)
        assertEquals(sessions, server.server.state.sessions.size)
    }
}
