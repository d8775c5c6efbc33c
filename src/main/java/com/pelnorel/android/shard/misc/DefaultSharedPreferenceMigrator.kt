/*
 * Moves single keys from one SharedPreferences store to another by copying the value into the
 * target and then removing it from the source. A key that is absent from the source is skipped, so
 * the target is left untouched.
 */
package com.pelnorel.android.shard.misc

import android.content.SharedPreferences

class DefaultSharedPreferenceMigrator(
    private val defaultSharedPreferences: SharedPreferences,
    internal val sharedPreferences: SharedPreferences
) {
    fun migrateBoolean(key: String, default: Boolean) {
        if (!defaultSharedPreferences.contains(key)) return
        val value = defaultSharedPreferences.getBoolean(key, default)
        sharedPreferences.edit().putBoolean(key, value).apply()
        defaultSharedPreferences.edit().remove(key).apply()
    }

    fun migrateString(key: String) {
        if (!defaultSharedPreferences.contains(key)) return
        val value = defaultSharedPreferences.getString(key, null)
        sharedPreferences.edit().putString(key, value).apply()
        defaultSharedPreferences.edit().remove(key).apply()
    }
}
