/*
 * Handles the result of the confirmation screen opened for a passcode change.
 * setVisibleExternalApps is set to true for every result, and only RESULT_OK opens the passcode
 * settings screen through passCodeResetLauncher.
 */
package com.pelnorel.android.shard.activity

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult

internal class SettingsActivityPassCodeChangeConfirmResultHandler(
    private val activity: SettingsActivity
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        activity.passCodeUtils.setVisibleExternalApps(true)
        if (result.resultCode == Activity.RESULT_OK) {
            activity.passCodeResetLauncher.launch(Intent(activity, PassCodeSettingsActivity::class.java))
        }
    }
}
