package com.pelnorel.android.shard.ext

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import com.pelnorel.android.domain.model.Theme

/**
 * Sets the night mode of every activity to this theme. SYSTEM follows the device setting from
 * Android Q on and the battery saver before it, as its label says.
 */
fun Theme.applyTheme() {
    AppCompatDelegate.setDefaultNightMode(
        when (this) {
            Theme.SYSTEM -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            } else {
                AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
            }
            Theme.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
            Theme.DARK -> AppCompatDelegate.MODE_NIGHT_YES
        }
    )
}
