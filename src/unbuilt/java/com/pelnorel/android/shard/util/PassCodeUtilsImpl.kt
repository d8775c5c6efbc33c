package com.pelnorel.android.shard.util

import android.content.SharedPreferences
import prefs.savePrefBoolean

class PassCodeUtilsImpl(@JvmField val sharedPrefs: SharedPreferences) : PassCodeUtils {
    companion object {
        /**
         * These strings are the stored preference keys, so renaming them loses saved values.
         */
        private const val KEY_PREVENT_PASS_CODE = "KEY_PREVENT_PASS_CODE"
        private const val VISIBLE_EXTERNAL_APPS = "VISIBLE_EXTERNAL_APPS"
    }

    fun setPreventPassCodeEnabled(isPreventPassCode: Boolean) {
        sharedPrefs.savePrefBoolean(KEY_PREVENT_PASS_CODE, isPreventPassCode)
    }

    /**
     * Stores previewMode under VISIBLE_EXTERNAL_APPS.
     */
    fun setVisibleExternalApps(previewMode: Boolean) {
        sharedPrefs.savePrefBoolean(VISIBLE_EXTERNAL_APPS, previewMode)
    }
}
