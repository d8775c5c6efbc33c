package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.ext.openUri

internal suspend fun LoginActivity.onHelpClick() {
    viewModel.trackAction("login_tap_help_page")
    // The tap is tracked first, then the view model's help URI is opened.
    viewModel.loginHelpUri.openUri(this, true, null)
}
