package com.pelnorel.android.start.account

import com.pelnorel.android.start.AppHost
import com.pelnorel.android.start.AppHostRunner
import com.pelnorel.android.start.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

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
        org.robolectric.shadows.ShadowLog.stream = System.out
        val screen = host.tap("Project Lumen")
        println(screen.javaClass.simpleName + " " + host.visibleText(screen))
        assertEquals("MaintenanceActivity", screen.javaClass.simpleName)
    }

    @Test
    fun relaunchInMaintenance() {
        val host = AppHost("alice@example.com" to "alice-pass-1")
        host.signInToTop()
        server.server.state.maintenance = "temporary_stop"
        val screen = host.launch()
        println("RELAUNCH " + screen.javaClass.simpleName + " " + host.visibleText(screen))
        assertEquals("MaintenanceActivity", screen.javaClass.simpleName)
    }
}
