package com.pelnorel.android.start

import com.pelnorel.android.stubserver.StubServer
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): starts the server stand-in, points the app at it, launches the app
 * from its launcher, optionally signs in through the app's own sign-in screens (-Dstart.account,
 * -Dstart.password; it lands on the room list) and opens a link (-Dstart.open, a VIEW intent such
 * as a room link), then prints the screen it lands on and saves
 * a picture of it (a phone screen, native graphics) as target/start/screen.png. Not a test: surefire runs it only when named with
 * -Dtest=AppStart.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppStart {
    @Test
    fun start() {
        val server = StubServer(StubServer.seededState()).start()
        System.setProperty("pelnorel.server", server.baseUrl)
        try {
            val account = System.getProperty("start.account")?.let { it to System.getProperty("start.password").orEmpty() }
            val host = AppHost(account)
            var screen = if (account != null) host.signInToTop() else host.launch()
            System.getProperty("start.open")?.let { screen = host.open(it) }
            println("[start] on ${screen.javaClass.name}")
            host.visibleText(screen).forEach { println("[start]   $it") }
            println("[start] picture: " + host.screenshot(File("target/start/screen.png"), screen).absolutePath)
        } finally {
            server.stop()
        }
    }
}
