/*
 * Maps a stored integer code to a theme choice, falling back to SYSTEM for any unknown code, and
 * resolves each choice's display label from string resources.
 */
package com.pelnorel.android.domain.model

import android.content.Context
import android.os.Build
import jp.ecstudio.chatworkandroid.R

enum class Theme(val code: Int) {
    SYSTEM(0),
    LIGHT(1),
    DARK(2);

    companion object {
        internal fun fromCode(code: Int): Theme =
            values().firstOrNull { it.code == code } ?: SYSTEM
    }

    fun getLabel(context: Context): String {
        val resId = when (this) {
            SYSTEM -> {
                // Below Android 10 (Q), the system option shows the battery-saver label instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    R.string.theme_selector_system_option
                } else {
                    R.string.theme_selector_battery_saver
                }
            }
            LIGHT -> R.string.theme_selector_light
            DARK -> R.string.theme_selector_dark
        }
        return context.getString(resId)
    }
}
