package com.pelnorel.android.shard.di

import javax.inject.Qualifier

/**
 * Marks the encrypted SharedPreferences (stored login data, the install UUID JSON).
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class SecurePreferences
