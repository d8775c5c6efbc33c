package com.pelnorel.android.shard.activity

import android.content.Intent
import com.pelnorel.android.shard.util.PassCodeUtilsImpl

internal fun SettingsActivity.changePasscode() {
    (passCodeUtils as PassCodeUtilsImpl).setVisibleExternalApps(true)
    // The flag is set first, so it already holds when this screen opens.
    passCodeSettingsConfirmActivityLauncher.launch(Intent(this, PassCodeSettingsConfirmActivity::class.java))
}
