/*
 * Sets setVisibleExternalApps to true, then opens the passcode confirmation screen for a passcode
 * change.
 */
package com.pelnorel.android.shard.activity

import android.content.Intent

internal fun SettingsActivity.changePasscode() {
    passCodeUtils.setVisibleExternalApps(true)
    passCodeSettingsConfirmActivityLauncher.launch(Intent(this, PassCodeSettingsConfirmActivity::class.java))
}
