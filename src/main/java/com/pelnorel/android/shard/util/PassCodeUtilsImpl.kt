/*
 * Writes the two passcode flags as booleans into the given SharedPreferences through
 * AppUtils.savePrefBoolean, each under its own key.
 */
package com.pelnorel.android.shard.util

import android.content.SharedPreferences
import app.error.AppUtils

class PassCodeUtilsImpl(@JvmField val sharedPrefs: SharedPreferences) : PassCodeUtils {
    companion object {
        private const val KEY_PREVENT_PASS_CODE = "KEY_PREVENT_PASS_CODE"
        private const val VISIBLE_EXTERNAL_APPS = "VISIBLE_EXTERNAL_APPS"
    }

    override fun setPreventPassCodeEnabled(isPreventPassCode: Boolean) {
        AppUtils.savePrefBoolean(sharedPrefs, KEY_PREVENT_PASS_CODE, isPreventPassCode)
    }

    /**
     * The previewMode argument is stored as the VISIBLE_EXTERNAL_APPS flag.
     */
    override fun setVisibleExternalApps(previewMode: Boolean) {
        AppUtils.savePrefBoolean(sharedPrefs, VISIBLE_EXTERNAL_APPS, previewMode)
    }
}
