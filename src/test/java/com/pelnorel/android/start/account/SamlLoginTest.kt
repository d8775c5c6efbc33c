package com.pelnorel.android.start.account

import com.pelnorel.android.shard.activity.SamlLoginActivity
import com.pelnorel.android.start.JobTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Single sign-on: the server answers the sign-in of an SSO organisation's member with its identity
 * provider's page, which opens in the app's SSO web view; signing in there hands the login token
 * back through the web view's client, and the app signs in with it.
 */
class SamlLoginTest : JobTestBase() {
    @Test
    fun singleSignOnThroughTheIdentityProvidersPageLandsOnTheRoomList() {
        val host = onLoginScreen()
        host.type("sam@sso.example")
        val sso = host.tap("Log in")
        assertTrue(sso is SamlLoginActivity)
        var screen = host.submitWebForm()
        if (screen.javaClass.simpleName == "PushNotificationSuggestActivity") screen = host.tap("NEXT")
        assertEquals("TopActivity", screen.javaClass.simpleName)
        assertEquals(106L, server.server.state.sessions.values.last())
    }
}
