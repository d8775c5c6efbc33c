package com.pelnorel.android.start.account

import com.pelnorel.android.shard.activity.LoginActivity
import com.pelnorel.android.shard.activity.SamlLoginActivity
import com.pelnorel.android.start.AppHost
import com.pelnorel.android.start.AppHostRunner
import com.pelnorel.android.start.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * Single sign-on: the server answers the sign-in of an SSO organisation's member with its identity
 * provider's page, which opens in the app's SSO web view; signing in there hands the login token
 * back through the web view's client, and the app signs in with it.
 */
@RunWith(AppHostRunner::class)
class SamlLoginTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun singleSignOnThroughTheIdentityProvidersPageLandsOnTheRoomList() {
        val host = AppHost()
        host.launch()
        host.startInApp(LoginActivity.createIntent(RuntimeEnvironment.getApplication()))
        host.type("sam@sso.example")
        val sso = host.tap("Log in")
        assertTrue(sso is SamlLoginActivity)
        var screen = host.submitWebForm()
        if (screen.javaClass.simpleName == "PushNotificationSuggestActivity") screen = host.tap("NEXT")
        assertEquals("TopActivity", screen.javaClass.simpleName)
        assertEquals(106L, server.server.state.sessions.values.last())
    }
}
