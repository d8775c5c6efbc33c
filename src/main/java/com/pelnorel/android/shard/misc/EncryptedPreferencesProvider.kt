/*
 * Holds a context, a SharedPreferences store and a Logger as private constructor properties.
 */
package com.pelnorel.android.shard.misc

import android.content.Context
import android.content.SharedPreferences
import com.pelnorel.android.core.Logger

class EncryptedPreferencesProvider(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val logger: Logger
)
