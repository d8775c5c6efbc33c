package com.pelnorel.android.datasource.local.common

/**
 * Implemented by PreferencesUtilsImpl; declares no members of its own.
 */
interface PreferencesUtils {
    companion object
}
