/*
 * Records the help tap, then opens the view model's login help URI in an external app.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.ext.openWithExternalApp

internal suspend fun LoginActivity.onHelpClick() {
    viewModel.trackAction("login_tap_help_page")
    openWithExternalApp(viewModel.loginHelpUri)
}
