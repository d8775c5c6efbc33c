/*
 * Records the forgotten-password tap, then opens the password reminder page in an external app.
 */
package com.pelnorel.android.shard.activity

import android.net.Uri
import com.pelnorel.android.shard.Constants
import com.pelnorel.android.shard.application.locale.CwLocale
import com.pelnorel.android.shard.ext.openWithExternalApp

internal suspend fun LoginActivity.onForgetPasswordClick()
{
    viewModel.trackAction("login_tap_forget_password")

    // basePath is joined straight onto the path, so it must end with a slash; for example, a
    // basePath of "/" gives "/service/passremind.php".
    val uri = Uri.Builder()
        .scheme("https")
        .encodedAuthority(Constants.pelnorelHost)
        .path("${Constants.basePath}service/passremind.php")
        .appendQueryParameter("plan", "free")
        .appendQueryParameter("is_mobile_app", "1")
        .appendQueryParameter("lang", CwLocale.languageCode)
        .build()
    openWithExternalApp(uri)
}
