package com.pelnorel.android.shard.activity

import android.content.Intent

internal fun SettingsActivity.togglePasscode() {
    // Open passcode setup when it is off, otherwise ask for confirmation first
    val passcodeEnabled = viewModel.passcodeEnabled.value ?: false
    if (!passcodeEnabled) {
        passCodeSettingsActivityLauncher.launch(Intent(this, PassCodeSettingsActivity::class.java))
    } else {
        passCodeUtils.setVisibleExternalApps(true)
        passCodeConfirmActivityLauncher.launch(Intent(this, PassCodeSettingsConfirmActivity::class.java))
    }
}
