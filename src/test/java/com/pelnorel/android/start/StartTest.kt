package com.pelnorel.android.start

import com.pelnorel.android.core.ServerSetting
import com.pelnorel.android.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppHostRunner::class)
class StartTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer(StubServer.seededState()).start()
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl)
    }

    @After
    fun stopServer() {
        System.clearProperty(ServerSetting.PROPERTY)
        server.stop()
    }

    @Test
    fun withNoAccountTheLauncherLandsOnWelcome() {
        val host = AppHost()
        val screen = host.launch()
        println(host.visibleText(screen))
        assertEquals("WelcomeActivity", screen.javaClass.simpleName)
    }
}
