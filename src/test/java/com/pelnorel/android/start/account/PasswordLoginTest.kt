package com.pelnorel.android.start.account

import com.pelnorel.android.shard.activity.LoginActivity
import com.pelnorel.android.start.AppHost
import com.pelnorel.android.start.AppHostRunner
import com.pelnorel.android.start.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppHostRunner::class)
class PasswordLoginTest {
    @get:Rule
    val server = ServerRule()

    // nothing in the app starts LoginActivity any more: the test starts it as its createIntent caller would
    @Test
    fun signingInWithEmailAndPasswordLandsOnTheRoomList() {
        val host = AppHost()
        host.launch()
        host.startInApp(LoginActivity.createIntent(RuntimeEnvironment.getApplication()))
        host.type("alice@example.com", "alice-pass-1")
        host.tap("Log in")
        if (host.top?.javaClass?.simpleName == "PushNotificationSuggestActivity") host.tap("NEXT")
        val screen = host.top!!
        assertEquals("TopActivity", screen.javaClass.simpleName)
        assertTrue(host.visibleText(screen).containsAll(listOf("Project Lumen", "Coffee Corner")))
    }
}
