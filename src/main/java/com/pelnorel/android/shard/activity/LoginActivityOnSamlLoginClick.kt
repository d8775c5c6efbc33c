/*
 * Starts SAML login by launching SamlLoginActivity for a result, passing the login page URL as the
 * SAML_LOGIN_URL extra, then applies a fade transition. Setting pending to true links to
 * LoginSamlAuthorizationResultHandler, which only starts token login while pending is still set.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.core.ServerSetting
import android.content.Intent
import android.net.Uri
import com.pelnorel.android.shard.Constants
import com.pelnorel.android.shard.application.locale.CwLocale

internal suspend fun LoginActivity.onSamlLoginClick() {
    viewModel.trackAction("login_tap_saml_login")

    viewModel.pending = true
    requestSAMLAuthorizationLauncher.launch(
        Intent(
            this,
            SamlLoginActivity::class.java
        ).apply {
            putExtra(
                "SAML_LOGIN_URL",
                Uri.Builder()
                    .scheme(ServerSetting.scheme("https"))
                    .encodedAuthority(Constants.pelnorelHost)
                    .path("${Constants.basePath}service/packages/pelnorel/subpackages/saml/mobile_app_login.php")
                    .appendQueryParameter("uuid", viewModel.tempAccountPreferences.getString("UUID", "") ?: "")
                    .appendQueryParameter("app_os", "android")
                    .appendQueryParameter("lang", CwLocale.languageCode)
                    .appendQueryParameter("app_package", "jp.ecstudio.chatworkandroid")
                    .build().toString()
            )
        }
    )
    @Suppress("DEPRECATION")
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
}
