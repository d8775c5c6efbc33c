package com.pelnorel.android.start.settings

import android.Manifest
import android.content.pm.PackageManager
import com.pelnorel.android.start.AppHost
import com.pelnorel.android.start.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class FirstRunTest : JobTestBase() {
    @Test
    fun turningOnNotificationsAsksForThePermission() {
        val host = AppHost("alice@example.com" to "alice-pass-1")
        host.signIn()
        assertEquals("PushNotificationSuggestActivity", host.top!!.javaClass.simpleName)
        host.tap("NEXT")
        assertEquals("TopActivity", host.top!!.javaClass.simpleName)
        val app = RuntimeEnvironment.getApplication()
        assertEquals(PackageManager.PERMISSION_GRANTED, app.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS))
    }

    @Test
    fun firstRunSetupAsksTheUsageSurvey() {
        val alice = server.server.state.accounts.values.first { it.email == "alice@example.com" }
        alice.ftux["survey_question"] = "ready"
        val host = signedIn()
        assertEquals("FtuxActivity", host.top!!.javaClass.simpleName)
        assertTrue(host.visibleText().contains("What will you use the app for?"))
        host.tap("Work")
        host.tap("回答を送信して次へ")
        assertEquals("TopActivity", host.top!!.javaClass.simpleName)
        assertEquals("work", alice.answers["usage"])
        assertEquals("done", alice.ftux["survey_question"])
    }

    @Test
    fun aNewcomersMyChatShowsItsTip() {
        val state = server.server.state
        state.rooms[201L]!!.messages.clear()
        val host = inRoom("My chat")
        assertEquals("TimelineActivity", host.top!!.javaClass.simpleName)
        assertTrue(host.visibleText().containsAll(listOf("Welcome to my chat", "Use my chat for notes only you can see.")))
    }
}
