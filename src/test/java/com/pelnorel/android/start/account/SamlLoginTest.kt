package com.pelnorel.android.start.account

import com.pelnorel.android.shard.activity.LoginActivity
import com.pelnorel.android.shard.activity.SamlLoginActivity
import com.pelnorel.android.start.AppHost
import com.pelnorel.android.start.AppHostRunner
import com.pelnorel.android.start.ServerRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Single sign-on up to the identity provider's page: the server stand-in has no SAML identity
 * provider and Robolectric's WebView loads no page, so the test checks the SSO screen opens the
 * server's SAML sign-in page.
 */
@RunWith(AppHostRunner::class)
class SamlLoginTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun singleSignOnOpensTheServersSamlPage() {
        val host = AppHost()
        host.launch()
        host.startInApp(LoginActivity.createIntent(RuntimeEnvironment.getApplication()))
        val screen = host.tap("On") as SamlLoginActivity
        val url = shadowOf(screen.binding.webView).lastLoadedUrl
        assertTrue(url, url.startsWith(server.server.baseUrl + "/") && "/saml/mobile_app_login.php?" in url)
    }
}
