/*
 * Drives the app from launch through an AppHost made in each test. With no account, the first
 * screen must be Welcome. With an email and password, sign-in passes the notification prompt and
 * the room list shows two rooms.
 */
package com.pelnorel.android.start

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : JobTestBase() {
    @Test
    fun withNoAccountTheLauncherLandsOnWelcome() {
        val host = AppHost()
        val screen = host.launch()
        assertEquals("WelcomeActivity", screen.javaClass.simpleName)
    }

    @Test
    fun signingInThroughTheWebPageLandsOnTheRoomList() {
        val host = AppHost("alice@example.com" to "alice-pass-1")
        host.signIn()
        // the first sign-in asks to turn notifications on before the room list
        assertEquals("PushNotificationSuggestActivity", host.top!!.javaClass.simpleName)
        // The tap returns the screen that comes up after it, and the next checks read that screen
        // directly.
        val screen = host.tap("NEXT")
        assertEquals("TopActivity", screen.javaClass.simpleName)
        assertTrue(host.visibleText(screen).containsAll(listOf("Project Lumen", "Coffee Corner")))
    }
}
