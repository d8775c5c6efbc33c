package com.pelnorel.android.shard.di

import javax.inject.Qualifier

/**
 * Marks the app's plain SharedPreferences where an injected field also takes the secure ones.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class Preferences
