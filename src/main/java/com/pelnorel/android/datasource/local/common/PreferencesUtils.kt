/*
 * Declares resetPreferences, the only member besides an empty companion object.
 */
package com.pelnorel.android.datasource.local.common

/**
 * Implemented by PreferencesUtilsImpl.
 */
interface PreferencesUtils {
    fun resetPreferences()

    companion object
}
