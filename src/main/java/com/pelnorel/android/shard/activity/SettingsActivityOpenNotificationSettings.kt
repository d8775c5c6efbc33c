/*
 * Opens the system notification settings page for this app, and does nothing if no activity can
 * handle the request.
 */
package com.pelnorel.android.shard.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.Settings

internal fun SettingsActivity.openNotificationSettings() {
    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP

    // This extra names this app as the one whose settings are shown.
    intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)

    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        //ignore
    }

}
