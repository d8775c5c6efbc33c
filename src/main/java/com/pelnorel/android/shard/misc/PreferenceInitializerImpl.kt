package com.pelnorel.android.shard.misc

import android.content.SharedPreferences

/**
 * An implementation of [PreferenceInitializer].
 *
 * @property migrator [DefaultSharedPreferenceMigrator]
 * @property encryptedPreferences [SharedPreferences]
 */
class PreferenceInitializerImpl(
    private val migrator: DefaultSharedPreferenceMigrator?,
    private val encryptedPreferences: SharedPreferences
) : PreferenceInitializer
