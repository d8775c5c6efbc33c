package com.pelnorel.android.start

import com.pelnorel.android.core.ServerSetting
import com.pelnorel.android.stubserver.StubServer
import org.junit.rules.ExternalResource

/** The server stand-in with its seed, started for each test, with the app pointed at it. */
class ServerRule : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        server = StubServer(StubServer.seededState()).start()
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl)
    }

    override fun after() {
        System.clearProperty(ServerSetting.PROPERTY)
        server.stop()
    }
}
