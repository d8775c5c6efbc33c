package com.pelnorel.android.shard.misc

import android.content.SharedPreferences

/**
 * An implementation of [PreferenceInitializer].
 *
 * @property migrator [DefaultSharedPreferenceMigrator]
 * @property encryptedPreferences [SharedPreferences]
 */
class PreferenceInitializerImpl(
    internal val migrator: DefaultSharedPreferenceMigrator?,
    internal val encryptedPreferences: SharedPreferences
) : PreferenceInitializer
